package app.ui;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Turns the "yyyy-MM-dd" text the date pickers build into the screen form "dd MMM yyyy" (English
 * month names, which MarketData.monthToNumber reads back) or the packet form "dd/MM/yyyy".
 */
public class DateFormatter {
    private static final String PICKED = "yyyy-MM-dd";

    /**
     * Unparsable text is returned unchanged.
     */
    public static String format(String date) {
        return convert(date, "dd MMM yyyy");
    }

    public static String toPacketDate(String date) {
        return convert(date, "dd/MM/yyyy");
    }

    private static String convert(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).format(new SimpleDateFormat(PICKED, Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
