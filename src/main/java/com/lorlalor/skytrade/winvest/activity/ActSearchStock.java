/*
 * Shows a filterable list of stocks built from MarketData, lets the user pick one, records the
 * pick in a short recent list kept in PrefStore, and returns it to the caller as the "stock"
 * intent extra. onCreate binds the views and hooks text changes in the code field to the list
 * adapter's filter. It also fills the type dropdown from a string array, attaches the adapter over
 * stockList and only then fills stockList from MarketData. Picking a row updates the recent list,
 * sets the result and closes the screen.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.adapter.StockIndexListAdapter;

import butterknife.ButterKnife;

import storage.PrefStore;

import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

import app.trading.MarketData;
import app.trading.StockInfo;

public class ActSearchStock extends BaseCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    EditText fieldCode;
    AutoCompleteTextView fieldType;
    ListView mListView;
    LinearLayout llIndex;

    LinearLayout btnClose;
    TextView txtTitle;

    private ArrayAdapter<String> typeAdapter;
    private String[] items;
    private String alphabet = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private StockIndexListAdapter stockIndexListAdapter;

    /**
     * Returns the stockList field itself, not a copy, so the adapter receives the same list object
     * that initializeStock appends to.
     */
    private List<ContactProfile> getList() {
        return stockList;
    }

    private ArrayList<ContactProfile> stockList = new ArrayList<ContactProfile>();

    /**
     * Adds one ContactProfile per MarketData stock, built from the stock code and a display text;
     * non-empty compact flags are prefixed in parentheses, so flags "X" and name "Foo" give "(X)
     * Foo". Any exception ends the loop and is only printed, leaving the entries already added in
     * place.
     */
    private void initializeStock() {
        try {
            for (StockInfo si : MarketData.getInstance().stocks.values()) {
                String text = si.name;
                String flags = MarketData.getInstance().getCompactFlags(si.code);
                if (flags != null && flags.length() > 0) {
                    text = "(" + flags + ") " + text;
                }
                stockList.add(new ContactProfile(si.code, text));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_stock);
        ButterKnife.bind(this);

        btnClose.setOnClickListener(this);
        txtTitle.setText("Search Stock");


        fieldCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus is re-enabled on each touch, and returning false lets the default touch
                // handling (cursor placement, keyboard) still run.
                fieldCode.setFocusable(true);
                fieldCode.setFocusableInTouchMode(true);

                return false;
            }
        });
        fieldCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Each edit refilters the list with the whole current text; the null check covers
                // edits that arrive before the adapter is created.
                if (stockIndexListAdapter != null)
                    stockIndexListAdapter.getFilter().filter(sequence.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        String[] type = getResources().getStringArray(R.array.type_array);
        typeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, type);
        // The dropdown starts on the first entry of type_array, so that array must not be empty or
        // this index fails.
        fieldType.setText(type[0]);
        fieldType.setAdapter(typeAdapter);
        fieldType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Opens the full choice list on touch instead of waiting for typed input;
                // returning false keeps the normal touch behaviour.
                fieldType.showDropDown();
                return false;
            }
        });
        items = new String[getList().size()];
        for (int i=0; i< items.length; i++) {
            items[i] = getList().get(i).getLastName();
        }
        stockIndexListAdapter = new StockIndexListAdapter(this, getList());
        mListView.setAdapter(stockIndexListAdapter);
        mListView.setOnItemClickListener(this);

        initializeStock();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContactProfile cp = stockIndexListAdapter.getItem(position);
        // The recent picks are stored under "recent_stock_view" and read back with an unchecked
        // cast; a missing entry starts a new empty list.
        List<ContactProfile> list = (List<ContactProfile>) PrefStore.get("recent_stock_view");
        if (list == null)
            list = new ArrayList<>();
        if (list.size() != 0) {
            boolean isExists = false;
            for (int i = 0; i < list.size(); i++) {
                // Duplicates are detected by comparing getFirstName case-insensitively; an entry
                // that already exists is left at its current position, not moved to the front.
                if ((list.get(i).getFirstName().toLowerCase()).equals(cp.getFirstName().toLowerCase())) {
                    isExists = true;
                    break;
                }
            }
            if (!isExists) {
                // Keeps the list at ten entries: with ten stored, the one at index 9 is dropped
                // and the new pick goes to index 0. If more than ten were somehow stored, only one
                // is removed per pick.
                if (list.size() >= 10) {
                    list.remove(9);
                }
                list.add(0, cp);
            }
        } else {
            list.add(cp);
        }
        // The list is written back on every pick, including when it did not change.
        PrefStore.put("recent_stock_view", list);
        Intent is = new Intent();
        is.putExtra("stock", cp);
        // When this screen runs inside a parent activity, the result is set on the parent so that
        // it reaches the original caller.
        if ( getParent() == null){
            setResult(RESULT_OK, is);
        } else {
            getParent().setResult(RESULT_OK, is);
        }
        // closeActivity runs only after the result is set, so the caller receives the chosen
        // stock.
        closeActivity();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_refresh){
            closeActivity();
        }
    }
}
