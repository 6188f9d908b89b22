/*
 * Stand-in for com.tsongkha.spinnerdatepicker.DatePicker (the spinnerdatepicker library is served by
 * no registry here). Own code written from the app's callers, not the library's: three spinning
 * wheels for day, month and year. The month is zero-based, as in java.util.Calendar.
 */
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePicker extends LinearLayout {
    private final NumberPicker day;
    private final NumberPicker month;
    private final NumberPicker year;

    DatePicker(Context context, int initialYear, int initialMonth, int initialDay) {
        super(context);
        day = addWheel(1, 31);
        month = addWheel(0, 11);
        month.setDisplayedValues(DateFormatSymbols.getInstance().getShortMonths());
        year = addWheel(1900, 2100);
        set(year, initialYear);
        set(month, initialMonth);
        updateDays();
        set(day, initialDay);
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> updateDays();
        month.setOnValueChangedListener(listener);
        year.setOnValueChangedListener(listener);
    }

    private NumberPicker addWheel(int min, int max) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** A wheel wraps values past its ends around; a date past them stops at the end instead. */
    private static void set(NumberPicker wheel, int value) {
        wheel.setValue(Math.max(wheel.getMinValue(), Math.min(wheel.getMaxValue(), value)));
    }

    /** The day wheel ends at the last day of the chosen month. */
    private void updateDays() {
        Calendar calendar = new GregorianCalendar(year.getValue(), month.getValue(), 1);
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    int getYear() {
        return year.getValue();
    }

    int getMonth() {
        return month.getValue();
    }

    int getDayOfMonth() {
        return day.getValue();
    }
}
