package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChartDataSetTest {

    @Test
    public void indicatorsFollowTheCloses() {
        ChartDataSet set = new ChartDataSet();
        for (int i = 1; i <= 10; i++) {
            set.addEntry(new KLineEntry(i, i, i, i, 1, "d" + i));
        }
        set.calculate();
        KLineEntry last = set.getEntries().get(9);
        // MA5 of the closes 6..10; MA20 with only ten closes averages those ten.
        assertEquals(8f, last.getLineUpper(), 1e-4f);
        assertEquals(5.5f, last.getCenter(), 1e-4f);
        // Only rises: RSI is 100, DIF is above zero and the close tops the KDJ range.
        assertEquals(100f, last.getRangeUpper(), 1e-4f);
        assertTrue(last.getBarUpper() > 0);
        assertTrue(last.getFirstIndicator() > 50);
        assertEquals(last.getLineUpper(), set.getMa1(), 0);
        set.setSelectedIndex(4);
        assertEquals(3f, set.getMa1(), 1e-4f);
    }
}
