/*
 * Stand-in for com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder (the spinnerdatepicker
 * library is served by no registry here). Own code written from the app's callers, not the
 * library's: collects the context, the listener and the date to start at, and builds the dialog.
 */
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

import java.util.Calendar;

public class SpinnerDatePickerDialogBuilder {
    private Context context;
    private DatePickerDialog.OnDateSetListener callback;
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    private int month = Calendar.getInstance().get(Calendar.MONTH);
    private int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callback) {
        this.callback = callback;
        return this;
    }

    /** monthIndexedFromZero is zero-based. Without a call the dialog starts at today. */
    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthIndexedFromZero, int day) {
        this.year = year;
        this.month = monthIndexedFromZero;
        this.day = day;
        return this;
    }

    public DatePickerDialog build() {
        return new DatePickerDialog(context, callback, year, month, day);
    }
}
