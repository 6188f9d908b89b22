/*
 * Shows a stock search screen whose title, criteria list and visible disparity rows depend on an
 * integer "type" taken from the launching intent's extras. onCreate inflates the layout, binds the
 * views, picks spinner1's string array from type, fills the list with 25 default ContactProfile
 * entries and wires the controls. Each of the two spinners is reached through a text field:
 * tapping the text opens the spinner, and a selection writes the chosen string back to the text
 * and marks its position in the adapter. The settings button opens a moving-average dialog, and
 * the close button calls closeActivity.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.adapter.SearchStockListAdapter;
import com.lorlalor.skytrade.winvest.dialog.DialogMovingAverage;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import model.ContactProfile;

public class ActStockSearchDetail extends BaseCompatActivity implements View.OnClickListener {
    LinearLayout btnClose;
    TextView txtTitle;
    LinearLayout btnRefresh;
    TextView fieldType1;
    ImageView btnSetting;
    ListView mListView;
    TextView fieldDisparity;
    CheckBox cbDisparity;
    EditText fieldMin;
    EditText fieldMax;
    LinearLayout llDisparity;
    LinearLayout llDisparityPercent;
    Spinner spinner1;
    Spinner spinnerDisparity;
    private CustomSpinnerAdapter adapter1;
    private CustomSpinnerAdapter adapter2;
    /**
     * items holds spinner1's criteria labels and days holds spinnerDisparity's period labels. The
     * spinner listeners index these arrays with the selected position, so each array must be the
     * same one its adapter was built from.
     */
    private String[] items;
    private String[] days;
    private SearchStockListAdapter mAdapter;
    private DialogMovingAverage mDialog;
    /**
     * Stays 0 when the intent has no extras or no "type" key, because Bundle.getInt defaults to 0.
     */
    private int type;

    private List<ContactProfile> getDummy(){
        List<ContactProfile> items = new ArrayList<>();
        for (int i=0; i<25; i++){
            items.add(new ContactProfile());
        }

        return items;
    }

    private void showDialog(){
        // A new dialog is built only when none exists yet or the previous one is no longer
        // showing, so repeated taps on the settings button do not stack dialogs.
        if (mDialog == null || !mDialog.isShowing()){
            mDialog = new DialogMovingAverage(this);
            mDialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_close:
                closeActivity();
                break;
            case R.id.btn_setting:
                showDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_search_detail);
        // Binding must come after setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        Bundle b = getIntent().getExtras();
        if (b != null){
            type = b.getInt("type");
        }
        days = new String[3];
        days[0] = "5 days";
        days[1] = "10 days";
        days[2] = "20 days";

        // Only types 1 to 8 set a title and items. Type 1 shows both disparity rows, while types 5
        // and 6 show only the percent row. Any other value, including the default 0, leaves items
        // null when adapter1 is built.
        if (type == 1) {
            txtTitle.setText("Moving Average Analysis");
            items = getResources().getStringArray(R.array.moving_average_items);
            llDisparity.setVisibility(View.VISIBLE);
            llDisparityPercent.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            txtTitle.setText("Chase Limit High/Low");
            items = getResources().getStringArray(R.array.chase_limit_items);
        } else if (type == 3) {
            txtTitle.setText("Trend Analysis");
            items = getResources().getStringArray(R.array.trend_analysis_items);
        } else if (type == 4) {
            txtTitle.setText("Bid/Offer Volume");
            items = getResources().getStringArray(R.array.bid_offer_items);
        } else if (type == 5) {
            txtTitle.setText("Volatility of Price");
            llDisparityPercent.setVisibility(View.VISIBLE);
            items = getResources().getStringArray(R.array.volatility_price_items);
        } else if (type == 6) {
            txtTitle.setText("Volatility of Volume");
            llDisparityPercent.setVisibility(View.VISIBLE);
            items = getResources().getStringArray(R.array.volatility_volume_items);
        } else if (type == 7) {
            txtTitle.setText("Time Period");
            items = getResources().getStringArray(R.array.time_period_items);
        } else if (type == 8) {
            txtTitle.setText("Foreigner/Dealer");
            items = getResources().getStringArray(R.array.foreigner_dealer_items);
        }

        mAdapter = new SearchStockListAdapter(this);
        mAdapter.addObjects(getDummy());
        mListView.setAdapter(mAdapter);
        // The checkbox enables or disables both range fields together. The listener runs only on
        // changes, so the fields' starting state comes from the layout.
        cbDisparity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                fieldMin.setEnabled(b);
                fieldMax.setEnabled(b);
            }
        });

        btnClose.setOnClickListener(this);
        btnRefresh.setOnClickListener(this);
        btnSetting.setOnClickListener(this);

        adapter1 = new CustomSpinnerAdapter(this, R.layout.list_item_custom_spinner, items);
        adapter2 = new CustomSpinnerAdapter(this, R.layout.list_item_custom_spinner, days);

        spinner1.setAdapter(adapter1);
        // The spinner also reports its initial selection, so fieldType1 shows items[0] once the
        // spinner is laid out. Choosing position 2 sets the adapter's selected position to 2 and
        // the text to items[2].
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                adapter1.setSelectedPos(i);
                fieldType1.setText(items[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        fieldType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text field is the visible face of spinner1, and performClick opens the
                // spinner's drop-down list.
                spinner1.performClick();
            }
        });


        spinnerDisparity.setAdapter(adapter2);
        // Follows the same pattern as spinner1 over the three periods, so selecting position 1
        // shows "10 days" in fieldDisparity.
        spinnerDisparity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                adapter2.setSelectedPos(i);
                fieldDisparity.setText(days[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        fieldDisparity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerDisparity.performClick();
            }
        });
    }
}
