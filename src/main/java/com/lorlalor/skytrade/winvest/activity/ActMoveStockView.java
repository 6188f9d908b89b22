/*
 * Lets the user pick contacts from one watchlist and copy or move them into another stored
 * watchlist, or into a new one. onCreate reads the source Watchlist from the "stock_view" extra
 * and lists its contacts in a StockCodeListAdapter; tapping a row toggles its expanded flag. Move
 * and copy both go through showDialog, which lists the stored watchlists. Picking one merges the
 * selected contacts into it; a move also strips them from the source and deletes the source when
 * it empties. The watchlists live as one list under the "watchlist" key in PrefStore, which each
 * branch reads, edits and writes back before returning the target as the activity result.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.afollestad.materialdialogs.MaterialDialog;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.adapter.StockCodeListAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockViewItemListAdapter1;

import storage.PrefStore;

import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;
import model.Watchlist;

public class ActMoveStockView extends BaseCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    LinearLayout btnClose;

    TextView txtTitle;

    TextView btnSelectAll;

    ListView mListView;

    Button btnMove;

    Button btnCopy;

    /**
     * The watchlist whose contacts are shown. onCreate calls getName and getContacts on it with no
     * null check, so the "stock_view" extra is required.
     */
    private Watchlist stockView;
    private StockCodeListAdapter mAdapter;
    /**
     * Records whether the pick dialog was opened for copy or for move. The new-watchlist dialog
     * opens after the pick dialog is dismissed, and this field is how it still knows which to do.
     */
    private boolean mIsCopy = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_stock_view);
        ButterKnife.bind(this);

        Bundle data = getIntent().getExtras();
        if (data != null) {
            stockView = (Watchlist) data.get("stock_view");
        }

        btnClose.setOnClickListener(this);

        // The title set from the watchlist name is replaced by the fixed text at the end of
        // onCreate.
        txtTitle.setText(stockView.getName());
        btnSelectAll.setOnClickListener(this);
        btnMove.setOnClickListener(this);
        btnCopy.setOnClickListener(this);

        // mAdapter tracks the shown contacts, and the dialogs later read its selected, unselected
        // and full lists.
        mAdapter = new StockCodeListAdapter(this);
        mAdapter.addObjects(stockView.getContacts());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        txtTitle.setText("Move to Other Watchlist");
    }

    @Override
    public void onClick(View v) {
        // Move and copy share showDialog and differ only in the flag passed. btn_refresh is the
        // close control's id.
        switch (v.getId()) {
            case R.id.btn_select_all:
                if (mAdapter != null) {
                    mAdapter.selectAll();
                }
                break;

            case R.id.btn_refresh:
                closeActivity();
                break;

            case R.id.btn_move:
                showDialog(false);
                break;

            case R.id.btn_copy:
                showDialog(true);
                break;
        }
    }

    /**
     * @param isCopy if 'copy' option selected
     */
    @SuppressWarnings("unchecked")
    private void showDialog(final boolean isCopy) {
        // With no contact selected, the pick dialog is skipped and the info dialog in the else
        // branch is shown instead.
        if (mAdapter.isItemSelected()) {
            final MaterialDialog mDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.dialog_pick_watchlist, true)
                    .build();

            // This local ListView shadows the activity field of the same name. The click handler
            // below reads items from the dialog's list, not from the stock list.
            final ListView mListView = (ListView) mDialog.findViewById(R.id.lv_watchlist);
            // A missing stored list is treated as empty, so the dialog still opens with no
            // watchlists to pick.
            List<Watchlist> watchlists = (List<Watchlist>) PrefStore.get("watchlist");
            if (watchlists == null) {
                watchlists = new ArrayList<>();
            }
            // The adapter also receives the source watchlist. It is filled only at the end, after
            // the click listener is set.
            StockViewItemListAdapter1 adapter = new StockViewItemListAdapter1(this, stockView);
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Watchlist model = (Watchlist) mListView.getItemAtPosition(i);
                    if (model != null) {
                        // Picking the source watchlist itself is refused with an error dialog, and
                        // the pick dialog stays open.
                        if (model.getId() == stockView.getId()) {
                            showErrorDialog("Please select other watchlist");
                        } else {
                            if (isCopy) {
                                // contacts is the target's own list, so adding to it changes model
                                // directly before it is stored.
                                List<ContactProfile> contacts = model.getContacts();
                                List<ContactProfile> selected = mAdapter.getSelectedObjects();
                                for (ContactProfile contact : selected) {
                                    // Contacts are matched by first name only. Example: with A and
                                    // B selected and the target already holding A, only B is
                                    // appended.
                                    boolean include = false;
                                    for (ContactProfile profile : model.getContacts()) {
                                        if (contact.getFirstName().equals(profile.getFirstName())) {
                                            include = true;
                                        }
                                    }
                                    if (!include) {
                                        contacts.add(contact);
                                    }
                                }
                                // The expanded flag is cleared on every contact in the target, so
                                // none of them shows as expanded when listed again.
                                for (ContactProfile profile : contacts) {
                                    profile.setExpanded(false);
                                }
                                // The list is reread from storage, and the target's contacts are
                                // written into the stored entry with the same id. If storage holds
                                // nothing, nothing is saved, but the result is still returned.
                                List<Watchlist> watchlists = (List<Watchlist>) PrefStore.get("watchlist");
                                if (watchlists != null) {
                                    for (int i1 = 0; i1 < watchlists.size(); i1++) {
                                        Watchlist watchlist = watchlists.get(i1);
                                        if (watchlist.getId() == model.getId()) {
                                            watchlists.get(i1).setContacts(contacts);
                                            break;
                                        }
                                    }
                                    PrefStore.put("watchlist", watchlists);
                                }
                                // The updated target goes back under "stock_view" as the result.
                                // The result is set on the parent activity when this one is
                                // embedded in one.
                                Intent data = new Intent();
                                data.putExtra("stock_view", model);
                                ((getParent() != null ? getParent() : ActMoveStockView.this)).setResult(RESULT_OK, data);
                                closeActivity();
                            } else {
                                List<ContactProfile> contacts = model.getContacts();
                                // For a move, the source keeps only its unselected contacts. The
                                // selected contacts are then read from the adapter, not from
                                // stockView.
                                stockView.setContacts(mAdapter.getUnSelectedObjects());
                                List<ContactProfile> selected = mAdapter.getSelectedObjects();
                                for (ContactProfile contact : selected) {
                                    boolean include = false;
                                    for (ContactProfile profile : model.getContacts()) {
                                        if (contact.getFirstName().equals(profile.getFirstName())) {
                                            include = true;
                                        }
                                    }
                                    if (!include) {
                                        contacts.add(contact);
                                    }
                                }
                                for (ContactProfile profile : contacts) {
                                    profile.setExpanded(false);
                                }
                                List<Watchlist> watchlists = (List<Watchlist>) PrefStore.get("watchlist");
                                if (watchlists != null) {
                                    for (int i1 = 0; i1 < watchlists.size(); i1++) {
                                        Watchlist watchlist = watchlists.get(i1);
                                        if (watchlist.getId() == model.getId()) {
                                            watchlists.get(i1).setContacts(contacts);
                                            break;
                                        }
                                    }

                                    // A source left with no contacts is removed from storage;
                                    // otherwise its stored entry gets the reduced list. Example:
                                    // moving all three contacts of a watchlist deletes that
                                    // watchlist.
                                    if (stockView.getContacts().size() == 0) {
                                        for (int i1 = 0; i1 < watchlists.size(); i1++) {
                                            Watchlist watchlist = watchlists.get(i1);
                                            if (watchlist.getId() == stockView.getId()) {
                                                watchlists.remove(i1);
                                                break;
                                            }
                                        }
                                    } else {
                                        for (int i1 = 0; i1 < watchlists.size(); i1++) {
                                            Watchlist watchlist = watchlists.get(i1);
                                            if (watchlist.getId() == stockView.getId()) {
                                                watchlists.get(i1).setContacts(stockView.getContacts());
                                                break;
                                            }
                                        }
                                    }

                                    PrefStore.put("watchlist", watchlists);
                                }
                                Intent data = new Intent();
                                data.putExtra("stock_view", model);
                                ((getParent() != null ? getParent() : ActMoveStockView.this)).setResult(RESULT_OK, data);
                                closeActivity();
                            }
                        }
                    }
                }
            });
            // The dialog list is filled last, after its item listener is already in place.
            adapter.addObjects(watchlists);

            TextView btnAddNewWatchlist = (TextView) mDialog.findViewById(R.id.btn_add_new_watchlist);
            btnAddNewWatchlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The copy flag is stored in the field before this dialog is dismissed,
                    // because the new-watchlist dialog reads mIsCopy rather than a parameter.
                    mIsCopy = isCopy;
                    showNewWatchlistDialog();
                    mDialog.dismiss();
                }
            });

            Button btnCancel = (Button) mDialog.findViewById(R.id.btn_cancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        } else {
            // Shown when nothing is selected. Unlike showErrorDialog, it sets no text on
            // txt_title.
            final MaterialDialog mDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.dialog_info, true)
                    .build();

            Button btnConfirm = (Button) mDialog.findViewById(R.id.btn_confirm);
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        }
    }

    /**
     * Reuses the info dialog layout, putting the given text into its txt_title view. The confirm
     * button only dismisses it.
     */
    private void showErrorDialog(String message) {
        final MaterialDialog mDialog = new MaterialDialog.Builder(ActMoveStockView.this)
                .customView(R.layout.dialog_info, true)
                .build();

        TextView txtTitle = (TextView) mDialog.findViewById(R.id.txt_title);
        txtTitle.setText(message);

        Button btnConfirm = (Button) mDialog.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggles the row's expanded flag and redraws the list. The new-watchlist dialog later
        // takes the expanded contacts as the ones to put into the new watchlist.
        ContactProfile model = (ContactProfile) mListView.getItemAtPosition(position);
        if (model != null) {
            model.setExpanded(!model.isExpanded());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks for a name and creates a new watchlist holding the expanded contacts. When mIsCopy is
     * false it first applies a move to the source, then saves everything and returns the new
     * watchlist.
     */
    @SuppressWarnings("unchecked")
    private void showNewWatchlistDialog() {
        final MaterialDialog newNewWatchlist = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_new_watchlist, true)
                .build();

        final EditText fieldNewWatchlist = (EditText) newNewWatchlist.findViewById(R.id.field_new_watchlist);
        Button btnCancel = (Button) newNewWatchlist.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) newNewWatchlist.findViewById(R.id.btn_confirm);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newNewWatchlist.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name only shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(fieldNewWatchlist.getText().toString())) {
                    shortToast("Please input name");
                } else {
                    List<Watchlist> watchlists = (List<Watchlist>) PrefStore.get("watchlist");
                    if (watchlists == null) {
                        watchlists = new ArrayList<>();
                    }
                    // Here contacts are chosen by their expanded flag, not through
                    // getSelectedObjects as in the pick dialog.
                    List<ContactProfile> profiles = new ArrayList<>();
                    List<ContactProfile> contacts = mAdapter.getObjects();
                    for (ContactProfile profile : contacts) {
                        if (profile.isExpanded()) {
                            profiles.add(profile);
                        }
                    }
                    // Move only: the source keeps its unselected contacts. Its stored entry is
                    // removed when none remain and updated otherwise, and the loop stops at the
                    // first id match.
                    if (!mIsCopy) {
                        stockView.setContacts(mAdapter.getUnSelectedObjects());
                        for (int i1 = 0; i1 < watchlists.size(); i1++) {
                            if (watchlists.get(i1).getId() == stockView.getId()) {
                                if (stockView.getContacts().size() == 0) {
                                    watchlists.remove(i1);
                                } else {
                                    watchlists.get(i1).setContacts(stockView.getContacts());
                                }
                                break;
                            }
                        }
                    }
                    // Flags are cleared after the chosen contacts are collected, so the new
                    // watchlist's contacts start collapsed.
                    for (ContactProfile contact : profiles) {
                        contact.setExpanded(false);
                    }

                    // The id is one above the highest stored id, so it matches no existing
                    // watchlist.
                    int newId = 1;
                    // Example: stored ids 1, 4 and 2 give newId 5. With no stored watchlists,
                    // newId stays 1.
                    for (Watchlist stored : watchlists) {
                        if (stored.getId() >= newId) {
                            newId = (int) stored.getId() + 1;
                        }
                    }
                    Watchlist watchlist = new Watchlist(newId, fieldNewWatchlist.getText().toString(), profiles);
                    watchlists.add(watchlist);
                    // The new watchlist is appended and the whole list is saved, so a stored list
                    // that was missing is created here.
                    PrefStore.put("watchlist", watchlists);
                    // The new watchlist is returned as the result under "stock_view", the same key
                    // the pick dialog uses.
                    Intent data = new Intent();
                    data.putExtra("stock_view", watchlist);
                    ((getParent() != null ? getParent() : ActMoveStockView.this)).setResult(RESULT_OK, data);
                    closeActivity();
                }
            }
        });

        // show is called only when the dialog is not already on screen.
        if (!newNewWatchlist.isShowing()) {
            newNewWatchlist.show();
        }
    }
}
