/*
 * Shows a research list that is filled from a decoded response string, plus a one-entry type
 * spinner and a date field. onCreate builds the list and spinner adapters, and onCreateView binds
 * the views and wires the spinner, the label and the date listeners. processNewsPacket replaces
 * the list's rows with entries parsed from the response, keeping a label and an absolute link for
 * each. Tapping a row hands that link to an ACTION_VIEW intent.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo.news;

import butterknife.ButterKnife;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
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
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.adapter.NewsListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.helper.StringHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.trading.PayloadDecoder;
import app.ui.DateFormatter;
import model.StockInfo;

public class FragmentResearchAll extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener{

    TextView fieldType;
    EditText fieldDate;
    ListView mListView;
    Spinner spinnerType;

    private Calendar calendar = Calendar.getInstance();
    private int currentStartYear = calendar.get(Calendar.YEAR);
    private int currentStartMonth = calendar.get(Calendar.MONTH);
    private int currentStartDay = calendar.get(Calendar.DAY_OF_MONTH);
    private String dateString;

    /**
     * Holds only "All", so the spinner offers that single choice.
     */
    private String[] items;
    private CustomSpinnerAdapter adapter1;

    /**
     * Created in onCreate and refilled by processNewsPacket.
     */
    private NewsListAdapter mAdapter;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        StockInfo news = (StockInfo) mListView.getItemAtPosition(position);

        if (news != null){
            // The board field holds the absolute link that processNewsPacket built, and
            // ACTION_VIEW lets the system choose an app to open it.
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(news.getBoard()));
            startActivity(browse);
        }
    }

    /**
     * Returns an empty list, so rows appear only after processNewsPacket runs.
     */
    private List<StockInfo> getDummy(){
        return new ArrayList<StockInfo>();
    }

    public static FragmentResearchAll newInstance(){
        FragmentResearchAll fragment = new FragmentResearchAll();
        return fragment;
    }

    private void showDatePicker(int year, int month, int day){

        DatePickerDialog dpd = null;

        // Seeded with the last picked date; the result goes to onDateListener.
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
        switch (v.getId()){
            case R.id.field_date:
                showDatePicker(currentStartYear, currentStartMonth, currentStartDay);
                break;
        }
    }

    private DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            currentStartYear = year;
            currentStartMonth = monthOfYear;
            currentStartDay = dayOfMonth;

            // The zero-based month gets one added before formatting, so 11 (December) becomes 12.
            dateString = year + "-" + StringHelper.getMonthAndDateString(monthOfYear + 1) + "-" + StringHelper.getMonthAndDateString(dayOfMonth);
            fieldDate.setText(DateFormatter.format(dateString));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateString = "";
        mAdapter = new NewsListAdapter(getContext());
        mAdapter.addObjects(getDummy());

        items = new String[1];
        items[0] = "All";

        adapter1 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_all, container, false);
        // Must run before the spinner, label and list wiring below.
        ButterKnife.bind(this, view);

        spinnerType.setAdapter(adapter1);
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                adapter1.setSelectedPos(position);
                // Position can only be 0 here, because items has one entry.
                fieldType.setText(items[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        fieldType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerType.performClick();
            }
        });

        mListView.setAdapter(mAdapter);
        fieldDate.setOnClickListener(this);
        mListView.setOnItemClickListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Takes an already decoded response string and replaces the list's rows with the entries it
     * contains.
     */
    public void processNewsPacket(String decipheredResp) {
        try{
            // Clearing first means each packet replaces the rows instead of adding to them.
            mAdapter.clearObjects();
            String sub = PayloadDecoder.extractValue(decipheredResp, " _data=");
            // entries are separated by '|', their fields by '#': index 1 is the label, index 3 the relative link
            String[] datas = sub.split("\\|");
            for (int i = 0; i < datas.length ; i++) {
                String item = datas[i];
                // Entries of three characters or fewer are skipped, such as an empty piece between
                // two adjacent '|'.
                if (item.length() > 3) {
                    // For "x#Title#n#path" the label is "Title" and the link is "path"; an entry
                    // with fewer than four '#' fields throws, which ends the loop and skips
                    // notifyDataSetChanged.
                    String[] metas = item.split("#");

                    String label = metas[1];
                    String note = metas[2];
                    String link = metas[3];

                    StockInfo n = new StockInfo("");
                    // The label goes into symbol and the absolute link into board, which
                    // onItemClick opens.
                    n.setSymbol(label);
                    n.setBoard("https://www.brokerage.example/" + link);

                    mAdapter.addObject(n);
                }
            }

            // A single refresh after the whole loop redraws the list once.
            mAdapter.notifyDataSetChanged();

        }catch (Exception ex){
            // Any exception from the decode, the split or the indexing is printed and not
            // rethrown.
            ex.printStackTrace();
        }
    }
}
