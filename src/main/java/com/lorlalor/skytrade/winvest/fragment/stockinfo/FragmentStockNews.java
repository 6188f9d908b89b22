/*
 * Shows a news screen with two tabs, an all-news page and a per-stock page, and swaps child
 * fragments into one container as the tab changes. onCreate reads the optional stock arguments and
 * falls back to MarketData's default stock. onCreateView binds the views, builds the tabs, opens
 * the chosen page and subscribes to TradeClient, and onDestroyView unsubscribes and unbinds.
 * Packets arrive through receivedPacket and are routed by prefix to the main activity or the
 * all-news page. On the stock page a delayed search field suggests up to three codes, and the
 * favorite button adds the current stock to a watchlist saved in PrefStore.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo;

import butterknife.ButterKnife;
import com.afollestad.materialdialogs.MaterialDialog;
import storage.PrefStore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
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

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActSearchStock;
import com.lorlalor.skytrade.winvest.adapter.StockDropDownListAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockViewItemListAdapter;
import com.lorlalor.skytrade.winvest.fragment.FragmentRightMenu;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.news.FragmentNewsAll;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.news.FragmentNewsStock;
import com.lorlalor.skytrade.winvest.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.TradeClient;

import model.ContactProfile;
import model.Watchlist;

public class FragmentStockNews extends BaseFragment implements View.OnClickListener, ConnectionListener {

    /**
     * Bundle keys written by newInstance(boolean, ContactProfile) and read back in onCreate.
     */
    private static final String ARG_STOCK = "arg_stock";
    private static final String ARG_STOCK_ITEM = "arg_stock_item";

    /**
     * Tab positions, matching the order in which setupTabPager adds tabs and the cases in
     * adjustPage.
     */
    public static final int ALL = 0;
    public static final int STOCK = 1;

    LinearLayout btnRefresh;
    TextView txtTitle;
    MyTabLayout tabLayout;
    EditText fieldSearch;
    ImageView btnSearch;
    ImageView btnFavorite;
    View viewBg;
    ListView lvCode;

    private FragmentNewsAll fragmentNewsAll;
    private FragmentNewsStock fragmentNewsStock;

    /**
     * Set to -1 in onCreate so that the first adjustPage call always swaps a page in.
     */
    private int currentTab;
    /**
     * When true, the screen opens on the STOCK tab instead of ALL.
     */
    private boolean stock;
    /**
     * Stock shown in the search field and used by the watchlist dialogs; a dropdown pick or a
     * search result replaces it.
     */
    private ContactProfile currentStock;
    private StockDropDownListAdapter stockDropDownListAdapter;
    private String[] tabArray;
    /**
     * One-shot 500 ms timer that fills the dropdown once typing pauses.
     */
    private CountDownTimer mTimer;

    private MaterialDialog dialogAddWatchlist;
    private MaterialDialog dialogNewWatchlist;

    public static FragmentStockNews newInstance() {
        return new FragmentStockNews();
    }

    /**
     * Both values go into the fragment arguments and are read back in onCreate; the no-argument
     * factory sets neither, so the screen opens on ALL with the default stock.
     */
    public static FragmentStockNews newInstance(boolean stock, ContactProfile item) {
        FragmentStockNews fragment = new FragmentStockNews();
        Bundle args = new Bundle();
        args.putBoolean(ARG_STOCK, stock);
        args.putSerializable(ARG_STOCK_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            stock = bundle.getBoolean(ARG_STOCK);
            currentStock = (ContactProfile) bundle.getSerializable(ARG_STOCK_ITEM);
        }

        fragmentNewsAll = FragmentNewsAll.newInstance();
        fragmentNewsStock = FragmentNewsStock.newInstance();

        // The tab titles; their count and order decide which tabs setupTabPager builds.
        tabArray = getResources().getStringArray(R.array.tab_news);

        currentTab = -1;

        // Without a passed stock, MarketData's default code and its name become the current stock,
        // so currentStock is set before the view is built.
        if (currentStock == null) {
            String stockCode = MarketData.getInstance().getDefaultStockCode();
            String stockName = MarketData.getInstance().getStockName(stockCode);
            currentStock = new ContactProfile(stockCode, stockName);
        }

        stockDropDownListAdapter = new StockDropDownListAdapter(getContext());
        mTimer = getAutoCompletionTimer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_news, container, false);
        ButterKnife.bind(this, view);

        btnRefresh.setOnClickListener(this);

        txtTitle.setText("News");

        // The text is set before the suggestion watcher below is attached, so the initial code
        // does not open the dropdown.
        fieldSearch.setText(currentStock == null ? "" : currentStock.getCode());
        fieldSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnSearch.setOnClickListener(this);
        btnFavorite.setOnClickListener(this);

        if (tabLayout != null) {
            // The tabs are added before the listener is attached, so selecting the first tab here
            // does not call adjustPage; the page is chosen explicitly further down.
            setupTabPager();
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    adjustPage(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }

        viewBg.setOnClickListener(this);
        fieldSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focusability works as a flag here: touching the field turns it on, and a pick or
                // a tap on the backdrop turns it off, so text changes made while the field is
                // unfocusable leave the dropdown alone.
                if (fieldSearch.isFocusable()) {
                    // Suggestions need at least two characters. For example, "B" hides the list,
                    // while "BB" shows it, clears old entries and restarts the 500 ms wait, so a
                    // lookup runs only after the last keystroke.
                    if (s.length() > 1) {
                        viewBg.setVisibility(View.VISIBLE);
                        lvCode.setVisibility(View.VISIBLE);
                        mTimer.cancel();
                        if (!stockDropDownListAdapter.isEmpty()) {
                            stockDropDownListAdapter.clearObjects();
                        }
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
                // Returning false lets the touch continue to the EditText's normal handling after
                // focus is re-enabled.
                fieldSearch.setFocusable(true);
                fieldSearch.setFocusableInTouchMode(true);
                return false;
            }
        });
        lvCode.setAdapter(stockDropDownListAdapter);
        lvCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ContactProfile item = (ContactProfile) lvCode.getItemAtPosition(i);

                // The picked row becomes the current stock, and the dropdown and its backdrop
                // close.
                if (item != null) {
                    currentStock = item;
                    fieldSearch.setText(currentStock.getCode());

                    fieldSearch.setFocusable(false);
                    lvCode.setVisibility(View.GONE);
                    viewBg.setVisibility(View.GONE);
                }
            }
        });

        // adjustPage(STOCK) sets currentTab first, so the onTabSelected callback fired by select()
        // finds the same position and does nothing more.
        if (stock) {
            adjustPage(STOCK);
            tabLayout.getTabAt(STOCK).select();
        } else {
            adjustPage(ALL);
        }

        // Market data subscriptions start only once the view is built; destroyScreen in
        // onDestroyView undoes them.
        initializeScreen();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unsubscribing runs before the bound views are released.
        destroyScreen();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 12 is the request code used when btn_search starts ActSearchStock; the result
                // carries the chosen ContactProfile under the "stock" extra.
                case 12:
                    if (data != null) {
                        adjustData((ContactProfile) data.getSerializableExtra("stock"));
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                Intent searchStock = new Intent(getContext(), ActSearchStock.class);
                startActivityForResult(searchStock, 12);
                break;

            case R.id.btn_favorite:
                showAddWatchlistDialog();
                break;

            // Tapping the backdrop closes the suggestion list and turns focus off, so later text
            // changes do not reopen it.
            case R.id.view_bg:
                lvCode.setVisibility(View.GONE);
                viewBg.setVisibility(View.GONE);
                fieldSearch.setFocusable(false);
                break;
        }
    }

    @Override
    public void receivedPacket(final String receivedData) {
        try {
            // The packet is handled inside a Runnable posted to mHandler, not on the calling
            // thread. "<in " packets go to the main activity, "<news " packets go to the all-news
            // page, and any other packet is ignored.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (receivedData.startsWith("<in ")) {
                        processIndicesPacket(receivedData);
                    } else if (receivedData.startsWith("<news ")) {
                        processNewsPacket(receivedData);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void forceLogout() {

    }

    public void doShowTimer(String msg) {

    }

    @Override
    public void gotDisconnected() {

    }

    @Override
    public void setConnected(boolean b) {

    }

    public void doAction(int i) {

    }

    public void adjustData(final ContactProfile item) {
        if (item != null) {
            // The field shows the new code, and currentStock is the value the watchlist dialogs
            // read.
            fieldSearch.setText(item.getCode());
            currentStock = item;
        }
    }

    private void initializeScreen() {
        try {
            // All three calls share one try block, so if an earlier call throws, the later
            // subscriptions are skipped and only a stack trace is printed.
            TradeClient.getInstance().setListener(this);
            TradeClient.getInstance().subscribeIn("COMPOSITE", this);
            TradeClient.getInstance().subscribeNews(this, "OUTSOURCE_NEWS", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void destroyScreen() {
        try {
            TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
            TradeClient.getInstance().onClosed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processIndicesPacket(String msgData) {
        // getActivity() is cast to ActMain; a null activity or a different activity type throws,
        // and the exception is caught and printed.
        try {
            ((ActMain) getActivity()).processCompositePacket(msgData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void processNewsPacket(String msgData) {
        try {
            // The fragment removes itself as a news listener before passing this packet to
            // fragmentNewsAll.
            TradeClient.getInstance().removeNewsListener(this);
            fragmentNewsAll.processNewsPacket(msgData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void adjustPage(int position) {
        // Selecting the position already shown does nothing, so the child fragment is not replaced
        // a second time.
        if (currentTab != position) {
            currentTab = position;

            BaseFragment fragment = null;
            switch (currentTab) {
                case ALL:
                    fragment = fragmentNewsAll;
                    // INVISIBLE rather than GONE keeps the space these controls take, so the
                    // header layout stays the same on both tabs.
                    fieldSearch.setVisibility(View.INVISIBLE);
                    btnSearch.setVisibility(View.INVISIBLE);
                    btnFavorite.setVisibility(View.INVISIBLE);
                    break;
                case STOCK:
                    fragment = fragmentNewsStock;
                    fieldSearch.setVisibility(View.VISIBLE);
                    btnSearch.setVisibility(View.VISIBLE);
                    btnFavorite.setVisibility(View.VISIBLE);
                    break;
            }

            // Replaces the child in frame_sub_content; both page fragments are created once in
            // onCreate and reused on every switch.
            mFragmentManager.beginTransaction().replace(R.id.frame_sub_content, fragment).commit();
        }
    }

    private void setupTabPager() {
        tabLayout.removeAllTabs();
        for (int i = 0; i < tabArray.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            if (i == 0) {
                // Only the first tab is added as selected.
                tabLayout.addTab(tab.setText(tabArray[i]), true);
            } else {
                tabLayout.addTab(tab.setText(tabArray[i]));
            }
        }
    }

    private void resetCountDownTimer() {
        // Cancelling before starting restarts the full 500 ms count, which produces the typing
        // delay.
        mTimer.cancel();
        mTimer.start();
    }


    // Delays the stock suggestions until typing pauses.
    private CountDownTimer getAutoCompletionTimer() {
        // Both arguments are 500, so onFinish fires 500 ms after start and onTick does no work.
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

    private void addSearchObject() {
        List<ContactProfile> list = new ArrayList<>();
        try {
            // Keys are matched against the upper-cased input as a prefix; for example, typing "bb"
            // matches keys that begin with "BB".
            String search = fieldSearch.getText().toString().toUpperCase();

            int totalData = 0;
            // The scan stops at the third match, so the dropdown shows at most three entries, in
            // the map's iteration order.
            for (String key : MarketData.getInstance().stocks.keySet()) {
                if (key.startsWith(search)) {
                    list.add(new ContactProfile(key, MarketData.getInstance().getStockName(key)));
                    totalData += 1;

                    if (totalData >= 3) {
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // If the scan throws, the matches found before the exception are still added.
        stockDropDownListAdapter.addObjects(list);
    }

    private void showAddWatchlistDialog() {
        dialogAddWatchlist = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_add_new_watchlist, true).build();

        // Watchlists are read from PrefStore under "watchlist", and a missing entry becomes an
        // empty list.
        List<Watchlist> watchlists = (List<Watchlist>) PrefStore.get("watchlist");
        if (watchlists == null) {
            watchlists = new ArrayList<>();
        }

        // Each selected flag is cleared, so the dialog opens with no watchlist ticked.
        for (int i = 0; i < watchlists.size(); i++) {
            watchlists.get(i).setSelected(false);
        }

        final StockViewItemListAdapter stockViewItemListAdapter = new StockViewItemListAdapter(getContext(), currentStock);
        stockViewItemListAdapter.addObjects(watchlists);

        final ListView lvWatchlist = (ListView) dialogAddWatchlist.findViewById(R.id.lv_watchlist);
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
            public void onClick(View v) {
                // The new-list dialog opens and this dialog closes.
                showNewWatchlistDialog();
                dialogAddWatchlist.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAddWatchlist.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first selected watchlist in adapter order receives the stock, and a
                // code already in that list is not added again.
                for (int i = 0; i < stockViewItemListAdapter.getCount(); i++) {
                    Watchlist watchlist = stockViewItemListAdapter.getItem(i);
                    if (watchlist.isSelected()) {
                        List<ContactProfile> watchlistContact = watchlist.getStocks();
                        boolean isExist = false;
                        for (int j = 0; j < watchlistContact.size(); j++) {
                            if (watchlistContact.get(j).getCode().equals(currentStock.getCode())) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            watchlistContact.add(currentStock);
                        }
                        stockViewItemListAdapter.notifyDataSetChanged();
                        break;
                    }
                }

                // Every watchlist in the adapter is saved back, even when none was selected.
                PrefStore.put("watchlist", stockViewItemListAdapter.getObjects());
                dialogAddWatchlist.dismiss();

                // The right-hand menu fragment is refreshed so it shows the changed lists; if it
                // is absent or of another type, the exception is caught and printed.
                try {
                    ((FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right)).adjustItem();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        if (!dialogAddWatchlist.isShowing()) {
            dialogAddWatchlist.show();
        }
    }

    private void showNewWatchlistDialog() {
        dialogNewWatchlist = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_new_watchlist, true).build();

        final EditText fieldNewWatchlist = (EditText) dialogNewWatchlist.findViewById(R.id.field_new_watchlist);
        Button btnCancel = (Button) dialogNewWatchlist.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) dialogNewWatchlist.findViewById(R.id.btn_confirm);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNewWatchlist.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name only shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(fieldNewWatchlist.getText().toString())) {
                    shortToast("Please input name");
                } else {
                    List<Watchlist> watchlists = (List<Watchlist>) PrefStore.get("watchlist");
                    if (watchlists == null) {
                        watchlists = new ArrayList<>();
                    }

                    List<ContactProfile> watchlistContacts = new ArrayList<>();
                    watchlistContacts.add(currentStock);

                    // The new list's id is the count before the add; for example, with two saved
                    // lists the new one gets id 2. It starts with only the current stock.
                    watchlists.add(new Watchlist(watchlists.size(), fieldNewWatchlist.getText().toString(), watchlistContacts));
                    PrefStore.put("watchlist", watchlists);
                    dialogNewWatchlist.dismiss();

                    try {
                        ((FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right)).adjustItem();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        if (!dialogNewWatchlist.isShowing()) {
            dialogNewWatchlist.show();
        }
    }
}
