/*
 * Drives a single-stock price screen. It has a header with live quote values, a code field with a
 * debounced three-item dropdown, a tab strip built from stored menu settings that swaps a child
 * fragment into one frame, and dialogs that add the stock to saved watchlists. The fragment
 * registers itself with the TradeClient singleton as a ConnectionListener; receivedPacket posts
 * each packet to mHandler and routes it by tag prefix to a process method, which updates the
 * header and forwards the packet to the child fragments. MarketData's default stock code is the
 * shared state that decides which stock every subscription targets, so changing stock means
 * unsubscribing under the old code before setting the new one. onCreate must run before
 * onCreateView because it builds the child fragments, adapter and timer that the view setup uses,
 * and onDestroyView drops the subscriptions and unbinds the views.
 */
package com.lorlalor.skytrade.winvest.fragment.stock;

import butterknife.ButterKnife;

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
import com.lorlalor.skytrade.winvest.activity.ActMenuSetting;
import com.lorlalor.skytrade.winvest.activity.ActSearchStock;
import com.lorlalor.skytrade.winvest.activity.base.BaseActivity;
import com.lorlalor.skytrade.winvest.adapter.StockDropDownListAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockViewItemListAdapter;
import com.lorlalor.skytrade.winvest.fragment.FragmentRightMenu;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.index.FragmentChart;
import com.lorlalor.skytrade.winvest.fragment.index.FragmentDaily;
import com.lorlalor.skytrade.winvest.fragment.stock.stockprice.FragmentAro;
import com.lorlalor.skytrade.winvest.fragment.stock.stockprice.FragmentBrokerSum;
import com.lorlalor.skytrade.winvest.fragment.stock.stockprice.FragmentDoneH;
import com.lorlalor.skytrade.winvest.fragment.stock.stockprice.FragmentFinancial;
import com.lorlalor.skytrade.winvest.fragment.stock.stockprice.FragmentForeign;
import com.lorlalor.skytrade.winvest.fragment.stock.stockprice.FragmentForum;
import com.lorlalor.skytrade.winvest.fragment.stock.stockprice.FragmentNews;
import com.lorlalor.skytrade.winvest.fragment.stock.stockprice.FragmentOrderBook;
import com.lorlalor.skytrade.winvest.fragment.stock.stockprice.FragmentPrice;
import com.lorlalor.skytrade.winvest.fragment.stock.stockprice.FragmentRecomd;
import com.lorlalor.skytrade.winvest.fragment.stock.stockprice.FragmentTechnical;
import com.lorlalor.skytrade.winvest.fragment.stock.stockprice.FragmentTradeBook;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;
import com.lorlalor.skytrade.winvest.widget.MyTabLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import storage.PrefStore;

import android.support.v4.content.ContextCompat;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import model.ContactProfile;
import model.MenuItem2;
import model.Watchlist;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

public class FragmentStockPrice extends BaseFragment implements View.OnClickListener, ConnectionListener {

    /**
     * Bundle keys read back in onCreate; each newInstance overload sets at most one of them.
     */
    private static final String ARG_STOCK = "arg_stock";
    private static final String ARG_FORUM = "arg_forum";

    /**
     * When true, onCreateView opens the tab whose icon id is 10, which adjustPage maps to the
     * forum page, if that tab is enabled.
     */
    private boolean forum;
    /**
     * Icon id of the page now in the frame. onCreate sets it to -1, which matches no menu id, so
     * the first adjustPage call always performs a replace.
     */
    private int currentId;
    /**
     * Stock the watchlist dialogs add. It comes from the arguments, the default code, a search
     * result or a dropdown pick.
     */
    private ContactProfile currentStock;
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    /**
     * No decimal places, so for example 1234.6 is shown as "1,235" and a change of -50 as "-50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    /**
     * Two decimals for percentages, for example 5 is shown as "5.00".
     */
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    /**
     * Day/month/year with a fixed US locale, used for the date arguments of the summary, trade
     * detail and daily summary requests.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    private FragmentPrice fragmentPrice;
    private FragmentNews fragmentNews;
    private FragmentAro fragmentAro;
    private FragmentOrderBook fragmentOrderBook;
    private FragmentDaily fragmentDaily;
    private FragmentFinancial fragmentFinancial;
    private FragmentDoneH fragmentDoneH;
    private FragmentBrokerSum fragmentBrokerSum;
    private FragmentTradeBook fragmentTradeBook;
    private FragmentTechnical fragmentTechnical;
    private FragmentForeign fragmentForeign;
    private FragmentForum fragmentForum;
    private FragmentRecomd fragmentRecomd;

    private MaterialDialog dialogAddWatchlist;
    private MaterialDialog dialogNewWatchlist;

    /**
     * Debounce timer for the code dropdown, created once in onCreate and restarted on each
     * qualifying keystroke.
     */
    private CountDownTimer mTimer;
    private StockDropDownListAdapter stockDropDownListAdapter;
    /**
     * Parallel to the tab strip: the tab at position i shows entry i, and that entry's icon id
     * picks the page.
     */
    private List<MenuItem2> selectedStockPriceMenus;

    private FragmentChart fragmentChart;

    ImageView btnRightMenu;
    MyTabLayout tabStockPrice;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;
    LinearLayout btnRefresh;
    EditText fieldCode;
    LinearLayout btnSearch;
    LinearLayout btnFavorite;
    ImageView btnSetting;
    MyHorizontalScrollView hsv;
    View viewBg;
    ListView lvCode;
    TextView txtStockMargin;
    TextView txtLast;
    TextView txtChg;
    TextView txtChgPersen;
    TextView txtPrev;
    TextView txtVolume;
    ImageView imgChg;
    TextView txtIndicatorS;
    TextView txtIndicatorM;
    TextView txtIndicatorD;

    /**
     * Fills the dropdown with at most three codes from MarketData's stock map that start with the
     * upper-cased field text, in the map's key order. For example, the text "xy" becomes "XY" and
     * matches "XYZ1" but not "AXY".
     */
    private void addSearchObject() {
        List<ContactProfile> codes = new ArrayList<>();
        try {
            String query = fieldCode.getText().toString().toUpperCase();
            int limit = 0;
            Iterator<String> latestSet = MarketData.getInstance().stocks.keySet().iterator();
            while (latestSet.hasNext()) {
                String code = latestSet.next();
                if (code.startsWith(query)) {
                    codes.add(new ContactProfile(code, MarketData.getInstance().getStockName(code)));
                    limit++;
                    // Stops scanning once three matches are collected, so the list never grows
                    // past three.
                    if (limit >= 3) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept outside the try, so if reading the map throws, the adapter still receives whatever
        // matches were collected before the exception, possibly none.
        stockDropDownListAdapter.addObjects(codes);
    }

    private void addToRecentStockView(ContactProfile stock) {
        try {
            List<ContactProfile> recentStocks = (List<ContactProfile>) PrefStore.get("recent_stock_view");
            if (recentStocks == null) {
                recentStocks = new ArrayList<>();
            }
            if (recentStocks.size() != 0) {
                boolean contain = false;
                for (int i = 0; i < recentStocks.size(); i++) {
                    if (recentStocks.get(i).getFirstName().toLowerCase().equals(stock.getFirstName().toLowerCase())) {
                        contain = true;
                        break;
                    }
                }
                if (!contain) {
                    if (recentStocks.size() >= 10) {
                        recentStocks.remove(9);
                    }
                    recentStocks.add(0, stock);
                }
            } else {
                recentStocks.add(stock);
            }
            PrefStore.put("recent_stock_view", recentStocks);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the page for a menu icon id and is a no-op when that id is already shown, which
     * absorbs repeated calls from tab selection. The ids are not contiguous with the chain order:
     * 13 selects the order book, and 8 through 11 follow it.
     */
    private void adjustPage(int id) {
        if (currentId != id) {
            currentId = id;
            BaseFragment targetFragment;
            if (currentId == 0) {
                targetFragment = fragmentPrice;
            } else if (currentId == 1) {
                targetFragment = fragmentNews;
            } else if (currentId == 2) {
                targetFragment = fragmentAro;
            } else if (currentId == 3) {
                targetFragment = fragmentDaily;
            } else if (currentId == 4) {
                targetFragment = fragmentFinancial;
            } else if (currentId == 5) {
                targetFragment = fragmentDoneH;
            } else if (currentId == 6) {
                targetFragment = fragmentBrokerSum;
            } else if (currentId == 7) {
                targetFragment = fragmentTradeBook;
            } else if (currentId == 13) {
                targetFragment = fragmentOrderBook;
            } else if (currentId == 8) {
                targetFragment = fragmentTechnical;
            } else if (currentId == 9) {
                targetFragment = fragmentForeign;
            } else if (currentId == 10) {
                targetFragment = fragmentForum;
            } else if (currentId == 11) {
                targetFragment = fragmentRecomd;
            } else {
                targetFragment = null;
            }
            // Replaces whatever page occupies frame_stock_price. The child fragments are the
            // instances built in onCreate, so switching tabs reuses them rather than creating new
            // ones.
            mFragmentManager.beginTransaction().replace(R.id.frame_stock_price, targetFragment).commit();
            // Issues the request the new page needs, because page-specific data is only requested
            // on refresh and not by the constant stock subscriptions.
            doRefresh();
        }
    }

    /**
     * Tears down the feed in order: stock streams, the right menu's recent-view stream, the
     * composite index stream, then the client's onClosed. All steps share one try, so an exception
     * in an early step skips the later ones.
     */
    private void destroyScreen() {
        try {
            doUnregisterCurrentStock();
            doUnregisterRecentViewStock();
            TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
            TradeClient.getInstance().onClosed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the default stock and its live subscriptions. It returns early when the code is
     * already the default, so streams are not subscribed twice.
     */
    private void doChangeStock(String stockCode) {
        try {
            hideKeyboard();
            if (MarketData.getInstance().getDefaultStockCode().equals(stockCode)) {
                return;
            }
            // Must run before setDefaultStockCode, because doUnregisterCurrentStock reads the
            // default code to know which streams to drop.
            doUnregisterCurrentStock();
            MarketData.getInstance().setDefaultStockCode(stockCode);
            // Clears the previous price so a quote for the new stock that lacks _p does not
            // compute a change against the old stock's price.
            prevPrice = 0.0;
            doRegisterCurrentStock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides all three indicator labels, then shows the M label only when MarketData reports the
     * default stock as margin or short.
     */
    private void doMarginFlag() {
        try {
            txtIndicatorS.setVisibility(View.INVISIBLE);
            txtIndicatorM.setVisibility(View.INVISIBLE);
            txtIndicatorD.setVisibility(View.INVISIBLE);
            String stockCode = MarketData.getInstance().getDefaultStockCode();
            if (MarketData.getInstance().isMarginOrShort(stockCode)) {
                txtIndicatorM.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the one-shot request for the page in currentId, for the default stock: 3 historical
     * prices, 4 the financial statement, 5 today's trade detail, 6 today's stock summary, and 9 a
     * daily summary from three months back to today. The process methods for 3, 5, 6 and 9 remove
     * their listener when the answer arrives, so pressing refresh or reselecting the page asks
     * again.
     */
    private void doRefresh() {
        try {
            String stockCode = MarketData.getInstance().getDefaultStockCode();
            String todayDate = sdf.format(Calendar.getInstance().getTime());
            if (currentId == 0) {

            } else if (currentId == 1) {

            } else if (currentId == 2) {

            } else if (currentId == 3) {
                TradeClient.getInstance().subscribeHps(stockCode, this);
            } else if (currentId == 4) {
                TradeClient.getInstance().subscribeIqPlusFinancialStatement(this, stockCode);
            } else if (currentId == 5) {
                TradeClient.getInstance().subscribeTds(stockCode, todayDate, this);
            } else if (currentId == 6) {
                TradeClient.getInstance().subscribeSss(stockCode, todayDate, this);
            } else if (currentId == 7) {

            } else if (currentId == 8) {

            } else if (currentId == 9) {
                // Calendar.add moves the month back by three and clamps the day to the target
                // month's length, so the 31st maps to the last day of a shorter month.
                Calendar threeMonthsLater = Calendar.getInstance();
                threeMonthsLater.add(Calendar.MONTH, -3);
                String threeMonthsDateString = sdf.format(threeMonthsLater.getTime());
                TradeClient.getInstance().subscribeDss(stockCode, threeMonthsDateString, todayDate, this);
            } else if (currentId == 10) {

            } else if (currentId == 11) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribes the order book, trade book and quote streams for the current default code and
     * requests today's stock summary, then refreshes the visible page and updates the margin flag.
     * It is paired with doUnregisterCurrentStock, which drops the same streams.
     */
    private void doRegisterCurrentStock() {
        try {
            String stockCode = MarketData.getInstance().getDefaultStockCode();
            TradeClient.getInstance().subscribeOb(stockCode, this);
            TradeClient.getInstance().subscribeTb(stockCode, this);
            TradeClient.getInstance().subscribeQt(stockCode, this);
            String todayDate = sdf.format(Calendar.getInstance().getTime());
            TradeClient.getInstance().subscribeSss(stockCode, todayDate, this);

            doRefresh();

            double stockMargin = MarketData.getInstance().getStockLastPrice(stockCode);
            txtStockMargin.setText("Margin " + priceFormat.format(stockMargin * 100) + "%");

            doMarginFlag();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doRegisterRecentViewStock() {
        try {
            ((FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right)).doRegisterRecentViewStock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the streams doRegisterCurrentStock added, using whatever code is the default at call
     * time; it must therefore run while the old code is still the default.
     */
    private void doUnregisterCurrentStock() {
        try {
            String stockCode = MarketData.getInstance().getDefaultStockCode();
            TradeClient.getInstance().unsubscribeOb(stockCode, this);
            TradeClient.getInstance().unsubscribeTb(stockCode, this);
            TradeClient.getInstance().unsubscribeQt(stockCode, this);
            TradeClient.getInstance().removeSssListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doUnregisterRecentViewStock() {
        try {
            ((FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right)).doUnregisterRecentViewStock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both durations are 500 ms, so the timer only matters for onFinish, which fires half a second
     * after start. Restarting it on each keystroke means the search runs once typing pauses for
     * 500 ms.
     */
    private CountDownTimer getAutoCompletionTimer() {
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
     * Makes this fragment the client's listener, subscribes the composite index stream, then the
     * stock streams. It is called at the end of onCreateView because the registration writes into
     * bound header views.
     */
    private void initializeScreen() {
        try {
            TradeClient.getInstance().setListener(this);
            TradeClient.getInstance().subscribeIn("COMPOSITE", this);

            doRegisterCurrentStock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void navigateToSetting() {
        Intent toNext = new Intent(getContext(), ActMenuSetting.class);
        toNext.putExtra("type", 1);
        // Request code 11 is matched in onActivityResult, which rebuilds the tabs from the
        // settings saved there.
        startActivityForResult(toNext, 11);
    }

    /**
     * Uses no arguments, so onCreate falls back to MarketData's default stock and forum stays
     * false.
     */
    public static FragmentStockPrice newInstance() {
        return new FragmentStockPrice();
    }

    /**
     * Opens on the given stock, which onCreate reads back as currentStock.
     */
    public static FragmentStockPrice newInstance(ContactProfile stock) {
        FragmentStockPrice fragmentStockPrice = new FragmentStockPrice();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_STOCK, stock);
        fragmentStockPrice.setArguments(bundle);
        return fragmentStockPrice;
    }

    /**
     * Passing true makes onCreateView try to open the forum tab first.
     */
    public static FragmentStockPrice newInstance(boolean forum) {
        FragmentStockPrice fragmentStockPrice = new FragmentStockPrice();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_FORUM, forum);
        fragmentStockPrice.setArguments(bundle);
        return fragmentStockPrice;
    }

    /**
     * Composite index packets are handled by the host activity. The cast assumes the host is
     * ActMain, and any exception is caught and printed.
     */
    private void processIndicesPacket(String packet) {
        try {
            ((ActMain) getActivity()).processCompositePacket(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling before start discards any pending run, so only the latest keystroke's 500 ms
     * window can fire onFinish.
     */
    private void resetCountDownTimer() {
        mTimer.cancel();
        mTimer.start();
    }

    /**
     * Rebuilds the tabs and selectedStockPriceMenus from the menu list saved under
     * "stock_price_menu", or from MenuItem2's defaults when none is saved. Only items that are
     * enabled and have mode 1 become tabs.
     */
    private void setupTabPager() {
        tabStockPrice.removeAllTabs();
        selectedStockPriceMenus = new ArrayList<>();
        List<MenuItem2> stockPriceMenus = (List<MenuItem2>) PrefStore.get("stock_price_menu");
        if (stockPriceMenus == null) {
            stockPriceMenus = MenuItem2.marketMenuItems();
        }
        for (int i = 0; i < stockPriceMenus.size(); i++) {
            if (stockPriceMenus.get(i).isEnabled() && stockPriceMenus.get(i).getMode() == 1) {
                selectedStockPriceMenus.add(stockPriceMenus.get(i));
                // The index tested is the position in the full stored list, so the new tab is
                // added as selected only when the stored list's first item passes the filter. When
                // called from onActivityResult, the already attached tab listener may call
                // adjustPage here, and the explicit adjustPage that follows is then a no-op.
                if (i == 0) {
                    tabStockPrice.addTab(tabStockPrice.newTab().setText(stockPriceMenus.get(i).getLabel().toUpperCase()), true);
                } else {
                    tabStockPrice.addTab(tabStockPrice.newTab().setText(stockPriceMenus.get(i).getLabel().toUpperCase()));
                }
            }
        }
    }

    /**
     * Lists the saved watchlists with every selection flag cleared. A row tap marks that row
     * through the adapter, and confirm adds currentStock to the first selected list. The
     * new-watchlist link replaces this dialog with the name dialog.
     */
    private void showAddWatchlistDialog() {
        dialogAddWatchlist = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_add_new_watchlist, true).build();
        List<Watchlist> watchlists = (List<Watchlist>) PrefStore.get("watchlist");
        if (watchlists == null) {
            watchlists = new ArrayList<>();
        }
        for (int i = 0; i < watchlists.size(); i++) {
            watchlists.get(i).setSelected(false);
        }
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
            public void onClick(View v) {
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
                // Add the current stock to the first selected watchlist unless it is already there
                for (int i = 0; i < stockViewItemListAdapter.getObjects().size(); i++) {
                    Watchlist watchlist = stockViewItemListAdapter.getItem(i);
                    // Membership is checked by exact, case-sensitive match of getFirstName, so an
                    // existing entry keeps the list free of duplicates.
                    if (watchlist.isSelected()) {
                        boolean stockNotYetInWatchlist = true;
                        List<ContactProfile> contactProfiles = watchlist.getStocks();
                        for (int j = 0; j < contactProfiles.size(); j++) {
                            if (contactProfiles.get(j).getFirstName().equals(currentStock.getFirstName())) {
                                stockNotYetInWatchlist = false;
                                break;
                            }
                        }
                        if (stockNotYetInWatchlist) {
                            contactProfiles.add(currentStock);
                        }
                        stockViewItemListAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                // Saves the adapter's whole list, including the lists that were not selected, and
                // then asks the right menu to refresh its items. With no row selected, the lists
                // are saved unchanged.
                PrefStore.put("watchlist", stockViewItemListAdapter.getObjects());
                dialogAddWatchlist.dismiss();
                try {
                    ((FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right)).adjustItem();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (!dialogAddWatchlist.isShowing())
            dialogAddWatchlist.show();
    }

    /**
     * Asks for a name and saves a new watchlist that contains only currentStock. An empty name
     * shows a toast and leaves the dialog open.
     */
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
                if (TextUtils.isEmpty(fieldNewWatchlist.getText().toString())) {
                    shortToast("Please input name");
                } else {
                    List<Watchlist> watchlists = (List<Watchlist>) PrefStore.get("watchlist");
                    if (watchlists == null) {
                        watchlists = new ArrayList<>();
                    }
                    List<ContactProfile> contactProfiles = new ArrayList<>();
                    contactProfiles.add(currentStock);
                    // The id is one more than the current count, for example 4 when three lists
                    // exist; it is appended at the end of the stored list.
                    watchlists.add(new Watchlist(watchlists.size() + 1, fieldNewWatchlist.getText().toString(), contactProfiles));
                    PrefStore.put("watchlist", watchlists);
                    dialogNewWatchlist.dismiss();
                    try {
                        ((FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right)).adjustItem();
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
     * Public entry point to switch to a given stock. A null stock is ignored; otherwise the field
     * text and currentStock are updated before doChangeStock moves the subscriptions.
     */
    public void adjustData(ContactProfile stock) {
        if (stock != null) {
            try {
                fieldCode.setText(stock.getFirstName());
                currentStock = stock;
                System.out.println("Adjust Data [" + stock.getFirstName() + "]");
                doChangeStock(stock.getFirstName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drops the right menu's recent-view stream before switching. It runs even when stock is null,
     * in which case nothing else changes.
     */
    public void adjustDataFromRightMenu(ContactProfile stock) {
        try {
            doUnregisterRecentViewStock();
            if (stock != null) {
                adjustData(stock);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doAction(int id) {

    }

    public void doShowTimer(String time) {

    }

    /**
     * Delegates to the base fragment's logout handling.
     */
    @Override
    public void forceLogout() {
        forceLogoutBase();
    }

    @Override
    public void gotDisconnected() {

    }

    /**
     * Only RESULT_OK results are handled. Code 11 (settings) rebuilds the tabs and shows the first
     * enabled page. Code 12 (search) switches to the ContactProfile returned under "stock".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11) {
                setupTabPager();
                adjustPage(selectedStockPriceMenus.get(0).getIconId());
            } else if (requestCode == 12) {
                if (data != null) {
                    ContactProfile stock = (ContactProfile) data.getSerializableExtra("stock");
                    adjustData(stock);
                }
            }
        }
    }

    /**
     * Dispatches the click listeners set in onCreateView by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                doRefresh();
                break;
            case R.id.btn_search:
                startActivityForResult(new Intent(getContext(), ActSearchStock.class), 12);
                break;
            case R.id.btn_favorite:
                showAddWatchlistDialog();
                break;
            // Tapping the dim overlay closes the dropdown and clears the field's focusability, so
            // the TextWatcher ignores text changes until the field is touched again.
            case R.id.view_bg:
                lvCode.setVisibility(View.GONE);
                viewBg.setVisibility(View.GONE);
                fieldCode.setFocusable(false);
                break;
            case R.id.btn_setting:
                navigateToSetting();
                break;
            case R.id.btn_right_menu:
                ((BaseActivity) getActivity()).showSecondaryMenu();
                break;
        }
    }

    /**
     * Reads the arguments, builds the child fragments once for the fragment's lifetime, and
     * creates the adapter and timer. onCreateView depends on all of these.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            forum = getArguments().getBoolean(ARG_FORUM);
            currentStock = (ContactProfile) args.getSerializable(ARG_STOCK);
        }
        selectedStockPriceMenus = new ArrayList<>();
        // Without a stock argument, the screen starts on MarketData's default code, with its name
        // taken from MarketData.
        if (currentStock == null) {
            String defaultStockCode = MarketData.getInstance().getDefaultStockCode();
            String stockName = MarketData.getInstance().getStockName(defaultStockCode);
            currentStock = new ContactProfile(defaultStockCode, stockName);
        }
        stockDropDownListAdapter = new StockDropDownListAdapter(getContext());
        fragmentPrice = FragmentPrice.newInstance();
        fragmentNews = FragmentNews.newInstance();
        fragmentChart = FragmentChart.newInstance();
        fragmentDaily = FragmentDaily.newInstance();
        fragmentFinancial = FragmentFinancial.newInstance();
        fragmentDoneH = FragmentDoneH.newInstance();
        fragmentBrokerSum = FragmentBrokerSum.newInstance();
        fragmentTradeBook = FragmentTradeBook.newInstance();
        fragmentTechnical = FragmentTechnical.newInstance();
        fragmentForeign = FragmentForeign.newInstance();
        fragmentForum = FragmentForum.newInstance();
        fragmentRecomd = FragmentRecomd.newInstance();
        fragmentAro = FragmentAro.newInstance();
        fragmentOrderBook = FragmentOrderBook.newInstance();
        currentId = -1;
        mTimer = getAutoCompletionTimer();
    }

    /**
     * Inflates and binds the layout, wires the search field, dropdown, tabs and buttons, shows the
     * first page (or the forum page), and finally subscribes to the feed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_price, container, false);
        // Must come before any use of the view fields, because ButterKnife.bind is what assigns
        // them.
        ButterKnife.bind(this, view);
        btnRefresh.setOnClickListener(this);
        fieldCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focusability is the switch that separates user typing from programmatic text.
                // Touch turns it on, and picking a result or tapping the overlay turns it off.
                if (fieldCode.isFocusable()) {
                    // Two or more characters open the overlay and list, clear old matches and
                    // restart the 500 ms debounce; "A" alone hides them and "AB" shows them.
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
        fieldCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                fieldCode.setFocusable(true);
                fieldCode.setFocusableInTouchMode(true);
                // Returning false lets the EditText still handle the touch itself, so the cursor
                // and keyboard work normally.
                return false;
            }
        });
        if (currentStock != null) {
            fieldCode.setText(currentStock.getFirstName());
        }
        btnSearch.setOnClickListener(this);
        btnFavorite.setOnClickListener(this);
        viewBg.setOnClickListener(this);
        lvCode.setAdapter(stockDropDownListAdapter);
        lvCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a match makes it current, closes the dropdown and switches the live
                // subscriptions to that code.
                ContactProfile finallyHits = (ContactProfile) lvCode.getItemAtPosition(position);
                if (finallyHits != null) {
                    currentStock = finallyHits;
                    fieldCode.setText(currentStock.getFirstName());
                    fieldCode.setFocusable(false);
                    lvCode.setVisibility(View.GONE);
                    viewBg.setVisibility(View.GONE);
                    doChangeStock(currentStock.getFirstName());
                }
            }
        });
        // The tab listener is attached only after setupTabPager, so the tab that setupTabPager
        // selects on first build does not trigger adjustPage; the explicit calls below show the
        // first page instead.
        if (tabStockPrice != null) {
            setupTabPager();
            tabStockPrice.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    adjustPage(selectedStockPriceMenus.get(tab.getPosition()).getIconId());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            hsv.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
                @Override
                public void onScrollChanged(int x, int y, int oldX, int oldY) {
                    imgScrollLeft.setVisibility(x == 0 ? View.GONE : View.VISIBLE);
                    // Maximum scroll is content width minus viewport width. For example, 900 px of
                    // tabs in a 360 px view gives 540, and the right arrow hides only when x
                    // reaches exactly 540.
                    int maxScroll = hsv.getChildAt(0).getMeasuredWidth() - hsv.getMeasuredWidth();
                    imgScrollRight.setVisibility(x == maxScroll ? View.GONE : View.VISIBLE);
                }
            });
        }
        // Expects at least one enabled menu item, since every branch falls back to get(0).
        if (forum) {
            boolean found = false;
            for (int i = 0; i < selectedStockPriceMenus.size(); i++) {
                if (selectedStockPriceMenus.get(i).getIconId() == 10) {
                    adjustPage(selectedStockPriceMenus.get(i).getIconId());
                    // Selecting the tab makes the listener call adjustPage with the same id, which
                    // is then a no-op because currentId already matches.
                    tabStockPrice.getTabAt(i).select();
                    found = true;
                    break;
                }
            }
            if (!found) {
                adjustPage(selectedStockPriceMenus.get(0).getIconId());
            }
        } else {
            adjustPage(selectedStockPriceMenus.get(0).getIconId());
        }
        btnRightMenu.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
        // Runs last, after the first page is in place, so the initial doRefresh inside it requests
        // data for that page.
        initializeScreen();
        return view;
    }

    /**
     * Drops the subscriptions before unbinding, then ButterKnife.unbind nulls the view fields so
     * late packets find no views to update.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyScreen();
        ButterKnife.unbind(this);
    }

    /**
     * Removing the listener first makes each daily summary request yield at most one delivery. The
     * data goes only to the foreign page.
     */
    public void processDailyStockSummaryPacket(String packet) {
        try {
            TradeClient.getInstance().removeDssListener(this);
            fragmentForeign.processDailyStockSummaryPacket(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This listener is not removed, so later financial statement packets keep reaching the
     * financial page.
     */
    public void processFinancialStatementPacket(String packet) {
        try {
            fragmentFinancial.processFinancialStatementPacket(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-shot like the daily summary: the listener is removed, then the data goes to the daily
     * page.
     */
    public void processHistoricalPricePacket(String packet) {
        try {
            TradeClient.getInstance().removeHpsListener(this);
            fragmentDaily.processHistoricalPricePacket(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order book packets feed both the price page and the order book page; failures are swallowed
     * silently.
     */
    public void processOrderBookPacket(String packet) {
        try {
            fragmentPrice.processOrderBookPacket(packet);
            fragmentOrderBook.processOrderBookPacket(packet);
        } catch (Exception e) {

        }
    }

    /**
     * Last previous price read from a quote for the default stock. It is reset to 0 in
     * doChangeStock and serves as the base for the change values and as the fallback last price.
     */
    private double prevPrice = 0.0;
    /**
     * Every quote is first forwarded to the right menu, but only quotes whose _s equals the
     * default code go on to update the header and child pages. Each later section has its own try,
     * so a missing field skips only that section.
     */
    public void processQuotePacket(String packet) {
        String stockCode = null;
        try {
            stockCode = PayloadDecoder.extractValue(packet, " _s=");
            try {
                ((FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right)).processQuotePacket(packet);
            } catch (Exception e) {
            }
            if (!stockCode.equals(MarketData.getInstance().getDefaultStockCode())) {
                return;
            }
        } catch (Exception e) {
        }

        try {
            double prev = Double.parseDouble(PayloadDecoder.extractValue(packet, " _p="));
            // Stored before the header is updated, so the change calculation below uses this
            // packet's prev when both _p and _l are present.
            prevPrice = prev;
            txtPrev.setText("Prev: " + priceFormat.format(prev));
            txtPrev.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));
            fragmentDoneH.setPrevPrice(prev);
        } catch (Exception e) {
        }

        try {
            double lastPrice = Double.parseDouble(PayloadDecoder.extractValue(packet, " _l="));
            // A last price of 0 is shown as the previous price, so the change is 0 and the
            // unchanged icon appears.
            if (lastPrice == 0.0) {
                lastPrice = prevPrice;
            }
            int color = MarketData.getInstance().getPriceChangeColor(getResources(), lastPrice, prevPrice);
            txtLast.setText(priceFormat.format(lastPrice));
            txtLast.setTextColor(color);
            // For example, prev 1000 and last 1050 give a change of 50 and 5.00%. A prev of 0
            // yields 0% instead of dividing by zero.
            double priceChange = lastPrice - prevPrice;
            txtChg.setText(priceFormat.format(priceChange));
            txtChg.setTextColor(color);
            double persenChange = prevPrice == 0 ? 0 : priceChange * 100 / prevPrice;
            txtChgPersen.setText(persenFormat.format(persenChange) + "%");
            txtChgPersen.setTextColor(color);
            if (lastPrice > prevPrice) {
                imgChg.setImageResource(R.drawable.ic_triangle_up);
            } else if (lastPrice < prevPrice) {
                imgChg.setImageResource(R.drawable.ic_triangle_down);
            } else {
                imgChg.setImageResource(R.drawable.ic_unchange);
            }
            fragmentFinancial.setLastPrice(lastPrice);
        } catch (Exception e) {
        }

        try {
            String[] bidOffers = PayloadDecoder.extractValue(packet, " _i=").split("\\|");
            double highPrice = Double.parseDouble(bidOffers[1]);
            double lowPrice = Double.parseDouble(bidOffers[2]);
        } catch (Exception e) {
        }

        // The volume part of _tt is divided by 100; for example, "1200|50000" shows "IEP/V: 1,200
        // / 500". When the IEP is 0, only the bracketed flags are shown.
        try {
            String indicator = MarketData.getInstance().getCompactFlags(stockCode);

            String[] tt = PayloadDecoder.extractValue(packet, " _tt=").split("\\|");
            double iep = Double.parseDouble(tt[0]);
            double volume = Double.parseDouble(tt[1]) / 100;

            String volContent = "(" + indicator + ") ";
            if (iep != 0.0) {
                volContent += "IEP/V: " + priceFormat.format(iep) + " / " + priceFormat.format(volume);
            }
            txtVolume.setText(volContent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Separate try blocks let the ARO page still receive the quote when the price page throws.
        try {
            fragmentPrice.processQuotePacket(packet);
        } catch (Exception e) {

        }

        try {
            fragmentAro.processQuotePacket(packet);
        } catch (Exception e) {

        }
    }

    /**
     * One-shot: the summary listener is removed, then the packet feeds the price and broker
     * summary pages. doRegisterCurrentStock and page 6's refresh each re-request it.
     */
    public void processStockSummaryPacket(String packet) {
        try {
            TradeClient.getInstance().removeSssListener(this);
            fragmentPrice.processStockSummaryPacket(packet);
            fragmentBrokerSum.processStockSummaryPacket(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-shot: the listener is removed, then the trade detail goes to the done page, which also
     * gets the previous price from quotes.
     */
    public void processStockTradeDetailPacket(String packet) {
        try {
            TradeClient.getInstance().removeTdsListener(this);
            fragmentDoneH.processStockTradeDetailPacket(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Trade book packets stay subscribed while the stock is current and go only to the trade book
     * page.
     */
    public void processTradeBookPacket(String packet) {
        try {
            fragmentTradeBook.processTradeBookPacket(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs each packet's handling through mHandler rather than in the caller, so every view update
     * happens on the handler's thread. The trailing space in each prefix keeps tags apart, for
     * example "<ob " from "<obc ", and both order book forms go to the same handler.
     */
    @Override
    public void receivedPacket(final String packet) {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (packet.startsWith("<in ")) {
                        processIndicesPacket(packet);
                    } else if (packet.startsWith("<ob ") || packet.startsWith("<obc ")) {
                        processOrderBookPacket(packet);
                    } else if (packet.startsWith("<tb ")) {
                        processTradeBookPacket(packet);
                    } else if (packet.startsWith("<qt ")) {
                        processQuotePacket(packet);
                    } else if (packet.startsWith("<sss ")) {
                        processStockSummaryPacket(packet);
                    } else if (packet.startsWith("<tds ")) {
                        processStockTradeDetailPacket(packet);
                    } else if (packet.startsWith("<hps ")) {
                        processHistoricalPricePacket(packet);
                    } else if (packet.startsWith("<dss ")) {
                        processDailyStockSummaryPacket(packet);
                    } else if (packet.startsWith("<iqplusfinancialstatement ")) {
                        processFinancialStatementPacket(packet);
                    } else if (packet.startsWith("<loadchart ")) {

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setConnected(boolean connected) {

    }

}
