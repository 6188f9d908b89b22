/*
 * Edits the stocks of an existing watchlist passed in the "stock_view" extra. It lists market
 * stocks by tab, like the add screen, and marks as expanded every profile whose first name matches
 * a stock already in the watchlist. Done writes the selected stocks into that watchlist and into
 * the stored entry with the same id, saves the list, and returns the updated watchlist in the
 * result intent. Tab switching, search filtering and row taps drive the adapter the same way
 * through adjustTab, the text watcher and the item click listener.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.adapter.AddStockListAdapter;

import storage.PrefStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.ContactProfile;
import model.Watchlist;

import app.trading.CodeMatcher;
import app.trading.MarketData;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import butterknife.ButterKnife;

public class ActAddStock1 extends BaseCompatActivity implements View.OnClickListener {
    private static final int TAB_ALL = 0;
    private static final int TAB_KOMPAS = 2;
    private static final int TAB_LQ = 1;
    TextView btnEdit;
    LinearLayout btnRefresh;
    private int currentTab;
    EditText fieldSearch;
    private AddStockListAdapter mAdapter;
    StickyListHeadersListView mListView;
    /**
     * Read from the intent extras and used in onCreate and adjustTab without a null check, so the
     * launching intent must supply it.
     */
    private Watchlist stockView;
    TextView tabAll;
    TextView tabKompas100;
    TextView tabLq45;
    TextView txtCount;
    TextView txtTitle;

    private void adjustTab(int tabIdx) {
        // Re-selecting the current tab keeps the list, and any selection made on it, as it is.
        if (this.currentTab == tabIdx) {
            return;
        }
        this.currentTab = tabIdx;
        resetTabBg();
        if (this.currentTab == 0) {
            this.tabAll.setBackgroundColor(getResources().getColor(R.color.color_3));
            this.tabAll.setTextColor(getResources().getColor(android.R.color.white));
        } else if (this.currentTab == 1) {
            this.tabLq45.setBackgroundColor(getResources().getColor(R.color.color_3));
            this.tabLq45.setTextColor(getResources().getColor(android.R.color.white));
        } else if (this.currentTab == 2) {
            this.tabKompas100.setBackgroundColor(getResources().getColor(R.color.color_3));
            this.tabKompas100.setTextColor(getResources().getColor(android.R.color.white));
        }
        // Compares every listed profile with every watchlist stock. If the watchlist holds codes A
        // and B, the two listed profiles whose first names are A and B get expanded set to true.
        List<ContactProfile> listContains = getList();
        for (ContactProfile cpList : listContains) {
            for (ContactProfile cpContains : this.stockView.getStocks()) {
                if (cpList.getFirstName().equals(cpContains.getFirstName())) {
                    cpList.setExpanded(true);
                }
            }
        }
        // Replaces the adapter contents with the newly marked profiles, then shows the adapter's
        // selected count.
        this.mAdapter.clearObjects();
        this.mAdapter.setObjects(listContains);
        this.txtCount.setText(String.valueOf(this.mAdapter.getSelectedCount()));
    }

    private void addToWatchlist() {
        List<Watchlist> sw = (List) PrefStore.load("watchlist");
        if (sw == null) {
            sw = new ArrayList();
        }
        List<ContactProfile> listParams = new ArrayList<>();
        for (ContactProfile cp : this.mAdapter.getSelectedStocks()) {
            // The expanded flag is cleared on each stored profile.
            cp.setExpanded(false);
            listParams.add(cp);
        }
        // stockView gets the new stocks as well, so the result intent carries the edited
        // watchlist.
        this.stockView.setStocks(listParams);
        // The stored entry is matched by id. If none matches, the saved list is unchanged, but it
        // is still written and the result is still returned.
        for (int i = 0; i < sw.size(); i++) {
            if (((Watchlist) sw.get(i)).getId() == this.stockView.getId()) {
                ((Watchlist) sw.get(i)).setStocks(listParams);
            }
        }
        PrefStore.save("watchlist", sw);
    }

    private List<ContactProfile> getList() {
        List<ContactProfile> listParams = new ArrayList<>();
        // This method has no outer try, so an exception outside the per-entry catches reaches the
        // caller.
        if (this.currentTab == 0) {
            for (String code : MarketData.getInstance().stocks.keySet()) {
                listParams.add(new ContactProfile(code, MarketData.getInstance().getStockName(code)));
            }
        } else {
            if (this.currentTab == 1) {
                Iterator<String> it = MarketData.getInstance().stocks.keySet().iterator();
                while (it.hasNext()) {
                    // A code whose sector lookup or match throws is skipped, and the scan goes on.
                    try {
                        String code = it.next();
                        if (CodeMatcher.matchesSecondGroup(MarketData.getInstance().getSectorCode(code))) {
                            listParams.add(new ContactProfile(code, MarketData.getInstance().getStockName(code)));
                        }
                    } catch (Exception ex) {
                    }
                }
            } else if (this.currentTab == 2) {
                Iterator<String> it2 = MarketData.getInstance().stocks.keySet().iterator();
                while (it2.hasNext()) {
                    try {
                        String code = it2.next();
                        if (CodeMatcher.matchesThirdGroup(MarketData.getInstance().getSectorCode(code))) {
                            listParams.add(new ContactProfile(code, MarketData.getInstance().getStockName(code)));
                        }
                    } catch (Exception ex2) {
                    }
                }
            }
        }
        return listParams;
    }

    private void resetTabBg() {
        this.tabAll.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        this.tabAll.setTextColor(getResources().getColor(R.color.color_text_2));
        this.tabLq45.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        this.tabLq45.setTextColor(getResources().getColor(R.color.color_text_2));
        this.tabKompas100.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        this.tabKompas100.setTextColor(getResources().getColor(R.color.color_text_2));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_edit:
                // The save and the RESULT_OK (-1) result happen only when something is selected.
                // The screen closes in every case.
                if (this.mAdapter.getSelectedCount() > 0) {
                    addToWatchlist();
                    Intent i = new Intent();
                    i.putExtra("stock_view", this.stockView);
                    // When this activity is embedded in a parent activity, the result is set on
                    // the parent so that it reaches the original caller.
                    if (getParent() != null) {
                        getParent().setResult(-1, i);
                    } else {
                        setResult(-1, i);
                    }
                }
                closeActivity();
                return;
            case R.id.btn_refresh:
                // Leaves without saving the selection.
                closePage();
                return;
            case R.id.tab_all:
                adjustTab(0);
                return;
            case R.id.tab_lq45:
                adjustTab(1);
                return;
            case R.id.tab_kompas100:
                adjustTab(2);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_stock);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Read with a cast, so an extra of another type throws ClassCastException here.
            this.stockView = (Watchlist) extras.get("stock_view");
        }
        // -1 matches no getList branch and ensures the adjustTab(0) at the end passes its same-tab
        // guard.
        this.currentTab = -1;
        this.btnRefresh.setOnClickListener(this);
        this.txtTitle.setText("Add Stock");
        this.btnEdit.setText("Done");
        this.btnEdit.setOnClickListener(this);
        this.tabAll.setOnClickListener(this);
        this.tabLq45.setOnClickListener(this);
        this.tabKompas100.setOnClickListener(this);
        this.fieldSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The watcher can fire before the adapter exists, which is why mAdapter is checked
                // for null.
                if (ActAddStock1.this.mAdapter != null && s != null) {
                    ActAddStock1.this.mAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // currentTab is still -1 here, so getList returns an empty list, this loop marks nothing
        // and the count starts at 0. adjustTab(0) at the end then loads and marks the real list.
        List<ContactProfile> listContains = getList();
        for (ContactProfile cpList : listContains) {
            for (ContactProfile cpContains : this.stockView.getStocks()) {
                if (cpList.getFirstName().equals(cpContains.getFirstName())) {
                    cpList.setExpanded(true);
                }
            }
        }
        this.mAdapter = new AddStockListAdapter(this, listContains);
        this.mListView.setAdapter(this.mAdapter);
        this.txtCount.setText(String.valueOf(this.mAdapter.getSelectedCount()));
        this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hands the tapped row to the adapter and refreshes the selected count.
                ActAddStock1.this.mAdapter.setObject(position);
                ActAddStock1.this.txtCount.setText(String.valueOf(ActAddStock1.this.mAdapter.getSelectedCount()));
            }
        });
        adjustTab(0);
    }
}
