/*
 * Shows one stock's price screen: a ten-level order book with offers in the top lists and bids in
 * the bottom lists, each paired with a bar list scaled by volume, plus quote figures and the top
 * five buying and selling brokers. onCreate builds the adapters once and gives each order-book
 * adapter ten blank rows, because processOrderBookPacket writes into rows 0 to 9 by index and
 * never adds rows. onCreateView binds the views, wires scrolling and row clicks, and replays the
 * last stored order-book and quote messages. The packet methods read named fields with
 * PayloadDecoder.extractValue and share prevPrice, which drives both the percentages and the price
 * colours. Tapping a row opens ActBuySell, and an OK result from it replaces the content frame
 * with FragmentStockOrder.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActBuySell;
import com.lorlalor.skytrade.winvest.activity.ActTenOrder;
import com.lorlalor.skytrade.winvest.adapter.BottomPriceBarRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.BottomPriceRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.BuyerListAdapter;
import com.lorlalor.skytrade.winvest.adapter.SellerListAdapter;
import com.lorlalor.skytrade.winvest.adapter.TopPriceBarRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.TopPriceRecyclerAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentStockOrder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.ui.ItemClickSupport;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import model.OrderDetail;

/**
 * The view fields below are filled by FragmentPrice$$ViewBinder during onCreateView and set back
 * to null in onDestroyView, so they are valid only while a view exists.
 */
public class FragmentPrice extends BaseFragment implements View.OnClickListener {
  ListView lvBuyer;
  ListView lvSeller;
  RecyclerView rvTop;
  RecyclerView rvBarTop;
  RecyclerView rvBottom;
  RecyclerView rvBarBottom;
  Button btnTenOrder;
  TextView txtLimitHigh;
  TextView txtLimitLow;
  TextView txtHigh;
  TextView txtLow;
  TextView txtOpen;
  TextView txtSumBid;
  TextView txtSumOffer;
  View viewMiddle;
  NestedScrollView svMain;

  private TopPriceRecyclerAdapter topPriceRecyclerAdapter;
  private TopPriceBarRecyclerAdapter topPriceBarRecyclerAdapter;
  private BottomPriceRecyclerAdapter bottomPriceRecyclerAdapter;
  private BottomPriceBarRecyclerAdapter bottomPriceBarRecyclerAdapter;
  private SellerListAdapter sellerListAdapter;
  private BuyerListAdapter buyerListAdapter;
  /**
   * Reference price read from the " _p=" field of quote and order-book packets; when it is 0,
   * percentages are shown as 0. It is also written, truncated to int, into every order-book row
   * through setVolume.
   */
  private double prevPrice = 0;
  private double last = 0;
  /**
   * The last raw messages are kept so processLatestMessage can redraw them when the view is
   * rebuilt.
   */
  private String latestQuoteMessage = null;
  private String latestOrderBookMessage = null;
  private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
  /**
   * Whole numbers with thousands grouping, for example 12345.6 becomes "12,346".
   */
  private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
  /**
   * Two decimals with grouping, for example a change of 1.5 becomes "1.50".
   */
  private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

  @Override
  public void onClick(View v) {
    // Only the ten-order button is handled; clicks from any other view fall through and do
    // nothing.
    switch (v.getId()) {
      case R.id.btn_ten_order:
        navigateTo(new ActTenOrder());
        break;
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound view fields after the base class tears down the view; the adapters created
    // in onCreate stay alive for the next view.
    ButterKnife.unbind(this);
  }

  /**
   * Adapters are created here and not in onCreateView, so their rows and any data already filled
   * in survive the view being destroyed and rebuilt.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    sellerListAdapter = new SellerListAdapter(getContext());
    // getSeller and getBuyer return empty lists, so the broker lists stay empty until
    // processStockSummaryPacket runs.
    sellerListAdapter.addObjects(getSeller());
    buyerListAdapter = new BuyerListAdapter(getContext());
    buyerListAdapter.addObjects(getBuyer());
    topPriceRecyclerAdapter = new TopPriceRecyclerAdapter();
    topPriceBarRecyclerAdapter = new TopPriceBarRecyclerAdapter(getContext());
    bottomPriceRecyclerAdapter = new BottomPriceRecyclerAdapter();
    bottomPriceBarRecyclerAdapter = new BottomPriceBarRecyclerAdapter(getContext());
    // Each order-book adapter gets its own ten rows from a separate getDummy call, so writing to a
    // top row never changes a bottom row.
    topPriceRecyclerAdapter.addObjects(getDummy());
    topPriceBarRecyclerAdapter.addObjects(getDummy());
    bottomPriceRecyclerAdapter.addObjects(getDummy());
    bottomPriceBarRecyclerAdapter.addObjects(getDummy());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_price, container, false);
    // Binding must come before any of the field accesses below, which would otherwise find null.
    ButterKnife.bind(this, view);
    btnTenOrder.setOnClickListener(this);
    lvSeller.setAdapter(sellerListAdapter);
    // Asking the parent not to intercept lets the list scroll itself inside the enclosing scroll
    // view; returning false leaves the event for the ListView's own handling.
    lvSeller.setOnTouchListener(new View.OnTouchListener() {
      // Setting on Touch Listener for handling the touch inside ScrollView
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Disallow the touch request for parent scroll on touch of child view
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
      }
    });
    lvBuyer.setAdapter(buyerListAdapter);
    lvBuyer.setOnTouchListener(new View.OnTouchListener() {
      // Setting on Touch Listener for handling the touch inside ScrollView
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Disallow the touch request for parent scroll on touch of child view
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
      }
    });
    rvTop.setHasFixedSize(true);
    rvTop.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
    rvTop.setAdapter(topPriceRecyclerAdapter);
    rvTop.addItemDecoration(new DividerItemDecoration(rvTop.getContext(), OrientationHelper.VERTICAL));
    // A tap on the price list or the bar list at the same position resolves to the same offer row,
    // because both top lists are filled at the same indices.
    ItemClickSupport.attach(rvTop).setOnItemClickListener(new ItemClickSupport.ItemClickedListener() {
      @Override public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        navigateToBuy(position);
      }
    });
    rvBarTop.setHasFixedSize(true);
    rvBarTop.setLayoutManager(
        new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
    rvBarTop.setAdapter(topPriceBarRecyclerAdapter);
    rvBarTop.addItemDecoration(new DividerItemDecoration(rvBarTop.getContext(), OrientationHelper.VERTICAL));
    ItemClickSupport.attach(rvBarTop).setOnItemClickListener(new ItemClickSupport.ItemClickedListener() {
      @Override public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        navigateToBuy(position);
      }
    });
    rvBottom.setHasFixedSize(true);
    rvBottom.setLayoutManager(
        new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
    rvBottom.setAdapter(bottomPriceRecyclerAdapter);
    rvBottom.addItemDecoration(new DividerItemDecoration(rvBottom.getContext(), OrientationHelper.VERTICAL));
    // Bottom rows hold bid levels, and a tap on either bottom list is resolved through the bottom
    // price adapter.
    ItemClickSupport.attach(rvBottom).setOnItemClickListener(new ItemClickSupport.ItemClickedListener() {
      @Override public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        navigateToSell(position);
      }
    });
    rvBarBottom.setHasFixedSize(true);
    rvBarBottom.setLayoutManager(
        new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
    rvBarBottom.setAdapter(bottomPriceBarRecyclerAdapter);
    rvBarBottom.addItemDecoration(new DividerItemDecoration(rvBarBottom.getContext(), OrientationHelper.VERTICAL));
    ItemClickSupport.attach(rvBarBottom).setOnItemClickListener(new ItemClickSupport.ItemClickedListener() {
      @Override public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        navigateToSell(position);
      }
    });

    // The 200 ms delay gives the layout time to measure, so viewMiddle.getTop() is nonzero; the
    // scroll view then moves to half of that offset.
    mHandler.postDelayed(new Runnable() {
      @Override public void run() {
        svMain.scrollTo(0, viewMiddle.getTop() / 2);
      }
    }, 200);
    // Called after binding so the replayed packets can write into the freshly bound views.
    processLatestMessage();
    return view;
  }

  /**
   * Reads the offer row at the tapped position and passes the whole OrderDetail as the "price"
   * extra; request code 0 is the one onActivityResult checks.
   */
  private void navigateToBuy(int position) {
    OrderDetail orderDetail = topPriceRecyclerAdapter.getItem(position);
    if (orderDetail != null) {
      Intent intent = new Intent(getContext(), ActBuySell.class);
      intent.putExtra("price", orderDetail);
      startActivityForResult(intent, 0);
    }
  }

  /**
   * Same as navigateToBuy but reads the bid row from the bottom price adapter.
   */
  private void navigateToSell(int position) {
    int idx = position;
    OrderDetail orderDetail = bottomPriceRecyclerAdapter.getItem(idx);
    if (orderDetail != null) {
      Intent intent = new Intent(getContext(), ActBuySell.class);
      intent.putExtra("price", orderDetail);
      startActivityForResult(intent, 0);
    }
  }

  /**
   * Swaps the content frame for the order screen, passing the position that ActBuySell returned.
   */
  private void navigateToStockOrder(int position) {
    mFragmentManager.beginTransaction()
        .replace(R.id.frame_content, FragmentStockOrder.newInstance(position, false))
        .commit();
  }

  private List<OrderDetail> getSeller() {
    List<OrderDetail> sellers = new ArrayList<>();
    return sellers;
  }

  private List<OrderDetail> getBuyer() {
    List<OrderDetail> buyers = new ArrayList<>();
    return buyers;
  }

  /**
   * Blanks title, note and quantity, but leaves volume and the colour stored in count as they
   * were.
   */
  private void clearRow(OrderDetail row) {
    row.setTitle("");
    row.setNote("");
    row.setQuantity(0);
  }

  public static FragmentPrice newInstance() {
    FragmentPrice fragment = new FragmentPrice();
    return fragment;
  }

  /**
   * Ten rows, one per order-book level; processOrderBookPacket depends on exactly indices 0 to 9
   * existing.
   */
  private List<OrderDetail> getDummy() {
    List<OrderDetail> orderDetails = new ArrayList<>();
    orderDetails.add(new OrderDetail("", "", 0));
    orderDetails.add(new OrderDetail("", "", 0));
    orderDetails.add(new OrderDetail("", "", 0));
    orderDetails.add(new OrderDetail("", "", 0));
    orderDetails.add(new OrderDetail("", "", 0));
    orderDetails.add(new OrderDetail("", "", 0));
    orderDetails.add(new OrderDetail("", "", 0));
    orderDetails.add(new OrderDetail("", "", 0));
    orderDetails.add(new OrderDetail("", "", 0));
    orderDetails.add(new OrderDetail("", "", 0));
    return orderDetails;
  }

  // Fills the ten bid rows (bottom) and the ten offer rows (top, in reverse order);
  // bar rows are then scaled against the largest volume.
  public void processOrderBookPacket(String message) {
    // The outer catch swallows any failure, such as a null view or a missing row, and stops before
    // the notify calls, so rows may be changed in place but not redrawn.
    try {
      latestOrderBookMessage = message;
      // If " _p=" is missing or fails to parse, prevPrice keeps its earlier value.
      try {
        String prevPriceString = PayloadDecoder.extractValue(message, " _p=");
        prevPrice = Double.parseDouble(prevPriceString);
      } catch (Exception ex) {
      }
      double totalBidVolume = 0;
      double totalOfferVolume = 0;
      double maxVolume = 0;
      // Offer level i goes to top row 9 - i and bid level i goes to bottom row i, so the best
      // offer (level 0, top row 9) sits right above the best bid (bottom row 0).
      int i = 0;
      while (i < 10) {
        OrderDetail topPrice = topPriceRecyclerAdapter.getItem(9 - i);
        OrderDetail topPriceBar = topPriceBarRecyclerAdapter.getItem(9 - i);
        OrderDetail bottomPrice = bottomPriceRecyclerAdapter.getItem(i);
        OrderDetail bottomPriceBar = bottomPriceBarRecyclerAdapter.getItem(i);
        topPrice.setVolume((int) prevPrice);
        topPriceBar.setVolume((int) prevPrice);
        bottomPrice.setVolume((int) prevPrice);
        bottomPriceBar.setVolume((int) prevPrice);
        boolean bidOK;
        boolean offerOK;
        try {
          // Bid levels come from keys " _b0=" through " _b9="; the value is split on '|' into
          // price at index 0, volume at index 1 and frequency at index 3.
          String priceVolumeString = " _b" + i + "=";
          String priceVolume = PayloadDecoder.extractValue(message, priceVolumeString);
          // A missing value, or one shorter than two characters, counts as no bid at this level,
          // and its rows are blanked.
          if (priceVolume == null || priceVolume.length() < 2) {
            bidOK = false;
            bottomPrice.setTitle("");
            bottomPrice.setNote("");
            bottomPrice.setQuantity(0);

            bottomPriceBar.setTitle("");
            bottomPriceBar.setNote("");
            bottomPriceBar.setQuantity(0);
          } else {
            String[] priceVolumeParts = priceVolume.split("\\|");
            // A value with fewer than four parts, or a non-numeric part, throws here, and the
            // catch below blanks the rows the same way as an empty value.
            double price = Double.parseDouble(priceVolumeParts[0]);
            double volume = Double.parseDouble(priceVolumeParts[1]);
            double frequency = Double.parseDouble(priceVolumeParts[3]);
            // For example, price 1050 against prevPrice 1000 gives (1050 - 1000) * 100 / 1000 =
            // 5.00%.
            double percent = prevPrice == 0 ? 0 : (price - prevPrice) * 100.0 / prevPrice;
            if (volume > maxVolume) {
              maxVolume = volume;
            }
            // The colour is stored in the row's count field for the adapters to use.
            int color =
                MarketData.getInstance().getPriceChangeColor(getResources(), price, prevPrice);
            // The bid total counts only levels that parsed successfully.
            totalBidVolume += volume;
            bottomPrice.setTitle(priceFormat.format(price));
            bottomPrice.setNote(persenFormat.format(percent) + "%");
            bottomPrice.setQuantity((int) volume);
            bottomPrice.setCount(color);

            // The bar row shows the volume as its title, while the price row shows the price.
            bottomPriceBar.setTitle(priceFormat.format(volume));
            bottomPriceBar.setNote(persenFormat.format(percent) + "%");
            bottomPriceBar.setQuantity((int) volume);
            bottomPriceBar.setCount(color);

            bidOK = true;
          }
        } catch (Exception ex) {
          bidOK = false;
          bottomPrice.setTitle("");
          bottomPrice.setNote("");
          bottomPrice.setQuantity(0);

          bottomPriceBar.setTitle("");
          bottomPriceBar.setNote("");
          bottomPriceBar.setQuantity(0);
        }
        try {
          // Offer levels use keys " _o0=" through " _o9=" with the same '|' layout and the same
          // fallback to blank rows.
          String priceVolumeString = " _o" + i + "=";
          String priceVolume = PayloadDecoder.extractValue(message, priceVolumeString);
          if (priceVolume == null || priceVolume.length() < 2) {
            offerOK = false;

            topPrice.setTitle("");
            topPrice.setNote("");
            topPrice.setQuantity(0);

            topPriceBar.setTitle("");
            topPriceBar.setNote("");
            topPriceBar.setQuantity(0);
          } else {
            String[] priceVolumeParts = priceVolume.split("\\|");
            double price = Double.parseDouble(priceVolumeParts[0]);
            double volume = Double.parseDouble(priceVolumeParts[1]);
            double frequency = Double.parseDouble(priceVolumeParts[3]);
            double percent = prevPrice == 0 ? 0 : (price - prevPrice) * 100.0 / prevPrice;
            // maxVolume is shared across bids and offers, so both sides' bars are scaled against a
            // single largest volume.
            if (volume > maxVolume) {
              maxVolume = volume;
            }
            int color =
                MarketData.getInstance().getPriceChangeColor(getResources(), price, prevPrice);
            totalOfferVolume += volume;
            topPrice.setTitle(priceFormat.format(price));
            topPrice.setNote(persenFormat.format(percent) + "%");
            topPrice.setQuantity((int) volume);
            topPrice.setCount(color);

            topPriceBar.setTitle(priceFormat.format(volume));
            topPriceBar.setNote(persenFormat.format(percent) + "%");
            topPriceBar.setQuantity((int) volume);
            topPriceBar.setCount(color);

            offerOK = true;
          }
        } catch (Exception ex) {
          offerOK = false;

          topPrice.setTitle("");
          topPrice.setNote("");
          topPrice.setQuantity(0);

          topPriceBar.setTitle("");
          topPriceBar.setNote("");
          topPriceBar.setQuantity(0);
        }
        // Stops at the first level where neither side has data. Rows after it are cleared.
        if (!bidOK && !offerOK) {
          // Row i was already blanked in both branches above; this clears every deeper level so
          // stale values from an earlier packet do not remain.
          for (int k = i + 1; k < 10; k++) {
            clearRow(topPriceRecyclerAdapter.getItem(9 - k));
            clearRow(topPriceBarRecyclerAdapter.getItem(9 - k));
            clearRow(bottomPriceRecyclerAdapter.getItem(k));
            clearRow(bottomPriceBarRecyclerAdapter.getItem(k));
          }
          break;
        }
        i++;
      }
      // Every row's quantity was either set to its raw volume or cleared during this packet, so
      // scaling it in place here happens only once per packet. Each bar becomes a percentage of
      // the largest volume: with volumes 200 and 50, the bars become 100 and 25. If no level
      // parsed, maxVolume is 0, 0 * 100 / 0 is NaN, and (int) NaN gives 0.
      for (i = 0; i < 10; i++) {
        OrderDetail topPriceBar = topPriceBarRecyclerAdapter.getItem(i);
        OrderDetail bottomPriceBar = bottomPriceBarRecyclerAdapter.getItem(i);
        double newVolume = topPriceBar.getQuantity() * 100.0 / maxVolume;
        topPriceBar.setQuantity((int) newVolume);
        newVolume = bottomPriceBar.getQuantity() * 100.0 / maxVolume;
        bottomPriceBar.setQuantity((int) newVolume);
      }
      txtSumBid.setText(priceFormat.format(totalBidVolume));
      txtSumOffer.setText(priceFormat.format(totalOfferVolume));

      // Rows were changed in place, so each adapter must be told to redraw.
      topPriceRecyclerAdapter.notifyDataSetChanged();
      topPriceBarRecyclerAdapter.notifyDataSetChanged();
      bottomPriceRecyclerAdapter.notifyDataSetChanged();
      bottomPriceBarRecyclerAdapter.notifyDataSetChanged();
    } catch (Exception ex) {
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Request code 0 matches navigateToBuy and navigateToSell; the "order" int from the result
    // extras becomes the position for the order screen.
    if (resultCode == Activity.RESULT_OK && requestCode == 0 && intent != null) {
      Bundle bundle = intent.getExtras();
      int position = bundle.getInt("order");
      navigateToStockOrder(position);
    }
  }

  /**
   * Each field is parsed in its own try, so a missing or malformed field skips only that field;
   * the message is stored first so it can be replayed even if parsing fails.
   */
  public void processQuotePacket(String message) {
    latestQuoteMessage = message;
    try {
      String priceString = PayloadDecoder.extractValue(message, " _p=");
      // Updating prevPrice here changes the base that later order-book packets use for percentages
      // and colours. The limit prices are derived from it by MarketData.
      prevPrice = Double.parseDouble(priceString);
      txtLimitHigh.setText(priceFormat.format(MarketData.getInstance().getUpperLimitPrice(prevPrice)));
      txtLimitLow.setText(priceFormat.format(MarketData.getInstance().getLowerLimitPrice(prevPrice)));
    } catch (Exception e) {

    }
    try {
      String lastString = PayloadDecoder.extractValue(message, " _l=");
      last = Double.parseDouble(lastString);
    } catch (Exception e) {

    }
    try {
      String openString = PayloadDecoder.extractValue(message, " _op=");
      double open = Double.parseDouble(openString);
      txtOpen.setText(priceFormat.format(open));
      // Open, high and low are each coloured by comparing them against prevPrice.
      txtOpen.setTextColor(
          MarketData.getInstance().getPriceChangeColor(getResources(), open, prevPrice));
    } catch (Exception e) {

    }
    try {
      String highString = PayloadDecoder.extractValue(message, " _hi=");
      double high = Double.parseDouble(highString);
      txtHigh.setText(priceFormat.format(high));
      txtHigh.setTextColor(
          MarketData.getInstance().getPriceChangeColor(getResources(), high, prevPrice));
    } catch (Exception e) {

    }
    try {
      String lowString = PayloadDecoder.extractValue(message, " _lo=");
      double low = Double.parseDouble(lowString);
      txtLow.setText(priceFormat.format(low));
      txtLow.setTextColor(
          MarketData.getInstance().getPriceChangeColor(getResources(), low, prevPrice));
    } catch (Exception e) {

    }
  }

  /**
   * Reads " _data=", splits it on '|' into broker entries, and splits each entry on '#' into
   * broker at index 0, buy volume at index 2 and sell volume at index 4. Entries shorter than
   * three characters are skipped. A parse failure is thrown before the lists are cleared, so the
   * previous lists stay on screen.
   */
  public void processStockSummaryPacket(String message) {
    try {
      List<String> buyerList = new ArrayList<>();
      List<Double> buyVolumeList = new ArrayList<>();
      List<String> brokerList = new ArrayList<>();
      List<Double> sellVolumeList = new ArrayList<>();
      String dataString = PayloadDecoder.extractValue(message, " _data=");
      String arr[] = dataString.split("\\|");
      for (int i = 0; i < arr.length; i++) {
        if (arr[i].length() < 3) {
          continue;
        }
        String parts[] = arr[i].split("#");
        String broker = parts[0];
        double buy = Double.parseDouble(parts[2]);
        double sell = Double.parseDouble(parts[4]);
        // Each broker goes into both the buy and the sell list, so the same broker can appear
        // among both the top buyers and the top sellers.
        buyerList.add(broker);
        buyVolumeList.add(buy);
        brokerList.add(broker);
        sellVolumeList.add(sell);
      }
      buyerListAdapter.clearObjects();
      sellerListAdapter.clearObjects();
      // Pick the top five buyers and sellers by volume
      for (int i = 0; i < 5; i++) {
        int maxBuyIndex = -1;
        double maxBuy = 0;
        int maxSellIndex = -1;
        double maxSell = 0;
        for (int j = 0; j < buyerList.size(); j++) {
          double vol = buyVolumeList.get(j);
          if (vol > maxBuy) {
            maxBuy = vol;
            maxBuyIndex = j;
          }
        }
        for (int j = 0; j < brokerList.size(); j++) {
          double vol = sellVolumeList.get(j);
          if (vol > maxSell) {
            maxSell = vol;
            maxSellIndex = j;
          }
        }
        if (maxBuyIndex >= 0) {
          buyerListAdapter.addOject(
              new OrderDetail(true, buyerList.get(maxBuyIndex), priceFormat.format(buyVolumeList.get(maxBuyIndex))));
          buyerList.remove(maxBuyIndex);
          buyVolumeList.remove(maxBuyIndex);
        }
        if (maxSellIndex >= 0) {
          sellerListAdapter.addObject(
              new OrderDetail(brokerList.get(maxSellIndex), priceFormat.format(sellVolumeList.get(maxSellIndex))));
          brokerList.remove(maxSellIndex);
          sellVolumeList.remove(maxSellIndex);
        }
      }
      buyerListAdapter.notifyDataSetChanged();
      sellerListAdapter.notifyDataSetChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Redraws the order book first and the quote second; both stored messages are null until the
   * first packets arrive.
   */
  private void processLatestMessage() {
    try {
      if (latestOrderBookMessage != null) {
        processOrderBookPacket(latestOrderBookMessage);
      }
      if (latestQuoteMessage != null) {
        processQuotePacket(latestQuoteMessage);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
