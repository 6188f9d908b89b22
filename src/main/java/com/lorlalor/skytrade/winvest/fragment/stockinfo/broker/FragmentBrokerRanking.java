/*
 * Shows a ranked list of brokers built from a pipe-separated packet, with three tabs that choose
 * which total orders the list. processBrokerRankingPacket turns each record into a ContactProfile,
 * keeps the raw packet and calls doSort, which sorts the adapter's list largest first by the
 * selected tab's column. The adapter outlives the view: it is made in onCreate, reattached in
 * onCreateView and refilled from the saved packet in onResume. Sorting parses numbers back out of
 * the formatted row strings, so parsing and sorting must share priceFormat.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo.broker;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.BrokerRankingListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import model.ContactProfile;

import app.trading.PayloadDecoder;

public class FragmentBrokerRanking extends BaseFragment implements View.OnClickListener{

    private static final int TAB_FREQ = 0;
    private static final int TAB_VOLUME = 1;
    private static final int TAB_VALUE = 2;

    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    /**
     * Grouped whole numbers, e.g. 1234567 becomes "1,234,567". The sort comparators remove this
     * format's grouping separator before parsing the text back.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    ListView mListView;
    TextView tabFreq;
    TextView tabVolume;
    TextView tabValue;

    /**
     * Index of the highlighted tab, or -1 before the first adjustTab; doSort picks its comparator
     * from it.
     */
    private int currentTab;

    private BrokerRankingListAdapter mAdapter;

    /**
     * Kept so onResume can rebuild the rows; it is stored before parsing, so a packet that fails
     * halfway is replayed too.
     */
    private String latestBrokerRankingPacket = null;

    public FragmentBrokerRanking() {
    }

    public static FragmentBrokerRanking newInstance() {
        FragmentBrokerRanking fragment = new FragmentBrokerRanking();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mAdapter = new BrokerRankingListAdapter(getContext());
        // getDummy returns a new empty list, so the list shows no rows until a packet arrives.
        List<ContactProfile> dummy = getDummy();
        mAdapter.addObjects(dummy);
        this.currentTab = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)  {
        View view = inflater.inflate(R.layout.fragment_broker_ranking, container, false);
        ButterKnife.bind(this, view);

        // Needs the views just bound; with currentTab at -1 this always paints the frequency tab
        // as selected.
        adjustTab(TAB_FREQ);
        tabFreq.setOnClickListener(this);
        tabVolume.setOnClickListener(this);
        tabValue.setOnClickListener(this);
        mListView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the saved packet so a recreated view shows the last data, sorted by the current
        // tab.
        if (latestBrokerRankingPacket != null)
            processBrokerRankingPacket(latestBrokerRankingPacket);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Resetting to -1 lets the next onCreateView's adjustTab(TAB_FREQ) pass its guard and
        // colour the newly inflated tabs; without it, returning with TAB_FREQ still set would skip
        // colouring the new tab views.
        this.currentTab = -1;
    }


    private void adjustTab(int selectedTab){

        // Only a change of tab repaints; resetTabBg clears all three before the chosen one is
        // highlighted.
        if(currentTab != selectedTab){

            currentTab = selectedTab;

            resetTabBg();
            if(currentTab == TAB_FREQ){
                tabFreq.setBackgroundColor(getResources().getColor(R.color.color_3));
                tabFreq.setTextColor(getResources().getColor(android.R.color.white));
            }else if(currentTab == TAB_VOLUME){
                tabVolume.setBackgroundColor(getResources().getColor(R.color.color_3));
                tabVolume.setTextColor(getResources().getColor(android.R.color.white));
            }else if(currentTab == TAB_VALUE){
                tabValue.setBackgroundColor(getResources().getColor(R.color.color_3));
                tabValue.setTextColor(getResources().getColor(android.R.color.white));
            }
        }
    }

    /**
     * Every tab sorts descending; while currentTab is -1 nothing is sorted.
     */
    public void doSort(){
        try{
            if(currentTab == TAB_FREQ){
                sortFreq(false);
            }else if(currentTab == TAB_VOLUME){
                sortVolume(false);
            }else if(currentTab == TAB_VALUE){
                sortValue(false);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void resetTabBg(){

        tabFreq.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabFreq.setTextColor(getResources().getColor(R.color.color_text_2));

        tabVolume.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabVolume.setTextColor(getResources().getColor(R.color.color_text_2));

        tabValue.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabValue.setTextColor(getResources().getColor(R.color.color_text_2));
    }

    @Override
    public void onClick(View v) {
        int selectedTab = TAB_FREQ;
        switch (v.getId()){
            case R.id.tab_freq:
                selectedTab = TAB_FREQ;
                break;
            case R.id.tab_volume:
                selectedTab = TAB_VOLUME;
                break;
            case R.id.tab_value:
                selectedTab = TAB_VALUE;
                break;
            default:
                return;
        }
        // Clicks from other views have already returned. Clicking the tab that is already selected
        // skips adjustTab's repaint but still re-sorts.
        adjustTab(selectedTab);
        doSort();
    }

    private List<ContactProfile> getDummy(){
        List<ContactProfile> brokerRankings = new ArrayList<>();
        return brokerRankings;
    }

    public void processBrokerRankingPacket(String packet){
        try{
            latestBrokerRankingPacket = packet;
            // Clearing first means each packet replaces the list rather than adding to it.
            mAdapter.clearObjects();
            String payload = PayloadDecoder.extractValue(packet, " _data=");
            // The pattern is a backslash plus a pipe, so split breaks on a literal '|' instead of
            // treating it as regex alternation.
            String[] candles = payload.split("\\"+"|");
            for (int i = 0; i < candles.length; i++) {
                // Records shorter than three characters, such as an empty piece between two pipes,
                // are skipped.
                if (candles[i].length() >= 3) {
                    // record: code#?#buyFreq#buyVol#buyVal#sellFreq#sellVol#sellVal
                    String[] stockInfo = candles[i].split("#");
                    String kode = stockInfo[0];
                    // A record with fewer than eight '#' fields or a non-numeric field throws
                    // here; the outer catch then ends the whole loop, keeping only the rows
                    // already added.
                    long freq_buy = Long.parseLong(stockInfo[2]);
                    long vol_buy = Long.parseLong(stockInfo[3]);
                    long val_buy = Long.parseLong(stockInfo[4]);
                    long freq_sell = Long.parseLong(stockInfo[5]);
                    long vol_sell = Long.parseLong(stockInfo[6]);
                    long val_sell = Long.parseLong(stockInfo[7]);

                    ContactProfile contactProfile = new ContactProfile();
                    // The rank is computed before string concatenation: i = 0 gives "1". Skipped
                    // short records still use up a number, so ranks can have gaps.
                    contactProfile.setWebsite(i + 1 + "");
                    contactProfile.setLastName(kode); // broker name
                    // Buy and sell are summed before formatting, e.g. 1200 + 34 = 1234 is shown as
                    // "1,234".
                    contactProfile.setHeader(priceFormat.format(freq_buy + freq_sell));
                    contactProfile.setKey(priceFormat.format(vol_buy + vol_sell));
                    // Integer division drops the remainder: 2,500,000 + 1,700,000 = 4,200,000
                    // gives 4.
                    contactProfile.setProvince(priceFormat.format((val_buy + val_sell)/1000000));
                    mAdapter.addObject(contactProfile);
                }
            }
            // Sorting after the loop puts the new rows in the current tab's order and triggers the
            // adapter refresh.
            doSort();
        }catch(Exception e){
            e.printStackTrace();
            // Refreshes the list even after a failure, so rows parsed before the error are shown.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Parses the grouped header text back into numbers. asc true sorts ascending. Exceptions
     * are logged and notifyDataSetChanged is still called.
     */
    public void sortFreq(final boolean asc){
        try{
            Collections.sort(mAdapter.objects, new Comparator<ContactProfile>() {
                @Override
                public int compare(ContactProfile cp1, ContactProfile cp2) {
                    // The separator comes from the same priceFormat that built the text, so the
                    // result does not depend on which grouping character the default locale gives.
                    double freq1 = Double.parseDouble(cp1.getHeader().replace(String.valueOf(priceFormat.getDecimalFormatSymbols().getGroupingSeparator()), ""));
                    double freq2 = Double.parseDouble(cp2.getHeader().replace(String.valueOf(priceFormat.getDecimalFormatSymbols().getGroupingSeparator()), ""));
                    if(asc){
                        return (int) (freq1 - freq2);
                    }else{
                        // Swapping the operands reverses the order; doSort always passes false, so
                        // rows end up largest first.
                        return (int) (freq2 - freq1);
                    }
                }
            });
            mAdapter.notifyDataSetChanged();
        }catch(Exception e){
            e.printStackTrace();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same steps as sortFreq, but on the summed volume text stored with setKey.
     */
    public void sortVolume(final boolean asc){
        try{
            Collections.sort(mAdapter.objects, new Comparator<ContactProfile>() {
                @Override
                public int compare(ContactProfile cp1, ContactProfile cp2) {
                    double volume1 = Double.parseDouble(cp1.getKey().replace(String.valueOf(priceFormat.getDecimalFormatSymbols().getGroupingSeparator()), ""));
                    double volume2 = Double.parseDouble(cp2.getKey().replace(String.valueOf(priceFormat.getDecimalFormatSymbols().getGroupingSeparator()), ""));
                    if(asc){
                        return (int) (volume1 - volume2);
                    }else{
                        return (int) (volume2 - volume1);
                    }
                }
            });
            mAdapter.notifyDataSetChanged();
        }catch(Exception e){
            e.printStackTrace();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same steps as sortFreq, but on the text from setProvince, which holds the summed value
     * divided by 1,000,000.
     */
    public void sortValue(final boolean asc){
        try{
            Collections.sort(mAdapter.objects, new Comparator<ContactProfile>() {
                @Override
                public int compare(ContactProfile cp1, ContactProfile cp2) {
                    double value1 = Double.parseDouble(cp1.getProvince().replace(String.valueOf(priceFormat.getDecimalFormatSymbols().getGroupingSeparator()), ""));
                    double value2 = Double.parseDouble(cp2.getProvince().replace(String.valueOf(priceFormat.getDecimalFormatSymbols().getGroupingSeparator()), ""));
                    if(asc){
                        return (int) (value1 - value2);
                    }else{
                        return (int) (value2 - value1);
                    }
                }
            });
            mAdapter.notifyDataSetChanged();
        }catch(Exception e){
            e.printStackTrace();
            mAdapter.notifyDataSetChanged();
        }
    }
}
