/*
 * Widens the tracked range with all three grid values of each entry; entry order does not change
 * the result.
 */
package app.chart;

public class TripleGridBounds extends BoundsTracker {
    public TripleGridBounds(int kind) {
        super(kind);
    }

    @Override
    public void accumulate(int index, KLineEntry kLineEntry) {
        // Separate ifs let one value set both min and max right after reset(); entry values 3, 7
        // and 5 give min 3 and max 7, and NaN values are skipped because both comparisons fail.
        if (kLineEntry.getFirstGridValue() < getMinValue()) {
            setMinValue(kLineEntry.getFirstGridValue());
        }
        if (kLineEntry.getSecondGridValue() < getMinValue()) {
            setMinValue(kLineEntry.getSecondGridValue());
        }
        if (kLineEntry.getThirdGridValue() < getMinValue()) {
            setMinValue(kLineEntry.getThirdGridValue());
        }
        if (kLineEntry.getFirstGridValue() > getMaxValue()) {
            setMaxValue(kLineEntry.getFirstGridValue());
        }
        if (kLineEntry.getSecondGridValue() > getMaxValue()) {
            setMaxValue(kLineEntry.getSecondGridValue());
        }
        if (kLineEntry.getThirdGridValue() > getMaxValue()) {
            setMaxValue(kLineEntry.getThirdGridValue());
        }
    }
}
