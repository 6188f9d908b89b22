/*
 * Lets the user pick stocks from MarketData to form a new watchlist whose name comes from the
 * launching intent. onCreate binds the views, builds the adapter and selects tab 0. Each tab click
 * calls adjustTab, which restyles the tabs and reloads the adapter with getList's stocks for that
 * tab. Typing in the search field filters the adapter, and tapping a row passes its position to
 * the adapter and refreshes the count. Done appends a Watchlist holding the selected stocks to the
 * list stored under "watchlist" and returns RESULT_OK.
 */
package com.lorlalor.skytrade.winvest.activity;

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

import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.ContactProfile;
import model.Watchlist;

import app.trading.CodeMatcher;
import app.trading.MarketData;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import butterknife.ButterKnife;

public class ActAddStock extends BaseCompatActivity implements View.OnClickListener {
    /**
     * Tab indices: 0 lists every stock, 1 those whose sector passes matchesSecondGroup, 2 those
     * passing matchesThirdGroup. The methods compare against the literal values, so these
     * constants must stay equal to them.
     */
    private static final int TAB_ALL = 0;
    private static final int TAB_KOMPAS = 2;
    private static final int TAB_LQ = 1;

    TextView btnEdit;

    LinearLayout btnRefresh;
    /**
     * Set to -1 in onCreate so the first adjustTab(0) is not skipped by the same-tab guard.
     */
    private int currentTab;

    EditText fieldSearch;
    private AddStockListAdapter mAdapter;

    StickyListHeadersListView mListView;

    TextView tabAll;

    TextView tabKompas100;

    TextView tabLq45;

    TextView txtCount;

    TextView txtTitle;
    /**
     * Stays null when the intent has no extras, and is saved as given.
     */
    private String watchlistName;

    private void adjustTab(int tabIdx) {
        try {
            // Clicking the tab already shown does nothing, so the list is not rebuilt.
            if (this.currentTab == tabIdx) {
                return;
            }
            this.currentTab = tabIdx;
            // All three tabs are reset to transparent first, then only the chosen one is
            // highlighted.
            resetTabBg();
            if (this.currentTab == 0) {
                this.tabAll.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.color_3));
                this.tabAll.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));
            } else if (this.currentTab == 1) {
                this.tabLq45.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.color_3));
                this.tabLq45.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));
            } else if (this.currentTab == 2) {
                this.tabKompas100.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.color_3));
                this.tabKompas100.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));
            }
            // The adapter's contents are replaced with newly built profiles from getList, and the
            // count then shows what the adapter reports as selected after the reload.
            this.mAdapter.clearObjects();
            this.mAdapter.setObjects(getList());
            this.txtCount.setText(String.valueOf(this.mAdapter.getSelectedCount()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addToWatchlist() {
        // load returns null when nothing has been saved, and a new list is started in that case.
        List<Watchlist> sw = (List) PrefStore.load("watchlist");
        if (sw == null) {
            sw = new ArrayList();
        }
        List<ContactProfile> listParams = new ArrayList<>();
        for (ContactProfile cp2 : this.mAdapter.getSelectedStocks()) {
            // Clears the expanded flag on each selected profile before it is stored.
            cp2.setExpanded(false);
            listParams.add(cp2);
        }
        // The id is the stored count plus one. For example, three saved watchlists give the new
        // one id 4.
        Watchlist newWatchlist = new Watchlist(sw.size() + 1, this.watchlistName, listParams);
        sw.add(newWatchlist);
        PrefStore.save("watchlist", sw);
    }

    private List<ContactProfile> getList() {
        List<ContactProfile> listParams = new ArrayList<>();
        try {
            if (this.currentTab == 0) {
                // Tab 0 adds every key of the stocks map, in the map's key order.
                for (String code : MarketData.getInstance().stocks.keySet()) {
                    listParams.add(new ContactProfile(code, MarketData.getInstance().getStockName(code)));
                }
            } else {
                if (this.currentTab == 1) {
                    Iterator<String> it = MarketData.getInstance().stocks.keySet().iterator();
                    while (it.hasNext()) {
                        // The per-entry try skips a code whose sector lookup or match throws,
                        // rather than ending the whole scan.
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
        } catch (Exception e) {
            // Whatever was collected before the failure is still returned.
            e.printStackTrace();
        }
        return listParams;
    }

    private void resetTabBg() {
        try {
            this.tabAll.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            this.tabAll.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_text_2));
            this.tabLq45.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            this.tabLq45.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_text_2));
            this.tabKompas100.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            this.tabKompas100.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_text_2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_edit:
                // The watchlist is saved and RESULT_OK (-1) is set only when at least one stock is
                // selected. The screen closes either way.
                if (this.mAdapter.getSelectedCount() > 0) {
                    addToWatchlist();
                    setResult(-1);
                }
                closeActivity();
                return;
            case R.id.btn_refresh:
                // Closes the page without saving anything.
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
            this.watchlistName = extras.getString("watchlist_name", null);
        }
        // With -1 no getList branch matches, so the adapter built at 397 starts with an empty list
        // until adjustTab(0) fills it.
        this.currentTab = -1;
        this.btnRefresh.setOnClickListener(this);
        this.txtTitle.setText("Add Stock");
        this.btnEdit.setText("Done");
        this.btnEdit.setOnClickListener(this);
        this.tabAll.setOnClickListener(this);
        this.tabLq45.setOnClickListener(this);
        this.tabKompas100.setOnClickListener(this);
        this.fieldSearch.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher is attached before the adapter is created at 397, so this null check
                // guards text changes that arrive before then.
                if (ActAddStock.this.mAdapter != null && s != null) {
                    ActAddStock.this.mAdapter.getFilter().filter(s);
                }
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
            }
        });
        this.mAdapter = new AddStockListAdapter(this, getList());
        this.mListView.setAdapter(this.mAdapter);
        this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes the tapped position to the adapter, then shows its updated selected
                // count.
                ActAddStock.this.mAdapter.setObject(i);
                ActAddStock.this.txtCount.setText(String.valueOf(ActAddStock.this.mAdapter.getSelectedCount()));
            }
        });
        adjustTab(0);
    }
}
