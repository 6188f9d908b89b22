package com.lorlalor.skytrade.winvest.helper;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

public class StringHelper {
    /**
     * A month or day as two digits, so 5 gives "05" and 12 gives "12".
     */
    public static String getMonthAndDateString(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * The text with every occurrence of boldPart set in bold.
     */
    public static SpannableStringBuilder makeSectionOfTextBold(String text, String boldPart) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (int start = text.indexOf(boldPart); start >= 0 && !boldPart.isEmpty(); start = text.indexOf(boldPart, start + boldPart.length())) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, start + boldPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
