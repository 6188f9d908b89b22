/*
 * Runs the stock order screen: a stock-code field with a delayed suggestion dropdown, an account
 * and buying-power header with margin indicators, and four tab pages for buy, sell, amend/withdraw
 * and the order list. Packets from TradeClient reach receivedPacket, are posted to a handler and
 * dispatched by prefix. The process methods cache the latest order book, quote, portfolio and
 * order-list message and pass each one to the page of the current tab. Buy, sell and
 * amend/withdraw pages are created on first use and fed those cached messages. Changing the stock
 * drops the old subscriptions, clears the cached quote and order book, and subscribes the new
 * code. onCreate reads the arguments before onCreateView binds the views, builds the tabs, shows
 * the first page, subscribes and requests account data; onDestroyView unsubscribes and unbinds.
 */
package com.lorlalor.skytrade.winvest.fragment.order;

import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActSearchStock;
import com.lorlalor.skytrade.winvest.activity.base.BaseActivity;
import com.lorlalor.skytrade.winvest.adapter.StockDropDownListAdapter;
import com.lorlalor.skytrade.winvest.dialog.DialogAccount;
import com.lorlalor.skytrade.winvest.dialog.DialogLoginTrading;
import com.lorlalor.skytrade.winvest.dialog.DialogOpenOrder;
import com.lorlalor.skytrade.winvest.dialog.DialogPort;
import com.lorlalor.skytrade.winvest.dialog.DialogSelectAccount;
import com.lorlalor.skytrade.winvest.fragment.FragmentRightMenu;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.order.stockorder.FragmentAmendWithdraw;
import com.lorlalor.skytrade.winvest.fragment.order.stockorder.FragmentBuy;
import com.lorlalor.skytrade.winvest.fragment.order.stockorder.FragmentOrderList;
import com.lorlalor.skytrade.winvest.fragment.order.stockorder.FragmentSell;

import storage.PrefStore;

import model.ContactProfile;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the click handler for the header buttons and as the TradeClient listener whose
 * packets drive every page and dialog.
 */
public class FragmentStockOrder extends BaseFragment implements View.OnClickListener,
    ConnectionListener {
  /**
   * These values are compared with tab.getPosition(), so they must match the order of the entries
   * in R.array.tab_order that setupTabPager turns into tabs.
   */
  public static final int BUY = 0;
  public static final int SELL = 1;
  public static final int AMEND_WITHDRAW = 2;
  public static final int ORDER_LIST = 3;
  private static final String ARG_ORDER = "arg_order";
  private static final String ARG_NON_REGULAR = "arg_non_regular";
  private static final String ARG_STOCK = "arg_stock";
  /**
   * Package-private so the generated view binder can assign them; all of them are null before
   * ButterKnife.bind and after unbind.
   */
  LinearLayout btnRefresh;
  EditText fieldCode;
  LinearLayout btnSearch;
  LinearLayout btnFavorite;
  LinearLayout btnAccount;
  TextView btnPort;
  TextView btnOpenOrder;
  TabLayout tabOrder;
  ImageView btnRightMenu;
  TextView txtAccount;
  TextView txtCash;
  TextView txtStockMargin;
  TextView txtIndicatorS;
  TextView txtIndicatorM;
  TextView txtIndicatorD;
  View viewBg;
  ListView lvCode;

  private boolean nonRegular;
  /**
   * Index of the tab to open first; onCreateView passes it to adjustPage and getTabAt, so it must
   * lie between 0 and 3.
   */
  private int order;
  private ContactProfile currentStock;
  /**
   * Starts at -1 in onCreate, so the first adjustPage call never matches it and always installs a
   * page.
   */
  private int currentTab;
  private String[] tabArray;
  private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
  /**
   * Prints whole numbers with grouping, for example 1234567.6 becomes "1,234,568".
   */
  private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
  private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

  private DialogAccount dialogAccount;
  private DialogLoginTrading dialogLoginTrading;
  private DialogOpenOrder dialogOpenOrder;
  private DialogPort dialogPort;
  private DialogSelectAccount dialogSelectAccount;
  /**
   * Each page stays null until adjustPage first shows its tab, and after that the same instance is
   * reused.
   */
  private FragmentBuy buyFragment = null;
  private FragmentSell sellFragment = null;
  private FragmentAmendWithdraw amendWithdrawFragment = null;
  private FragmentOrderList orderListFragment = null;
  private StockDropDownListAdapter stockDropDownListAdapter;
  /**
   * Latest raw packets, kept so a page created later can be fed current data; the quote and order
   * book caches are cleared when the stock changes.
   */
  private String lastOrderBookMessage = null;
  private String lastQuoteMessage = null;
  private String lastPortfolioMessage = null;
  private String lastOrderListMessage = null;
  /**
   * Debounce timer for suggestions, created in onCreate and restarted on every qualifying
   * keystroke.
   */
  private CountDownTimer mTimer;

  /**
   * Collects suggestions from the keys of MarketData's stock map, in that map's iteration order.
   * If an exception occurs, the matches found so far are still passed to the adapter.
   */
  private void addSearchObject() {
    List<ContactProfile> objects = new ArrayList();

    try {
      String code = fieldCode.getText()
        .toString()
        .toUpperCase();

      int count = 0;

      // Suggest at most three stock codes that start with the typed text
      for (String key : MarketData.getInstance().stocks.keySet()) {
        // Matching is a prefix test against the upper-cased input; typing "ab" matches keys such
        // as "ABC" and "ABD".
        if (key.startsWith(code)) {
          ContactProfile profile = new ContactProfile(key, MarketData.getInstance()
            .getStockName(key));

          objects.add(profile);

          count++;

          if (count >= 3) {
            break;
          }
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    // Runs even when nothing matched, so the adapter always receives the list built by this pass.
    stockDropDownListAdapter.addObjects(objects);
  }

  /**
   * Does nothing when position equals currentTab, so a repeated selection never rebuilds the page
   * or sends a second refresh.
   */
  private void adjustPage(final int position) {
    if (currentTab != position) {
      currentTab = position;

      BaseFragment fragment = null;

      if (currentTab == BUY) {
        if (buyFragment == null) {
          buyFragment = FragmentBuy.newInstance(nonRegular, false);

          // Only a page created in this call is replayed; a page that already exists kept what it
          // received while hidden.
          if (lastQuoteMessage != null) {
            buyFragment.processQuotePacket(lastQuoteMessage);
          }

          if (lastOrderBookMessage != null) {
            buyFragment.processOrderBookPacket(lastOrderBookMessage);
          }

          if (lastPortfolioMessage != null) {
            buyFragment.processPortfolioPacket(lastPortfolioMessage);
          }
        }

        fragment = buyFragment;
      } else if (currentTab == SELL) {
        if (sellFragment == null) {
          sellFragment = FragmentSell.newInstance(nonRegular, false);

          if (lastQuoteMessage != null) {
            sellFragment.processQuotePacket(lastQuoteMessage);
          }

          if (lastOrderBookMessage != null) {
            sellFragment.processOrderBookPacket(lastOrderBookMessage);
          }

          if (lastPortfolioMessage != null) {
            sellFragment.processPortfolioPacket(lastPortfolioMessage);
          }
        }

        fragment = sellFragment;
      } else if (currentTab == AMEND_WITHDRAW) {
        if (amendWithdrawFragment == null) {
          amendWithdrawFragment = FragmentAmendWithdraw.newInstance();

          if (lastQuoteMessage != null) {
            amendWithdrawFragment.processQuotePacket(lastQuoteMessage);
          }

          if (lastOrderBookMessage != null) {
            amendWithdrawFragment.processOrderBookPacket(lastOrderBookMessage);
          }

          if (lastPortfolioMessage != null) {
            amendWithdrawFragment.processPortfolioPacket(lastPortfolioMessage);
          }

          if (lastOrderListMessage != null) {
            amendWithdrawFragment.processOrderListPacket(lastOrderListMessage);
          }
        }

        fragment = amendWithdrawFragment;
      } else if (currentTab == ORDER_LIST) {
        // The order list page gets no cached data here; the doRefresh call below requests its
        // content.
        if (orderListFragment == null) {
          orderListFragment = FragmentOrderList.newInstance();
        }

        fragment = orderListFragment;
      }

      // Swaps the page shown in frame_order; hidden pages stay referenced in the fields above, so
      // their state survives tab changes.
      mFragmentManager.beginTransaction()
        .replace(R.id.frame_order, fragment)
        .commit();

      // The amend/withdraw and order-list tabs request fresh portfolio and order-list data every
      // time they are entered, after the page is committed so that the replies find it created.
      if (currentTab == AMEND_WITHDRAW || currentTab == ORDER_LIST) {
        doRefresh();
      }
    }
  }

  /**
   * Returns false and opens the trading login dialog when MarketData reports no login; returns
   * true otherwise.
   */
  private boolean checkIfPinEntered() {
    if (!MarketData.getInstance().isLoggedIn()) {
      showAccountDialog();

      return false;
    }

    return true;
  }

  /**
   * Undoes initializeScreen's index subscription and then closes the client connection; any
   * failure is only logged.
   */
  private void destroyScreen() {
    try {
      TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);

      TradeClient.getInstance().onClosed();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Returns early when the code is already the default, so choosing the same stock again neither
   * resubscribes nor clears the caches. A null default code fails in equals, the exception is
   * caught, and nothing changes.
   */
  private void doChangeStock(String code) {
    try {
      hideKeyboard();

      String currentCode = MarketData.getInstance().getDefaultStockCode();

      if (currentCode.equals(code)) {
        return;
      }

      // Must run before setDefaultStockCode, because doUnregisterCurrentStock reads the default
      // code to decide which subscriptions to drop.
      doUnregisterCurrentStock();
      lastOrderBookMessage = null;
      lastQuoteMessage = null;

      MarketData.getInstance().setDefaultStockCode(code);

      doRegisterCurrentStock();

      double stockPrice = MarketData.getInstance().getStockLastPrice(code);

      // Shows the last price times 100 with no decimals; a price of 0.5 reads "Margin 50%".
      txtStockMargin.setText("Margin " + priceFormat.format(stockPrice * 100) + "%");

      // doMarginFlag hides the S indicator, so the compact-flag check below has to come after it
      // or the flag would be hidden again.
      doMarginFlag();

      showNotation(code);

      String compactFlag = MarketData.getInstance().getCompactFlags(code);

      if (compactFlag != null && compactFlag.length() > 0) {
        txtIndicatorS.setText(compactFlag);
        txtIndicatorS.setVisibility(View.VISIBLE);
      } else {
        txtIndicatorS.setText("");
        txtIndicatorS.setVisibility(View.INVISIBLE);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Resets all three indicators to invisible and then shows only M, and only when the default code
   * is margin or short.
   */
  private void doMarginFlag() {
    try {
      txtIndicatorS.setVisibility(View.INVISIBLE);
      txtIndicatorM.setVisibility(View.INVISIBLE);
      txtIndicatorD.setVisibility(View.INVISIBLE);

      String code = MarketData.getInstance().getDefaultStockCode();

      if (MarketData.getInstance().isMarginOrShort(code)) {
        txtIndicatorM.setVisibility(View.VISIBLE);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Uses the stored token as the account; the replies come back as portfolio and orderlist packets
   * through receivedPacket.
   */
  private void doRefresh() {
    try {
      String account = MarketData.getInstance()
        .getToken();

      TradeClient.getInstance()
        .sendPortfolio(this, account);

      TradeClient.getInstance()
        .sendOrderList(this, account, "", "0", 'X', 'A');
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Subscribes the order book and quote feeds of the default code, whose packets arrive with the
   * "<ob "/"<obc " and "<qt " prefixes.
   */
  private void doRegisterCurrentStock() {
    try {
      String code = MarketData.getInstance().getDefaultStockCode();

      TradeClient.getInstance()
        .subscribeOb(code, this);

      TradeClient.getInstance()
        .subscribeQt(code, this);

      double stockPrice = MarketData.getInstance().getStockLastPrice(code);

      txtStockMargin.setText("Margin " + priceFormat.format(stockPrice * 100) + "%");

      doMarginFlag();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * If unsubscribing fails, the early return skips notifying the buy and sell pages. A page that
   * has not been created yet throws, and the empty catches swallow it.
   */
  private void doUnregisterCurrentStock() {
    try {
      String code = MarketData.getInstance().getDefaultStockCode();

      TradeClient.getInstance()
        .unsubscribeOb(code, this);

      TradeClient.getInstance()
        .unsubscribeQt(code, this);
    } catch (Exception ex) {
      ex.printStackTrace();

      return;
    }

    try {
      buyFragment.doChangeStock();
    } catch (Exception ex) {
    }

    try {
      sellFragment.doChangeStock();
    } catch (Exception ex) {
    }
  }

  /**
   * Runs for 500 ms with a 500 ms tick and calls addSearchObject only when it finishes. Because
   * each keystroke restarts it, suggestions appear 500 ms after typing stops.
   */
  private CountDownTimer getAutoCompletionTimer() {
    return new CountDownTimer(500, 500) {
      @Override
      public void onFinish() {
        addSearchObject();
      }

      @Override
      public void onTick(long millisUntilFinished) {
      }
    };
  }

  /**
   * Takes the first key of MarketData's quotes map, in that map's iteration order, as the account
   * token. An empty map throws on index 0, the exception is caught, and no request is sent.
   */
  private void initializeDefaultAccount() {
    try {
      String account = (String) MarketData.getInstance()
        .quotes.keySet()
        .toArray()[0];

      MarketData.getInstance().setToken(account);

      TradeClient.getInstance().sendPortfolio(this, account);

      TradeClient.getInstance().sendOrderList(this, account, "", "0", 'X', 'A');
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void initializeFragment() {
    try {
      buyFragment = FragmentBuy.newInstance(nonRegular, false);

      sellFragment = FragmentSell.newInstance(nonRegular, false);

      amendWithdrawFragment = FragmentAmendWithdraw.newInstance();

      orderListFragment = FragmentOrderList.newInstance();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Registers this fragment as the client's listener before subscribing, so the replies to these
   * subscriptions reach receivedPacket.
   */
  private void initializeScreen() {
    try {
      TradeClient.getInstance()
        .setListener(this);

      TradeClient.getInstance()
        .subscribeIn("COMPOSITE", this);

      doRegisterCurrentStock();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Passes no stock, so onCreate falls back to MarketData's default stock code.
   */
  public static FragmentStockOrder newInstance(int order, boolean nonRegular) {
    FragmentStockOrder fragment = new FragmentStockOrder();

    Bundle args = new Bundle();

    args.putInt(ARG_ORDER, order);
    args.putBoolean(ARG_NON_REGULAR, nonRegular);

    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Passes no order or nonRegular value, so Bundle defaults give 0 (the BUY tab) and false.
   */
  public static FragmentStockOrder newInstance(ContactProfile profile) {
    FragmentStockOrder fragment = new FragmentStockOrder();

    Bundle args = new Bundle();

    args.putSerializable(ARG_STOCK, profile);

    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Passes index packets to the hosting activity; if it is not an ActMain, the cast fails and the
   * failure is logged.
   */
  private void processIndicesPacket(String message) {
    try {
      ((ActMain) getActivity()).processCompositePacket(message);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Reads the _data value, keeps the part before the first '|' and splits it on ':'. The header
   * updates only if fields 1, 2, 3, 7 and 15 parse as numbers; otherwise the first failure jumps
   * to the catch. With "x:100:2500000:..." the cash label reads "BP: 2,500,000".
   */
  private void processPortfolioLimit(String message) {
    try {
      String rawData = PayloadDecoder.extractValue(message, " _data=");
      String[] data = rawData.split("\\|")[0]
        .split(":");

      try {
        String key = MarketData.getInstance().getToken();

        MarketData.getInstance().getLastPrice(key);
        MarketData.getInstance().getPreviousPrice(key);
      } catch (Exception ex) {}

      double nav = Double.parseDouble(data[1]);
      double bp = Double.parseDouble(data[2]);
      double limit = Double.parseDouble(data[7]);

      bp = Double.parseDouble(data[3]);
      limit = Double.parseDouble(data[7]);

      double used = Double.parseDouble(data[15]);

      try {
        double unsettled = Double.parseDouble(data[16]);
        double avail_for_wd = Double.parseDouble(data[17]);
      } catch (Exception ex) { }

      // Buying power is the third field of the first record
      txtCash.setText("BP: " + priceFormat.format(Double.parseDouble(data[2])));

      String account = MarketData.getInstance().getToken();

      String name = MarketData.getInstance().getQuoteName(account);

      // Shows the account as "token - name", using the quote name that MarketData stores for that
      // token.
      txtAccount.setText(account + " - " + name);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Creates the portfolio dialog on demand so it holds the latest data before the user opens it;
   * showPortDialog later shows this same instance.
   */
  private void processPortfolioStock(String message) {
    try {
      if (dialogPort == null) {
        dialogPort = new DialogPort(getContext());
      }

      dialogPort.processPortfolioPacket(message);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Cancelling first makes start() run a full 500 ms again instead of continuing a countdown
   * already in progress.
   */
  private void resetCountDownTimer() {
    mTimer.cancel();
    mTimer.start();
  }

  /**
   * Rebuilds the tabs in tabArray order and selects the first one; the selection listener is
   * registered before this call, so it can react to that first selection.
   */
  private void setupTabPager() {
    tabOrder.removeAllTabs();

    for (int i = 0; i < tabArray.length; i++) {
      TabLayout.Tab tab = tabOrder.newTab();

      if (i == 0) {
        tabOrder.addTab(tab.setText(tabArray[i]), true);
      } else {
        tabOrder.addTab(tab.setText(tabArray[i]));
      }
    }
  }

  /**
   * Creates a new dialog on every call rather than reusing the field.
   */
  private void showAccountDialog() {
    dialogLoginTrading = new DialogLoginTrading(getContext());

    if (!dialogLoginTrading.isShowing()) {
      dialogLoginTrading.show();
    }
  }

  /**
   * Shows a long toast only for a warning longer than one character; any exception is ignored.
   */
  private void showNotation(String code) {
    try {
      String warning = MarketData.getInstance().getWarningDescription(code);

      if (warning != null && warning.length() > 1) {
        longToast(warning);
      }
    } catch (Exception ex) {}
  }

  /**
   * The dialog is created once and reused; the isShowing check keeps it from being shown twice.
   */
  private void showOpenOrderDialog() {
    if (dialogOpenOrder == null) {
      dialogOpenOrder = new DialogOpenOrder(getContext());
    }

    if (!dialogOpenOrder.isShowing()) {
      dialogOpenOrder.show();
    }
  }

  private void showPortDialog() {
    if (dialogPort == null) {
      dialogPort = new DialogPort(getContext());
    }

    if (!dialogPort.isShowing()) {
      dialogPort.show();
    }
  }

  private void showSelectAccountDialog() {
    if (dialogSelectAccount == null) {
      dialogSelectAccount = new DialogSelectAccount(getContext());
      // Applied only when the dialog is created, so later calls reuse the same setting.
      dialogSelectAccount.setOrderList(true);
    }

    if (!dialogSelectAccount.isShowing()) {
      dialogSelectAccount.show();
    }
  }

  /**
   * Clears focusability before setText so the text watcher ignores this change and no dropdown
   * opens; a null profile is ignored.
   */
  public void adjustData(ContactProfile data) {
    if (data != null) {
      fieldCode.setFocusable(false);
      fieldCode.setText(data.getFirstName());

      currentStock = data;

      doChangeStock(currentStock.getFirstName());
    }
  }

  public void doAction(int action) {
  }

  public void doShowTimer(String time) {
  }

  @Override
  public void forceLogout() {
    // Delegates to forceLogoutBase in BaseFragment without doing anything here first.
    forceLogoutBase();
  }

  public ContactProfile getCurrentStock() {
    return currentStock;
  }

  @Override
  public void gotDisconnected() {
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request code 12 matches the startActivityForResult call in onClick; the chosen stock comes
    // back in the "stock" extra.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 12 && data != null) {
        ContactProfile profile = (ContactProfile) data.getSerializableExtra("stock");

        adjustData(profile);
      }
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_refresh:
        doRefresh();

        break;
      // Tapping the backdrop closes the dropdown and makes the field non-focusable, so text
      // changes no longer reopen it until the field is touched again.
      case R.id.view_bg:
        lvCode.setVisibility(View.GONE);
        viewBg.setVisibility(View.GONE);

        fieldCode.setFocusable(false);

        break;
      case R.id.btn_search:
        Intent intent = new Intent(getContext(), ActSearchStock.class);

        startActivityForResult(intent, 12);

        break;
      // The favorite button is registered but takes no action.
      case R.id.btn_favorite:
        break;
      case R.id.btn_account:
        showSelectAccountDialog();

        break;
      case R.id.btn_port:
        showPortDialog();

        break;
      case R.id.btn_open_order:
        showOpenOrderDialog();

        break;
      case R.id.btn_right_menu:
        ((BaseActivity) getActivity()).showSecondaryMenu();

        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A stock argument, when present, replaces the default stock; without one, currentStock is
    // built from MarketData's default code and name.
    Bundle args = getArguments();

    if (args != null) {
      order = args.getInt(ARG_ORDER);
      nonRegular = args.getBoolean(ARG_NON_REGULAR);
      currentStock = (ContactProfile) args.getSerializable(ARG_STOCK);
    }

    if (currentStock == null) {
      String code = MarketData.getInstance()
        .getDefaultStockCode();

      String name = MarketData.getInstance()
        .getStockName(code);

      currentStock = new ContactProfile(code, name);
    }

    currentTab = -1;
    tabArray = getResources().getStringArray(R.array.tab_order);

    stockDropDownListAdapter = new StockDropDownListAdapter(getContext());

    // Created here because the text watcher added in onCreateView restarts this timer.
    mTimer = getAutoCompletionTimer();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_stock_order, container, false);

    // Must come before any listener setup below, since every view field is null until binding.
    ButterKnife.bind(this, v);

    if (!PrefStore.get("hide_tutorial_stock_order", Boolean.FALSE)) {
      navigateToTutorial(5);
    }

    btnRefresh.setOnClickListener(this);

    viewBg.setOnClickListener(this);

    fieldCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reacts only after the user has touched the field, because the touch listener below is
        // what makes it focusable. One character closes the dropdown; "AB" opens it, clears old
        // suggestions and restarts the timer.
        if (fieldCode.isFocusable()) {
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
    });

    fieldCode.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        fieldCode.setFocusable(true);
        fieldCode.setFocusableInTouchMode(true);

        // Returns false so the EditText still handles the touch itself.
        return false;
      }
    });

    lvCode.setAdapter(stockDropDownListAdapter);
    lvCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Makes the field non-focusable before setText so the watcher does not reopen the
        // dropdown, then switches to the picked stock.
        ContactProfile profile = (ContactProfile) lvCode.getItemAtPosition(position);

        if (profile != null) {
          currentStock = profile;

          fieldCode.setText(currentStock.getFirstName());
          fieldCode.setFocusable(false);

          lvCode.setVisibility(View.GONE);
          viewBg.setVisibility(View.GONE);

          doChangeStock(currentStock.getFirstName());
        }
      }
    });

    if (currentStock != null) {
      fieldCode.setText(currentStock.getFirstName());
    }

    btnSearch.setOnClickListener(this);
    btnFavorite.setOnClickListener(this);
    btnAccount.setOnClickListener(this);
    btnPort.setOnClickListener(this);
    btnOpenOrder.setOnClickListener(this);
    btnRightMenu.setOnClickListener(this);

    if (tabOrder != null) {
      tabOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          adjustPage(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }
      });

      setupTabPager();
    }

    // Calls adjustPage directly so the requested page shows even if select() does not reach
    // onTabSelected; selecting the tab already chosen reports a reselection, which is ignored. If
    // onTabSelected does fire for order, the currentTab guard makes that second call a no-op.
    adjustPage(order);

    tabOrder.getTabAt(order)
      .select();

    // Subscribes after the first page exists, so the first order book and quote packets have a
    // page to reach and are cached as well.
    initializeScreen();

    initializeDefaultAccount();

    return v;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Unsubscribes and closes the client while the view fields are still bound, then unbind clears
    // them.
    destroyScreen();

    ButterKnife.unbind(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    System.out.println("On Resume Check PIN");
  }

  /**
   * Only the buy and sell pages receive login replies, and only when they already exist.
   */
  public void processLoginTradingPacket(String message) {
    try {
      if (buyFragment != null) {
        buyFragment.processLoginTradingData(message);
      }

      if (sellFragment != null) {
        sellFragment.processLoginTradingData(message);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void processOrderBookPacket(String message) {
    try {
      // Cached before forwarding so a page created later still gets it; failures are swallowed
      // without logging, and the order list tab gets nothing.
      lastOrderBookMessage = message;

      if (currentTab == BUY) {
        buyFragment.processOrderBookPacket(message);
      } else if (currentTab == SELL) {
        sellFragment.processOrderBookPacket(message);
      } else if (currentTab == AMEND_WITHDRAW) {
        amendWithdrawFragment.processOrderBookPacket(message);
      }
    } catch (Exception ex) {
    }
  }

  /**
   * Detaches this fragment as the order-list listener on each reply; every later sendOrderList
   * call passes it in again. The open-order dialog is updated whichever tab is showing.
   */
  public void processOrderListPacket(String message) {
    try {
      TradeClient.getInstance()
        .removeOrderListListener(this);

      lastOrderListMessage = message;

      if (currentTab == AMEND_WITHDRAW) {
        if (amendWithdrawFragment != null) {
          amendWithdrawFragment.processOrderListPacket(message);
        }
      } else if (currentTab == ORDER_LIST) {
        if (orderListFragment != null) {
          orderListFragment.processOrderListPacket(message);
        }
      }

      if (dialogOpenOrder == null) {
        dialogOpenOrder = new DialogOpenOrder(getContext());
      }

      dialogOpenOrder.processOrderListPacket(message);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Updates the current buy, sell or amend/withdraw tab, then the cash and account header, then the portfolio
   * dialog.
   */
  public void processPortfolioPacket(String message) {
    try {
      lastPortfolioMessage = message;

      TradeClient.getInstance()
        .removePortfolioListener(this);

      if (currentTab == BUY) {
        buyFragment.processPortfolioPacket(message);
      } else if (currentTab == SELL) {
        sellFragment.processPortfolioPacket(message);
      } else if (currentTab == AMEND_WITHDRAW) {
        if (amendWithdrawFragment != null) {
          amendWithdrawFragment.processPortfolioPacket(message);
        }
      }

      // Runs after the current page has been updated: first the cash and account header, then the
      // portfolio dialog.
      processPortfolioLimit(message);
      processPortfolioStock(message);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Every quote goes to the right-menu fragment whatever its code; if that fragment is missing,
   * the error is ignored.
   */
  public void processQuotePacket(String message) {
    try {
      FragmentRightMenu fragment = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);

      fragment.processQuotePacket(message);
    } catch (Exception ex) {
    }

    try {
      String code = PayloadDecoder.extractValue(message, " _s=");

      // A quote for any code other than the default stops here, so it is neither cached nor passed
      // to a page.
      if (!code.equals(MarketData.getInstance().getDefaultStockCode())) {
        return;
      }

      lastQuoteMessage = message;

      if (currentTab == BUY) {
        buyFragment.processQuotePacket(message);
      } else if (currentTab == SELL) {
        sellFragment.processQuotePacket(message);
      } else if (currentTab == AMEND_WITHDRAW) {
        amendWithdrawFragment.processQuotePacket(message);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Sends the reply only to the page that issued the request; if that page was never created, the
   * exception is logged.
   */
  public void processReplyAmendPacket(String message) {
    try {
      amendWithdrawFragment.processReplyAmendPacket(message);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void processReplyBuyPacket(String message) {
    try {
      buyFragment.processReplyBuyPacket(message);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void processReplySellPacket(String message) {
    try {
      sellFragment.processReplySellPacket(message);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void processReplyWithdrawPacket(String message) {
    try {
      amendWithdrawFragment.processReplyWithdrawPacket(message);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void processTradeBookPacket(String message) {
  }

  /**
   * May be called off the main flow of the screen; posting to mHandler runs all dispatch on that
   * handler's thread. Prefixes include the trailing space, so "<obc ..." does not match "<ob " and
   * is tested on its own; any other prefix is dropped.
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
          } else if (packet.startsWith("<portfolio ")) {
            processPortfolioPacket(packet);
          } else if (packet.startsWith("<orderlist ")) {
            processOrderListPacket(packet);
          } else if (packet.startsWith("<buy ")) {
            processReplyBuyPacket(packet);
          } else if (packet.startsWith("<sell ")) {
            processReplySellPacket(packet);
          } else if (packet.startsWith("<amend ")) {
            processReplyAmendPacket(packet);
          } else if (packet.startsWith("<withdraw ")) {
            processReplyWithdrawPacket(packet);
          } else if (packet.startsWith("<logintrading ")) {
            processLoginTradingPacket(packet);
          }
        }
      });
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public void setConnected(boolean connected) {
  }
}
