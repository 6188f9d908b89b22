/*
 * Widens the tracked range with the three min-max values of each entry, whatever its bar index.
 */
package app.chart;

public class TripleMinMaxBounds extends BoundsTracker {
    public TripleMinMaxBounds(int kind) {
        super(kind);
    }

    @Override
    public void accumulate(int barIndex, KLineEntry kLineEntry) {
        // The six checks run one after another, not as else-if, so the first value after reset()
        // sets both bounds; values -2, 4 and 1 give a range of 6, from -2 to 4.
        if (kLineEntry.getFirstMinMaxValue() < getMinValue()) {
            setMinValue(kLineEntry.getFirstMinMaxValue());
        }
        if (kLineEntry.getSecondMinMaxValue() < getMinValue()) {
            setMinValue(kLineEntry.getSecondMinMaxValue());
        }
        if (kLineEntry.getThirdMinMaxValue() < getMinValue()) {
            setMinValue(kLineEntry.getThirdMinMaxValue());
        }
        if (kLineEntry.getFirstMinMaxValue() > getMaxValue()) {
            setMaxValue(kLineEntry.getFirstMinMaxValue());
        }
        if (kLineEntry.getSecondMinMaxValue() > getMaxValue()) {
            setMaxValue(kLineEntry.getSecondMinMaxValue());
        }
        if (kLineEntry.getThirdMinMaxValue() > getMaxValue()) {
            setMaxValue(kLineEntry.getThirdMinMaxValue());
        }
    }
}
