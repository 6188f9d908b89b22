/*
 * Removes marked stocks from one watchlist after the user confirms. onCreate takes the Watchlist
 * passed under "stock_view" and lists its items in a StockCodeListAdapter. Tapping a row flips its
 * expanded flag, which marks it for deletion. The delete button opens a dialog, and only the
 * dialog's confirm button runs deleteRecent. deleteRecent stores the unmarked items into the
 * matching saved watchlist, returns the updated Watchlist to the caller under "stock_view" and
 * closes the screen.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.adapter.StockCodeListAdapter;

import storage.PrefStore;

import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;
import model.Watchlist;

public class ActDeleteStockView2 extends BaseCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    LinearLayout btnClose;
    TextView txtTitle;
    TextView btnSelectAll;
    Button btnDelete;
    ListView mListView;
    private StockCodeListAdapter mAdapter;
    private Watchlist stockView;

    /**
     * For example, items A, B and C with B marked leave A and C in the saved watchlist, in the
     * adapter and in stockView. An empty adapter skips saving but still returns stockView and
     * closes.
     */
    private void deleteRecent() {
        List<ContactProfile> selectedList = mAdapter.getObjects();
        if (selectedList != null && selectedList.size() > 0) {
            List<ContactProfile> list = new ArrayList<>();
            for (ContactProfile contact : selectedList) {
                if (!contact.isExpanded())
                    list.add(contact);
            }

            // Only the first stored watchlist with the same id gets the new items. If nothing is
            // stored under "watchlist", nothing is saved, but the adapter and stockView are still
            // updated.
            List<Watchlist> storedWatchlist = (List<Watchlist>) PrefStore.load("watchlist");
            if (storedWatchlist != null) {
                for (int index = 0; index < storedWatchlist.size(); index++) {
                    if (storedWatchlist.get(index).getId() == stockView.getId()) {
                        storedWatchlist.get(index).setItems(list);
                        break;
                    }
                }

                PrefStore.save("watchlist", storedWatchlist);
            }

            mAdapter.clearObjects();
            mAdapter.addObjects(list);

            // stockView takes the adapter's list after the refill, so the returned Watchlist
            // matches what the screen showed.
            stockView.setItems(mAdapter.getObjects());
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra("stock_view", stockView);
        // When this activity has a parent activity, the result is set on the parent; otherwise it
        // is set on this activity.
        if (getParent() == null) {
            setResult(RESULT_OK, returnIntent);
        } else {
            getParent().setResult(RESULT_OK, returnIntent);
        }

        closeActivity();
    }

    /**
     * The dialog's custom layout supplies btn_cancel and btn_confirm. Cancel only dismisses the
     * dialog, and confirm dismisses it before deleting.
     */
    private void showDialog() {
        final MaterialDialog mDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_delete, true).build();

        final Button btnCancel = (Button) mDialog.findViewById(R.id.btn_cancel);
        final Button btnConfirm = (Button) mDialog.findViewById(R.id.btn_confirm);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                deleteRecent();
            }
        });
        mDialog.show();
    }

    @Override
    public void onClick(View view) {

        // Closing and select all act at once; only delete goes through the confirmation dialog.
        switch (view.getId()) {
            case R.id.btn_refresh:
                closeActivity();
                break;
            case R.id.btn_select_all:
                if (mAdapter != null)
                    mAdapter.selectAll();
                break;
            case R.id.btn_delete:
                showDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_stock_view);
        ButterKnife.bind(this);
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // stockView must be set here, because the title, the adapter and deleteRecent all read
            // it.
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
        // This second setText replaces the watchlist title set above, so the screen shows "Delete
        // Stock".
        txtTitle.setText("Delete Stock");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        final ContactProfile item = (ContactProfile) mListView.getItemAtPosition(i);
        if (item != null) {
            item.setExpanded(!item.isExpanded());
            mAdapter.notifyDataSetChanged();
        }
    }
}
