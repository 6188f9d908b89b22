/*
 * Shows an editable list of watchlists and sends the header buttons to the add, delete and rename
 * flows. The list is rebuilt from PrefStore: first a fixed "Recent Stock View" entry, then the
 * saved watchlists. Each child screen is started with request code 25. When one of them returns
 * RESULT_OK, the adapter is cleared and refilled, and this activity sets its own result to OK so
 * its caller can refresh as well.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

public class ActEditWatchlist extends BaseCompatActivity implements View.OnClickListener {

    LinearLayout btnClose;

    TextView txtTitle;

    TextView btnAdd;

    TextView btnDelete;

    TextView btnChangeName;

    ListView mListView;

    private EditStockViewListAdapter mAdapter;


    /**
     * Null store values become empty lists, so the adapter always gets at least the recent entry
     * with id 0. The method appends to the adapter, so callers must clear it first, as
     * onActivityResult does; otherwise entries would repeat.
     */
    private void initData() {
        List<Watchlist> mList = new ArrayList<>();
        List stocks = (List) PrefStore.get("recent_stock_view");
        if (stocks == null) stocks = new ArrayList<>();
        mList.add(new Watchlist(0, "Recent Stock View", stocks));
        List<Watchlist> watchlists = (List<Watchlist>) PrefStore.get("watchlist");
        if (watchlists == null) watchlists = new ArrayList<>();
        mList.addAll(watchlists);
        mAdapter.addObjects(mList);
    }


    /**
     * The delete, rename and add screens all use request code 25, so a single branch in
     * onActivityResult handles all of them.
     */
    private void navigateToDelete() {
        startActivityForResult(new Intent(this, ActDeleteStockView1.class), 25);
    }

    private void navigateToRename() {
        startActivityForResult(new Intent(this, ActRenameWatchlist.class), 25);
    }

    private void showWatchlistDialog() {

        // A new dialog is built on each call, so the name field starts out empty every time.
        final MaterialDialog mWatchlistDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_new_watchlist, true)
                .build();

        final EditText fieldNewWatchlist = (EditText) mWatchlistDialog.findViewById(R.id.field_new_watchlist);
        final Button btnCancel = (Button) mWatchlistDialog.findViewById(R.id.btn_cancel);
        final Button btnConfirm = (Button) mWatchlistDialog.findViewById(R.id.btn_confirm);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWatchlistDialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name shows a toast and leaves the dialog open. Otherwise the name goes
                // to ActAddStock as the "watchlist_name" extra.
                if (TextUtils.isEmpty(fieldNewWatchlist.getText().toString())) {
                    shortToast("Tidak boleh kosong");
                } else {
                    Intent intent = new Intent(ActEditWatchlist.this, ActAddStock.class);
                    intent.putExtra("watchlist_name", fieldNewWatchlist.getText().toString());
                    startActivityForResult(intent, 25);
                    mWatchlistDialog.dismiss();
                }
            }
        });

        if (!mWatchlistDialog.isShowing()) mWatchlistDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, so the list is reloaded only
        // after a child screen reports success.
        if (resultCode == RESULT_OK && requestCode == 25) {
            mAdapter.clearObjects();
            initData();

            setResult(RESULT_OK);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_watchlist);
        // Binding must come before any use of the view fields, which are null until then.
        ButterKnife.bind(this);
        btnClose.setOnClickListener(this);

        (txtTitle).setText("Edit Watchlist");

        btnAdd.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnChangeName.setOnClickListener(this);

        // The adapter has to exist before initData, because initData writes into it.
        mAdapter = new EditStockViewListAdapter(this);
        mListView.setAdapter(mAdapter);

        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The close button is bound from btn_refresh, so this case closes the screen.
            case R.id.btn_refresh:
                closeActivity();
                break;
            case R.id.btn_add:
                showWatchlistDialog();

                break;
            case R.id.btn_delete:
                navigateToDelete();
                break;
            case R.id.btn_change_name:
                navigateToRename();
                break;
        }
    }
}
