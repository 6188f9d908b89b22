/*
 * Shows a live ten-level order book and a last-price header for the MarketData default stock, and
 * lets the user put the current stock into a saved watchlist. onCreate binds the views and fills
 * the list adapter with ten empty rows before initializeScreen registers this activity as the
 * TradeClient listener and subscribes to the order book and quote feeds; onDestroy undoes the
 * subscriptions. receivedPacket sorts incoming packets by their leading tag and hands them to
 * mHandler. Only quote and order book packets change the screen, and both share prevPrice as the
 * reference for change, percent and colours. Watchlists are one list stored in Hawk under
 * "watchlist", edited through two dialogs, after which the right menu fragment is asked to
 * refresh.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.adapter.BottomTenListAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockViewItemListAdapter;
import com.lorlalor.skytrade.winvest.adapter.TopTenListAdapter;
import com.lorlalor.skytrade.winvest.fragment.FragmentRightMenu;
import com.orhanobut.hawk.Hawk;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import model.ContactProfile;
import model.OrderDetail;
import model.Watchlist;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

/**
 * Shows the top ten order book levels of the current stock.
 */

public class ActTenOrder extends BaseCompatActivity implements View.OnClickListener, ConnectionListener {

    /**
     * The field is named btnClose, but the binder fills it from R.id.btn_refresh, which is why
     * onClick closes the screen on that id.
     */
    LinearLayout btnClose;
    TextView txtCode;
    LinearLayout btnFavorite;
    ListView lvTenTop;
    TextView txtLast;
    TextView txtChg;
    TextView txtChgPersen;
    TextView txtPrev;
    TextView txtVolume;
    TextView txtStockMargin;
    TextView txtSumBid;
    TextView txtSumOffer;
    TextView txtIndicatorS;
    TextView txtIndicatorM;
    TextView txtIndicatorD;

    private BottomTenListAdapter bottomTenListAdapter;
    private TopTenListAdapter topTenListAdapter;
    private ContactProfile currentStock;

    private MaterialDialog dialogNewWatchlist;
    private MaterialDialog dialogAddWatchlist;

    /**
     * Reference price for change, percent and colours. Any quote or order book packet that carries
     * _p replaces it. It stays 0.0 until then, and a percent worked out before that shows 0.
     */
    private double prevPrice = 0.0;

    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    /**
     * Two decimals for the change percent, e.g. 5 becomes "5.00"; priceFormat has no decimals and
     * groups thousands, e.g. 1234567 becomes "1,234,567".
     */
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ten_order);
        ButterKnife.bind(this);

        // currentStock is assigned only here, so a new instance always builds it from the default
        // stock code and its name; the watchlist dialogs use it.
        if (currentStock == null) {
            String code = MarketData.getInstance().getDefaultStockCode();
            String name = MarketData.getInstance().getStockName(code);
            currentStock = new ContactProfile(code, name);
        }

        topTenListAdapter = new TopTenListAdapter(this);
        topTenListAdapter.setItemListener(new TopTenListAdapter.ItemListener() {
            @Override public void onSelected(OrderDetail item) {
            }
        });
        // The ten blank OrderDetail rows must be in place before any order book packet arrives,
        // because processOrderBookPacket reuses rows 0 to 9 by index and never adds rows.
        topTenListAdapter.addObjects(getDummy1());

        bottomTenListAdapter = new BottomTenListAdapter(this);
        bottomTenListAdapter.addObjects(getDummy());

        // Only the top list is attached; bottomTenListAdapter is filled with an empty list and
        // never shown.
        lvTenTop.setAdapter(topTenListAdapter);

        btnClose.setOnClickListener(this);
        btnFavorite.setOnClickListener(this);

        // This runs last so that the views and the adapter exist before the listener is set and
        // the subscriptions start delivering packets.
        initializeScreen();
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            // R.id.btn_refresh is the view bound to btnClose, so this case closes the activity.
            case R.id.btn_refresh:
                closeActivity();
                break;
            case R.id.btn_favorite:
                showAddWatchlistDialog();
                break;

        }
    }

    /**
     * The listener is set before subscribing so that the first packets of the new subscriptions
     * reach this activity. Any failure is only printed, which can leave the code label unset.
     */
    private void initializeScreen() {
        try {
            TradeClient.getInstance().setListener(this);
            doRegisterCurrentStock();
            txtCode.setText(MarketData.getInstance().getDefaultStockCode());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This unsubscribes the same default stock code that was subscribed and then calls
     * TradeClient.onClosed. If the default code changed in between, a different code is
     * unsubscribed.
     */
    private void destroyScreen() {
        try {
            doUnregisterCurrentStock();
            TradeClient.getInstance().onClosed();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The Runnable is posted to mHandler, so parsing and view updates run there and not on the
     * caller's thread. Checks run in order and stop at the first tag that matches, e.g. "<obc ..."
     * goes to processOrderBookPacket. A packet with no known tag is dropped without notice.
     */
    @Override public void receivedPacket(final String vPacket) {
        try {
            mHandler.post(new Runnable() {
                @Override public void run() {
                    if (vPacket.startsWith("<in ")) {
                        processIndicesPacket(vPacket);
                    } else if (vPacket.startsWith("<ob ") || vPacket.startsWith("<obc ")) {
                        processOrderBookPacket(vPacket);
                    } else if (vPacket.startsWith("<tb ")) {
                        processTradeBookPacket(vPacket);
                    } else if (vPacket.startsWith("<qt ")) {
                        processQuotePacket(vPacket);
                    } else if (vPacket.startsWith("<sss ")) {
                        processStockSummaryPacket(vPacket);
                    } else if (vPacket.startsWith("<tds ")) {
                        processStockTradeDetailPacket(vPacket);
                    } else if (vPacket.startsWith("<hps ")) {
                        processHistoricalPricePacket(vPacket);
                    } else if (vPacket.startsWith("<iqplusfinancialstatement ")) {
                        processFinancialStatementPacket(vPacket);
                    } else if (vPacket.startsWith("<loadchart ")) {
                        // chart packets are ignored on this screen
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void processQuotePacket(String vPacket) {
        String vCode = "";
        try {
            // A quote for any stock other than the default one is handed to the right menu
            // fragment and does not touch this screen. If reading _s throws, the empty catch lets
            // the packet be treated as the current stock.
            vCode = PayloadDecoder.extractValue(vPacket, " _s=");
            if (!vCode.equals(MarketData.getInstance().getDefaultStockCode())) {
                try {
                    FragmentRightMenu menu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
                    menu.processQuotePacket(vPacket);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
        } catch (Exception ex) {
        }

        double tLastPrice = 0.0;
        double tPrevPrice = 0.0;
        double tChange = 0.0;
        double tPersen = 0.0;
        double tVolume = 0.0;
        double tAvgPrice = 0.0;
        int tColor = 0;

        try {
            // Each of the three blocks below has its own try, so a missing or bad field skips only
            // that block's views. _p is read first so that the change worked out below uses this
            // packet's reference price.
            tPrevPrice = Double.parseDouble(PayloadDecoder.extractValue(vPacket, " _p="));
            prevPrice = tPrevPrice;
            txtPrev.setText("Prev: " + priceFormat.format(tPrevPrice));
            txtPrev.setTextColor(ContextCompat.getColor(this, R.color.yellow));
        } catch (Exception ex) { }

        try {
            tLastPrice = Double.parseDouble(PayloadDecoder.extractValue(vPacket, " _l="));
            // A last price of 0 is replaced by prevPrice, so change shows 0 and the unchanged
            // icon.
            tLastPrice = (tLastPrice == 0 ? prevPrice : tLastPrice);
            tColor = MarketData.getInstance().getPriceChangeColor(getResources(), tLastPrice, prevPrice);
            txtLast.setText(priceFormat.format(tLastPrice));
            txtLast.setTextColor(tColor);

            tChange = tLastPrice - prevPrice;
            // Example: prev 1000 and last 1050 give a change of 50 and a percent of 5.00; with
            // prevPrice 0 the percent is set to 0 rather than divided by zero.
            tPersen = prevPrice == 0 ? 0 : (100 * tChange) / prevPrice;
            txtChg.setText(priceFormat.format(tChange));
            txtChg.setTextColor(tColor);
            txtChgPersen.setText(persenFormat.format(tPersen) + "%");
            txtChgPersen.setTextColor(tColor);

            // The arrow icon follows the comparison directly, so equal prices get the unchanged
            // icon even though the colour comes from getPriceChangeColor.
            if (tLastPrice > prevPrice) {
                txtChg.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_triangle_up36, 0, 0, 0);
            } else if (tLastPrice < prevPrice) {
                txtChg.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_triangle_down36, 0, 0, 0);
            } else {
                txtChg.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_unchange36, 0, 0, 0);
            }
        } catch (Exception ex) { }

        try {
            // _i is split on "|". The average is field 2 divided by field 1, e.g. "x|200|2000000"
            // shows "Avg:10,000". Fewer than three fields, or a number that does not parse, leaves
            // the label as it was.
            String[] tPackets = PayloadDecoder.extractValue(vPacket, " _i=").split("\\|");
            tVolume = Double.parseDouble(tPackets[1]);
            tAvgPrice = Double.parseDouble(tPackets[2]);
            tAvgPrice /= tVolume;
            txtVolume.setText("Avg:" + priceFormat.format(tAvgPrice));
            tColor = MarketData.getInstance().getPriceChangeColor(getResources(), tAvgPrice, prevPrice);
            txtVolume.setTextColor(tColor);
        } catch (Exception ex) { }
    }

    /**
     * Rewrites the ten reused rows in place. For level i, " _b{i}=" fills the bid side of row i
     * (price, lot, colour) and " _o{i}=" fills the offer side, and the lots of every filled side
     * are added into the two totals.
     */
    public void processOrderBookPacket(String vPacket) {
        try {
            // If _p is missing, the last prevPrice is kept, which may have come from a quote
            // packet.
            prevPrice = Double.parseDouble(PayloadDecoder.extractValue(vPacket, " _p="));
        } catch (Exception ex) { }

        double tPrice = 0.0;
        double tLot = 0.0;
        double tSumBid = 0.0;
        double tSumOffer = 0.0;
        double tLotMax = 0.0;
        int tColor = 0;
        boolean d1, d2;  OrderDetail vDetail;

        try {
            for (int i = 0; i < 10; i++) {
                vDetail = topTenListAdapter.getItem(i);
                // Every row stores the reference price, cut to an int, as its volume.
                vDetail.setVolume((int)prevPrice);
                d1 = d2 = false;
                try {
                    // A side that fails at any step, whether a missing key, a bad number or too
                    // few fields, is blanked to empty strings. Its colour is not reset and its lot
                    // is not added to the total.
                    String[] tPackets = PayloadDecoder.extractValue(vPacket, " _b" + i + "=").split("\\|");
                    if (tPackets != null && tPackets.length >= 2) {
                        tPrice = Double.parseDouble(tPackets[0]);
                        tLot = Double.parseDouble(tPackets[1]);
                        // The parsed value is thrown away, but parsing tPackets[3] means a side
                        // needs at least four "|" fields; with only two or three it throws and the
                        // side is blanked.
                        Double.parseDouble(tPackets[3]);
                        if(tLot>tLotMax){
                            tLotMax=tLot;
                        }
                        try {
                            tColor = MarketData.getInstance().getPriceChangeColor(getResources(), tPrice, prevPrice);
                            vDetail.setAccount(priceFormat.format(tPrice));
                            vDetail.setName(priceFormat.format(tLot));
                            vDetail.setCount(tColor);
                            // tSumBid counts a lot only after its row has been filled without
                            // error, so the total matches the bids shown.
                            tSumBid += tLot;
                            d1 = true;
                        } catch (Exception ex) {
                            vDetail.setAccount("");
                            vDetail.setName("");
                        }
                    } else {
                        vDetail.setAccount("");
                        vDetail.setName("");
                    }
                } catch (Exception ex) {
                    vDetail.setAccount("");
                    vDetail.setName("");
                }

                try {
                    // The offer side is parsed the same way and writes to the status, date and
                    // total fields of the same row.
                    String[] tPackets = PayloadDecoder.extractValue(vPacket, " _o" + i + "=").split("\\|");
                    if (tPackets != null && tPackets.length >= 2) {
                        tPrice = Double.parseDouble(tPackets[0]);
                        tLot = Double.parseDouble(tPackets[1]);
                        Double.parseDouble(tPackets[3]);
                        if(tLot>tLotMax){
                            tLotMax=tLot;
                        }
                        try {
                            vDetail.setStatus(priceFormat.format(tPrice));
                            vDetail.setDate(priceFormat.format(tLot));
                            tColor = MarketData.getInstance().getPriceChangeColor(getResources(), tPrice, prevPrice);
                            vDetail.setTotal(tColor);
                            tSumOffer += tLot;
                            d2 = true;
                        } catch (Exception ex) {
                            vDetail.setStatus("");
                            vDetail.setDate("");
                        }
                    } else {
                        vDetail.setStatus("");
                        vDetail.setDate("");
                    }
                } catch (Exception ex) {
                    vDetail.setStatus("");
                    vDetail.setDate("");
                }
                // a level with neither a bid nor an offer is left as an empty row
                if (!d1 && !d2) {
                    continue;
                }
            }
            // If anything escapes the loop, such as getItem failing, the outer catch also skips
            // this refresh and the two totals.
            topTenListAdapter.notifyDataSetChanged();
            txtSumBid.setText(priceFormat.format(tSumBid));
            txtSumOffer.setText(priceFormat.format(tSumOffer));
        } catch (Exception ex) { }
    }

    /**
     * These packet types are routed here but change nothing on this screen.
     */
    public void processTradeBookPacket(String vPacket) { }
    public void processStockSummaryPacket(String vPacket) { }
    public void processStockTradeDetailPacket(String vPacket) { }
    public void processFinancialStatementPacket(String vPacket) { }
    public void processHistoricalPricePacket(String vPacket) { }

    private List<ContactProfile> getDummy() { return new ArrayList<ContactProfile>(); }
    /**
     * Gives the exact ten rows that processOrderBookPacket indexes as 0 to 9.
     */
    private List<OrderDetail> getDummy1() {
        List<OrderDetail> items = new ArrayList<>();
        for (int i = 0; i < 10; ++i) {
            items.add(new OrderDetail());
        }
        return items;
    }

    private void navigateToBuySell(OrderDetail detail) {
        if (detail != null) {
            Intent i = new Intent(this, ActBuySell.class);
            i.putExtra("price", detail);
            startActivityForResult(i, 0);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Unsubscribing comes before unbind, because unbind nulls the views that late packets
        // would otherwise write to.
        destroyScreen();  ButterKnife.unbind(this);
    }

    /**
     * Subscribes to both the order book and the quote feed for the default code with this activity
     * as receiver, then updates the margin label and flags. An exception in any step is printed
     * and skips the steps after it.
     */
    private void doRegisterCurrentStock() {
        try {
            String vCode = MarketData.getInstance().getDefaultStockCode();
            TradeClient.getInstance().subscribeOb(vCode, this);
            TradeClient.getInstance().subscribeQt(vCode, this);
            double margin = MarketData.getInstance().getStockLastPrice(vCode);
            txtStockMargin.setText("Margin " + priceFormat.format(margin * 100.0) + "%");
            doMarginFlag();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void doUnregisterCurrentStock() {
        try {
            String vCode = MarketData.getInstance().getDefaultStockCode();
            TradeClient.getInstance().unsubscribeOb(vCode, this);
            TradeClient.getInstance().unsubscribeQt(vCode, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * All three indicators are hidden first so a stale flag cannot stay visible. Only M is ever
     * shown, and only when isMarginOrShort is true for the default code; S and D stay hidden.
     */
    private void doMarginFlag () {
        try {
            txtIndicatorS.setVisibility(View.INVISIBLE);
            txtIndicatorM.setVisibility(View.INVISIBLE);
            txtIndicatorD.setVisibility(View.INVISIBLE);
            String tCode = MarketData.getInstance().getDefaultStockCode();
            if (MarketData.getInstance().isMarginOrShort(tCode)) {
                txtIndicatorM.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void doShowTimer(String vTime) { }
    public void doAction(int vAction) { }

    /**
     * Builds a new dialog on every call, so its listeners always capture the current field.
     */
    private void showNewWatchlistDialog() {
        dialogNewWatchlist = new MaterialDialog.Builder(this).customView(R.layout.dialog_new_watchlist, true).build();

        final EditText fieldNewWatchlist = (EditText) dialogNewWatchlist.findViewById(R.id.field_new_watchlist);

        Button btnCancel = (Button) dialogNewWatchlist.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) dialogNewWatchlist.findViewById(R.id.btn_confirm);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialogNewWatchlist.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // An empty name only shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(fieldNewWatchlist.getText().toString())) {
                    shortToast("Please input name");
                } else {
                    // Hawk holds one List of Watchlist under "watchlist", and null means none has
                    // been saved yet. The cast is unchecked.
                    List<Watchlist> watchlists = (List<Watchlist>) Hawk.get("watchlist");

                    if (watchlists == null) {
                        watchlists = new ArrayList<Watchlist>();
                    }

                    List<ContactProfile> tItems = new ArrayList<ContactProfile>();
                    tItems.add(currentStock);
                    // The new list's id is the count before adding, e.g. with 3 saved lists it
                    // gets id 3, and it starts with currentStock as its only item.
                    Watchlist watchlist = new Watchlist(watchlists.size(), fieldNewWatchlist.getText().toString(), tItems);
                    watchlists.add(watchlist);

                    Hawk.put("watchlist", watchlists);

                    dialogNewWatchlist.dismiss();

                    // The right menu is refreshed only after saving. A missing or different
                    // fragment in frame_right only prints the exception.
                    try {
                        FragmentRightMenu menu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
                        menu.adjustItem();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        if (!dialogNewWatchlist.isShowing()) {
            dialogNewWatchlist.show();
        }
    }

    /**
     * Lists every saved watchlist and adds currentStock to the one the user picks, saving the
     * result back under the same Hawk key.
     */
    private void showAddWatchlistDialog() {
        dialogAddWatchlist = new MaterialDialog.Builder(this).customView(R.layout.dialog_add_new_watchlist, true).build();

        ListView lvWatchlist = (ListView) dialogAddWatchlist.findViewById(R.id.lv_watchlist);
        TextView btnAddNewWatchlist = (TextView) dialogAddWatchlist.findViewById(R.id.btn_add_new_watchlist);
        Button btnCancel = (Button) dialogAddWatchlist.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) dialogAddWatchlist.findViewById(R.id.btn_confirm);

        List<Watchlist> watchlists = (List<Watchlist>) Hawk.get("watchlist");

        if (watchlists == null) {
            watchlists = new ArrayList<Watchlist>();
        }

        // Selection flags are cleared before showing, so the loaded objects never carry a previous
        // pick; confirm then reads isSelected on the adapter's items.
        for (int i = 0; i < watchlists.size(); i++) {
            watchlists.get(i).setSelected(false);
        }

        final StockViewItemListAdapter adapter = new StockViewItemListAdapter(this, currentStock);
        adapter.addObjects(watchlists);

        lvWatchlist.setAdapter(adapter);
        lvWatchlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                adapter.setObject(i);
            }
        });

        // Opens the name dialog first and then closes this one, so an unsaved pick here is
        // dropped.
        btnAddNewWatchlist.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showNewWatchlistDialog();
                dialogAddWatchlist.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialogAddWatchlist.dismiss();
            }
        });

        // Only the first selected watchlist is updated, because the outer loop breaks after it.
        // With none selected the lists are still written back unchanged apart from cleared flags.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                boolean tExisted = false;

                for (int i = 0; i < adapter.getCount(); i++) {
                    Watchlist watchlist = adapter.getItem(i);

                    if (watchlist.isSelected()) {
                        List<ContactProfile> vItems = watchlist.getItems();
                        for (int j = 0 ; j < vItems.size() ; j++) {
                            ContactProfile vItem = vItems.get(j);
                            // Duplicates are detected by comparing getFirstName, so a stock
                            // already present by that value is not added twice.
                            if (vItem.getFirstName().equals(currentStock.getFirstName())) {
                                tExisted = true;
                                break;
                            }
                        }

                        if (!tExisted) {
                            vItems.add(currentStock);
                        }

                        adapter.notifyDataSetChanged();
                        break;
                    }
                }

                // The adapter's full list is saved, replacing everything under "watchlist".
                Hawk.put("watchlist", adapter.getObjects());

                dialogAddWatchlist.dismiss();

                try {
                    FragmentRightMenu menu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
                    menu.adjustItem();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        if (!dialogAddWatchlist.isShowing()) {
            dialogAddWatchlist.show();
        }
    }

    /**
     * Connection events are accepted but change nothing on this screen.
     */
    @Override public void setConnected(boolean isConnected){

    }
    @Override public void gotDisconnected(){

    }
    @Override public void forceLogout(){

    }

    private void processIndicesPacket(String packet){
    }

}
