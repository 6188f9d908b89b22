/*
 * Hosts the main trading screen: a content frame whose fragment is swapped by the bottom-menu
 * buttons, a left menu opened from the menu button, and a bottom strip showing a composite index.
 * onCreate binds the views and registers this activity as the click listener for every button,
 * then onClick maps each id to a fragment and replaces the content frame with it.
 * processCompositePacket parses an incoming market packet and updates the index strip, keeping the
 * last previous value in compositePrev for packets that lack one. Back presses pop the fragment
 * back stack first, and otherwise exit only on a second press within 2.5 seconds.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseActivity;
import com.lorlalor.skytrade.winvest.fragment.FragmentAroHome;
import com.lorlalor.skytrade.winvest.fragment.FragmentLeftMenu;
import com.lorlalor.skytrade.winvest.fragment.aro.FragmentAroLibrary;
import com.lorlalor.skytrade.winvest.fragment.aro.FragmentAroRunning;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentFastOrder;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentGtcOrder;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentMainOrderList;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentOrderBooking;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentStockOrder;
import com.lorlalor.skytrade.winvest.fragment.portfolio.FragmentMyPortfolio;
import com.lorlalor.skytrade.winvest.fragment.stock.FragmentRunningTrade;
import com.lorlalor.skytrade.winvest.fragment.stock.FragmentStockPrice;
import com.lorlalor.skytrade.winvest.fragment.stock.FragmentWatchList;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.FragmentStockNews;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import butterknife.ButterKnife;
import storage.PrefStore;
import android.support.v4.content.ContextCompat;
import model.ContactProfile;

import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

public class ActMain extends BaseActivity implements View.OnClickListener {
    /**
     * The fields from here through hsvInfo are filled by ButterKnife.bind in onCreate and are null
     * before that call.
     */
    LinearLayout btnMenu;
    TextView btnFastOrder;
    TextView btnStockOrder;
    TextView btnStockPrice;
    TextView btnChart;
    TextView btnRunningTrade;
    TextView btnWatchList;
    TextView btnNews;
    TextView btnPortfolio;
    TextView btnStockRecommend;
    TextView btnAroLibrary;
    LinearLayout btnChange;
    HorizontalScrollView hsvBottomMenu;
    HorizontalScrollView hsvInfo;

    /**
     * Looked up directly with findViewById in onCreate, not by the binder; processCompositePacket
     * writes the index value, the change and the percent change into them.
     */
    protected TextView txtBottomIhsgValue;
    protected TextView txtBottomIhsgChg;
    protected TextView txtBottomIhsgChgPersen;

    /**
     * Holds the previous index value from the last packet whose _p field parsed, and is used when
     * a packet has none; it stays 0 until the first such packet.
     */
    private double compositePrev = 0;

    /**
     * True while the bottom menu scroll view is shown and the info scroll view is hidden;
     * adjustBottomView flips it together with both visibilities.
     */
    private boolean isBottomMenu;

    /**
     * Uses three fixed decimals, comma grouping and US symbols whatever the device locale, so
     * 1234.5 becomes 1,234.500 and -12.3 becomes -12.300.
     */
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000", new DecimalFormatSymbols(Locale.US));



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before the listener calls below, because the button fields are null until the
        // binder fills them.
        ButterKnife.bind(this);

        isBottomMenu = true;
        btnMenu.setOnClickListener(this);
        btnFastOrder.setOnClickListener(this);
        btnStockOrder.setOnClickListener(this);
        btnStockPrice.setOnClickListener(this);
        btnChart.setOnClickListener(this);
        btnRunningTrade.setOnClickListener(this);
        btnWatchList.setOnClickListener(this);
        btnNews.setOnClickListener(this);
        btnPortfolio.setOnClickListener(this);
        btnStockRecommend.setOnClickListener(this);
        btnAroLibrary.setOnClickListener(this);
        btnChange.setOnClickListener(this);
        // The refresh button is not a bound field, so it is looked up here; onClick uses it to
        // open the home tutorial.
        findViewById(R.id.btn_refresh).setOnClickListener(this);
        // The content frame starts with FragmentAroHome; later button clicks replace it.
        mFragmentManager.beginTransaction().replace(R.id.frame_content, new FragmentAroHome()).commit();
        this.txtBottomIhsgValue = (TextView)findViewById(R.id.bottom_ihsg_value);
        this.txtBottomIhsgChg = (TextView)findViewById(R.id.bottom_ihsg_chg);
        this.txtBottomIhsgChgPersen = (TextView)findViewById(R.id.bottom_ihsg_chg_persen);

    }

    /**
     * Set by the first back press when the back stack is empty, and reset by a delayed task 2500
     * ms later; a second press while it is true exits.
     */
    private boolean doubleBackToExitPressedOnce = false;
    @Override
    public void onBackPressed() {
        // Fragments from onClick are replaced without addToBackStack, so this branch pops only
        // entries that other code added.
        if (mFragmentManager.getBackStackEntryCount() > 0) {
            mFragmentManager.popBackStack();
        } else {
            try {
                if (doubleBackToExitPressedOnce) {
                    doExit();
                    return;
                }
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_LONG).show();

                // Clears the flag after 2.5 seconds, so two presses further apart each just show
                // the toast again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2500);
            } catch (Exception ex) {}
        }
    }

    @Override
    public void onClick(View v) {
        // Runs on every click, including the menu, chart, refresh and change buttons, before the
        // id is examined.
        MarketData.getInstance().setUserId(null);
        BaseFragment fragment = null;
        switch (v.getId()){
            case R.id.btn_menu:{
                toggle();
                // The menu tutorial opens on each menu tap until the hide_tutorial_menu preference
                // is set to true.
                if(!PrefStore.getBoolean("hide_tutorial_menu", false)){
                    navigateToTutorial(0);
                }
                ((FragmentLeftMenu)mFragmentManager.findFragmentById(R.id.frame_left)).initMenu();
            }break;
            case R.id.btn_fast_order:{
                fragment = FragmentFastOrder.newInstance();
            }break;
            case R.id.btn_stock_order:{
                fragment = FragmentStockOrder.newInstance(0, false);
            }break;
            case R.id.btn_stock_price:{
                fragment = FragmentStockPrice.newInstance();
            }break;
            // Opens a separate activity rather than a fragment, and returns so the content frame
            // stays as it is.
            case R.id.btn_chart:{
                startActivity(new Intent(this, ActTradingView.class));
                return;
            }
            case R.id.btn_running_trade:{
                fragment = FragmentRunningTrade.newInstance();
            }break;
            case R.id.btn_watch_list:{
                fragment = FragmentWatchList.newInstance();
            }break;
            case R.id.btn_news:{
                fragment = FragmentStockNews.newInstance();
            }break;
            case R.id.btn_portfolio:{
                fragment = FragmentMyPortfolio.newInstance();
            }break;
            case R.id.btn_stock_recommend:{
                fragment = FragmentAroRunning.newInstance();
            }break;
            case R.id.btn_aro_library:{
                fragment = FragmentAroLibrary.newInstance();
            }break;
            case R.id.btn_refresh:{
                if(!PrefStore.getBoolean("hide_tutorial_home", false)){
                    navigateToTutorial(1);
                }
            }break;
            // Only swaps the bottom strips; returning here skips the fragment replacement.
            case R.id.btn_change:{
                adjustBottomView();
                return;
            }
        }
        // fragment is still null for the menu and refresh buttons and for any unlisted id, so
        // those clicks leave the content frame unchanged.
        if(fragment != null){
            mFragmentManager.beginTransaction().replace(R.id.frame_content, fragment).commit();
        }
    }

    /**
     * Shows the portfolio fragment in the content frame; any exception from the transaction, such
     * as committing after the state is saved, is printed and ignored.
     */
    public void doStockPortfolio(){
        try{
            mFragmentManager.beginTransaction().replace(R.id.frame_content, FragmentMyPortfolio.newInstance()).commit();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Shows the same FragmentMyPortfolio as doStockPortfolio.
     */
    public void doCashPortfolio(){
        try{
            mFragmentManager.beginTransaction().replace(R.id.frame_content, FragmentMyPortfolio.newInstance()).commit();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Shows the order list fragment; failures are printed and ignored, as in the portfolio
     * methods.
     */
    public void doOrderList(){
        try{
           mFragmentManager.beginTransaction().replace(R.id.frame_content, FragmentMainOrderList.newInstance()).commit();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Logs out through TradeClient, finishes the activity and then ends the whole process with
     * System.exit. If logout throws, finish and exit are skipped and the app stays open.
     */
    public void doExit() {
        try {
            TradeClient.getInstance().logout();
            finish();
            System.exit(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Resets the default locale to en_US on every resume, which affects any formatting
            // elsewhere that relies on the default locale.
            Locale.setDefault(new Locale("en", "US"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Flips isBottomMenu and shows exactly one of the two scroll views: the bottom menu when true,
     * the info strip when false.
     */
    private void adjustBottomView(){
        if(isBottomMenu){
            isBottomMenu = false;
            hsvBottomMenu.setVisibility(View.GONE);
            hsvInfo.setVisibility(View.VISIBLE);
        }else{
            isBottomMenu = true;
            hsvBottomMenu.setVisibility(View.VISIBLE);
            hsvInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the stock from the content fragment only when it is a FragmentStockOrder,
     * FragmentOrderBooking or FragmentGtcOrder. Any other fragment, an empty frame or an exception
     * gives null.
     */
    public ContactProfile getCurrentStock(){
        try{
            if(mFragmentManager.findFragmentById(R.id.frame_content) instanceof FragmentStockOrder){
                return ((FragmentStockOrder)mFragmentManager.findFragmentById(R.id.frame_content)).getCurrentStock();
            }else if(mFragmentManager.findFragmentById(R.id.frame_content) instanceof FragmentOrderBooking){
                return ((FragmentOrderBooking)mFragmentManager.findFragmentById(R.id.frame_content)).getCurrentStock();
            }else if(mFragmentManager.findFragmentById(R.id.frame_content) instanceof FragmentGtcOrder){
                return ((FragmentGtcOrder)mFragmentManager.findFragmentById(R.id.frame_content)).getCurrentStock();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * The type extra is 0 for the menu tutorial and 1 for the home tutorial, as passed from
     * onClick.
     */
    private void navigateToTutorial(int item){
        startActivity(new Intent(this, ActTutorial.class).putExtra("type", item));
    }



    /**
     * Ignores any packet whose _c field is not COMPOSITE or cannot be read. For a match, prev
     * comes from _p or else from compositePrev, last comes from _l, and the change and percent
     * follow from them. For example, _p=7000 and _l=7070 show 7,070.000, 70.000 and (1.000%) in
     * green with an up triangle. An _l of 0 counts as unchanged, so prev is shown with a zero
     * change in yellow.
     */
    public void processCompositePacket(String packet) {
        double prev;
        final double last;
        final double changes;
        final double chg_percent;

        try {
            final String contact_code = PayloadDecoder.extractValue(packet, " _c=");
            if(!contact_code.equals("COMPOSITE")){
                return;
            }

        } catch (Exception ex) {
            return;
        }


        prev = 0;
        try {
            // A packet with _p=0 also stores 0 in compositePrev. A missing or unparsable _p leaves
            // compositePrev as it was and prev at 0, so the fallback below applies.
            double ppp = Double.parseDouble(PayloadDecoder.extractValue(packet, " _p="));
            prev = ppp;
            compositePrev = ppp;
        } catch (Exception ex2) { }

        // Fall back to the last known previous value when the packet has none
        if(prev == 0){
            try{
                prev = compositePrev;
            }catch (Exception ex){
                ex.printStackTrace();
                return;
            }
        }
        double l = 0;
        // If _l is missing or does not parse, the empty catch below swallows the error and the
        // views keep their earlier text and colours.
        try{
            last =   Double.parseDouble(PayloadDecoder.extractValue(packet, " _l="));
            l = last == 0 ? prev : last;
            changes = l - prev;
            // With no previous value anywhere, prev is 0 and the percent is shown as 0 instead of
            // dividing by zero. For example, prev 0 and _l=5 show a change of 5.000 and (0.000%).
            chg_percent = prev == 0 ? 0 : 100 * changes / prev;

            this.txtBottomIhsgValue.setText(indexFormat.format(l));
            this.txtBottomIhsgChg.setText(indexFormat.format(changes));
            this.txtBottomIhsgChgPersen.setText("(" + indexFormat.format(chg_percent) + "%)");
            // Colour and icon come from comparing l to prev: green with an up triangle when
            // higher, red with a down triangle when lower, and yellow with the unchanged icon when
            // equal.
            if(l > prev){
                this.txtBottomIhsgValue.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                this.txtBottomIhsgChg.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                this.txtBottomIhsgChgPersen.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                this.txtBottomIhsgValue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_triangle_up36, 0, 0, 0);
            }else if(l < prev){
                this.txtBottomIhsgValue.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
                this.txtBottomIhsgChg.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
                this.txtBottomIhsgChgPersen.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
                this.txtBottomIhsgValue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_triangle_down36, 0, 0, 0);
            }else{
                this.txtBottomIhsgValue.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.yellow));
                this.txtBottomIhsgChg.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.yellow));
                this.txtBottomIhsgChgPersen.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.yellow));
                this.txtBottomIhsgValue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_unchange36, 0, 0, 0);
            }
        }catch (Exception ex){

        }
	  }
}
