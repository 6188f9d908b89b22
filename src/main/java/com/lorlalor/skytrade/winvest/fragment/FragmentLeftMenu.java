/*
 * Builds and drives a navigation menu that the host BaseActivity opens and closes with toggle. The
 * menu has three parts: a sectioned list of screens with tab shortcuts, a searchable list of
 * titles and a 3-column quick-menu grid. onCreate prepares the three adapters, and onCreateView
 * binds the views, wires the listeners and fills the sectioned list through initMenu. Clicks from
 * the list, the search results and the grid end in position or title matching. That matching picks
 * a BaseFragment, records the chosen entry through insertRecent and replaces frame_content with
 * the fragment. The items array from the search_menu resource is shared by all of these paths: its
 * order fixes which screen each index opens, and its exact text is what titles are compared with.
 */
package com.lorlalor.skytrade.winvest.fragment;

import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActEditQuickMenu;
import com.lorlalor.skytrade.winvest.activity.ActLogin;
import com.lorlalor.skytrade.winvest.activity.ActSetting;
import com.lorlalor.skytrade.winvest.activity.base.BaseActivity;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.adapter.MenuListAdapter;
import com.lorlalor.skytrade.winvest.adapter.QuickMenuRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.SearchMenuListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.customerservice.FragmentAnnouncement;
import com.lorlalor.skytrade.winvest.fragment.customerservice.FragmentContactUs;
import com.lorlalor.skytrade.winvest.fragment.customerservice.FragmentEventEducation;
import com.lorlalor.skytrade.winvest.fragment.customerservice.FragmentMessageBox;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentAdvancedOrder;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentFastOrder;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentGtcOrder;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentMainOrderList;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentOrderBooking;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentStockOrder;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentTradeHistory;
import com.lorlalor.skytrade.winvest.fragment.portfolio.FragmentApplicationOfRight;
import com.lorlalor.skytrade.winvest.fragment.portfolio.FragmentFinancialHistory;
import com.lorlalor.skytrade.winvest.fragment.portfolio.FragmentMyPortfolio;
import com.lorlalor.skytrade.winvest.fragment.portfolio.FragmentTransfer;
import com.lorlalor.skytrade.winvest.fragment.setting.FragmentAccountSetting;
import com.lorlalor.skytrade.winvest.fragment.stock.FragmentRunningTrade;
import com.lorlalor.skytrade.winvest.fragment.stock.FragmentStockChart;
import com.lorlalor.skytrade.winvest.fragment.stock.FragmentStockIndexChart;
import com.lorlalor.skytrade.winvest.fragment.stock.FragmentStockPrice;
import com.lorlalor.skytrade.winvest.fragment.stock.FragmentWatchList;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.FragmentCorporateActionNews;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.FragmentStockBroker;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.FragmentStockInfoForeign;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.FragmentStockNews;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.FragmentStockRanking;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.FragmentStockResearch;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.FragmentStockSearch;

import storage.PrefStore;

import app.trading.MarketData;
import app.ui.ItemClickSupport;
import app.ui.SpacingDecoration;

import model.ListEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance listens to view clicks, list scrolling and item clicks in the sectioned list, and
 * item clicks in the quick-menu grid. Each callback therefore tells its sources apart by view id,
 * position or entry code.
 */
public class FragmentLeftMenu extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, ItemClickSupport.ItemClickedListener {
    /**
     * Request code that links the login started from the settings button to the check in
     * onActivityResult.
     */
    private static final int RC_LOGIN = 10;

    /**
     * Adapter of the sectioned list. It is created in onCreate, so it outlives recreation of the
     * view, and initMenu refills it.
     */
    private MenuListAdapter mAdapter;
    /**
     * These view fields are set by FragmentLeftMenu$$ViewBinder.bind and nulled by its unbind, so
     * they hold views only between onCreateView and onDestroyView.
     */
    LinearLayout btnClose;
    TextView btnLogin;
    ImageView btnHome;
    ImageView btnSetting;
    ImageView btnExit;
    Button btnMenuSearch;
    TextView tabStock;
    TextView tabStockInfo;
    TextView tabOrder;
    TextView tabPortfolio;
    TextView tabCustomerService;
    TextView tabSetting;
    TextView tabRecent;
    ListView mListView;
    LinearLayout llMainMenu;
    EditText fieldSearchMenu;
    ImageView btnPrev;
    ListView lvSearchMenu;
    LinearLayout llSearchMenu;
    LinearLayout llFullMenu;
    RecyclerView rvQuickMenu;
    Button btnFullMenu;
    Button btnEditQuickMenu;
    LinearLayout llQuickMenu;
    /**
     * Rows of the sectioned list in display order; initMenu rebuilds the list and hands it to
     * mAdapter.
     */
    private List<ListEntry> menus = new ArrayList<>();
    /**
     * Titles from the search_menu resource. The navigation code reads indices up to 22, so the
     * array must hold at least 23 titles. Entries that are recorded or matched use these exact
     * strings.
     */
    private String[] items;
    private SearchMenuListAdapter searchMenuListAdapter;
    /**
     * Rows of the search list, one code 1 entry per title in items, built once in onCreate.
     */
    private List<ListEntry> listSearchMenu = new ArrayList<>();
    /**
     * Grid adapter holding the saved quick-menu entries, plus a code 0 "+" entry that opens the
     * editor when room remains.
     */
    private QuickMenuRecyclerAdapter quickMenuRecyclerAdapter;

    /**
     * Builds the adapters before any view exists, so they survive onDestroyView and only need
     * reattaching in onCreateView. When nothing is stored under quick_menu, the grid starts with
     * just the "+" entry; onResume reloads the grid right after in any case.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new MenuListAdapter(getContext());

        items = getResources().getStringArray(R.array.search_menu);
        for (int i = 0; i < items.length; i++) {
            listSearchMenu.add(new ListEntry(1, items[i]));
        }
        searchMenuListAdapter = new SearchMenuListAdapter(getContext(), listSearchMenu);

        quickMenuRecyclerAdapter = new QuickMenuRecyclerAdapter();
        // The stored value is cast without a check. A list holding other element types would fail
        // only when an element is later read as a ListEntry.
        List<ListEntry> quickMenu = (List<ListEntry>) PrefStore.get("quick_menu");
        if (quickMenu == null) {
            quickMenu = new ArrayList<>();
            quickMenu.add(new ListEntry(0, "+"));
        }
        quickMenuRecyclerAdapter.addObjects(quickMenu);
    }

    /**
     * Inflates the layout without attaching it, binds the views, then wires the listeners. The
     * sectioned list gets its adapter before initMenu fills it. The grid gets a 3-column vertical
     * layout, spacing between cells and an ItemClickSupport listener that reports to
     * onItemClicked.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_left_menu, container, false);
        ButterKnife.bind(this, view);

        btnClose.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        btnHome.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
        btnExit.setOnClickListener(this);
        btnMenuSearch.setOnClickListener(this);

        tabStock.setOnClickListener(this);
        tabStockInfo.setOnClickListener(this);
        tabOrder.setOnClickListener(this);
        tabPortfolio.setOnClickListener(this);
        tabCustomerService.setOnClickListener(this);
        tabSetting.setOnClickListener(this);
        tabRecent.setOnClickListener(this);
        btnFullMenu.setOnClickListener(this);
        btnEditQuickMenu.setOnClickListener(this);
        btnPrev.setOnClickListener(this);

        mListView.setAdapter(mAdapter);
        // The footer is added only when the list has none yet, so a list that already carries one
        // gets no second copy. Footer rows come after all menu rows in the list's positions.
        if (mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(getActivity().getLayoutInflater().inflate(R.layout.footer_left_menu, null));
        }
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);
        initMenu();

        lvSearchMenu.setAdapter(searchMenuListAdapter);
        // Every change passes the whole current text, an empty one included, to the adapter's
        // Filter. android.widget.Filter runs the filtering off the calling thread and publishes
        // the results back to the adapter.
        fieldSearchMenu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchMenuListAdapter != null && s != null) {
                    searchMenuListAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Picking a search result switches back to the main panel before navigating. The search
        // panel is then hidden even when the choice opens a browser instead of a fragment.
        lvSearchMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                llSearchMenu.setVisibility(View.GONE);
                llMainMenu.setVisibility(View.VISIBLE);

                ListEntry listEntry = searchMenuListAdapter.getItem(i);
                navigateTo(listEntry);
            }
        });

        // Declares that changes to the adapter's content do not change the grid's own size. With 3
        // columns, the 9-entry cap applied in onResume fills at most three full rows.
        rvQuickMenu.setHasFixedSize(true);
        rvQuickMenu.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        rvQuickMenu.setAdapter(quickMenuRecyclerAdapter);
        rvQuickMenu.addItemDecoration(new SpacingDecoration(getContext(), R.dimen.space_x1));
        ItemClickSupport.attach(rvQuickMenu).setOnItemClickListener(this);

        return view;
    }

    /**
     * Unbinding nulls every bound view field. Code that runs after this, and before the next
     * onCreateView, must not use those fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Reloads the grid from quick_menu each time the fragment resumes, which picks up what the
     * editor activity saved. A "+" entry is appended only when fewer than 9 entries are stored: 8
     * stored titles show as 8 cells plus "+", while 9 show as 9 cells with no "+". Clearing the
     * adapter first keeps entries from the previous load out of the grid.
     */
    @Override
    public void onResume() {
        super.onResume();

        List<ListEntry> quickMenu = (List<ListEntry>) PrefStore.get("quick_menu");
        if (quickMenu == null) {
            quickMenu = new ArrayList<>();
        }
        if (quickMenu.size() < 9) {
            quickMenu.add(new ListEntry(0, "+"));
        }
        if (quickMenuRecyclerAdapter != null) {
            quickMenuRecyclerAdapter.clearAll();
            quickMenuRecyclerAdapter.addObjects(quickMenu);
        }
    }

    /**
     * Dispatches on the clicked view's id. A tab click scrolls the sectioned list so that its
     * section's header row sits at the top, then highlights that tab. The positions 0, 7, 16, 24,
     * 28, 32 and 35 are the header rows built by initMenu and must move with it.
     */
    @Override
    public void onClick(View view) {
        BaseCompatActivity activity;
        switch (view.getId()) {
            case R.id.btn_close:
                ((BaseActivity) getActivity()).toggle();
                break;
            case R.id.btn_login:
                activity = new ActLogin();
                navigateTo(activity);
                break;
            case R.id.btn_home:
                // Home replaces the content frame directly and closes the menu. Unlike the list
                // routes, it records nothing as recent.
                BaseFragment fragment = FragmentAroHome.newInstance();
                mFragmentManager.beginTransaction().replace(R.id.frame_content, fragment).commit();
                ((BaseActivity) getActivity()).toggle();
                break;
            case R.id.btn_setting:
                // Settings requires a login. When is_login is unset, the login screen is started
                // for a result, and onActivityResult opens settings only if that result is
                // RESULT_OK.
                if (!PrefStore.getBoolean("is_login", false)) {
                    navigateWithResult(new ActLogin(), RC_LOGIN);
                } else {
                    activity = new ActSetting();
                    navigateTo(activity);
                }
                break;
            case R.id.btn_exit:
                ((BaseActivity) getActivity()).showExitDialog();
                break;
            // Search and the back arrow swap the same two panels, so exactly one of llSearchMenu
            // and llMainMenu is shown.
            case R.id.btn_menu_search:
                llSearchMenu.setVisibility(View.VISIBLE);
                llMainMenu.setVisibility(View.GONE);
                break;
            case R.id.tab_stock:
                mListView.setSelection(0);
                restoreDefaultTab();
                tabStock.setSelected(true);
                break;
            case R.id.tab_stock_info:
                mListView.setSelection(7);
                restoreDefaultTab();
                tabStockInfo.setSelected(true);
                break;
            case R.id.tab_order:
                mListView.setSelection(16);
                restoreDefaultTab();
                tabOrder.setSelected(true);
                break;
            case R.id.tab_portfolio:
                mListView.setSelection(24);
                restoreDefaultTab();
                tabPortfolio.setSelected(true);
                break;
            case R.id.tab_customer_service:
                mListView.setSelection(28);
                restoreDefaultTab();
                tabCustomerService.setSelected(true);
                break;
            case R.id.tab_setting:
                mListView.setSelection(32);
                restoreDefaultTab();
                tabSetting.setSelected(true);
                break;
            case R.id.tab_recent:
                mListView.setSelection(35);
                restoreDefaultTab();
                tabRecent.setSelected(true);
                break;
            // Switches from the quick-menu grid to the full sectioned menu by swapping the
            // visibility of the two containers.
            case R.id.btn_full_menu:
                llQuickMenu.setVisibility(View.GONE);
                llFullMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_edit_quick_menu:
                activity = new ActEditQuickMenu();
                navigateTo(activity);
                break;
            case R.id.btn_prev:
                llSearchMenu.setVisibility(View.GONE);
                llMainMenu.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    // Highlights the tab of the section whose header is scrolled to the top
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int i2) {
        // The highlight changes only when the first visible row is exactly a header row. While the
        // top row lies inside a section, for example row 10 under Stock Info, the last highlighted
        // tab stays. Any exception is printed and not passed on to the list.
        try {
            if (firstVisibleItem == 0) {
                restoreDefaultTab();
                tabStock.setSelected(true);
            } else if (firstVisibleItem == 7) {
                restoreDefaultTab();
                tabStockInfo.setSelected(true);
            } else if (firstVisibleItem == 16) {
                restoreDefaultTab();
                tabOrder.setSelected(true);
            } else if (firstVisibleItem == 24) {
                restoreDefaultTab();
                tabPortfolio.setSelected(true);
            } else if (firstVisibleItem == 28) {
                restoreDefaultTab();
                tabCustomerService.setSelected(true);
            } else if (firstVisibleItem == 32) {
                restoreDefaultTab();
                tabSetting.setSelected(true);
            } else if (firstVisibleItem == 35) {
                restoreDefaultTab();
                tabRecent.setSelected(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Header rows have code 0 and are ignored. Separator rows have code 2 and pass the check;
     * navigateTo(int) opens nothing for them, but the toggle that follows still runs.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListEntry listEntry = mAdapter.getItem(position);
        if (listEntry != null) {
            if (listEntry.getCode() != 0) {
                navigateTo(position);
                // Close left menu
                ((BaseActivity) getActivity()).toggle();
            }
        }
    }

    /**
     * Clears the highlight on all seven tabs so the caller can then select exactly one.
     */
    private void restoreDefaultTab() {
        tabStock.setSelected(false);
        tabStockInfo.setSelected(false);
        tabOrder.setSelected(false);
        tabPortfolio.setSelected(false);
        tabCustomerService.setSelected(false);
        tabSetting.setSelected(false);
        tabRecent.setSelected(false);
    }

    /**
     * Rebuilds the sectioned list. Each section is a code 0 header, its code 1 screen rows and a
     * code 2 blank separator, which puts headers at positions 0, 7, 16, 24, 28, 32 and 35. Adding
     * or removing a row shifts every later position. The tab positions in onClick and onScroll,
     * and the index branches in navigateTo(int), must then change to match.
     */
    public void initMenu() {
        menus = new ArrayList<>();
        menus.clear();
        menus.add(new ListEntry(0, "Stock"));
        menus.add(new ListEntry(1, "Stock Quote"));
        menus.add(new ListEntry(1, "Chart"));
        menus.add(new ListEntry(1, "Indices Chart"));
        menus.add(new ListEntry(1, "Running Trade"));
        menus.add(new ListEntry(1, "My Watchlist"));
        menus.add(new ListEntry(2, ""));

        menus.add(new ListEntry(0, "Stock Info"));
        menus.add(new ListEntry(1, "Top Stock"));
        menus.add(new ListEntry(1, "Research"));
        menus.add(new ListEntry(1, "Foreign"));
        menus.add(new ListEntry(1, "Broker"));
        menus.add(new ListEntry(1, "Corporate Action News"));
        menus.add(new ListEntry(1, "News"));
        menus.add(new ListEntry(1, "Market Indices"));
        menus.add(new ListEntry(2, ""));

        menus.add(new ListEntry(0, "Order"));
        menus.add(new ListEntry(1, "Stock Order"));
        menus.add(new ListEntry(1, "Fast Order"));
        menus.add(new ListEntry(1, "Advanced Order"));
        menus.add(new ListEntry(1, "GTC Order"));
        menus.add(new ListEntry(1, "Order Status"));
        menus.add(new ListEntry(1, "Trade List"));
        menus.add(new ListEntry(2, ""));

        menus.add(new ListEntry(0, "Portfolio"));
        menus.add(new ListEntry(1, "Portfolio"));
        menus.add(new ListEntry(1, "Cash Withdrawal"));
        menus.add(new ListEntry(2, ""));

        menus.add(new ListEntry(0, "Customer Service"));
        menus.add(new ListEntry(1, "Winvest Website"));
        menus.add(new ListEntry(1, "Close Account"));
        menus.add(new ListEntry(2, ""));

        menus.add(new ListEntry(0, "Settings"));
        menus.add(new ListEntry(1, "Change Pass & PIN"));
        menus.add(new ListEntry(2, ""));

        // Recent rows come last, from position 36 on, rebuilt as code 1 rows from the titles
        // stored under recent_menu. navigateTo(int) resolves them by title rather than by
        // position. With no stored list, the section shows only its header.
        menus.add(new ListEntry(0, "Recent"));
        List<ListEntry> listEntries = (List<ListEntry>) PrefStore.get("recent_menu");
        if (listEntries != null) {
            for (int i = 0; i < listEntries.size(); i++) {
                menus.add(new ListEntry(1, listEntries.get(i).getTitle()));
            }
        }

        // The adapter is cleared before it is refilled, so calling initMenu again replaces the
        // rows instead of appending to them.
        mAdapter.clearObjects();
        mAdapter.addObjects(menus);
    }

    // Fixed rows of the full menu are handled by position, recent entries by their title
    private void navigateTo(int index) {
        // Fixed positions map to items section by section. Positions 1–5 use items[0]–items[4],
        // 8–14 use items[5]–items[11], and 17–22 use items[12]–items[17]. Positions 25 and 26 use
        // items[18] and items[19], 29 uses items[20], and 33 uses items[22]. For example, position
        // 18 opens FragmentFastOrder and records items[13]. Both locals start null so that a
        // branch may leave either one unset.
        BaseFragment fragment = null;
        ListEntry listEntry = null;
        if (index == 1) {
            // The tutorial starts only while its hide flag is unset, and the stock price fragment
            // is opened after it all the same.
            if (!PrefStore.getBoolean("hide_tutorial_stock_price", false)) {
                navigateToTutorial(2);
            }

            fragment = FragmentStockPrice.newInstance();
            listEntry = new ListEntry(1, items[0]);
        } else if (index == 2) {
            fragment = FragmentStockChart.newInstance();
            listEntry = new ListEntry(1, items[1]);
        } else if (index == 3) {
            fragment = FragmentStockIndexChart.newInstance();
            listEntry = new ListEntry(1, items[2]);
        } else if (index == 4) {
            fragment = FragmentRunningTrade.newInstance();
            listEntry = new ListEntry(1, items[3]);
        } else if (index == 5) {
            if (!PrefStore.getBoolean("hide_tutorial_watchlist", false)) {
                navigateToTutorial(3);
            }

            fragment = FragmentWatchList.newInstance();
            listEntry = new ListEntry(1, items[4]);
        } else if (index == 8) {
            fragment = FragmentStockRanking.newInstance();
            listEntry = new ListEntry(1, items[5]);
        } else if (index == 9) {
            fragment = FragmentStockResearch.newInstance();
            listEntry = new ListEntry(1, items[6]);
        } else if (index == 10) {
            fragment = FragmentStockInfoForeign.newInstance();
            listEntry = new ListEntry(1, items[7]);
        } else if (index == 11) {
            fragment = FragmentStockBroker.newInstance();
            listEntry = new ListEntry(1, items[8]);
        } else if (index == 12) {
            fragment = FragmentCorporateActionNews.newInstance();
            listEntry = new ListEntry(1, items[9]);
        } else if (index == 13) {
            fragment = FragmentStockNews.newInstance();
            listEntry = new ListEntry(1, items[10]);
        } else if (index == 14) {
            fragment = FragmentIndexMain.newInstance(false);
            listEntry = new ListEntry(1, items[11]);
        } else if (index == 17) {
            fragment = FragmentStockOrder.newInstance(0, false);
            listEntry = new ListEntry(1, items[12]);
        } else if (index == 18) {
            fragment = FragmentFastOrder.newInstance();
            listEntry = new ListEntry(1, items[13]);
        } else if (index == 19) {
            fragment = FragmentAdvancedOrder.newInstance(0, false);
            listEntry = new ListEntry(1, items[14]);
        } else if (index == 20) {
            fragment = FragmentGtcOrder.newInstance(0, false);
            listEntry = new ListEntry(1, items[15]);
        } else if (index == 21) {
            fragment = FragmentMainOrderList.newInstance();
            listEntry = new ListEntry(1, items[16]);
        } else if (index == 22) {
            fragment = FragmentTradeHistory.newInstance();
            listEntry = new ListEntry(1, items[17]);
        } else if (index == 25) {
            fragment = FragmentMyPortfolio.newInstance();
            listEntry = new ListEntry(1, items[18]);
        } else if (index == 26) {
            fragment = FragmentTransfer.newInstance();
            listEntry = new ListEntry(1, items[19]);
        } else if (index == 29) {
            fragment = FragmentAnnouncement.newInstance();
            listEntry = new ListEntry(1, items[20]);
        } else if (index == 30) {
            // Position 30 opens the web page through ACTION_VIEW and sets neither local. As a
            // result nothing is recorded and the content frame stays as it was.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.brokerage.example/closedaccount.html"));
            startActivity(intent);
        } else if (index == 33) {
            fragment = FragmentAccountSetting.newInstance();
            listEntry = new ListEntry(1, items[22]);
        } else {
            // Every other position is looked up in the adapter. Only code 1 rows, which after
            // position 35 are the recent entries, go on to title matching. Headers, separators and
            // a null lookup return here without any action.
            ListEntry menuItem = mAdapter.getItem(index);
            if (menuItem != null && menuItem.getCode() == 1) {
                if (menuItem.getTitle().equals(items[0])) {
                    if (!PrefStore.getBoolean("hide_tutorial_stock_price", false)) {
                        navigateToTutorial(2);
                    }

                    fragment = FragmentStockPrice.newInstance();
                    listEntry = new ListEntry(1, items[0]);
                } else if (menuItem.getTitle().equals(items[1])) {
                    fragment = FragmentStockChart.newInstance();
                    listEntry = new ListEntry(1, items[1]);
                } else if (menuItem.getTitle().equals(items[2])) {
                    fragment = FragmentStockIndexChart.newInstance();
                    listEntry = new ListEntry(1, items[2]);
                } else if (menuItem.getTitle().equals(items[3])) {
                    fragment = FragmentRunningTrade.newInstance();
                    listEntry = new ListEntry(1, items[3]);
                } else if (menuItem.getTitle().equals(items[4])) {
                    if (!PrefStore.getBoolean("hide_tutorial_watchlist", false)) {
                        navigateToTutorial(3);
                    }

                    fragment = FragmentWatchList.newInstance();
                    listEntry = new ListEntry(1, items[4]);
                } else if (menuItem.getTitle().equals(items[5])) {
                    fragment = FragmentStockRanking.newInstance();
                    listEntry = new ListEntry(1, items[5]);
                } else if (menuItem.getTitle().equals(items[6])) {
                    fragment = FragmentStockResearch.newInstance();
                    listEntry = new ListEntry(1, items[6]);
                } else if (menuItem.getTitle().equals(items[7])) {
                    fragment = FragmentStockInfoForeign.newInstance();
                    listEntry = new ListEntry(1, items[7]);
                } else if (menuItem.getTitle().equals(items[8])) {
                    fragment = FragmentStockBroker.newInstance();
                    listEntry = new ListEntry(1, items[8]);
                } else if (menuItem.getTitle().equals(items[9])) {
                    fragment = FragmentCorporateActionNews.newInstance();
                    listEntry = new ListEntry(1, items[9]);
                } else if (menuItem.getTitle().equals(items[10])) {
                    fragment = FragmentStockNews.newInstance();
                    listEntry = new ListEntry(1, items[10]);
                } else if (menuItem.getTitle().equals(items[11])) {
                    fragment = FragmentIndexMain.newInstance(false);
                    listEntry = new ListEntry(1, items[11]);
                } else if (menuItem.getTitle().equals(items[12])) {
                    fragment = FragmentStockOrder.newInstance(0, false);
                    listEntry = new ListEntry(1, items[12]);
                } else if (menuItem.getTitle().equals(items[13])) {
                    fragment = FragmentFastOrder.newInstance();
                    listEntry = new ListEntry(1, items[13]);
                } else if (menuItem.getTitle().equals(items[14])) {
                    fragment = FragmentAdvancedOrder.newInstance(0, false);
                    listEntry = new ListEntry(1, items[14]);
                } else if (menuItem.getTitle().equals(items[15])) {
                    fragment = FragmentGtcOrder.newInstance(0, false);
                    listEntry = new ListEntry(1, items[15]);
                } else if (menuItem.getTitle().equals(items[16])) {
                    fragment = FragmentMainOrderList.newInstance();
                    listEntry = new ListEntry(1, items[16]);
                } else if (menuItem.getTitle().equals(items[17])) {
                    fragment = FragmentTradeHistory.newInstance();
                    listEntry = new ListEntry(1, items[17]);
                } else if (menuItem.getTitle().equals(items[18])) {
                    fragment = FragmentMyPortfolio.newInstance();
                    listEntry = new ListEntry(1, items[18]);
                } else if (menuItem.getTitle().equals(items[19])) {
                    fragment = FragmentTransfer.newInstance();
                    listEntry = new ListEntry(1, items[19]);
                } else if (menuItem.getTitle().equals(items[20])) {
                    fragment = FragmentAnnouncement.newInstance();
                    listEntry = new ListEntry(1, items[20]);
                } else if (menuItem.getTitle().equals(items[21])) {
                    // The browser branch returns early, so this route records nothing as recent.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.brokerage.example/closedaccount.html"));
                    startActivity(intent);
                    return;
                } else {
                    // Titles that only the grid routes open their screen; any other code 1 title
                    // lands on account settings.
                    fragment = editorScreen(menuItem.getTitle());
                    // A recent title that editorScreen recognises keeps its own entry, so it is
                    // recorded again under the same title.
                    listEntry = menuItem;
                    if (fragment == null) {
                        fragment = FragmentAccountSetting.newInstance();
                        listEntry = new ListEntry(1, items[22]);
                    }
                }
            } else {
                return;
            }
        }

        // Recording happens before the fragment swap, and is skipped when no branch set an entry.
        if (listEntry != null) {
            insertRecent(listEntry);
        }

        // commit() schedules the replacement of whatever fragment currently fills frame_content.
        if (fragment != null) {
            mFragmentManager.beginTransaction().replace(R.id.frame_content, fragment).commit();
        }
    }

    /**
     * Resolves a search result by comparing its title with items[0] through items[21]. A title
     * equal to none of them opens account settings and is recorded as items[22]. MarketData's user
     * id is set to null before any branch, the browser one included, and a null entry causes
     * nothing beyond that reset. The recorded entry is always rebuilt from items, so the search
     * row's own object is never stored.
     */
    private void navigateTo(ListEntry listEntry) {
        MarketData.getInstance().setUserId(null);
        BaseFragment fragment = null;
        if (listEntry != null) {
            if (listEntry.getTitle().equals(items[0])) {
                if (!PrefStore.getBoolean("hide_tutorial_stock_price", false)) {
                    navigateToTutorial(2);
                }

                fragment = FragmentStockPrice.newInstance();
                listEntry = new ListEntry(1, items[0]);
            } else if (listEntry.getTitle().equals(items[1])) {
                fragment = FragmentStockChart.newInstance();
                listEntry = new ListEntry(1, items[1]);
            } else if (listEntry.getTitle().equals(items[2])) {
                fragment = FragmentStockIndexChart.newInstance();
                listEntry = new ListEntry(1, items[2]);
            } else if (listEntry.getTitle().equals(items[3])) {
                fragment = FragmentRunningTrade.newInstance();
                listEntry = new ListEntry(1, items[3]);
            } else if (listEntry.getTitle().equals(items[4])) {
                if (!PrefStore.getBoolean("hide_tutorial_watchlist", false)) {
                    navigateToTutorial(3);
                }

                fragment = FragmentWatchList.newInstance();
                listEntry = new ListEntry(1, items[4]);
            } else if (listEntry.getTitle().equals(items[5])) {
                fragment = FragmentStockRanking.newInstance();
                listEntry = new ListEntry(1, items[5]);
            } else if (listEntry.getTitle().equals(items[6])) {
                fragment = FragmentStockResearch.newInstance();
                listEntry = new ListEntry(1, items[6]);
            } else if (listEntry.getTitle().equals(items[7])) {
                fragment = FragmentStockInfoForeign.newInstance();
                listEntry = new ListEntry(1, items[7]);
            } else if (listEntry.getTitle().equals(items[8])) {
                fragment = FragmentStockBroker.newInstance();
                listEntry = new ListEntry(1, items[8]);
            } else if (listEntry.getTitle().equals(items[9])) {
                fragment = FragmentCorporateActionNews.newInstance();
                listEntry = new ListEntry(1, items[9]);
            } else if (listEntry.getTitle().equals(items[10])) {
                fragment = FragmentStockNews.newInstance();
                listEntry = new ListEntry(1, items[10]);
            } else if (listEntry.getTitle().equals(items[11])) {
                fragment = FragmentIndexMain.newInstance(false);
                listEntry = new ListEntry(1, items[11]);
            } else if (listEntry.getTitle().equals(items[12])) {
                fragment = FragmentStockOrder.newInstance(0, false);
                listEntry = new ListEntry(1, items[12]);
            } else if (listEntry.getTitle().equals(items[13])) {
                fragment = FragmentFastOrder.newInstance();
                listEntry = new ListEntry(1, items[13]);
            } else if (listEntry.getTitle().equals(items[14])) {
                fragment = FragmentAdvancedOrder.newInstance(0, false);
                listEntry = new ListEntry(1, items[14]);
            } else if (listEntry.getTitle().equals(items[15])) {
                fragment = FragmentGtcOrder.newInstance(0, false);
                listEntry = new ListEntry(1, items[15]);
            } else if (listEntry.getTitle().equals(items[16])) {
                fragment = FragmentMainOrderList.newInstance();
                listEntry = new ListEntry(1, items[16]);
            } else if (listEntry.getTitle().equals(items[17])) {
                fragment = FragmentTradeHistory.newInstance();
                listEntry = new ListEntry(1, items[17]);
            } else if (listEntry.getTitle().equals(items[18])) {
                fragment = FragmentMyPortfolio.newInstance();
                listEntry = new ListEntry(1, items[18]);
            } else if (listEntry.getTitle().equals(items[19])) {
                fragment = FragmentTransfer.newInstance();
                listEntry = new ListEntry(1, items[19]);
            } else if (listEntry.getTitle().equals(items[20])) {
                fragment = FragmentAnnouncement.newInstance();
                listEntry = new ListEntry(1, items[20]);
            } else if (listEntry.getTitle().equals(items[21])) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.brokerage.example/closedaccount.html"));
                startActivity(intent);
                return;
            } else {
                fragment = FragmentAccountSetting.newInstance();
                listEntry = new ListEntry(1, items[22]);
            }

            insertRecent(listEntry);

            if (fragment != null) {
                mFragmentManager.beginTransaction().replace(R.id.frame_content, fragment).commit();
            }
        }
    }

    /**
     * Completes the settings route from onClick: a successful login with RC_LOGIN opens settings.
     * Other request codes and results reach only the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == RC_LOGIN) {
            navigateTo(new ActSetting());
        }
    }

    /**
     * Code 0 marks the "+" entry, which opens the editor and leaves the menu open. Any other entry
     * closes the menu first and is then resolved by title. The title branches cover only part of
     * items. items[5], items[6], items[12]–items[15], items[18] and items[20] have no branch here
     * and fall through to editorScreen.
     */
    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View view) {
        ListEntry listEntry = quickMenuRecyclerAdapter.getItem(position);
        if (listEntry != null) {
            if (listEntry.getCode() == 0) {
                navigateTo(new ActEditQuickMenu());
            } else {
                ((BaseActivity) getActivity()).toggle();

                BaseFragment fragment = null;
                // Quick-menu titles are matched against items, and the editor's titles of screens
                // that have no row in items by name. Any title without its own branch below opens
                // account settings.
                if (listEntry.getTitle().equals(items[0])) {
                    if (!PrefStore.getBoolean("hide_tutorial_stock_price", false)) {
                        navigateToTutorial(2);
                    }

                    fragment = FragmentStockPrice.newInstance();
                    listEntry = new ListEntry(1, items[0]);
                } else if (listEntry.getTitle().equals(items[1])) {
                    fragment = FragmentStockChart.newInstance();
                    listEntry = new ListEntry(1, items[1]);
                } else if (listEntry.getTitle().equals(items[2])) {
                    fragment = FragmentStockIndexChart.newInstance();
                    listEntry = new ListEntry(1, items[2]);
                } else if (listEntry.getTitle().equals(items[3])) {
                    fragment = FragmentRunningTrade.newInstance();
                    listEntry = new ListEntry(1, items[3]);
                } else if (listEntry.getTitle().equals(items[4])) {
                    if (!PrefStore.getBoolean("hide_tutorial_watchlist", false)) {
                        navigateToTutorial(3);
                    }

                    fragment = FragmentWatchList.newInstance();
                    listEntry = new ListEntry(1, items[4]);
                } else if (listEntry.getTitle().equals(items[7])) {
                    fragment = FragmentStockInfoForeign.newInstance();
                    listEntry = new ListEntry(1, items[7]);
                } else if (listEntry.getTitle().equals(items[8])) {
                    fragment = FragmentStockBroker.newInstance();
                    listEntry = new ListEntry(1, items[8]);
                } else if (listEntry.getTitle().equals(items[9])) {
                    fragment = FragmentCorporateActionNews.newInstance();
                    listEntry = new ListEntry(1, items[9]);
                } else if (listEntry.getTitle().equals(items[10])) {
                    fragment = FragmentStockNews.newInstance();
                    listEntry = new ListEntry(1, items[10]);
                } else if (listEntry.getTitle().equals(items[11])) {
                    fragment = FragmentIndexMain.newInstance(false);
                    listEntry = new ListEntry(1, items[11]);
                } else if (listEntry.getTitle().equals(items[16])) {
                    fragment = FragmentMainOrderList.newInstance();
                    listEntry = new ListEntry(1, items[16]);
                } else if (listEntry.getTitle().equals(items[17])) {
                    fragment = FragmentTradeHistory.newInstance();
                    listEntry = new ListEntry(1, items[17]);
                } else if (listEntry.getTitle().equals(items[19])) {
                    fragment = FragmentTransfer.newInstance();
                    listEntry = new ListEntry(1, items[19]);
                } else if (listEntry.getTitle().equals(items[21])) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.brokerage.example/closedaccount.html"));
                    startActivity(intent);
                    return;
                } else {
                    // For a title that editorScreen recognises, the grid's own entry is recorded;
                    // otherwise the entry becomes items[22].
                    fragment = editorScreen(listEntry.getTitle());
                    if (fragment == null) {
                        fragment = FragmentAccountSetting.newInstance();
                        listEntry = new ListEntry(1, items[22]);
                    }
                }

                // Reached by every branch except the browser one, which returns before anything is
                // recorded.
                insertRecent(listEntry);

                if (fragment != null) {
                    mFragmentManager.beginTransaction().replace(R.id.frame_content, fragment).commit();
                }
            }
        }
    }

    /**
     * The screens of the quick-menu editor's titles that have no row in items, for the grid and
     * the recent rows; null for any other title.
     */
    private BaseFragment editorScreen(String title) {
        // Matching uses String.equals, so it is exact and case-sensitive. The editor must store
        // these titles character for character, and title must not be null.
        if (title.equals("Stock Search")) {
            return FragmentStockSearch.newInstance();
        } else if (title.equals("Order Booking")) {
            return FragmentOrderBooking.newInstance();
        } else if (title.equals("Financial History")) {
            return FragmentFinancialHistory.newInstance();
        } else if (title.equals("Application Of Right")) {
            return FragmentApplicationOfRight.newInstance();
        } else if (title.equals("Event/Education")) {
            return FragmentEventEducation.newInstance();
        } else if (title.equals("Message Box")) {
            return FragmentMessageBox.newInstance();
        } else if (title.equals("Contact Us")) {
            return FragmentContactUs.newInstance();
        }
        return null;
    }
}
