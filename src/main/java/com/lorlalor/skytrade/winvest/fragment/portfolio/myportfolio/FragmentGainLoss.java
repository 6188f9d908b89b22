/*
 * Gain and loss screen with a type filter, a start and end date pair and a result list. onCreate
 * builds the spinner and list adapters once per fragment instance. onCreateView binds the views
 * and wires the spinner, the filter field and both date fields to them, and results from the stock
 * search screen come back through onActivityResult. Both date fields share one DatePickerDialog
 * listener, and the isStart flag set in onClick tells that listener which year, month and day
 * fields and which text view to update.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio.myportfolio;

import butterknife.ButterKnife;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.DateFormatter;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActSearchStock;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.adapter.GainLossListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.helper.StringHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import model.ContactProfile;

public class FragmentGainLoss extends BaseFragment implements View.OnClickListener {

    TextView fieldAll;

    TextView fieldCalendarStart;

    TextView fieldCalendarEnd;

    ListView mListView;

    Spinner spinnerAll;

    /**
     * Returns an empty list, so the adapter starts with no rows.
     */
    private List<ContactProfile> getDummy() {

        List<ContactProfile> contacts = new ArrayList<>();

        return contacts;
    }

    /**
     * Field initializers run in textual order, so calendar exists before the year, month and day
     * fields read it. Both start and end therefore default to the day this fragment object is
     * created.
     */
    private Calendar calendar = Calendar.getInstance();

    private int currentStartYear = calendar.get(Calendar.YEAR);
    private int currentStartMonth = calendar.get(Calendar.MONTH);
    private int currentStartDay = calendar.get(Calendar.DAY_OF_MONTH);

    private int currentEndYear = calendar.get(Calendar.YEAR);
    private int currentEndMonth = calendar.get(Calendar.MONTH);
    private int currentEndDay = calendar.get(Calendar.DAY_OF_MONTH);

    private String startDateString, endDateString;

    /**
     * Set by onClick before the dialog opens and read when a date is chosen; onCreate starts it as
     * true.
     */
    private boolean isStart;

    private GainLossListAdapter mAdapter;
    private CustomSpinnerAdapter spinnerAdapter;
    private String[] typeOptions;
    /**
     * Spinner position already acted on, or -1 for none. It is kept across recreation through
     * onSaveInstanceState and onCreate, so a re-delivered selection of the same position does not
     * relaunch the stock search.
     */
    private int handledTypePosition = -1;

    public static FragmentGainLoss newInstance() {

        return new FragmentGainLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isStart = true;
        if (savedInstanceState != null) {
            handledTypePosition = savedInstanceState.getInt("handledTypePosition", -1);
        }
        startDateString = "";
        endDateString = "";


        typeOptions = new String[2];
        typeOptions[0] = "All";
        typeOptions[1] = "Stock Code";

        // Both adapters are created here rather than in onCreateView, so they outlive the views
        // and are reattached each time onCreateView runs.
        spinnerAdapter = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, typeOptions);

        mAdapter = new GainLossListAdapter(getContext());
        List<ContactProfile> contactProfiles = getDummy();
        mAdapter.addObjects(contactProfiles);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_gain_loss, container, false);
        ButterKnife.bind(this, view);


        spinnerAll.setAdapter(spinnerAdapter);
        spinnerAll.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is told the position on every callback, including repeats, but the
                // rest runs only when the position differs from handledTypePosition. Choosing
                // Stock Code twice in a row opens the search once; picking All in between resets
                // that.
                spinnerAdapter.setSelectedPos(position);
                if (position == handledTypePosition) {
                    return;
                }
                handledTypePosition = position;
                fieldAll.setText(typeOptions[position]);

                if (position == 1) {
                    Intent actSearchStock = new Intent(getContext(), ActSearchStock.class);
                    // Request code 12 has to match the case checked in onActivityResult.
                    startActivityForResult(actSearchStock, 12);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        fieldAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerAll.performClick();
            }
        });

        fieldCalendarStart.setOnClickListener(this);
        fieldCalendarEnd.setOnClickListener(this);

        mListView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("handledTypePosition", handledTypePosition);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 12:
                    if (data != null) {
                        // Reached only on RESULT_OK with non-null data. The extra under "stock" is
                        // cast to ContactProfile, and its first name replaces the option text in
                        // fieldAll.
                        ContactProfile stockCode = (ContactProfile) data.getSerializableExtra("stock");
                        fieldAll.setText(stockCode.getFirstName());
                    }
            }

        }
    }

    private void showDatePicker(int year, int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog(getContext(), onDateListener, year, month, day);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {

        int year = 0;
        int month = 0;
        int day = 0;

        // Clicks from any other view return without opening a dialog.
        switch (v.getId()) {
            case R.id.field_calendar_start :
                isStart = true;
                year = currentStartYear;
                month = currentStartMonth;
                day = currentStartDay;
                break;
            case R.id.field_calendar_end :
                isStart = false;
                year = currentEndYear;
                month = currentEndMonth;
                day = currentEndDay;
                break;
            default:
                return;
        }

        showDatePicker(year, month, day);
    }

    private DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            TextView field;
            if (isStart) {
                currentStartYear = i;
                currentStartMonth = i1;
                currentStartDay = i2;
                // Calendar months are zero-based, hence i1 + 1. The stored string joins year,
                // month and day with hyphens, the last two passed through
                // StringHelper.getMonthAndDateString, and DateFormatter formats it for display.
                // The chosen values also seed the next dialog opened for the same field.
                startDateString = i + "-" + StringHelper.getMonthAndDateString((i1 + 1)) + "-" + StringHelper.getMonthAndDateString(i2);
                field = fieldCalendarStart;
            } else {
                currentEndYear = i;
                currentEndMonth = i1;
                currentEndDay = i2;
                endDateString = i + "-" + StringHelper.getMonthAndDateString((i1 + 1)) + "-" + StringHelper.getMonthAndDateString(i2);
                field = fieldCalendarEnd;
            }

            field.setText(DateFormatter.format((isStart ? startDateString : endDateString)));
        }
    };
}
