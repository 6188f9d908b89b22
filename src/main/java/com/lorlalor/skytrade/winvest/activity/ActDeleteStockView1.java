/*
 * Lets the user remove whole watchlists. onCreate fills a DeleteStockViewListAdapter with the list
 * stored under "watchlist", or with an empty list if nothing is stored. Tapping a row flips that
 * watchlist's selected flag, and the select-all control switches between selecting and clearing
 * every row. Delete saves the unselected watchlists back under "watchlist", sets RESULT_OK and
 * closes the screen.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.adapter.DeleteStockViewListAdapter;

import butterknife.ButterKnife;

import model.Watchlist;

import storage.PrefStore;

import java.util.ArrayList;
import java.util.List;

/**
 * to remove watchlist from list
 */
public class ActDeleteStockView1 extends BaseCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    LinearLayout btnClose;
    TextView txtTitle;
    TextView btnSelectAll;
    Button btnDelete;
    ListView mListView;
    private DeleteStockViewListAdapter mAdapter;
    /**
     * Holds the last value passed to the adapter's selectAll. It starts false, so the first press
     * selects all rows and the next press clears them.
     */
    private boolean selectAll;

    /**
     * Keeps the unselected watchlists in their order and overwrites the stored list with them. If
     * every row is selected, an empty list is saved. RESULT_OK is set before closing so the caller
     * receives it.
     */
    private void deleteRecent() {
        List<Watchlist> recents = mAdapter.getObjects();
        List<Watchlist> list = new ArrayList<>();
        for (Watchlist recent : recents) {
            if (!recent.isSelected()) {
                list.add(recent);
            }
        }

        PrefStore.save("watchlist", list);
        setResult(RESULT_OK);
        closeActivity();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                closeActivity();
                break;
            case R.id.btn_select_all:
                this.selectAll = !selectAll;
                if (mAdapter != null) mAdapter.selectAll(selectAll);
                break;
            case R.id.btn_delete:
                deleteRecent();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_stock_view);
        ButterKnife.bind(this);
        btnClose.setOnClickListener(this);
        txtTitle.setText("Delete Watchlist");
        btnSelectAll.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        mAdapter = new DeleteStockViewListAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        // The loaded value is cast to a list of Watchlist. A null result is replaced by an empty
        // list, so the adapter always receives a list.
        List<Watchlist> storedWatchlist = (List<Watchlist>) PrefStore.load("watchlist");
        if (storedWatchlist == null) {
            storedWatchlist = new ArrayList<>();
        }
        mAdapter.addObjects(storedWatchlist);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        final Watchlist item = (Watchlist) mListView.getItemAtPosition(i);
        if (item != null) {
            item.setSelected(!item.isSelected());
            mAdapter.notifyDataSetChanged();
        }
    }
}
