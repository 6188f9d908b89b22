/*
 * Shows two stock lists side by side, a search field with a delayed drop-down of matches, and
 * dialogs that add the current stock to watchlists stored in PrefStore under "watchlist". onCreate
 * fills the list adapters with sample rows, sets a default currentStock and creates the search
 * timer; onCreateView then wires the views to them, so it relies on onCreate having run first.
 * Typing two or more characters opens the drop-down and restarts a 500 ms timer whose finish loads
 * fixed results, and picking one sets currentStock. Tapping a row launches ActTask with request
 * code 21, whose result either replaces frame_content with another fragment or opens the
 * add-to-watchlist dialog. Both dialogs write the watchlists back and ask the FragmentRightMenu in
 * frame_right to adjustItem.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.ItemClickSupport;
import app.ui.ScrollSync;

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActSearchStock;
import com.lorlalor.skytrade.winvest.activity.ActTask;
import com.lorlalor.skytrade.winvest.adapter.CodeRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockDropDownListAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockRecommendationRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockViewItemListAdapter;
import com.lorlalor.skytrade.winvest.fragment.FragmentRightMenu;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentStockOrder;
import com.lorlalor.skytrade.winvest.fragment.stock.FragmentStockPrice;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;
import model.Watchlist;

import storage.PrefStore;

public class FragmentStockRecommendation extends BaseFragment implements View.OnClickListener, ItemClickSupport.ItemClickedListener {

    /**
     * Set by the generated ViewBinder in onCreateView and reset to null in onDestroyView.
     */
    LinearLayout btnRefresh;
    RecyclerView rvCode;
    RecyclerView rvContent;
    MyHorizontalScrollView hsvContent;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;
    EditText fieldSearch;
    ImageView btnSearch;
    View viewBg;
    ListView lvCode;

    private CodeRecyclerAdapter codeRecyclerAdapter;
    private StockRecommendationRecyclerAdapter stockRecommendationRecyclerAdapter;

    private MaterialDialog dialogNewWatchlist;
    private MaterialDialog dialogAddWatchlist;

    /**
     * The stock that the watchlist dialogs add; set by adjustData, a drop-down pick or an ActTask
     * result of type 24, with a default from onCreate.
     */
    private ContactProfile currentStock;

    private StockDropDownListAdapter stockDropDownListAdapter;
    /**
     * One timer shared by all keystrokes, so restarting it drops the previous pending load.
     */
    private CountDownTimer mTimer;

    /**
     * Appends three fixed entries to the drop-down; runs when the timer finishes, after
     * onTextChanged has cleared the old entries.
     */
    private void addSearchObject() {
        List<ContactProfile> list = new ArrayList<>();
        list.add(new ContactProfile("ABCD","Waran Seri III"));
        list.add(new ContactProfile("BCDE","Waran Seri II"));
        list.add(new ContactProfile("CDEF","Waran Seri IV"));

        stockDropDownListAdapter.addObjects(list);
    }

    private CountDownTimer getAutoCompletionTimer() {
        // With a 500 ms duration and a 500 ms interval, onFinish runs once, 500 ms after start;
        // onTick does nothing.
        return new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                addSearchObject();
            }
        };
    }

    /**
     * Builds 15 rows: three groups of five that differ only in the third constructor argument. It
     * is called once per adapter, so each adapter gets its own list.
     */
    private List<ContactProfile> getDummy() {
        List<ContactProfile> contactProfiles = new ArrayList<>();
        ContactProfile contactProfile;

        for (int i = 0; i < 5; i++) {
            contactProfile = new ContactProfile("ABCD", "Test", "BCA Sekuritas");
            contactProfiles.add(contactProfile);
        }

        for (int i = 0; i < 5; i++) {
            contactProfile = new ContactProfile("ABCD", "Test", "Mandiri Sekuritas PT/Indonesia");
            contactProfiles.add(contactProfile);
        }

        for (int i = 0; i < 5; i++) {
            contactProfile = new ContactProfile("ABCD", "Test", "Bahana Securities");
            contactProfiles.add(contactProfile);
        }

        return contactProfiles;
    }

    public static FragmentStockRecommendation newInstance() {
        return new FragmentStockRecommendation();
    }

    /**
     * Cancelling first means only the latest keystroke's 500 ms window reaches onFinish; mTimer
     * must have been created in onCreate.
     */
    private void resetCountDownTimer() {
        mTimer.cancel();
        mTimer.start();
    }

    private void showAddWatchlistDialog() {
        // A new dialog is built on each call, so dialogAddWatchlist always refers to the one
        // opened most recently.
        dialogAddWatchlist = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_add_new_watchlist, true)
                .build();

        // Nothing stored yet yields null, which is replaced by an empty list so the dialog still
        // opens with no rows.
        List<Watchlist> watchlists = (List<Watchlist>) PrefStore.get("watchlist");

        if (watchlists == null)
            watchlists = new ArrayList<>();

        // Clears every selection flag so each opening of the dialog starts with nothing selected.
        for (int i = 0; i < watchlists.size(); i++)
            watchlists.get(i).setSelected(false);

        final StockViewItemListAdapter stockViewItemListAdapter = new StockViewItemListAdapter(getContext(), currentStock);
        stockViewItemListAdapter.addObjects(watchlists);

        ListView lvWatchlist = (ListView) dialogAddWatchlist.findViewById(R.id.lv_watchlist);
        TextView btnAddNewWatchlist = (TextView) dialogAddWatchlist.findViewById(R.id.btn_add_new_watchlist);
        Button btnCancel = (Button) dialogAddWatchlist.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) dialogAddWatchlist.findViewById(R.id.btn_confirm);

        lvWatchlist.setAdapter(stockViewItemListAdapter);
        lvWatchlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                stockViewItemListAdapter.setObject(position);
            }
        });

        btnAddNewWatchlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new-watchlist dialog is opened first, then this one is dismissed, so the
                // user moves straight from one dialog to the other.
                showNewWatchlistDialog();
                dialogAddWatchlist.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogAddWatchlist.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first selected watchlist is handled, because of the outer break. The
                // stock is added only if no entry in it has the same first name; for example, with
                // entries "ABCD" and "BCDE" and a current stock "ABCD", nothing is added.
                boolean isStockExisted = false;

                for (int i = 0; i < stockViewItemListAdapter.getCount(); i++) {
                    Watchlist watchlist = stockViewItemListAdapter.getItem(i);
                    List<ContactProfile> stocks;

                    if (watchlist.isSelected()) {
                        stocks = watchlist.getStocks();

                        for (int j = 0; j < stocks.size(); j++) {
                            if (stocks.get(j).getFirstName().equals(currentStock.getFirstName())) {
                                isStockExisted = true;

                                break;
                            }
                        }

                        if (!isStockExisted)
                            stocks.add(currentStock);

                        stockViewItemListAdapter.notifyDataSetChanged();

                        break;
                    }
                }

                // The adapter's whole list is saved even when no watchlist was selected, so the
                // stored data matches what the dialog showed.
                PrefStore.put("watchlist", stockViewItemListAdapter.getObjects());
                dialogAddWatchlist.dismiss();

                // If frame_right holds no FragmentRightMenu, the cast or the null result throws
                // here; the exception is caught and printed after the save has already happened.
                try {
                    FragmentRightMenu fragmentRightMenu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);

                    fragmentRightMenu.adjustItem();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Guards against calling show on a dialog that is already visible.
        if (!dialogAddWatchlist.isShowing())
            dialogAddWatchlist.show();
    }

    private void showNewWatchlistDialog() {
        dialogNewWatchlist = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_new_watchlist, true)
                .build();

        final EditText fieldNewWatchlist = (EditText) dialogNewWatchlist.findViewById(R.id.field_new_watchlist);
        Button btnCancel = (Button) dialogNewWatchlist.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) dialogNewWatchlist.findViewById(R.id.btn_confirm);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogNewWatchlist.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name shows a toast and leaves the dialog open for another try.
                if (TextUtils.isEmpty(fieldNewWatchlist.getText().toString()))
                    shortToast("Please input name");
                else {
                    List<Watchlist> watchlists = (List<Watchlist>) PrefStore.get("watchlist");

                    if (watchlists == null)
                        watchlists = new ArrayList<>();

                    List<ContactProfile> stocks = new ArrayList<>();
                    stocks.add(currentStock);

                    // The new watchlist's id is the list size before the add: with two stored
                    // watchlists it gets id 2. Its stock list starts with currentStock only.
                    watchlists.add(new Watchlist(watchlists.size(), fieldNewWatchlist.getText().toString(), stocks));
                    PrefStore.put("watchlist", watchlists);

                    dialogNewWatchlist.dismiss();

                    try {
                        FragmentRightMenu fragmentRightMenu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);

                        fragmentRightMenu.adjustItem();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        if (!dialogNewWatchlist.isShowing())
            dialogNewWatchlist.show();
    }

    /**
     * A null stock is ignored, so neither the field nor currentStock changes.
     */
    public void adjustData(ContactProfile stock) {
        if (stock != null) {
            fieldSearch.setText(stock.getFirstName());
            currentStock = stock;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results are handled. Request code 12 comes from the search button and 21 from a
        // row tap.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 12) {
                if (data != null)
                    adjustData((ContactProfile) data.getSerializableExtra("stock"));
            } else if (requestCode == 21) {
                if (data != null) {
                    // The type value picks the action: 11, 22 and 23 each replace frame_content
                    // with a different fragment for the returned stock, 24 opens the
                    // add-to-watchlist dialog, and any other value does nothing.
                    int type = data.getExtras().getInt("type");
                    ContactProfile stock = (ContactProfile) data.getExtras().get("stock");
                    FragmentTransaction ft;

                    if (type == 11) {
                        ft = mFragmentManager.beginTransaction();
                        ft.replace(R.id.frame_content, FragmentStockPrice.newInstance(stock)).commit();
                    } else if (type == 22) {
                        ft = mFragmentManager.beginTransaction();
                        ft.replace(R.id.frame_content, FragmentStockOrder.newInstance(stock)).commit();
                    } else if (type == 23) {
                        ft = mFragmentManager.beginTransaction();
                        ft.replace(R.id.frame_content, FragmentStockNews.newInstance(true, stock)).commit();
                    } else if (type == 24) {
                        // currentStock is set before the dialog is built, because the dialog's
                        // adapter and confirm handler read it.
                        currentStock = stock;

                        showAddWatchlistDialog();
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btn_search) {
            Intent intent = new Intent(getContext(), ActSearchStock.class);

            startActivityForResult(intent, 12);
        } else if (id == R.id.view_bg) {
            lvCode.setVisibility(View.GONE);
            viewBg.setVisibility(View.GONE);
            fieldSearch.setFocusable(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default is applied only when currentStock is unset, so a stock that is already set
        // is kept.
        if (currentStock == null)
            currentStock = new ContactProfile("ACST-R", "HMETD Acset Indonusa Tbk.");

        // The adapters are created here rather than in onCreateView, so they and their rows
        // survive when the view is rebuilt.
        codeRecyclerAdapter = new CodeRecyclerAdapter();
        stockRecommendationRecyclerAdapter = new StockRecommendationRecyclerAdapter();

        codeRecyclerAdapter.addObjects(getDummy());
        stockRecommendationRecyclerAdapter.addObjects(getDummy());

        stockDropDownListAdapter = new StockDropDownListAdapter(getContext());

        mTimer = getAutoCompletionTimer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_recommendation, container, false);
        ButterKnife.bind(this, view);

        btnRefresh.setOnClickListener(this);
        btnSearch.setOnClickListener(this);

        // The left arrow is hidden at scroll position 0. The right arrow is hidden when l equals
        // the content width minus the viewport width: with content 1200 and viewport 400, it hides
        // at 800 and at 300 both arrows show.
        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                imgScrollLeft.setVisibility(l == 0 ? View.GONE : View.VISIBLE);

                int maxScroll = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
                int scrollX = l;

                imgScrollRight.setVisibility(scrollX == maxScroll ? View.GONE : View.VISIBLE);
            }
        });

        rvCode.setHasFixedSize(true);
        rvCode.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvCode.setAdapter(codeRecyclerAdapter);
        rvCode.addItemDecoration(new DividerItemDecoration(rvCode.getContext(), DividerItemDecoration.VERTICAL));

        // Both lists send row taps to onItemClicked on this fragment.
        ItemClickSupport.attach(rvCode).setOnItemClickListener(this);

        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(stockRecommendationRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), DividerItemDecoration.VERTICAL));

        ItemClickSupport.attach(rvContent).setOnItemClickListener(this);

        ScrollSync.syncScrolling(rvCode, rvContent);

        viewBg.setOnClickListener(this);

        fieldSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check runs only while the field is focusable, that is after the user has
                // touched it. Text of one character or less hides the drop-down: "A" hides it,
                // "AB" shows it.
                if (fieldSearch.isFocusable()) {
                    if (s.length() > 1) {
                        viewBg.setVisibility(View.VISIBLE);
                        lvCode.setVisibility(View.VISIBLE);

                        mTimer.cancel();

                        // Old results are removed so the drop-down stays empty until the timer
                        // finishes and refills it.
                        if (!stockDropDownListAdapter.isEmpty())
                            stockDropDownListAdapter.clearObjects();

                        resetCountDownTimer();
                    } else {
                        viewBg.setVisibility(View.GONE);
                        lvCode.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        fieldSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field makes it editable again after a pick or a background tap
                // disabled it. Returning false lets the EditText still handle the touch itself.
                fieldSearch.setFocusable(true);
                fieldSearch.setFocusableInTouchMode(true);

                return false;
            }
        });

        lvCode.setAdapter(stockDropDownListAdapter);
        lvCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContactProfile stock = (ContactProfile) lvCode.getItemAtPosition(position);

                if (stock != null) {
                    currentStock = stock;
                    fieldSearch.setText(currentStock.getFirstName());
                    // setText above runs the TextWatcher while the field is still focusable, which
                    // can reopen the drop-down, so the two views are hidden after it.
                    fieldSearch.setFocusable(false);

                    lvCode.setVisibility(View.GONE);
                    viewBg.setVisibility(View.GONE);
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound views so the fragment keeps no references to views that have been
        // destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View view) {
        // The row is read from codeRecyclerAdapter at the tapped position. A non-null row is sent
        // to ActTask with request code 21, and onActivityResult handles the reply.
        ContactProfile contactProfile = codeRecyclerAdapter.getItem(position);

        if (contactProfile != null) {
            Intent intent = new Intent(getContext(), ActTask.class);
            intent.putExtra("stock", contactProfile);

            startActivityForResult(intent, 21);
        }
    }
}
