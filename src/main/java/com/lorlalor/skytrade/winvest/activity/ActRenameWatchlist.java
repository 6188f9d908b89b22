/*
 * Lists the saved watchlists and lets the user rename one through a dialog. onCreate binds the
 * views and attaches the adapter and listeners, then initData loads the watchlists stored under
 * the "watchlist" preference key. Tapping a row opens a dialog filled with that watchlist's
 * current name. Confirming a non-empty name writes it into the Watchlist and saves the adapter's
 * whole list back under the same key. It then sets RESULT_OK and closes the screen.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.adapter.EditStockViewListAdapter;

import butterknife.ButterKnife;

import storage.PrefStore;

import java.util.ArrayList;
import java.util.List;

import model.Watchlist;

public class ActRenameWatchlist extends BaseCompatActivity implements View.OnClickListener {

    LinearLayout btnClose;
    TextView txtTitle;
    ListView mListView;

    private EditStockViewListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rename_watchlist);
        // Fills btnClose, txtTitle and mListView from the layout, so it has to run before the
        // listener and text calls below.
        ButterKnife.bind(this);

        btnClose.setOnClickListener(this);
        txtTitle.setText("Rename Watchlist");
        mAdapter = new EditStockViewListAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Watchlist watchlist = mAdapter.getItem(i);
                // Rows whose adapter item is null open no dialog.
                if (watchlist != null) {
                    showWatchlistDialog(i, watchlist);

                }
            }
        });
        initData();
    }

    private void initData() {
        List<Watchlist> watchlists = new ArrayList<>();
        List<Watchlist> mWatchlist = (List<Watchlist>) PrefStore.get("watchlist");
        // When nothing is stored under the key, an empty list is used, so the screen shows no rows
        // instead of failing. The stored list is copied into a fresh ArrayList before it reaches
        // the adapter.
        watchlists.addAll(mWatchlist == null ? new ArrayList<Watchlist>() : mWatchlist);
        mAdapter.addObjects(watchlists);
    }

    private void showWatchlistDialog(final int position, final Watchlist item) {
        final MaterialDialog mWatchlistDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_new_watchlist, true)
                .build();
        final EditText fieldNewWatchlist = (EditText) mWatchlistDialog.findViewById(R.id.field_new_watchlist);
        final View btnCancel = (Button) mWatchlistDialog.findViewById(R.id.btn_cancel);
        final View btnConfirm = (Button) mWatchlistDialog.findViewById(R.id.btn_confirm);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWatchlistDialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input keeps the dialog open and shows a toast. Nothing is saved in that
                // case.
                if (TextUtils.isEmpty(fieldNewWatchlist.getText().toString())) {
                    shortToast("Tidak boleh kosong");
                } else {
                    // The Watchlist object is changed in place and put back at the same position.
                    // The adapter's full list, not just this item, replaces what is stored under
                    // "watchlist".
                    item.setName(fieldNewWatchlist.getText().toString());
                    mAdapter.setObject(position, item);
                    PrefStore.put("watchlist", mAdapter.getObjects());
                    setResult(Activity.RESULT_OK);
                    closeActivity();
                }
            }
        });
        fieldNewWatchlist.setText(item.getName());
        // Puts the caret after the prefilled name. For example, a four-letter name puts it at
        // index 4.
        fieldNewWatchlist.setSelection(item.getName().length());
        if (!mWatchlistDialog.isShowing()) mWatchlistDialog.show();
    }

    @Override
    public void onClick(View view) {
        // The close control is bound from the btn_refresh id, so that id means close here.
        if (view.getId() == R.id.btn_refresh) {
            closeActivity();
        }
    }
}
