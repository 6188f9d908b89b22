/*
 * Widens the tracked range with each entry's main value and, for entries after index 0, with its
 * two side values as well.
 */
package app.chart;

public class NorthSouthEastBounds extends BoundsTracker {
    public NorthSouthEastBounds(int type) {
        super(type);
    }

    @Override
    public void accumulate(int i, KLineEntry kLineEntry) {
        // The checks are separate ifs, not else-if, so after reset() the first main value passes
        // both and sets min and max; a NaN value fails both comparisons and is skipped.
        if (kLineEntry.getMainValue() < getMinValue()) {
            setMinValue(kLineEntry.getMainValue());
        }
        if (kLineEntry.getMainValue() > getMaxValue()) {
            setMaxValue(kLineEntry.getMainValue());
        }
        // the side values only count from the second entry on
        if (i > 0) {
            // Example: after reset, entry 0 with main 10 and sides 5 and 20 gives 10..10; entry 1
            // with main 12 and sides 8 and 15 widens it to 8..15.
            if (kLineEntry.getFirstSideValue() < getMinValue()) {
                setMinValue(kLineEntry.getFirstSideValue());
            }
            if (kLineEntry.getSecondSideValue() < getMinValue()) {
                setMinValue(kLineEntry.getSecondSideValue());
            }
            if (kLineEntry.getFirstSideValue() > getMaxValue()) {
                setMaxValue(kLineEntry.getFirstSideValue());
            }
            if (kLineEntry.getSecondSideValue() > getMaxValue()) {
                setMaxValue(kLineEntry.getSecondSideValue());
            }
        }
    }
}
