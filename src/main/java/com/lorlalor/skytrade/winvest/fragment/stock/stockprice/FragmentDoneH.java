/*
 * Shows a stock's trade list in two vertical lists: a time column and a content list inside a
 * horizontal scroller, whose edge arrows hide at either end. The adapters are created empty in
 * onCreate and outlive the view, so processStockTradeDetailPacket can only be called after
 * onCreate. It takes a pipe-delimited payload whose first field is the reference price and whose
 * other fields are '#'-separated trade records. It turns each record into one ContactProfile that
 * both adapters share, so the row at each index in the two lists is the same trade.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.DoneHRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.TimeRecyclerAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.ui.ScrollSync;
import model.ContactProfile;

public class FragmentDoneH extends BaseFragment {
    RecyclerView rvTime;
    RecyclerView rvContent;
    MyHorizontalScrollView hsvContent;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;

    private TimeRecyclerAdapter timeRecyclerAdapter;
    private DoneHRecyclerAdapter doneHRecyclerAdapter;

    /**
     * Reference price for change and percent; each packet overwrites it with its first field.
     */
    private double prevPrice = 0;

    /* DECIMAL FORMATS */
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    /**
     * Thousands grouping and no decimals, e.g. 1234.6 becomes "1,235"; used for price, change and
     * volume.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    /**
     * Two decimals, e.g. 2.5 becomes "2.50"; used for the percent column.
     */
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    /**
     * Returns a new empty list on every call, so both adapters start with no rows and share no
     * list.
     */
    private List<ContactProfile> getDummy(){
        List<ContactProfile> arrayList = new ArrayList<ContactProfile>() ;
        return arrayList ;
    }

    public static FragmentDoneH newInstance() {
        return new FragmentDoneH();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeRecyclerAdapter = new TimeRecyclerAdapter() ;
        doneHRecyclerAdapter = new DoneHRecyclerAdapter() ;

        timeRecyclerAdapter.addObjects(getDummy());
        doneHRecyclerAdapter.addObjects(getDummy());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_done_h, container, false);
        ButterKnife.bind(this, rootView);

        // The left arrow hides at offset 0 and the right arrow hides at the maximum offset, which
        // is the content width minus the viewport width. For example, with content 1200 and
        // viewport 800, the maximum is 400, so at l=400 only the left arrow shows.
        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                imgScrollLeft.setVisibility(l == 0 ? View.GONE : View.VISIBLE);
                int maxScroll = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
                imgScrollRight.setVisibility(l == maxScroll ? View.GONE : View.VISIBLE);
            }
        });

        rvTime.setHasFixedSize(true);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvTime.setLayoutManager(linearLayoutManager);
        rvTime.setAdapter(timeRecyclerAdapter);
        rvTime.addItemDecoration(new DividerItemDecoration(rvTime.getContext(), DividerItemDecoration.VERTICAL));

        rvContent.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setAdapter(doneHRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), DividerItemDecoration.VERTICAL));

        // Both lists are fully configured before being passed together to ScrollSync.
        ScrollSync.syncScrolling(rvTime, rvContent);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view fields are nulled; the adapters and their rows stay in the fragment for
        // the next onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * Example: "1000|A#093015#1050#200#xxyyy#zzwww" gives prevPrice 1000 and one row. That row has
     * time "09:30:15", price "1,050", change "50", percent "5.00", volume "200", with set[4] split
     * into "xx" and "yyy" and set[5] split into "zz" and "www".
     */
    public void processStockTradeDetailPacket(final String stockRequest){
        try{
            // Clearing first makes each packet replace the lists rather than append to them.
            timeRecyclerAdapter.clearObjects();
            doneHRecyclerAdapter.clearObjects();

            String response = PayloadDecoder.extractValue(stockRequest, " _data=");
            String[] fields = response.split("\\|");

            // A non-numeric first field throws here, and the catch below then shows the
            // already-cleared, empty lists.
            prevPrice = Double.parseDouble(fields[0]);

            // Walks from the last field down to index 1, so rows appear in reverse payload order
            // and field 0 is never treated as a trade.
            for(int i = fields.length-1; i >= 1; i--) {
                // Fields shorter than three characters, such as empty segments from a trailing
                // pipe, are skipped.
                if (fields[i].length() >= 3) {
                    System.out.println(fields[i]);

                    // Each record needs at least six '#' parts; a shorter one throws and stops the
                    // loop, though rows added before it are still shown by the catch.
                    String[] set = fields[i].split("#");
                    String stock = set[0];
                    String time = set[1];
                    double price = Double.parseDouble(set[2]);
                    long volume = Long.parseLong(set[3]);

                    double change = price - prevPrice;
                    // A reference price of 0 gives 0 percent instead of dividing by zero.
                    double persen = prevPrice == 0 ? 0 : 100.0 * change / prevPrice;

                    // The first two characters go to one field and the rest to another; set[4] and
                    // set[5] must each have at least two characters.
                    String totalRide = set[4].substring(0, 2);
                    String totalStock = set[4].substring(2);

                    String totalRideAsk = set[5].substring(0, 2);
                    String totalStockAsk = set[5].substring(2);

                    ContactProfile obj = new ContactProfile();
                    // The time must have at least six digits, which are split into pairs and
                    // joined with colons.
                    obj.setEmail(time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4, 6));
                    obj.setNote(priceFormat.format(price));
                    obj.setState(priceFormat.format(change));
                    obj.setCountry(persenFormat.format(persen));
                    obj.setKey(priceFormat.format(volume));

                    obj.setPrefix(totalStock);
                    obj.setSuffix(totalRide);
                    obj.setDisplayName(totalRideAsk);
                    obj.setLabel(totalStockAsk);

                    // The color comes from comparing this trade's price with prevPrice;
                    // getResources needs the fragment to be attached.
                    obj.setLevel(MarketData.getInstance().getPriceChangeColor(getResources(), price, prevPrice));

                    // Only a positive change sets the up icon; zero or negative change leaves cost
                    // at the object's default.
                    if (change > 0) {
                        obj.setCost(R.mipmap.ic_triangle_up);
                    }

                    timeRecyclerAdapter.addObject(obj);
                    doneHRecyclerAdapter.addObject(obj);
                }
            }

            timeRecyclerAdapter.notifyDataSetChanged();
            doneHRecyclerAdapter.notifyDataSetChanged();

        } catch (Exception ex) {
            // The lists are still refreshed, so rows parsed before the failure appear.
            ex.printStackTrace();
            timeRecyclerAdapter.notifyDataSetChanged();
            doneHRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes effect only until the next packet, because processStockTradeDetailPacket replaces
     * prevPrice with its first field.
     */
    public void setPrevPrice(double prevPrice) {
        this.prevPrice = prevPrice;
    }
}
