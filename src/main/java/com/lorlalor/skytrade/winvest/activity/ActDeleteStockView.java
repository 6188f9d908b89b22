/*
 * Lets the user mark stocks in one watchlist and remove them. onCreate reads the Watchlist passed
 * under "stock_view", fills a StockCodeListAdapter with its items and sends all clicks to this
 * activity. Tapping a row flips its expanded flag, and that flag is the mark for deletion. The
 * delete button calls deleteRecent, which keeps the unmarked items, stores them and reloads the
 * adapter. The screen stays open afterwards.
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
import com.lorlalor.skytrade.winvest.adapter.StockCodeListAdapter;

import butterknife.ButterKnife;

import model.ContactProfile;
import model.Watchlist;

import storage.PrefStore;

import java.util.ArrayList;
import java.util.List;

public class ActDeleteStockView extends BaseCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    LinearLayout btnClose;
    TextView txtTitle;
    TextView btnSelectAll;
    Button btnDelete;
    ListView mListView;
    private StockCodeListAdapter mAdapter;
    private Watchlist stockView;

    /**
     * Builds the kept list from the adapter's current objects, in their order. For example, items
     * A, B and C with only B marked leave A and C stored and shown. Nothing is saved when the
     * adapter is empty.
     */
    private void deleteRecent() {
        List<ContactProfile> recents = mAdapter.getObjects();
        if (recents != null && recents.size() > 0) {
            List<ContactProfile> list = new ArrayList<>();
            for (int i = 0; i < recents.size(); i++) {
                if (!recents.get(i).isExpanded())
                    list.add(recents.get(i));
            }
            // The watchlist with id 0 is written back under "recent_stock_view". Any other id is
            // written into its stored entry under "watchlist".
            if (stockView.getId() == 0)
                PrefStore.save("recent_stock_view", list);
            else {
                // Loads every stored watchlist, replaces the items of any whose id matches, and
                // saves the whole list back so the other watchlists are kept.
                List<Watchlist> watchlists = PrefStore.load("watchlist");
                for (Watchlist watchlist : watchlists)
                    if (watchlist.getId() == stockView.getId())
                        watchlist.setItems(list);
                PrefStore.save("watchlist", watchlists);
            }
            // Refilling the adapter from the kept list removes the marked rows, and every row that
            // remains is unmarked.
            mAdapter.clearObjects();
            mAdapter.addObjects(list);
        }
    }

    @Override
    public void onClick(View view) {

        // Select all is delegated to the adapter, and delete takes effect at once without asking
        // for confirmation.
        switch (view.getId()) {
            case R.id.btn_refresh:
                closeActivity();
                break;
            case R.id.btn_select_all:
                if (mAdapter != null)
                    mAdapter.selectAll();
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
        // stockView must be set before the title and the adapter read it, so the launching intent
        // has to carry a Watchlist under "stock_view".
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            stockView = (Watchlist) bundle.get("stock_view");
        }
        btnClose.setOnClickListener(this);
        txtTitle.setText(stockView.getTitle());
        btnSelectAll.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        mAdapter = new StockCodeListAdapter(this);
        mAdapter.addObjects(stockView.getItems());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Toggling the item's own flag and refreshing the adapter is how a row becomes marked or
        // unmarked; deleteRecent later reads these flags.
        final ContactProfile item = (ContactProfile) mListView.getItemAtPosition(i);
        if (item != null) {
            item.setExpanded(!item.isExpanded());
            mAdapter.notifyDataSetChanged();
        }
    }
}
