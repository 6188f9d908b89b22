/*
 * Shows a stock news list with two filter spinners and a date field. onCreate builds the list
 * adapter, the spinner label arrays and their adapters before any view exists, and onCreateView
 * then binds the views and wires the listeners. Picking a spinner entry marks it in that spinner's
 * adapter and copies its label into the matching TextView, and tapping that TextView opens the
 * spinner. The date field opens a DatePickerDialog that starts on the last picked date and writes
 * the new pick back. Tapping a row opens ActNewsDetail with that row's StockInfo.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo.news;

import butterknife.ButterKnife;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActNewsDetail;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.adapter.NewsStockListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.helper.StringHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ui.DateFormatter;
import model.StockInfo;

public class FragmentNewsStock extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener{

    /**
     * These fields are package-private so the generated ViewBinder can assign them; they are
     * non-null only between ButterKnife.bind in onCreateView and ButterKnife.unbind in
     * onDestroyView.
     */
    TextView fieldType1;
    TextView fieldType2;
    EditText fieldDate;
    ListView mListView;
    Spinner spinner1;
    Spinner spinner2;

    /**
     * The starting date is the date when the fragment object was built; Calendar.MONTH is
     * zero-based, so for March it holds 2, the form DatePickerDialog takes.
     */
    private Calendar calendar = Calendar.getInstance();
    private int currentStartYear = calendar.get(Calendar.YEAR);
    private int currentStartMonth = calendar.get(Calendar.MONTH);
    private int currentStartDay = calendar.get(Calendar.DAY_OF_MONTH);
    private String dateString;

    /**
     * Created in onCreate rather than onCreateView, so the same adapter and its rows are reused
     * when the view is rebuilt.
     */
    private NewsStockListAdapter mAdapter;

    /**
     * Each array index equals a spinner position, so onItemSelected can index it directly with the
     * position it receives.
     */
    private String[] type1;
    private String[] type2;
    private CustomSpinnerAdapter adapter1;
    private CustomSpinnerAdapter adapter2;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // getItemAtPosition reads through the list's adapter, and a null result is skipped so no
        // detail screen opens.
        StockInfo news = (StockInfo) mListView.getItemAtPosition(position);

        if (news != null){

            Intent intent = new Intent(getContext(), ActNewsDetail.class);
            // This putExtra call compiles only because StockInfo is Serializable or Parcelable, so
            // the detail activity receives the object under the key "news".
            intent.putExtra("news", news);
            startActivity(intent);
        }
    }

    /**
     * Returns a new empty list, so the list starts with no rows.
     */
    private List<StockInfo> getDummy(){
        return new ArrayList<StockInfo>();
    }

    public static FragmentNewsStock newInstance(){
        FragmentNewsStock fragment = new FragmentNewsStock();
        return fragment;
    }

    private void showDatePicker(int year, int month, int day){

        DatePickerDialog dpd = null;

        // A new dialog is built on each call, seeded with the last chosen date, and onDateListener
        // receives the result.
        dpd = new DatePickerDialog(getContext(),
                onDateListener,
                year,
                month, day);
        if (!dpd.isShowing()) {
            dpd.show();
        }
    }


    @Override
    public void onClick(View v) {
        // Only field_date is handled; in this class this listener is registered only on fieldDate.
        switch (v.getId()){
            case R.id.field_date:
                showDatePicker(currentStartYear, currentStartMonth, currentStartDay);
                break;
        }
    }

    /**
     * Stores the picked date so the next dialog opens on it, then shows it in fieldDate.
     */
    private DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            currentStartYear = year;
            currentStartMonth = monthOfYear;
            currentStartDay = dayOfMonth;

            // monthOfYear is zero-based, so adding one turns January's 0 into 1 before it is
            // passed to StringHelper.getMonthAndDateString.
            dateString = year + "-" + StringHelper.getMonthAndDateString(monthOfYear + 1) + "-" + StringHelper.getMonthAndDateString(dayOfMonth);
            fieldDate.setText(DateFormatter.format(dateString));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dateString stays empty until a date is picked.
        dateString = "";
        // The fragment is attached by onCreate, so getContext is available here for the list and
        // spinner adapters.
        mAdapter = new NewsStockListAdapter(getContext());
        mAdapter.addObjects(getDummy());

        type1 = new String[10];
        type1[0] = "COMPOSITE";
        type1[1] = "AGRI";
        type1[2] = "MINING";
        type1[3] = "BASIC-IND";
        type1[4] = "MISC-IND";
        type1[5] = "CONSUMER";
        type1[6] = "PROPERTY";
        type1[7] = "INFRASTRUCTURE";
        type1[8] = "FINANCE";
        type1[9] = "TRADE";

        type2 = new String[9];
        type2[0] = "All";
        type2[1] = "IDX";
        type2[2] = "Stock News";
        type2[3] = "Breaking News";
        type2[4] = "Rumors";
        type2[5] = "Market";
        type2[6] = "Industry";
        type2[7] = "Economy";
        type2[8] = "Research";

        // Both spinners use the same row layout and differ only in their label arrays.
        adapter1 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, type1);
        adapter2 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, type2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_stock, container, false);
        // Must run before the lines below, which use the bound fields.
        ButterKnife.bind(this, view);

        spinner1.setAdapter(adapter1);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The adapter keeps the selected position, and the label shows type1 at that
                // position, for example FINANCE for position 8.
                adapter1.setSelectedPos(position);
                fieldType1.setText(type1[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Tapping the label opens the spinner's dropdown, so the label acts as the visible part of
        // the spinner.
        fieldType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner1.performClick();
            }
        });

        spinner2.setAdapter(adapter2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                adapter2.setSelectedPos(position);
                fieldType2.setText(type2[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        fieldType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner2.performClick();
            }
        });

        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        // Date taps go to this fragment's onClick, which switches on the view id.
        fieldDate.setOnClickListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the adapters and the date fields stay on the fragment.
        ButterKnife.unbind(this);
    }
}
