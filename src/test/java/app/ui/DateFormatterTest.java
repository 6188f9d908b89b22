package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateFormatterTest {
    @Test
    public void pickedDateBecomesScreenAndPacketForms() {
        // The screen form is split on spaces and its month read back by MarketData.monthToNumber.
        assertEquals("05 Mar 2024", DateFormatter.format("2024-03-05"));
        assertEquals("05/03/2024", DateFormatter.toPacketDate("2024-03-05"));
    }

    @Test
    public void unparsableTextIsKept() {
        assertEquals("", DateFormatter.format(""));
    }
}
