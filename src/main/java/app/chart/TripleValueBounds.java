/*
 * Widens the tracked range with the first, second and third values of each entry, at any index.
 */
package app.chart;

public class TripleValueBounds extends BoundsTracker {
    public TripleValueBounds(int type) {
        super(type);
    }

    @Override
    public void accumulate(int i, KLineEntry kLineEntry) {
        // All six comparisons run on every call; values 5, 5 and 5 right after reset() give min
        // and max 5 and a range of 0, and a NaN value never changes either bound.
        if (kLineEntry.getFirstValue() < getMinValue()) {
            setMinValue(kLineEntry.getFirstValue());
        }
        if (kLineEntry.getSecondValue() < getMinValue()) {
            setMinValue(kLineEntry.getSecondValue());
        }
        if (kLineEntry.getThirdValue() < getMinValue()) {
            setMinValue(kLineEntry.getThirdValue());
        }
        if (kLineEntry.getFirstValue() > getMaxValue()) {
            setMaxValue(kLineEntry.getFirstValue());
        }
        if (kLineEntry.getSecondValue() > getMaxValue()) {
            setMaxValue(kLineEntry.getSecondValue());
        }
        if (kLineEntry.getThirdValue() > getMaxValue()) {
            setMaxValue(kLineEntry.getThirdValue());
        }
    }
}
