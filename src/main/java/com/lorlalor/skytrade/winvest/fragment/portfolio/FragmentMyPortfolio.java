/*
 * Shows the account portfolio screen: a row of tabs built from the stored menu settings, where
 * each tab's icon id selects one of five child pages swapped into a frame. On view creation it
 * registers with TradeClient, subscribes to composite updates and requests the portfolio of the
 * first known account. Incoming packets are reposted to mHandler and routed by their leading tag.
 * Portfolio packets are cached in lastPortfolioMessage so a page opened later starts with the
 * latest data, and they also refresh the buying-power and account labels. A background download of
 * a text list is cached the same way for the stock portfolio page, and onDestroyView unsubscribes
 * and closes the client.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio;

import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActMenuSetting;
import com.lorlalor.skytrade.winvest.dialog.DialogSelectAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.portfolio.myportfolio.FragmentCash;
import com.lorlalor.skytrade.winvest.fragment.portfolio.myportfolio.FragmentGainLoss;
import com.lorlalor.skytrade.winvest.fragment.portfolio.myportfolio.FragmentHistorical;
import com.lorlalor.skytrade.winvest.fragment.portfolio.myportfolio.FragmentPReturn;
import com.lorlalor.skytrade.winvest.fragment.portfolio.myportfolio.FragmentStockPortfolio;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;
import com.lorlalor.skytrade.winvest.widget.MyTabLayout;

import storage.PrefStore;

import model.MenuItem2;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FragmentMyPortfolio extends BaseFragment implements View.OnClickListener, ConnectionListener{
    LinearLayout btnAccount;
    MyTabLayout tabMyPortfolio;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;
    LinearLayout btnRefresh;
    TextView txtTitle;
    MyHorizontalScrollView hsv;
    ImageView btnSetting;
    TextView txtAccount;
    TextView txtCash;


    /**
     * The child pages are created once in onCreate and kept, so switching tabs reuses the same
     * instances and any state they hold.
     */
    private FragmentStockPortfolio fragmentStockPortfolio;
    private FragmentCash fragmentCash;
    private FragmentPReturn fragmentPReturn;
    private FragmentHistorical fragmentHistorical;
    private FragmentGainLoss fragmentGainLoss;

    /**
     * Holds the menu items that became tabs, in tab order, so a tab position indexes straight into
     * it.
     */
    private List<MenuItem2> selectedMyPortfolioMenus;

    /**
     * Id of the page now shown; -1 means none yet, which makes the first adjustPage call always
     * swap in a page.
     */
    private int currentId;
    private DialogSelectAccount dialogSelectAccount;

    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Latest portfolio packet, replayed to the cash or stock page when it is opened after the
     * packet arrived.
     */
    private String lastPortfolioMessage = null;
    private String lastHistoricalTradeListData = null;
    private String lastAroPacket = null;

    public void doShowTimer(String time) {

    }
    public static FragmentMyPortfolio newInstance() {
        FragmentMyPortfolio fragment = new FragmentMyPortfolio();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The child fragments must exist before onCreateView, which shows the first page and
        // forwards packets to them.
        selectedMyPortfolioMenus = new ArrayList<MenuItem2>();
        fragmentCash = FragmentCash.newInstance();
        fragmentStockPortfolio = FragmentStockPortfolio.newInstance();
        fragmentPReturn = FragmentPReturn.newInstance();
        fragmentHistorical = FragmentHistorical.newInstance();
        fragmentGainLoss = FragmentGainLoss.newInstance();
        currentId = -1;
    }

    @Override    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){        View rootView = inflater.inflate(R.layout.fragment_my_portfolio, container, false);        ButterKnife.bind(this, rootView);
        txtTitle.setText("Account Portfolio");
        btnRefresh.setOnClickListener(this);
        btnAccount.setOnClickListener(this);

        if (tabMyPortfolio != null) {
            setupTabPager();
            tabMyPortfolio.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tab positions line up with selectedMyPortfolioMenus because setupTabPager
                    // appends an item and adds its tab in the same step.
                    adjustPage(selectedMyPortfolioMenus.get(tab.getPosition()).getIconId());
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
                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                    // The left arrow hides at offset 0; the right arrow stays until the offset
                    // reaches the largest scroll, the child's width minus the view's, e.g. 900 -
                    // 600 = 300, so at l = 300 only the left arrow shows.
                    imgScrollLeft.setVisibility(l == 0 ? View.GONE : View.VISIBLE);

                    int scrollW = hsv.getChildAt(0).getMeasuredWidth() - hsv.getMeasuredWidth();
                    imgScrollRight.setVisibility(l != scrollW ? View.VISIBLE : View.GONE);
                }
            });
        }

        btnSetting.setOnClickListener(this);
        // Needs at least one enabled mode-1 menu item; with an empty list, get(0) throws here.
        adjustPage(selectedMyPortfolioMenus.get(0).getIconId());

        initializeScreen();
        initializeDefaultAccount();


        // Constructing it starts the download thread at once; the result reaches this fragment
        // later through mHandler.
        AroPacketThread aroPacketThread = new AroPacketThread();
        return rootView;
    }
    private void initializeDefaultAccount() {
        try{
            // Takes the first key in the quotes map's iteration order as the active account; with
            // no quotes, index 0 throws, the catch logs it, and no portfolio is requested.
            String account = (String)MarketData.getInstance().quotes.keySet().toArray()[0];
            MarketData.getInstance().setToken(account);

            // The request passes this fragment as the callback, which processPortfolioPacket
            // removes again with removePortfolioListener.
            TradeClient.getInstance().sendPortfolio(this,account);
        }catch(Exception err){
            err.printStackTrace();
        }
    }
    @Override    public void onDestroyView() {        super.onDestroyView();        destroyScreen();        ButterKnife.unbind(this);    }
    /**
     * Undoes initializeScreen's composite subscription, then calls onClosed on the shared client.
     */
    private void destroyScreen() {
        try {
            System.out.println("Destroy Portfolio Screen");
            TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
            TradeClient.getInstance().onClosed();
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    private void initializeScreen(){
        try{
            // Registering as listener before subscribing lets the composite updates that follow
            // reach receivedPacket.
            TradeClient.getInstance().setListener(this);
            TradeClient.getInstance().subscribeIn("COMPOSITE", this);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    private void setupTabPager() {
        try {
            tabMyPortfolio.removeAllTabs();

            // A fresh list, together with removeAllTabs, keeps tabs and items aligned when
            // settings change and the tabs are rebuilt.
            selectedMyPortfolioMenus = new ArrayList<MenuItem2>();


            List<MenuItem2> myPortfolioMenu = (List<MenuItem2>) PrefStore.get("my_portfolio_menu");

            // A null value means no saved tab setup, so the default menu items are used.
            if (myPortfolioMenu == null) {
                myPortfolioMenu = MenuItem2.mainMenuItems();
            }

            for (int i = 0; i < myPortfolioMenu.size(); i++) {
                // Only items that are enabled and have mode 1 become tabs; the others are skipped,
                // so tab indexes can differ from stored indexes.
                if (myPortfolioMenu.get(i).isEnabled() && myPortfolioMenu.get(i).getMode() == 1) {
                    selectedMyPortfolioMenus.add(myPortfolioMenu.get(i));

                    // The selected flag is passed only when the qualifying item sits at stored
                    // index 0.
                    if(i==0){
                        tabMyPortfolio.addTab(tabMyPortfolio.newTab().setText(myPortfolioMenu.get(i).getLabel().toUpperCase()),true);
                    }else {
                        tabMyPortfolio.addTab(tabMyPortfolio.newTab().setText(myPortfolioMenu.get(i).getLabel().toUpperCase()));
                    }
                }
            }
        }catch(Exception err){
            err.printStackTrace();
        }
    }

    // Page ids: 15 cash, 16 stock portfolio, 17 return, 18 historical, 19 gain/loss
    private void adjustPage(int pageId) {
        try {
            BaseFragment fragment = null;
            // Choosing the page already shown does nothing, so the same fragment is never replaced
            // with itself.
            if (currentId != pageId) {
                currentId = pageId;
                if (currentId == 15) {
                    fragment = fragmentCash;
                    // The cached packet is handed over before the swap so the cash page shows data
                    // without waiting for a new packet.
                    if (lastPortfolioMessage != null) {
                        fragmentCash.processPortfolioPacket(lastPortfolioMessage);
                    }
                } else if (currentId == 16) {
                    fragment = fragmentStockPortfolio;
                    if (lastPortfolioMessage != null) {
                        fragmentStockPortfolio.processPortfolioPacket(lastPortfolioMessage);

                    }
                } else if (currentId == 17) {
                    // Pages 17 to 19 get no cached portfolio data here; the historical page is fed
                    // by processHistoricalTradeListPacket instead.
                    fragment = fragmentPReturn;
                } else if (currentId == 18) {
                    fragment = fragmentHistorical;
                } else if (currentId == 19) {
                    fragment = fragmentGainLoss;
                }

                // An id outside 15 to 19 leaves fragment null; the replace then throws into the
                // catch below after currentId has already changed.
                mFragmentManager.beginTransaction().replace(R.id.frame_my_portfolio, fragment).commit();
            }
        }catch(Exception err){
            err.printStackTrace();
        }
    }

    @Override
    public void forceLogout() {
        forceLogoutBase();
    }

    @Override    public void receivedPacket(final String packet){
        try{
            // Handling moves onto mHandler's thread, where the views are touched and where
            // adjustPage reads the same cached fields.
            mHandler.post(new Runnable() {
                @Override                public void run() {
                    // Each tag is matched with its trailing space; a packet whose start matches
                    // none of the tags is dropped.
                    if (packet.startsWith("<in ")) {                        processIndicesPacket(packet);
                    }else if(packet.startsWith("<portfolio ")){
                        processPortfolioPacket(packet);
                    }else if(packet.startsWith("<orderlist ")){
                        processOrderListPacket(packet);
                    }else if(packet.startsWith("<logintrading ")){
                        processLoginTradingPacket(packet);
                    }else if(packet.startsWith("<historicaltradelist ")){
                        processHistoricalTradeListPacket(packet);
                    }

                }
            });
        }catch(Exception err){            err.printStackTrace();        }
    }

    private void processIndicesPacket(String packet){
        try{
            // If the fragment is detached or the host is not ActMain, the cast or call throws and
            // the composite packet is only logged.
            ActMain actMain = (ActMain)getActivity();
            actMain.processCompositePacket(packet);
        }catch(Exception err){            err.printStackTrace();        }
    }

    public void processLoginTradingPacket(String tradePacket){

    }

    public void processPortfolioPacket(String packet){
        try{
            lastPortfolioMessage = packet;
            // Each portfolio packet deregisters this fragment, so further packets depend on a new
            // sendPortfolio from initializeDefaultAccount or doRefresh.
            TradeClient.getInstance().removePortfolioListener(this);

            processPortfolioLimit(packet);

            // Only the visible page is fed right away; the others get lastPortfolioMessage when
            // adjustPage opens them.
            if (currentId == 15) {
                fragmentCash.processPortfolioPacket(packet);
            } else if (currentId == 16) {
                // The downloaded list is set before the packet so the stock page handles the
                // packet with it; before the download finishes the value is null.
                fragmentStockPortfolio.setLastAroPacket(lastAroPacket);
                fragmentStockPortfolio.processPortfolioPacket(packet);
            }

            processPortfolioLimit(packet);
            processPortfolioStock(packet);
        }catch(Exception err){
            err.printStackTrace();
        }
    }

    private void processPortfolioLimit(String packet) {
        try {
            // The " _data=" value holds '|' separated records; only the first one, split on ':',
            // is read here.
            String portfolioHeader = PayloadDecoder.extractValue(packet, " _data=");

            String portfolioData[] = portfolioHeader.split("\\|");

            String items[] = portfolioData[0].split(":");

            try {
                String stockCode = MarketData.getInstance().getToken();

                double lastPrice = MarketData.getInstance().getLastPrice(stockCode);
                double prevPrice = MarketData.getInstance().getPreviousPrice(stockCode);

            } catch (Exception err) {
            }

            // The values are only parsed; a malformed packet aborts before the labels are updated
            Double.parseDouble(items[1]);
            Double.parseDouble(items[7]);
            Double.parseDouble(items[3]);
            Double.parseDouble(items[7]);

            // The first record needs at least 16 fields; the optional fields 16 and 17 are checked
            // in their own try so their absence does not stop the labels.
            Double.parseDouble(items[15]);
            try {
                Double.parseDouble(items[16]);
                Double.parseDouble(items[17]);
            } catch (Exception err) {
            }

            // Field 2 is shown as buying power, rounded to whole units with grouping, e.g. 12345.6
            // becomes "BUYING POWER : 12,346".
            double avgPrice = Double.parseDouble(items[2]);
            txtCash.setText("BUYING POWER : " + priceFormat.format(avgPrice));

            // The account label combines the active token with the name MarketData holds for it.
            String stockCode = MarketData.getInstance().getToken();
            String accNumber = MarketData.getInstance().getQuoteName(stockCode);
            txtAccount.setText(stockCode+" - "+accNumber);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }
    private void processPortfolioStock(String packet){
    }

    public void processOrderListPacket(String packet){
        try{
            // Order list packets only deregister this fragment; their content is not used here.
            TradeClient.getInstance().removeOrderListListener(this);
        }catch(Exception err){            err.printStackTrace();        }
    }

    public void processHistoricalTradeListPacket(String packet){
        try{
            TradeClient.getInstance().removeHistoricalTradeListener(this);

            // Cached and forwarded even while another page is visible, so the historical page
            // already has data when opened.
            lastHistoricalTradeListData = packet;
            if (fragmentHistorical != null) {
                fragmentHistorical.processHistoryTradeListPacket(lastHistoricalTradeListData);
            }
        }catch(Exception err){            err.printStackTrace();        }
    }


    @Override
    public void setConnected(boolean isConnected) {

    }

    @Override
    public void gotDisconnected() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btn_account) {
            showAccountDialog();
        } else if (id == R.id.btn_refresh) {
            doRefresh();
        } else if (id == R.id.btn_setting) {
            Intent intent = new Intent(getContext(), ActMenuSetting.class);
            intent.putExtra("type", 2);
            // Request code 13 is the one onActivityResult checks before rebuilding the tabs.
            startActivityForResult(intent, 13);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning with OK from settings rebuilds the tabs and shows the first one; if that page
        // is already showing, adjustPage leaves it in place.
        if (resultCode == Activity.RESULT_OK && requestCode == 13) {
            setupTabPager();
            adjustPage(selectedMyPortfolioMenus.get(0).getIconId());
        }
    }
    private void showAccountDialog(){
        try{

            // One dialog instance is reused across clicks, and the isShowing check keeps a second
            // tap from showing it twice.
            if (dialogSelectAccount == null) {
                dialogSelectAccount = new DialogSelectAccount(getContext());
            }

            if (!dialogSelectAccount.isShowing()) {
                dialogSelectAccount.show();
            }
        }catch(Exception err){
            err.printStackTrace();
        }
    }

    private void doRefresh() {
        try {
            // Refresh requests the portfolio again for the active account; its reply comes through
            // receivedPacket like the first one.
            String token = MarketData.getInstance().getToken();
            TradeClient.getInstance().sendPortfolio(this,token);

            // The historical page reloads itself only while it is the visible page.
            if (currentId == 18) {
                fragmentHistorical.doRefresh();
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    // Downloads the daily ARO list in the background and hands it to the stock portfolio page
    class  AroPacketThread implements Runnable{

        private volatile boolean aborting = false;

        /**
         * The thread starts inside the constructor, so creating an instance is enough to begin the
         * download.
         */
        public AroPacketThread(){
            Thread th = new Thread(this);
            th.start();
        }

        public void close() {
            aborting = true;
        }

        @Override
        public void run() {
            try{
                System.out.println("Starting Request Aro");

                URL url = new URL("https://www.broker.example/daily.txt?");
                BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream()));
                String line;
                StringBuffer tmp = new StringBuffer();

                try {
                    // The whole response is read into memory, with a newline added after every
                    // line.
                    while((line = br.readLine()) != null) {
                        tmp.append(line);
                        tmp.append("\n");
                    }
                } finally {
                    // The reader is closed even when a read fails partway.
                    br.close();
                }
                // Handed to mHandler's thread, where the portfolio packets also read it.
                final String aro = tmp.toString();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        lastAroPacket = aro;
                        fragmentStockPortfolio.setLastAroPacket(aro);
                    }
                });
            }catch(Exception err){
                // Any failure is only logged; lastAroPacket then stays null and the stock page
                // keeps whatever it had.
                try{    err.printStackTrace();

                }catch(Exception err3){
                    err3.printStackTrace();
                }
            }
        }
    }
}
