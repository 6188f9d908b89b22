/*
 * Drives a form for creating an order setting: the user picks a stock through a search screen,
 * switches between buy and sell tabs, chooses a date, and fills the condition and order sections.
 * onCreate binds the views, fills four string arrays, wraps each in a CustomSpinnerAdapter, and
 * then wires the listeners; everything afterwards is event-driven. Each read-only text field opens
 * its spinner, and the spinner's selection is written back into that field. Radio groups switch
 * which input of each pair is enabled. The date fields are shared by onClick and the date
 * listener, so the picker reopens on the last chosen date.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.helper.StringHelper;

import java.util.Calendar;

import butterknife.Bind;
import butterknife.ButterKnife;
import model.ContactProfile;
import app.ui.DateFormatter;

/**
 * Acts as the one click listener for the close button, the stock code, both tabs and the calendar
 * text; onClick tells them apart by view ID.
 */
public class ActNewOrder extends BaseCompatActivity implements View.OnClickListener{

    /**
     * Bound to R.id.btn_refresh; onClick matches that same ID to close the screen.
     */
    @Bind(R.id.btn_refresh)   LinearLayout btnClose;
    @Bind(R.id.txt_title)     TextView txtTitle;
    @Bind(R.id.txt_code)      TextView txtCode;

    @Bind(R.id.txt_buy)       TextView txtBuy;
    @Bind(R.id.line_buy)      View lineBuy;
    @Bind(R.id.tab_buy)       LinearLayout tabBuy;

    @Bind(R.id.txt_sell)      TextView txtSell;
    @Bind(R.id.line_sell)     View lineSell;
    @Bind(R.id.tab_sell)      LinearLayout tabSell;

    @Bind(R.id.txt_calendar)  TextView txtCalendar;

    //Sec 1 variable
    @Bind(R.id.field_sell_type)       TextView fieldSellType;
    /**
     * Labels for spinnerSellType. A spinner position indexes this array directly because adapter1
     * is built over it.
     */
    private String[] sellItems;

    //Sec 2 variable
    @Bind(R.id.txt_set_condition)         TextView txtSetCondition;
    @Bind(R.id.radio_condition_top)       RadioButton radioConditionTop;
    @Bind(R.id.radio_condition_bottom)    RadioButton radioConditionBottom;
    @Bind(R.id.field_condition_type)      TextView fieldConditionType;
    private String[] conditionTypes;
    @Bind(R.id.field_condition_status)    TextView fieldConditionStatus;
    /**
     * Eleven price references for spinnerConditionStatus, ordered from Offer +4 Tick at index 0,
     * through Last Price at index 5, down to Bid +4 Tick at index 10.
     */
    private String[] priceItems;
    @Bind(R.id.field_calculator_1)    EditText fieldCalculator1;
    @Bind(R.id.field_calculator_2)    EditText fieldCalculator2;

    //Sec 3 variable
    @Bind(R.id.txt_set_order)         TextView txtSetOrder;
    @Bind(R.id.radio_order_qty_1)     RadioButton radioOrderQty1;
    @Bind(R.id.field_calculator_3)    EditText fieldCalculator3;
    @Bind(R.id.radio_order_qty_2)     RadioButton radioOrderQty2;
    @Bind(R.id.field_calculator_4)    EditText fieldCalculator4;
    @Bind(R.id.radio_order_price_1)   RadioButton radioOrderPrice1;
    @Bind(R.id.field_order_price)     TextView fieldOrderPrice;
    /**
     * Comparison operators for spinnerOrderPrice; the chosen one is shown in fieldOrderPrice.
     */
    private String[] mathTypes;
    @Bind(R.id.radio_order_price_2)   RadioButton radioOrderPrice2;
    @Bind(R.id.field_calculator_5)    EditText fieldCalculator5;

    @Bind(R.id.btn_done)          Button btnDone;

    @Bind(R.id.txt_auto_sell)     TextView txtAutoSell;

    @Bind(R.id.radio_grup_condition)
    RadioGroup radioGrupCondition;

    @Bind(R.id.radio_group_qty)
    RadioGroup radioGroupQty;

    @Bind(R.id.radio_group_price)
    RadioGroup radioGroupPrice;

    @Bind(R.id.spinner_sell_type)
    Spinner spinnerSellType;

    @Bind(R.id.spinner_condition_type)
    Spinner spinnerConditionType;

    @Bind(R.id.spinner_condition_status)
    Spinner spinnerConditionStatus;

    @Bind(R.id.spinner_order_price)
    Spinner spinnerOrderPrice;

    /**
     * One adapter per spinner, in order: sell types, condition types, price items and comparison
     * operators. Each receives the selected position from its spinner's listener.
     */
    private CustomSpinnerAdapter adapter1, adapter2, adapter3, adapter4;

    /**
     * Stock returned by the search screen; it stays null until onActivityResult receives one.
     */
    private ContactProfile stock;

    /**
     * These four fields are initialised once, when the activity object is created, so the picker's
     * first default is that moment's date. onDateSet later overwrites the three date parts, and
     * the month stays zero-based as in Calendar.
     */
    private Calendar calendar = Calendar.getInstance();
    private int currentYear = calendar.get(Calendar.YEAR);
    private int currentMonth = calendar.get(Calendar.MONTH);
    private int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * Built in onDateSet as year-month-day text; it stays null until a date is picked.
     */
    private String dateString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);

        sellItems = new String[2];
        sellItems[0] = "Basic Auto Sell";
        sellItems[1] = "Take Profit/Cut Loss";

        conditionTypes = new String[3];
        conditionTypes[0] = "Last Price";
        conditionTypes[1] = "Best Offer";
        conditionTypes[2] = "Best Bid";

        priceItems = new String[11];
        priceItems[0] = "Offer +4 Tick";
        priceItems[1] = "Offer +3 Tick";
        priceItems[2] = "Offer +2 Tick";
        priceItems[3] = "Offer +1 Tick";
        priceItems[4] = "Best Offer";
        priceItems[5] = "Last Price";
        priceItems[6] = "Best Bid";
        priceItems[7] = "Bid +1 Tick";
        priceItems[8] = "Bid +2 Tick";
        priceItems[9] = "Bid +3 Tick";
        priceItems[10] = "Bid +4 Tick";

        mathTypes = new String[2];
        mathTypes[0] = ">=";
        mathTypes[1] = "<=";

        // Each adapter is built over the same array that its listener indexes, so a spinner
        // position and an array index refer to the same item.
        adapter1 = new CustomSpinnerAdapter(this, R.layout.list_item_custom_spinner, sellItems);
        adapter2 = new CustomSpinnerAdapter(this, R.layout.list_item_custom_spinner, conditionTypes);
        adapter3 = new CustomSpinnerAdapter(this, R.layout.list_item_custom_spinner, priceItems);
        adapter4 = new CustomSpinnerAdapter(this, R.layout.list_item_custom_spinner, mathTypes);

        txtTitle.setText("Create Setting");

        btnClose.setOnClickListener(this);
        txtCode.setOnClickListener(this);
        tabBuy.setOnClickListener(this);
        tabSell.setOnClickListener(this);
        txtCalendar.setOnClickListener(this);

        spinnerSellType.setAdapter(adapter1);
        // Picking position 1 here shows Take Profit/Cut Loss in fieldSellType and passes 1 to
        // adapter1 as its selected position.
        spinnerSellType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                adapter1.setSelectedPos(position);
                fieldSellType.setText(sellItems[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The text field only forwards taps to its spinner, so the dropdown opens from the visible
        // field. The other three fields below use the same pattern.
        fieldSellType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerSellType.performClick();
            }
        });
        spinnerConditionType.setAdapter(adapter2);
        spinnerConditionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                adapter2.setSelectedPos(position);
                fieldConditionType.setText(conditionTypes[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        fieldConditionType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerConditionType.performClick();
            }
        });
        spinnerConditionStatus.setAdapter(adapter3);
        spinnerConditionStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                adapter3.setSelectedPos(position);
                fieldConditionStatus.setText(priceItems[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        fieldConditionStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerConditionStatus.performClick();
            }
        });
        spinnerOrderPrice.setAdapter(adapter4);
        spinnerOrderPrice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                adapter4.setSelectedPos(position);
                fieldOrderPrice.setText(mathTypes[position]);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        fieldOrderPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerOrderPrice.performClick();
            }
        });

        // Reads the checked ID from the group rather than using the passed ID. Any ID other than
        // radioConditionTop's, including -1 when the group is cleared, takes the else branch. Top
        // enables the condition type, the status and the first number field; otherwise only the
        // second number field is enabled.
        radioGrupCondition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int id = radioGroup.getCheckedRadioButtonId();
                if(id == radioConditionTop.getId()){
                    fieldConditionType.setEnabled(true);
                    fieldConditionStatus.setEnabled(true);
                    fieldCalculator1.setEnabled(true);
                    fieldCalculator2.setEnabled(false);
                }else{
                    fieldConditionType.setEnabled(false);
                    fieldConditionStatus.setEnabled(false);
                    fieldCalculator1.setEnabled(false);
                    fieldCalculator2.setEnabled(true);
                }

            }
        });


        // After each change exactly one of fieldCalculator3 and fieldCalculator4 is enabled,
        // chosen by whether radioOrderQty1 is the checked button.
        radioGroupQty.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int id = radioGroup.getCheckedRadioButtonId();
                if(id == radioOrderQty1.getId()){
                    fieldCalculator3.setEnabled(true);
                    fieldCalculator4.setEnabled(false);
                }else{
                    fieldCalculator3.setEnabled(false);
                    fieldCalculator4.setEnabled(true);
                }
            }
        });

        // Same pairing for price: radioOrderPrice1 enables the operator field, and anything else
        // enables fieldCalculator5.
        radioGroupPrice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int id = radioGroup.getCheckedRadioButtonId();
                if(id == radioOrderPrice1.getId()){
                    fieldOrderPrice.setEnabled(true);
                    fieldCalculator5.setEnabled(false);
                }else{
                    fieldOrderPrice.setEnabled(false);
                    fieldCalculator5.setEnabled(true);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 matches the one used when onClick starts ActSearchStock, so results from
        // other launches are ignored. A non-OK result leaves stock and txtCode unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // The stock arrives as the extra stored under the key stock and is cast to
                // ContactProfile. Its first name is what txtCode shows.
                stock = (ContactProfile) bundle.get("stock");
                if(stock != null){
                    txtCode.setText(stock.getFirstName());
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_refresh:
                closeActivity();
                break;
            case R.id.txt_code:
                // Opens the stock search; its result comes back to onActivityResult under request
                // code 20.
                startActivityForResult(new Intent(this, ActSearchStock.class), 20);
                break;
            // Buy tab highlights Buy and hides the auto-sell label and the sell-type field. The
            // condition and order headings are renumbered to 2 and 3 because the sell-type section
            // is not shown.
            case R.id.tab_buy:
                txtBuy.setTextColor(getResources().getColor(R.color.red));
                txtSell.setTextColor(getResources().getColor(R.color.color_text_2));
                lineBuy.setVisibility(View.VISIBLE);
                lineSell.setVisibility(View.INVISIBLE);
                txtAutoSell.setVisibility(View.INVISIBLE);
                fieldSellType.setVisibility(View.GONE);
                txtSetCondition.setText("2. Set Condition");
                txtSetOrder.setText("3. Set Order");



                break;
            // Sell tab reverses that and shows the sell-type section. The headings become 3 and 4
            // to leave room for it.
            case R.id.tab_sell:
                txtBuy.setTextColor(getResources().getColor(R.color.color_text_2));
                txtSell.setTextColor(getResources().getColor(R.color.green));
                lineBuy.setVisibility(View.INVISIBLE);
                lineSell.setVisibility(View.VISIBLE);
                txtAutoSell.setVisibility(View.VISIBLE);
                fieldSellType.setVisibility(View.VISIBLE);
                txtSetCondition.setText("3. Set Condition");
                txtSetOrder.setText("4. Set Order");

                break;
            case R.id.txt_calendar:
                // Passes the last chosen date, or the date taken when the activity was created if
                // none was picked, as the picker's starting value.
                showDatePicker(currentYear, currentMonth, currentDay);
                break;
        }
    }

    private DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            currentYear = year;
            currentMonth = month;
            currentDay = day;
            // The picker's month is zero-based, so it is incremented only for the text. Picking
            // the first month gives month 0 and passes 1 to getMonthAndDateString, while
            // currentMonth keeps 0 for reopening the picker.
            dateString = year+"-"+StringHelper.getMonthAndDateString(month+1)+"-"+StringHelper.getMonthAndDateString(day);
            txtCalendar.setText(DateFormatter.format(dateString));
        }
    };

    /**
     * Builds a new DatePickerDialog on every call, with onDateListener receiving the chosen date.
     */
    private void showDatePicker(int year, int month, int day){
        Dialog dialog = new DatePickerDialog(
            this,
            onDateListener,
            year,
            month,
            day
        );

        if(!dialog.isShowing()){
            dialog.show();
        }
    }
}
