/*
 * Hosts the cash-withdrawal screen: a tab strip that switches among four child pages inside
 * frame_transfer, and a header showing the current account and its cash balance. When the view is
 * created it binds the views, registers with TradeClient as connection listener and COMPOSITE
 * subscriber, takes the first quote key as the account token and requests that account's
 * portfolio. Replies arrive in receivedPacket, which routes each one by its tag prefix, through
 * mHandler, to a handler that updates the header or passes the payload to the matching child page.
 * onDestroyView unsubscribes and unbinds the views.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.dialog.DialogSelectAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.portfolio.transfer.FragmentFHistory;
import com.lorlalor.skytrade.winvest.fragment.portfolio.transfer.FragmentFTransfer;
import com.lorlalor.skytrade.winvest.fragment.portfolio.transfer.FragmentHistoryTransfer;
import com.lorlalor.skytrade.winvest.fragment.portfolio.transfer.FragmentListTransfer;
import com.lorlalor.skytrade.winvest.widget.MyTabLayout;

import java.text.DecimalFormat;

public class FragmentTransfer extends BaseFragment
        implements View.OnClickListener, ConnectionListener {

    /**
     * Position of the page now shown in frame_transfer; -1 means none yet, so the first adjustPage
     * call always commits a page.
     */
    private int currentTab;
    public static final int F_TRANSFER = 0;
    public static final int LIST = 1;
    public static final int HISTORY = 2;
    public static final int F_HISTORY = 3;
    /**
     * Tab labels from R.array.tab_transfer; their order must match the constants F_TRANSFER to
     * F_HISTORY, because a tab's position is used directly as the page constant.
     */
    private String[] tabArray;
    private DialogSelectAccount dialogSelectAccount;

    private FragmentFTransfer fragmentFTransfer;
    private FragmentListTransfer fragmentListTransfer;
    private FragmentHistoryTransfer fragmentHistoryTransfer;
    private FragmentFHistory fragmentFHistory;

    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    LinearLayout btnRefresh;
    TextView txtTitle;
    LinearLayout btnAccount;
    MyTabLayout tabTransfer;
    TextView txtAccount;
    TextView txtCash;

    /**
     * The most recent portfolio reply, kept so it can be replayed into the transfer page when that
     * tab is shown again.
     */
    private String lastPortfolioMessage = null;

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment FragmentTransfer.
     */
    public static FragmentTransfer newInstance() {
        FragmentTransfer fragment = new FragmentTransfer();
        return fragment;
    }

    public FragmentTransfer() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four child pages are created once here and reused by each tab switch, so their state
        // survives across replace transactions.
        fragmentFTransfer = FragmentFTransfer.newInstance();
        fragmentListTransfer = FragmentListTransfer.newInstance();
        fragmentHistoryTransfer = FragmentHistoryTransfer.newInstance();
        fragmentFHistory = FragmentFHistory.newInstance();
        tabArray = getResources().getStringArray(R.array.tab_transfer);
        currentTab = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_transfer, container, false);
        // Must run before the listeners and texts below are set, because it fills the view fields
        // that they use.
        ButterKnife.bind(this, view);

        btnRefresh.setOnClickListener(this);

        txtTitle.setText("Cash Withdrawal");
        btnAccount.setOnClickListener(this);

        if (tabTransfer != null) {
            tabTransfer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
            setupTabPager();
        }

        // If selecting the first tab in setupTabPager already called adjustPage(0), this call sees
        // currentTab equal to 0 and does nothing; otherwise it shows the transfer page.
        adjustPage(0);

        initializeScreen();
        initializeDefaultAccount();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyScreen();
        ButterKnife.unbind(this);
    }

    /**
     * Uses whichever key comes first in the quotes key set as the active account token. If the map
     * is empty, obj[0] throws, the catch prints it, and no token is set and no portfolio request
     * is sent.
     */
    private void initializeDefaultAccount()
    {
        try {
            Object [] obj = MarketData.getInstance().quotes.keySet().toArray();
            String key = (String)obj[0];
            MarketData.getInstance().setToken(key);

            //do refresh
            TradeClient.getInstance().sendPortfolio(this, key);
        } catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * Registers this fragment with TradeClient for connection events and for COMPOSITE index
     * updates, which reach receivedPacket as "<in " messages.
     */
    private void initializeScreen()
    {
        try {
            TradeClient.getInstance().setListener(this);
            TradeClient.getInstance().subscribeIn("COMPOSITE", this);
        } catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * Reverses initializeScreen's COMPOSITE subscription before the view goes away, then calls
     * onClosed on the client.
     */
    private void destroyScreen()
    {
        try {
            TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
            TradeClient.getInstance().onClosed();
        } catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * Requests the portfolio again for the token already chosen, either the default account or one
     * picked in the account dialog.
     */
    private void doRefresh()
    {
        //do refresh
        try {
            String key = MarketData.getInstance().getToken();
            TradeClient.getInstance().sendPortfolio(this, key);
        } catch (Exception ex){ex.printStackTrace();}
    }

    private void showAccountDialog()
    {
        try{
            // The dialog is created lazily once and reused, and the isShowing check keeps repeated
            // taps from stacking show calls.
            if (dialogSelectAccount == null)
                dialogSelectAccount = new DialogSelectAccount(getContext());

            if (!dialogSelectAccount.isShowing())
                dialogSelectAccount.show();
        }catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * Rebuilds the tab strip from tabArray, selecting only the first tab, so position 0 matches
     * F_TRANSFER.
     */
    private void setupTabPager() {
        tabTransfer.removeAllTabs();
        TabLayout.Tab tab1;
        for (int i = 0; i < tabArray.length; i++) {
            tab1 = tabTransfer.newTab();

            if (i == 0) {
                tabTransfer.addTab(tab1.setText(tabArray[i]), true);
            } else {
                tabTransfer.addTab(tab1.setText(tabArray[i]));
            }
        }
    }

    /**
     * Shows the child page for pos in frame_transfer, but only when pos differs from currentTab,
     * so reselecting the same page does not commit another transaction.
     */
    private void adjustPage(final int pos) {
        if (currentTab != pos) {
            currentTab = pos;
            BaseFragment fragment = null;
            if (currentTab == F_TRANSFER) {
                fragment = fragmentFTransfer;

                // Lets the transfer page show data that arrived while another tab was showing, by
                // passing it the last stored portfolio reply.
                if (lastPortfolioMessage != null)
                    fragmentFTransfer.processPortfolioPacket(lastPortfolioMessage);
            }
            else if (currentTab == LIST) {
                fragment = fragmentListTransfer;
            }
            else if (currentTab == HISTORY) {
                fragment = fragmentHistoryTransfer;
            }
            else if (currentTab == F_HISTORY) {
                fragment = fragmentFHistory;
            }
            mFragmentManager.beginTransaction()
                    .replace(R.id.frame_transfer, fragment)
                    .commit();
            // The list page reloads on every selection; the history pages do not. Asked after the
            // commit, so the reply is handled once the page (and its adapter) exists.
            if (currentTab == LIST)
                fragmentListTransfer.doRefresh();
        }
    }

    /**
     * Passes COMPOSITE index data to the hosting ActMain; the catch covers the cast failing or
     * getActivity returning null after detach.
     */
    private void processIndicesPacket(String message)
    {
        try {
           ((ActMain)getActivity()).processCompositePacket(message);
        }catch(Exception ex){ex.printStackTrace();}
    }

    public void doShowTimer(String s) {

    }

    @Override
    public void forceLogout() {
        forceLogoutBase();
    }

    @Override
    public void setConnected(boolean b) {

    }

    @Override
    public void gotDisconnected() {

    }

    public void processLoginTradingPacket(String message) {

    }

    /**
     * Stores the reply for later replay, stops listening for further portfolio replies, refreshes
     * the header from it, then forwards it to the transfer page.
     */
    public void processPortfolioPacket(String message) {
        try {
            lastPortfolioMessage = message;
            TradeClient.getInstance().removePortfolioListener(this);
            processPortfolioLimit(message);
            fragmentFTransfer.processPortfolioPacket(message);
        }catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * Detaches from withdrawal replies after the first one and hands the reply to the transfer
     * page.
     */
    public void processFundWithdrawalPacket(String message) {
        try {
            TradeClient.getInstance().removeFundWithdrawalListener(this);
            fragmentFTransfer.processFundWithdrawalPacket(message);
        }catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * Detaches from withdrawal-list replies after the first one and hands the reply to the list
     * page that requested it.
     */
    public void processFundWithdrawalListPacket(String message) {
        try {
            TradeClient.getInstance().removeFundWithdrawalListListener(this);
            fragmentListTransfer.processFundWithdrawalListPacket(message);
        }catch (Exception ex){ex.printStackTrace();}
    }

    public void processFundWithdrawalCancelPacket(String message) {

    }

    /**
     * Fills the header from a portfolio reply: it takes the payload after " _data=", keeps only
     * the first record before "|", and splits that record into fields on ":".
     */
    private void processPortfolioLimit(String message)
    {
        try {
            message = PayloadDecoder.extractValue(message, " _data=");
            String [] messages = message.split("\\|");
            message = messages[0];

            String [] values = message.split(":");

            try {
                String key = MarketData.getInstance().getToken();
                double lastprice = MarketData.getInstance().getLastPrice(key);
                double previousprice = MarketData.getInstance().getPreviousPrice(key);
            } catch (Exception e) {
            }

            // Any field that is missing or not a number throws here, and the outer catch skips the
            // header update entirely.
            double balance = Double.parseDouble(values[1]);
            double buy = Double.parseDouble(values[7]);
            double todaycash = Double.parseDouble(values[3]);
            double rightbalance = Double.parseDouble(values[7]);

            double sellbalance = Double.parseDouble(values[15]);
            try {
                double hasil = Double.parseDouble(values[16]);
                double investor = Double.parseDouble(values[17]);
            } catch (Exception ex){}

            // Shows field 3 minus field 15, formatted with grouping and no decimals; for example,
            // 5000000 and 1250000 give "CASH BALANCE : 3,750,000".
            txtCash.setText("CASH BALANCE : " + priceFormat.format(todaycash - sellbalance));

            // The account line reads as the token, then " - ", then the quote name for that token.
            String key = MarketData.getInstance().getToken();
            key += " - " + MarketData.getInstance().getQuoteName(key);
            txtAccount.setText(key);

        } catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * Sorts incoming messages by their opening tag and runs the matching handler through mHandler,
     * not directly on the calling thread. The trailing space in each prefix keeps "<fundwithdrawal
     * " from also matching "<fundwithdrawallist " and "<fundwithdrawalcancel " messages. Messages
     * with any other prefix are ignored.
     */
    @Override
    public void receivedPacket(final String message) {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (message.startsWith("<in ")) { //index list
                        processIndicesPacket(message);
                    } else if (message.startsWith("<portfolio ")) {
                        processPortfolioPacket(message);
                    } else if (message.startsWith("<logintrading ")) {
                        processLoginTradingPacket(message);
                    }
                    else if (message.startsWith("<fundwithdrawal ")) {
                        processFundWithdrawalPacket(message);
                    }
                    else if (message.startsWith("<fundwithdrawallist ")) {
                        processFundWithdrawalListPacket(message);
                    }
                    else if (message.startsWith("<fundwithdrawalcancel ")) {
                        processFundWithdrawalCancelPacket(message);
                    }
                }
            });
        }catch (Exception ex){ex.printStackTrace();}
    }

    @Override
    public void onClick(View v) {
        // Only the refresh and account buttons have this listener; a tap on any other id falls
        // through the switch with no effect.
        switch (v.getId())
        {
            case R.id.btn_refresh:
                doRefresh();
                break;
            case R.id.btn_account:
                showAccountDialog();
                break;
        }
    }
}
