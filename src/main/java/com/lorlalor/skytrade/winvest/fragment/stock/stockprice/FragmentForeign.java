/*
 * Shows daily foreign buy and sell activity for a stock as a date column beside a horizontally
 * scrollable table, with one tab for share volume and one for traded value. onCreate creates the
 * adapters, and onCreateView binds and wires the views. processDailyStockSummaryPacket fills both
 * adapters from an incoming message. It also keeps the raw message in lastPacket, and adjustTab
 * replays it on every tab change, because the figures written into each row depend on currentTab
 * at parse time.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.ui.ScrollSync;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.DateRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.ForeignRecyclerAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

public class FragmentForeign extends BaseFragment implements View.OnClickListener {
    TextView tabVolume;
    TextView tabValue;

    RecyclerView rvDate;
    RecyclerView rvContent;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;
    MyHorizontalScrollView hsvContent;

    private static final int TAB_VOLUME = 0;
    private static final int TAB_VALUE = 1;

    /**
     * Set to -1 in onCreate and onCreateView so the first adjustTab(TAB_VOLUME) is not skipped as a repeat of the
     * current tab.
     */
    private int currentTab;

    private DateRecyclerAdapter dateRecyclerAdapter;
    private ForeignRecyclerAdapter foreignRecyclerAdapter;
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    private String lastPacket = null;

    public static FragmentForeign newInstance() {
        return new FragmentForeign();
    }

    /**
     * Highlights the chosen tab and, if a message has already arrived, re-parses it so the rows
     * show that tab's figures. Choosing the tab already shown does nothing. It calls getResources,
     * so the fragment must be attached and the tab views bound.
     */
    private void adjustTab(int tabIndex) {
        if (currentTab == tabIndex) {
            return;
        }
        currentTab = tabIndex;
        resetTabBg();
        switch (currentTab) {
            case TAB_VOLUME:
                tabVolume.setBackgroundColor(getResources().getColor(R.color.color_3));
                tabVolume.setTextColor(getResources().getColor(android.R.color.white));

                if (lastPacket != null) {
                    processDailyStockSummaryPacket(lastPacket);
                }
                break;
            case TAB_VALUE:
                tabValue.setBackgroundColor(getResources().getColor(R.color.color_3));
                tabValue.setTextColor(getResources().getColor(android.R.color.white));

                if (lastPacket != null) {
                    processDailyStockSummaryPacket(lastPacket);
                }
                break;
        }
    }

    private List<ContactProfile> getDummy() {
        List<ContactProfile> objects = new ArrayList<>();
        return objects;
    }

    private void resetTabBg() {
        tabVolume.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabVolume.setTextColor(getResources().getColor(R.color.color_text_2));
        tabValue.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabValue.setTextColor(getResources().getColor(R.color.color_text_2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateRecyclerAdapter = new DateRecyclerAdapter();
        foreignRecyclerAdapter = new ForeignRecyclerAdapter();
        // Both adapters start from an empty list; rows appear only after
        // processDailyStockSummaryPacket runs.
        dateRecyclerAdapter.addObjects(getDummy());
        foreignRecyclerAdapter.addObjects(getDummy());
        currentTab = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_foreign, container, false);
        ButterKnife.bind(this, rootView);
        // Reset again because the fragment keeps its fields while its view is recreated. Without
        // this, a new view with currentTab still 0 would make adjustTab return early and leave
        // both new tabs unhighlighted.
        currentTab = -1;
        adjustTab(TAB_VOLUME);
        tabVolume.setOnClickListener(this);
        tabValue.setOnClickListener(this);
        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                int leftBoundary = 0;
                // The offset l runs from 0 to the content width minus the visible width. With a
                // 1200px child in a 400px view, rightBoundary is 800: at l = 0 only the right
                // arrow shows, at l = 800 only the left one, and in between both. getChildAt(0)
                // expects the scroll view to hold a child.
                int rightBoundary = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
                imgScrollLeft.setVisibility(l == leftBoundary ? View.GONE : View.VISIBLE);
                imgScrollRight.setVisibility(l == rightBoundary ? View.GONE : View.VISIBLE);
            }
        });

        /* DATE */
        rvDate.setHasFixedSize(true);
        rvDate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvDate.setAdapter(dateRecyclerAdapter);
        rvDate.addItemDecoration(new DividerItemDecoration(rvDate.getContext(), LinearLayoutManager.VERTICAL));

        /* CONTENT */
        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(foreignRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), LinearLayoutManager.VERTICAL));

        // Both lists receive the same profile objects in the same order, so row n of the date
        // column belongs to row n of the content table.
        ScrollSync.syncScrolling(rvDate, rvContent);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // A click from any view other than the two tabs returns without touching the tab.
        int tab = -1;
        switch (v.getId()) {
            case R.id.tab_volume:
                tab = TAB_VOLUME;
                break;
            case R.id.tab_value:
                tab = TAB_VALUE;
                break;
            default:
                return;
        }
        adjustTab(tab);
    }

    /**
     * Rebuilds both lists from the " _data=" value, which holds '|'-separated daily records of
     * '#'-separated fields. Any parse failure is printed, and the lists keep only the rows added
     * before it.
     */
    public void processDailyStockSummaryPacket(String message) {
        try {
            // Stored before parsing, so a later tab switch can replay this message even if parsing
            // it fails.
            lastPacket = message;
            dateRecyclerAdapter.clearObjects();
            foreignRecyclerAdapter.clearObjects();
            String body = PayloadDecoder.extractValue(message, " _data=");
            String[] rawObjects = body.split("\\|");

            // Records are walked from last to first, so the lists show them in reverse message
            // order. Records under three characters, such as the empty piece after a trailing '|',
            // are skipped.
            for (int i = (rawObjects.length - 1); i >= 0; i--) {
                String rawObject = rawObjects[i];
                if (rawObject.length() < 3) {
                    continue;
                }
                String[] dailyData = rawObject.split("#");
                // Field 1 is the date; fields 12, 13, 15 and 16 are buy volume, buy value, sell
                // volume and sell value. A record with fewer than 17 fields throws and ends the
                // loop through the catch below.
                String dvrDate = dailyData[1];
                double foreignVolumeBuy = Double.parseDouble(dailyData[12]);
                // A raw 2500000000 becomes 2500 and prints as "2,500.00" on the value tab.
                double foreignValueBuy = Double.parseDouble(dailyData[13]) / 1000000; // million
                double foreignVolumeSell = Double.parseDouble(dailyData[15]);
                double foreignValueSell = Double.parseDouble(dailyData[16]) / 1000000; // million

                ContactProfile profile = new ContactProfile();
                profile.setZip(dvrDate);
                // Tag holds net buying and Province the total: buying 1500 and selling 400 shares
                // gives "1,100" and "1,900". Level gets the color from comparing buy with sell. If
                // neither tab is selected yet, the row carries only its date.
                if (currentTab == TAB_VOLUME) {
                    profile.setAltPhone(priceFormat.format(foreignVolumeBuy));
                    profile.setFax(priceFormat.format(foreignVolumeSell));
                    profile.setTag(priceFormat.format(foreignVolumeBuy - foreignVolumeSell));
                    profile.setProvince(priceFormat.format(foreignVolumeBuy + foreignVolumeSell));

                    int color = MarketData.getInstance().getPriceChangeColor(getResources(), foreignVolumeBuy, foreignVolumeSell);
                    profile.setLevel(color);
                } else if (currentTab == TAB_VALUE) {
                    profile.setAltPhone(persenFormat.format(foreignValueBuy));
                    profile.setFax(persenFormat.format(foreignValueSell));
                    profile.setTag(persenFormat.format(foreignValueBuy - foreignValueSell));
                    profile.setProvince(persenFormat.format(foreignValueBuy + foreignValueSell));

                    int color = MarketData.getInstance().getPriceChangeColor(getResources(), foreignValueBuy, foreignValueSell);
                    profile.setLevel(color);
                }
                dateRecyclerAdapter.addObject(profile);
                foreignRecyclerAdapter.addObject(profile);
            }
            // Refreshed only after every record is added, so each message redraws the lists once.
            dateRecyclerAdapter.notifyDataSetChanged();
            foreignRecyclerAdapter.notifyDataSetChanged();
        } catch (Exception error) {
            error.printStackTrace();
            // The lists were already cleared above, so refreshing here is what shows the rows
            // added before the failure.
            dateRecyclerAdapter.notifyDataSetChanged();
            foreignRecyclerAdapter.notifyDataSetChanged();
        }
    }
}
