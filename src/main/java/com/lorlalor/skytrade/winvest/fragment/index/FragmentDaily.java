/*
 * Shows the price history of one instrument as two vertical lists, a date column and a
 * horizontally scrollable content column, with tabs for daily rows, weekly aggregates and monthly
 * aggregates. A payload string comes in through processHistoricalPricePacket, is cached in
 * lastReceivedMessage and is parsed by the parser for currentTab; a tab switch in adjustTab parses
 * the cached payload again. Each parsed period becomes one ContactProfile holding preformatted
 * strings and colors. The same object goes into both adapters in the same order, so row i of the
 * date list and row i of the content list describe the same period.
 */
package com.lorlalor.skytrade.winvest.fragment.index;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.DateRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockDailyRecyclerAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.ui.ScrollSync;
import model.ContactProfile;

public class FragmentDaily extends BaseFragment implements View.OnClickListener {

    /**
     * Values stored in currentTab. onClick maps the three tab views to them, and adjustTab uses
     * them to pick both the highlighted tab and the parser.
     */
    private static final int TAB_DAILY  = 0;
    private static final int TAB_WEEKLY = 1;
    private static final int TAB_MONTHLY = 2;

    public static FragmentDaily newInstance(){
        return new FragmentDaily();
    }

    /**
     * Grouped formats with three, zero and two decimals: priceFormat turns 1234567.8 into
     * "1,234,568" and persenFormat turns 3.5 into "3.50". The weekly and monthly parsers read
     * their running totals back out of these strings after removing commas, so a change here also
     * changes what they accumulate.
     */
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    /**
     * Package-private so FragmentDaily$$ViewBinder can assign them; they are set in onCreateView
     * and nulled again in onDestroyView.
     */
    TextView tabDaily;
    TextView tabWeekly;
    TextView tabMonthly;
    RecyclerView rvDate;
    RecyclerView rvContent;
    MyHorizontalScrollView hsvContent;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;

    /**
     * Created in onCreate, so they outlive any single view hierarchy; every parser clears and
     * refills both of them together.
     */
    private DateRecyclerAdapter dateRecyclerAdapter;
    private StockDailyRecyclerAdapter stockDailyRecyclerAdapter;

    /**
     * -1 until the first adjustTab call. lastReceivedMessage keeps the latest payload so that a
     * tab switch can rebuild the lists without new data.
     */
    private int currentTab;
    private String lastReceivedMessage = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapters start with the empty list from getDummy and get their rows only from a
        // parser.
        dateRecyclerAdapter = new DateRecyclerAdapter();
        stockDailyRecyclerAdapter = new StockDailyRecyclerAdapter();
        dateRecyclerAdapter.addObjects(getDummy());
        stockDailyRecyclerAdapter.addObjects(getDummy());
        // No tab is selected yet, so the adjustTab(0) call in onCreateView sees a change and
        // styles the daily tab.
        currentTab = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_daily,container,false);
        // Must run before any view field is used, because the fields are null until the binder
        // fills them.
        ButterKnife.bind(this,rootView);

        // Selects the daily tab. When a payload is already cached, this also parses it into the
        // adapters before the lists are attached.
        adjustTab(0);

        tabDaily.setOnClickListener(this);
        tabMonthly.setOnClickListener(this);
        tabWeekly.setOnClickListener(this);

        // Shows an arrow only while there is more content in its direction: the left arrow hides
        // at scroll offset 0 and the right arrow hides at the maximum offset.
        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                imgScrollLeft.setVisibility(l == 0 ? View.GONE : View.VISIBLE);
                // The maximum offset is the child's width minus the viewport's width. For example,
                // content 1200 wide in a viewport 800 wide gives 400, so the right arrow hides
                // once l reaches 400.
                int diff = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
                imgScrollRight.setVisibility(l == diff ? View.GONE : View.VISIBLE);
            }
        });

        rvDate.setHasFixedSize(true);
        rvDate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvDate.setAdapter(dateRecyclerAdapter);
        // Both lists get the same layout manager type and divider, so their rows stay the same
        // height class and line up by index.
        rvDate.addItemDecoration(new DividerItemDecoration(rvDate.getContext(), DividerItemDecoration.VERTICAL));

        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(stockDailyRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), DividerItemDecoration.VERTICAL));

        ScrollSync.syncScrolling(rvDate,rvContent);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the binder null the view fields; the adapters and the cached payload stay, for the
        // next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Any id other than the three tabs returns without touching the selection.
        int selectedTab = TAB_DAILY;
        switch (v.getId()) {
            case R.id.tab_daily:
                selectedTab = TAB_DAILY;
                break;
            case R.id.tab_weekly:
                selectedTab = TAB_WEEKLY;
                break;
            case R.id.tab_monthly:
                selectedTab = TAB_MONTHLY;
                break;
            default:
                return;
        }
        adjustTab(selectedTab);
    }

    private void adjustTab(int selectedTab) {
        // Clicking the tab that is already selected does nothing: it does not restyle and does not
        // parse again.
        if (currentTab != selectedTab) {
            currentTab = selectedTab;
            // Clears all three tabs first, so that exactly one tab ends up highlighted.
            resetTabBg();
            if (currentTab == TAB_DAILY) {
                tabDaily.setBackgroundColor(getResources().getColor(R.color.color_3));
                tabDaily.setTextColor(getResources().getColor(android.R.color.white));

                // currentTab is already updated at this point, and each branch hands the cached
                // payload to the parser that matches the new tab.
                if(lastReceivedMessage != null)
                {
                    processHistoricalDailyPricePacket(lastReceivedMessage);
                }
            }
            else if(currentTab == TAB_WEEKLY){
                tabWeekly.setBackgroundColor(getResources().getColor(R.color.color_3));
                tabWeekly.setTextColor(getResources().getColor(android.R.color.white));
                if(lastReceivedMessage != null)
                {
                    processHistoricalWeeklyPricePacket(lastReceivedMessage);
                }
            }
            else if(currentTab == TAB_MONTHLY){
                tabMonthly.setBackgroundColor(getResources().getColor(R.color.color_3));
                tabMonthly.setTextColor(getResources().getColor(android.R.color.white));
                if(lastReceivedMessage != null)
                {
                    processHistoricalMonthlyPricePacket(lastReceivedMessage);
                }
            }
        }
    }

    private void resetTabBg() {
        tabDaily.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabDaily.setTextColor(getResources().getColor(R.color.color_text_2));
        tabWeekly.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabWeekly.setTextColor(getResources().getColor(R.color.color_text_2));
        tabMonthly.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabMonthly.setTextColor(getResources().getColor(R.color.color_text_2));
    }

    /**
     * Returns a new empty list, so both adapters start with no rows.
     */
    private List<ContactProfile> getDummy(){
        List<ContactProfile> contactProfiles = new ArrayList<>();

        return contactProfiles;
    }

    /**
     * Entry point for new data. It caches the payload, including null, and then parses it only
     * when the current tab is daily or monthly. A null payload is stored but parsed by neither
     * branch, and adjustTab then skips parsing on later switches.
     */
    public void processHistoricalPricePacket(String packetData)
    {
        try
        {
            lastReceivedMessage = packetData;

            if(currentTab == TAB_DAILY)
            {
                if(packetData != null)
                {
                    processHistoricalDailyPricePacket(packetData);
                }
            }
            else if (currentTab == TAB_WEEKLY)
            {

            }
            else if (currentTab == TAB_MONTHLY)
            {
                if(packetData != null)
                {
                    processHistoricalMonthlyPricePacket(packetData);
                }
            }
        }
        catch (Exception e)
        {
            // Any exception here is only printed, so the lists keep whatever they showed before.
            e.printStackTrace();
        }
    }

    /**
     * Fills both adapters with one row per payload record, newest ordering as received. The
     * payload is the value returned by PayloadDecoder.extractValue for " _data=". Records are
     * separated by '|' and fields by '#'. The fields, in order, are date, open, high, low,
     * previous close, close, average, volume and value.
     */
    public void processHistoricalDailyPricePacket(String packetData)
    {
        try
        {
            lastReceivedMessage = packetData;

            // Clearing comes before parsing. If extractValue or split then throws (for a null
            // payload, for example), the outer catch leaves both lists empty rather than stale.
            dateRecyclerAdapter.clearObjects();
            stockDailyRecyclerAdapter.clearObjects();

            Calendar calendar = Calendar.getInstance();
            DateFormat dateFormat = new SimpleDateFormat("dd MMM yy");

            String dailyPrices = PayloadDecoder.extractValue(packetData, " _data=");

            String[] priceInfos = dailyPrices.split("\\|");

            for (int i = 0; i < priceInfos.length; i++) {
                try {
                    // Skips very short pieces, such as the empty string that follows a trailing
                    // '|'.
                    if (priceInfos[i].length() < 3) {
                        continue;
                    }

                    String[] priceInfo = priceInfos[i].split("#");

                    // The date is one integer: its last two digits are the day, the two digits
                    // before them are the month, and the remaining leading digits are the year.
                    // Calendar months are zero-based, hence month - 1.
                    int dateInt = Integer.parseInt(priceInfo[0]);
                    int day = dateInt % 100;
                    int month = dateInt / 100 % 100;
                    int year = dateInt / 10000;

                    calendar.set(Calendar.DATE, day);
                    calendar.set(Calendar.MONTH, month - 1);
                    calendar.set(Calendar.YEAR, year);

                    double openPrice = Double.parseDouble(priceInfo[1]);
                    double hi = Double.parseDouble(priceInfo[2]);
                    double lo = Double.parseDouble(priceInfo[3]);
                    double prevClosePrice = Double.parseDouble(priceInfo[4]);
                    double closePrice = Double.parseDouble(priceInfo[5]);
                    double avgPrice = Double.parseDouble(priceInfo[6]);
                    double vol = Double.parseDouble(priceInfo[7]);
                    // Value is shown in millions: a raw 2500000 becomes 2.5 and is displayed as
                    // "2.50".
                    double val = Double.parseDouble(priceInfo[8]) / 1000000;

                    // Change is measured against the record's previous close. Close 1050 against
                    // 1000 gives 50 and a percentage of 5.00. A previous close of 0 gives an
                    // infinite or NaN percentage, not an exception.
                    double tmpChg = closePrice - prevClosePrice;
                    double tmpChgPer = 100 * tmpChg / prevClosePrice;

                    ContactProfile profile = new ContactProfile();
                    profile.setDate(dateFormat.format(calendar.getTime()));
                    profile.setCategory(priceFormat.format(openPrice));
                    profile.setSummary(priceFormat.format(hi));
                    profile.setExtra(priceFormat.format(lo));
                    profile.setNote(priceFormat.format(closePrice));
                    profile.setState(priceFormat.format(tmpChg));
                    profile.setCountry(persenFormat.format(tmpChgPer));
                    profile.setKey(priceFormat.format(vol));
                    profile.setProvince(persenFormat.format(val));
                    profile.setHeader(priceFormat.format(avgPrice));

                    // Four colors from MarketData: close, open, high and low, each compared with
                    // the previous close.
                    profile.setLevel(MarketData.getInstance().getPriceChangeColor(getResources(), closePrice, prevClosePrice));
                    profile.setRank(MarketData.getInstance().getPriceChangeColor(getResources(), openPrice, prevClosePrice));
                    profile.setMaxLength(MarketData.getInstance().getPriceChangeColor(getResources(), hi, prevClosePrice));
                    profile.setWeight(MarketData.getInstance().getPriceChangeColor(getResources(), lo, prevClosePrice));

                    // The same instance goes into both adapters, so the date column and the
                    // content row stay paired by position.
                    dateRecyclerAdapter.addObject(profile);
                    stockDailyRecyclerAdapter.addObject(profile);
                }
                catch (Exception e)
                {
                }
            }

            // One notification per adapter after the loop, rather than one per added row.
            dateRecyclerAdapter.notifyDataSetChanged();
            stockDailyRecyclerAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Merges the payload rows into one entry per key. The open comes from the first row of each
     * key. Close, change and colors are overwritten by each later row, so the last row wins. High
     * and low keep the extreme, volume and value are summed, and average is the mean of the rows.
     */
    public void processHistoricalWeeklyPricePacket(String packetData)
    {
        try
        {
            // Unlike the daily parser, this method does not update lastReceivedMessage; the
            // callers keep the cache.
            dateRecyclerAdapter.clearObjects();
            stockDailyRecyclerAdapter.clearObjects();

            // one aggregated entry per week, keyed by the formatted period
            TreeMap<String,ContactProfile> contactProfileMap = new TreeMap<String, ContactProfile>();
            // Per key, {sum of averages, row count}. Averages 100, 110 and 120 give 330 / 3 = 110.
            TreeMap<String,double[]> avgSums = new TreeMap<String, double[]>();

            Calendar calendar = Calendar.getInstance();
            // The key uses a numeric month so that TreeMap's string order is chronological; the
            // display format uses a month name, which would not sort that way. W is the week of
            // the month.
            DateFormat dateFormat = new SimpleDateFormat("yyyy MMM W");
            DateFormat keyFormat = new SimpleDateFormat("yyyy MM W");

            String dailyPrices = PayloadDecoder.extractValue(packetData, " _data=");

            String[] priceInfos = dailyPrices.split("\\|");

            for (int i = 0; i < priceInfos.length; i++) {
                try {
                    if (priceInfos[i].length() < 3) {
                        continue;
                    }

                    String[] priceInfo = priceInfos[i].split("#");

                    int dateInt = Integer.parseInt(priceInfo[0]);
                    int day = dateInt % 100;
                    int month = dateInt / 100 % 100;
                    int year = dateInt / 10000;

                    calendar.set(Calendar.DATE, day);
                    calendar.set(Calendar.MONTH, month - 1);
                    calendar.set(Calendar.YEAR, year);

                    double openPrice = Double.parseDouble(priceInfo[1]);
                    double hi = Double.parseDouble(priceInfo[2]);
                    double lo = Double.parseDouble(priceInfo[3]);
                    double prevClosePrice = Double.parseDouble(priceInfo[4]);
                    double closePrice = Double.parseDouble(priceInfo[5]);
                    double avgPrice = Double.parseDouble(priceInfo[6]);
                    double vol = Double.parseDouble(priceInfo[7]);
                    double val = Double.parseDouble(priceInfo[8]) / 1000000;

                    double tmpChg = closePrice - prevClosePrice;
                    double tmpChgPer = 100 * tmpChg / prevClosePrice;

                    // Rows whose dates format to the same key merge into one profile; the first
                    // row for a key creates it and sets its date and open.
                    String key = keyFormat.format(calendar.getTime());
                    ContactProfile profile = contactProfileMap.get(key);
                    if(profile == null)
                    {
                        profile = new ContactProfile();
                        profile.setDate(dateFormat.format(calendar.getTime()));
                        profile.setCategory(priceFormat.format(openPrice));
                        contactProfileMap.put(key, profile);
                        avgSums.put(key, new double[2]);
                    }

                    // Change and percentage describe only the row processed last, measured against
                    // that row's own previous close.
                    profile.setNote(priceFormat.format(closePrice));
                    profile.setState(priceFormat.format(tmpChg));
                    profile.setCountry(persenFormat.format(tmpChgPer));

                    // The running high is read back from the formatted string. When the profile
                    // has no parseable high yet, the exception is swallowed and this row's high is
                    // used.
                    try{
                        double hiSTR = Double.parseDouble(profile.getSummary().replaceAll(",",""));

                        if(hiSTR > hi) {
                            hi = hiSTR;
                        }
                    }
                    catch (Exception e){}

                    profile.setSummary(priceFormat.format(hi));

                    try{
                        double loSTR = Double.parseDouble(profile.getExtra().replaceAll(",",""));

                        if(loSTR < lo) {
                            lo = loSTR;
                        }
                    }
                    catch (Exception e){}

                    profile.setExtra(priceFormat.format(lo));

                    // Totals build on the rounded strings. Volumes 1500.4 and 2000.4 are stored as
                    // "1,500" and then 2000.4 + 1500 = 3500.4, shown as "3,500". Value sums keep
                    // two decimals in the same way.
                    double volSTR = 0;
                    try{
                        volSTR = Double.parseDouble(profile.getKey().replaceAll(",",""));
                    }
                    catch (Exception e){}
                    profile.setKey(priceFormat.format(vol + volSTR));

                    double valSTR = 0;
                    try{
                        valSTR = Double.parseDouble(profile.getProvince().replaceAll(",",""));
                    }
                    catch (Exception e){}
                    profile.setProvince(persenFormat.format(val + valSTR));

                    double[] avgSum = avgSums.get(key);
                    avgSum[0] += avgPrice;
                    avgSum[1]++;
                    profile.setHeader(priceFormat.format(avgSum[0] / avgSum[1]));

                    // The high and low colors use the merged extremes but this row's previous
                    // close.
                    profile.setLevel(MarketData.getInstance().getPriceChangeColor(getResources(), closePrice, prevClosePrice));
                    profile.setRank(MarketData.getInstance().getPriceChangeColor(getResources(), openPrice, prevClosePrice));
                    profile.setMaxLength(MarketData.getInstance().getPriceChangeColor(getResources(), hi, prevClosePrice));
                    profile.setWeight(MarketData.getInstance().getPriceChangeColor(getResources(), lo, prevClosePrice));
                }
                catch (Exception e)
                {
                }
            }

            Iterator iterator = contactProfileMap.values().iterator();

            Object[] contactProfiles  = contactProfileMap.values().toArray();

            // Walks the sorted keys backwards, so the latest period is listed first.
            for(int i=contactProfiles.length-1;i>=0;i--)
            {
                ContactProfile profile = (ContactProfile) contactProfiles[i];
                dateRecyclerAdapter.addObject(profile);
                stockDailyRecyclerAdapter.addObject(profile);
            }

            dateRecyclerAdapter.notifyDataSetChanged();
            stockDailyRecyclerAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Merges the payload rows by calendar month, with the same rules as the weekly parser: open
     * from the first row, close and change from the last, extreme high and low, summed volume and
     * value, and mean average. Like the weekly parser, it leaves the cache to its callers.
     */
    public void processHistoricalMonthlyPricePacket(String packetData)
    {
        try
        {
            dateRecyclerAdapter.clearObjects();
            stockDailyRecyclerAdapter.clearObjects();

            // one aggregated entry per month, keyed by the formatted period
            TreeMap<String,ContactProfile> contactProfileMap = new TreeMap<String, ContactProfile>();
            TreeMap<String,double[]> avgSums = new TreeMap<String, double[]>();

            Calendar calendar = Calendar.getInstance();
            DateFormat dateFormat = new SimpleDateFormat("yyyy MMM");
            // "yyyy MM" keeps the keys in chronological string order, while "yyyy MMM" is the
            // label that is shown.
            DateFormat keyFormat = new SimpleDateFormat("yyyy MM");

            String dailyPrices = PayloadDecoder.extractValue(packetData, " _data=");

            String[] priceInfos = dailyPrices.split("\\|");

            for (int i = 0; i < priceInfos.length; i++) {
                try {
                    if (priceInfos[i].length() < 3) {
                        continue;
                    }

                    String[] priceInfo = priceInfos[i].split("#");

                    int dateInt = Integer.parseInt(priceInfo[0]);
                    int day = dateInt % 100;
                    int month = dateInt / 100 % 100;
                    int year = dateInt / 10000;

                    calendar.set(Calendar.DATE, day);
                    calendar.set(Calendar.MONTH, month - 1);
                    calendar.set(Calendar.YEAR, year);

                    double openPrice = Double.parseDouble(priceInfo[1]);
                    double hi = Double.parseDouble(priceInfo[2]);
                    double lo = Double.parseDouble(priceInfo[3]);
                    double prevClosePrice = Double.parseDouble(priceInfo[4]);
                    double closePrice = Double.parseDouble(priceInfo[5]);
                    double avgPrice = Double.parseDouble(priceInfo[6]);
                    double vol = Double.parseDouble(priceInfo[7]);
                    double val = Double.parseDouble(priceInfo[8]) / 1000000;

                    double tmpChg = closePrice - prevClosePrice;
                    double tmpChgPer = 100 * tmpChg / prevClosePrice;

                    // All rows whose dates fall in the same year and month share one profile and
                    // one {sum, count} pair.
                    String key = keyFormat.format(calendar.getTime());
                    ContactProfile profile = contactProfileMap.get(key);
                    if(profile == null)
                    {
                        profile = new ContactProfile();
                        profile.setDate(dateFormat.format(calendar.getTime()));
                        profile.setCategory(priceFormat.format(openPrice));
                        contactProfileMap.put(key, profile);
                        avgSums.put(key, new double[2]);
                    }

                    profile.setNote(priceFormat.format(closePrice));
                    profile.setState(priceFormat.format(tmpChg));
                    profile.setCountry(persenFormat.format(tmpChgPer));

                    try{
                        double hiSTR = Double.parseDouble(profile.getSummary().replaceAll(",",""));

                        if(hiSTR > hi) {
                            hi = hiSTR;
                        }
                    }
                    catch (Exception e){}

                    profile.setSummary(priceFormat.format(hi));

                    try{
                        double loSTR = Double.parseDouble(profile.getExtra().replaceAll(",",""));

                        if(loSTR < lo) {
                            lo = loSTR;
                        }
                    }
                    catch (Exception e){}

                    profile.setExtra(priceFormat.format(lo));

                    double volSTR = 0;
                    try{
                        volSTR = Double.parseDouble(profile.getKey().replaceAll(",",""));
                    }
                    catch (Exception e){}
                    profile.setKey(priceFormat.format(vol + volSTR));

                    double valSTR = 0;
                    try{
                        valSTR = Double.parseDouble(profile.getProvince().replaceAll(",",""));
                    }
                    catch (Exception e){}
                    profile.setProvince(persenFormat.format(val + valSTR));

                    double[] avgSum = avgSums.get(key);
                    avgSum[0] += avgPrice;
                    avgSum[1]++;
                    profile.setHeader(priceFormat.format(avgSum[0] / avgSum[1]));

                    profile.setLevel(MarketData.getInstance().getPriceChangeColor(getResources(), closePrice, prevClosePrice));
                    profile.setRank(MarketData.getInstance().getPriceChangeColor(getResources(), openPrice, prevClosePrice));
                    profile.setMaxLength(MarketData.getInstance().getPriceChangeColor(getResources(), hi, prevClosePrice));
                    profile.setWeight(MarketData.getInstance().getPriceChangeColor(getResources(), lo, prevClosePrice));
                }
                catch (Exception e)
                {
                }
            }

            Iterator iterator = contactProfileMap.values().iterator();

            Object[] contactProfiles  = contactProfileMap.values().toArray();

            // Adds the months from the latest key to the earliest, to both adapters in the same
            // order.
            for(int i=contactProfiles.length-1;i>=0;i--)
            {
                ContactProfile profile = (ContactProfile) contactProfiles[i];
                dateRecyclerAdapter.addObject(profile);
                stockDailyRecyclerAdapter.addObject(profile);
            }

            dateRecyclerAdapter.notifyDataSetChanged();
            stockDailyRecyclerAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
            // Only failures outside the per-row try reach this point; both adapters have already
            // been cleared.
            e.printStackTrace();
        }
    }
}
