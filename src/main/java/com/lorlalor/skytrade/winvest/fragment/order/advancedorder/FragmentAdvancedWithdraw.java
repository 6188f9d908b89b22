/*
 * Shows the account's order rows next to a twenty-row order book and lets the user select a row
 * and send a withdraw request for it. Network handlers feed it raw packets. processOrderListPacket
 * rebuilds both row adapters from a '|' and '#' separated payload, processOrderBookPacket rewrites
 * the price rows in place, and processQuotePacket updates the reference price used for the book's
 * percentages. A row click stores the row in activeStock and fills the price and volume fields.
 * The withdraw button then confirms through a dialog and sends that row's id to TradeClient. Reply
 * packets show a result strip that hides itself after ten seconds, and onResume replays the cached
 * book and quote packets.
 */
package com.lorlalor.skytrade.winvest.fragment.order.advancedorder;

import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActCalculator;
import com.lorlalor.skytrade.winvest.adapter.AmendRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.CodeAmendRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.PriceListAdapter;
import com.lorlalor.skytrade.winvest.dialog.DialogAccount;
import com.lorlalor.skytrade.winvest.dialog.DialogAmend;
import com.lorlalor.skytrade.winvest.dialog.DialogWithdraw;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import storage.PrefStore;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.OrderSide;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;
import app.ui.ItemClickSupport;
import app.ui.ScrollSync;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.OrderDetail;
import model.ContactProfile;

/**
 * Acts as the click listener for both order lists and for the price field, the volume field and
 * the withdraw button; the book list has its own listener.
 */
public class FragmentAdvancedWithdraw extends BaseFragment implements ItemClickSupport.ItemClickedListener, View.OnClickListener {
    /**
     * Package-private so the generated binder can assign them. They are null between onDestroyView
     * and the next onCreateView.
     */
    RecyclerView rvCode;
    RecyclerView rvContent;
    MyHorizontalScrollView hsvContent;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;
    ListView lvPrice;
    TextView fieldPrice;
    TextView fieldVolume;
    TextView fieldRestVolume;
    TextView txtMessage;
    CheckBox cbDoNotChangeVol;
    Button btnAmend;
    Button btnWithdraw;
    LinearLayout llBottom;
    TextView txtTitleNotif;
    TextView txtCodeName;
    TextView btnOrderList;
    LinearLayout rlBottom;

    /**
     * The book and quote packets are kept so onResume can redraw them and the calculator screen
     * receives the latest ones. The portfolio and order-list packets are only stored.
     */
    private String lastOrderBookMessage = null;
    private String lastQuoteMessage = null;
    private String lastPortfolioMessage = null;
    private String lastOrderListMessage = null;
    /**
     * Filled in onCreate from the market's default stock when still null. Only the dialog helpers
     * showAmendDialog and showDialogWithdraw read it; amend and withdraw of a listed order use
     * activeStock.
     */
    private ContactProfile currentStock;
    private CodeAmendRecyclerAdapter codeRecyclerAdapter;
    private AmendRecyclerAdapter amendRecyclerAdapter;
    /**
     * The row last opened in onItemClicked, null until the first selection. The amend and withdraw
     * requests take their order id from its website value.
     */
    private ContactProfile activeStock = null;
    private PriceListAdapter mAdapter;
    /**
     * Reference price from the ' _p=' key, written by both the quote handler and the book handler.
     * A value of 0 means none is known, and book percentages then come out as 0.
     */
    private double prevPrice = 0;
    private double last = 0;
    /**
     * Index of the last clicked order row, with -1 meaning none. onItemClicked compares against it
     * to tell a repeat click from a new one.
     */
    private int currentPosition = -1;
    private DialogAmend dialogAmend;
    private DialogAccount dialogAccount;
    private DialogWithdraw dialogWithdraw;

    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    /**
     * Formats whole numbers with thousands grouping, so 1234567 becomes "1,234,567"; getPrice and
     * getVolume strip those commas again before parsing. persenFormat keeps two decimals, so 4
     * becomes "4.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    /**
     * Reads the stored PIN flag, which defaults to false when absent, and opens the account dialog
     * when it is false. A caller can then simply stop on a false result.
     */
    private boolean checkIfPinEntered() {
        boolean is_pin_entered = PrefStore.getBoolean("is_pin_entered", Boolean.FALSE).booleanValue();
        if (!is_pin_entered) {
            showAccountDialog();
        }
        return is_pin_entered;
    }

    /**
     * Rejects a price or volume of 0 or below, which also covers unreadable fields because both
     * getters return 0 for those. The total stored on the row as its province is price times
     * volume times 100: price 1250 and volume 2 give "250,000". The amend request is sent only
     * from the dialog's success callback.
     */
    private void doAmend() {
        try {
            double price = getPrice();
            if (price <= 0) {
                longToast("Please Enter Price.");
                return;
            }
            double volume = getVolume();
            if (volume <= 0) {
                longToast("Please Enter Volume.");
                return;
            }
            double total = price * volume * 100;
            activeStock.setProvince(priceFormat.format(total));
            txtCodeName.setText(activeStock.getFirstName());
            dialogAmend = new DialogAmend(getContext(), activeStock);
                if (!dialogAmend.isShowing()) {
                    dialogAmend.show();
                    dialogAmend.setData(priceFormat.format(getPrice()), priceFormat.format(getVolume()));
                    dialogAmend.setDialogAmendListener(new DialogAmend.DialogAmendListener() {
                        @Override
                        public void onSuccess() {
                            doSendAmend();
                        }
                    });
                }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the tapped book row's code, which holds its formatted price, into the price field. A
     * blank level copies an empty string.
     */
    private void doClickPrice(int position) {
        try {
            OrderDetail item = mAdapter.getItem(position);
            fieldPrice.setText(item.getCode());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears the form after a reply: price and volume go to "0", resetAll removes the selection
     * marks, and the form is hidden. currentPosition is kept, but because the form is hidden, the
     * next click on any row opens it again.
     */
    private void doReset() {
        try {
            fieldPrice.setText("0");
            fieldVolume.setText("0");
            codeRecyclerAdapter.resetAll();
            llBottom.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills price from the row's ward, which processOrderListPacket sets from column 5. Both
     * volume fields come from the row's volume, the rest-volume field with a " Lot" suffix.
     */
    private void doSelected(ContactProfile stock) {
        try {
            fieldPrice.setText(stock.getWard());
            fieldVolume.setText(stock.getVolume());
            fieldRestVolume.setText(stock.getVolume() + " Lot");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the fields again at send time, so edits made while the dialog was open are included.
     * The int casts drop any fraction, so 1250.7 is sent as 1250. The client order id is the
     * website value, column 12 of the order-list row.
     */
    private void doSendAmend() {
        try {
            double price = getPrice();
            double volume = getVolume();
            String clOrdID = activeStock.getWebsite();
            ConnectionListener listener = TradeClient.getInstance().getListener();
            TradeClient.getInstance().sendAmend(listener, clOrdID, (int) price, (int) volume);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends only the selected row's id, through the listener TradeClient already holds. With no
     * row selected, activeStock is null and the call ends in the catch.
     */
    private void doSendWithdraw() {
        try {
            String clOrdID = activeStock.getWebsite();
            ConnectionListener listener = TradeClient.getInstance().getListener();
            TradeClient.getInstance().sendAdvWithdraw(listener, clOrdID);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void doShowCalculator() {
        doShowCalculator(false);
    }

    /**
     * Passes the current field texts and the cached book and quote packets, which are null before
     * the first packets arrive. Request code 14 must match the check in onActivityResult.
     * is_volume is added only when the call comes from the volume field.
     */
    private void doShowCalculator(boolean isVolume) {
        try {
            Intent i = new Intent(getContext(), ActCalculator.class);
            i.putExtra("price", fieldPrice.getText());
            i.putExtra("volume", fieldVolume.getText());
            i.putExtra("order_book", lastOrderBookMessage);
            i.putExtra("quote", lastQuoteMessage);
            if (isVolume) {
                i.putExtra("is_volume", "true");
            }
            startActivityForResult(i, 14);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike doAmend it does not check price or volume, since doSendWithdraw sends only the order
     * id. The total is still computed the same way and stored as the row's province. The request
     * is sent only from the dialog's success callback.
     */
    private void doWithdraw() {
        try {
            double price = getPrice();
            double volume = getVolume();
            double total = price * volume * 100;
            activeStock.setProvince(priceFormat.format(total));
            txtCodeName.setText(activeStock.getFirstName());
            dialogWithdraw = new DialogWithdraw(getContext(), activeStock);
            if (!dialogWithdraw.isShowing()) {
                dialogWithdraw.show();
                dialogWithdraw.setData();
                dialogWithdraw.setDialogWithdrawListener(new DialogWithdraw.DialogWithdrawListener() {
                    @Override
                    public void onSuccess() {
                        doSendWithdraw();
                    }
                });
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Placeholder rows: 25 blank orders here and 20 blank book rows below. The book needs at least
     * 20 because processOrderBookPacket edits rows 0 to 19 in place rather than adding rows.
     */
    private List<ContactProfile> getDummy() {
        List<ContactProfile> listData = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            listData.add(new ContactProfile("", ""));
        }
        return listData;
    }

    private List<OrderDetail> getDummyPrice() {
        List<OrderDetail> listData = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            listData.add(new OrderDetail("", "", "", ""));
        }
        return listData;
    }

    /**
     * Strips grouping commas and parses, so "1,250" gives 1250.0. Empty or non-numeric text, or an
     * unbound field, yields 0 after the stack trace is printed, which is why callers test for
     * values above 0.
     */
    private double getPrice() {
        double ret = 0;
        try {
            ret = Double.parseDouble(fieldPrice.getText().toString().replaceAll(",", ""));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    private double getVolume() {
        double ret = 0;
        try {
            ret = Double.parseDouble(fieldVolume.getText().toString().replaceAll(",", ""));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    private void hideBottom() {

    }

    public static FragmentAdvancedWithdraw newInstance() {
        FragmentAdvancedWithdraw fragment = new FragmentAdvancedWithdraw();
        return fragment;
    }

    private void showAccountDialog() {
        dialogAccount = new DialogAccount(getContext());
        if (!dialogAccount.isShowing()) {
            dialogAccount.show();
        }
    }

    private void showAmendDialog() {
        dialogAmend = new DialogAmend(getContext(), currentStock);
        if (!dialogAmend.isShowing()) {
            dialogAmend.show();
        }
    }

    private void showBottom(int position) {
        try {
            codeRecyclerAdapter.setItem(position);
            llBottom.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Confirming here only shows the notification strip titled WITHDRAW for 10,000 ms; no request
     * is sent, unlike doWithdraw.
     */
    private void showDialogWithdraw() {
        dialogWithdraw = new DialogWithdraw(getContext(), currentStock);
        if (!dialogWithdraw.isShowing()) {
            dialogWithdraw.show();
            dialogWithdraw.setDialogWithdrawListener(new DialogWithdraw.DialogWithdrawListener() {
                @Override
                public void onSuccess() {
                    rlBottom.setVisibility(View.VISIBLE);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Within the ten seconds the fragment may be detached or its view
                            // unbound, leaving rlBottom null; the task then does nothing.
                            if (isAdded() && rlBottom != null) {
                                rlBottom.setVisibility(View.GONE);
                            }
                        }
                    }, 10000);
                    txtTitleNotif.setText("WITHDRAW");
                    txtTitleNotif.setTextColor(getResources().getColor(R.color.yellow_orange));
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of request 14 that carry data are applied. Both extras are cast to String
        // before either field is set, so a non-String extra throws before anything changes.
        if (resultCode == Activity.RESULT_OK && requestCode == 14 && data != null) {
            try {
                String price = (String) data.getSerializableExtra("price");
                String volume = (String) data.getSerializableExtra("volume");
                fieldPrice.setText(price);
                fieldVolume.setText(volume);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in onCreateView reach this switch; any other id passes
        // through with no action.
        switch (v.getId()) {
            case R.id.field_price:
                doShowCalculator();
                break;
            case R.id.field_volume:
                doShowCalculator(true);
                break;
            case R.id.btn_withdraw:
                doWithdraw();
                break;
        }
    }

    /**
     * The adapters are built here rather than in onCreateView so that they and their rows survive
     * view recreation; each new view reattaches the same adapters. The default stock is looked up
     * only while currentStock is still null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeRecyclerAdapter = new CodeAmendRecyclerAdapter(getContext());
        amendRecyclerAdapter = new AmendRecyclerAdapter();
        codeRecyclerAdapter.addObjects(getDummy());
        amendRecyclerAdapter.addObjects(getDummy());
        if (currentStock == null) {
            String code = MarketData.getInstance().getDefaultStockCode();
            String name = MarketData.getInstance().getStockName(code);
            currentStock = new ContactProfile(code, name);
        }
        mAdapter = new PriceListAdapter(getContext());
        mAdapter.addObjects(getDummyPrice());
        currentPosition = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_amend_withdraw, container, false);
        ButterKnife.bind(this, contentView);
        // The left arrow hides at x 0 and the right arrow at the maximum offset, which is child
        // width minus viewport width. Content 900 wide in a 600-wide viewport hides the right
        // arrow at x 300; both arrows show in between.
        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                imgScrollLeft.setVisibility(x == 0 ? View.GONE : View.VISIBLE);
                int scrollX = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
                imgScrollRight.setVisibility(x == scrollX ? View.GONE : View.VISIBLE);
            }
        });
        rvCode.setHasFixedSize(true);
        rvCode.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvCode.setAdapter(codeRecyclerAdapter);

        rvCode.addItemDecoration(new DividerItemDecoration(rvCode.getContext(), LinearLayoutManager.VERTICAL));
        ItemClickSupport.attach(rvCode).setOnItemClickListener(this);
        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(amendRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), LinearLayoutManager.VERTICAL));
        // Both lists share this listener, and onItemClicked always reads codeRecyclerAdapter. This
        // holds because processOrderListPacket adds each row to both adapters in the same order,
        // so a click on either list selects the same row.
        ItemClickSupport.attach(rvContent).setOnItemClickListener(this);
        ScrollSync.syncScrolling(rvCode,rvContent);
        fieldPrice.setOnClickListener(this);
        fieldVolume.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        lvPrice.setAdapter(mAdapter);
        lvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                doClickPrice(position);
            }
        });
        // Reset so the first click on a new view counts as a new selection. The amend button,
        // checkbox and order-list button are made INVISIBLE, which keeps their layout space.
        currentPosition = -1;
        btnAmend.setVisibility(View.INVISIBLE);
        cbDoNotChangeVol.setVisibility(View.INVISIBLE);
        btnOrderList.setVisibility(View.INVISIBLE);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * A click on a new index selects that row. A repeat click on the selected index closes the
     * form if it is open and reopens it if it is closed. Clicking row 3 three times from the start
     * shows, hides, then shows the form. Each opening reloads activeStock and the fields from the
     * row.
     */
    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        if (codeRecyclerAdapter.getItem(position) != null) {
            int size = codeRecyclerAdapter.getItemCount();
            int visibility = llBottom.getVisibility();
            if (currentPosition != position) {
                currentPosition = position;
            } else {
                if (visibility == View.VISIBLE) {
                    codeRecyclerAdapter.resetAll();
                    llBottom.setVisibility(View.GONE);
                    return;
                }
            }
            codeRecyclerAdapter.setItem(position);
            llBottom.setVisibility(View.VISIBLE);
            activeStock = codeRecyclerAdapter.getItem(position);
            doSelected(activeStock);
        }
    }

    /**
     * Replays the cached book and quote packets so the book and reference price are redrawn; the
     * order list is not replayed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (lastOrderBookMessage != null) {
            processOrderBookPacket(lastOrderBookMessage);
        }
        if (lastQuoteMessage != null) {
            processQuotePacket(lastQuoteMessage);
        }
    }

    /**
     * Each side's ten levels are read from the keys ' _b0=' to ' _b9=' and ' _o0=' to ' _o9=' as
     * price|quantity|third field. Bid level i goes to row 9 - i, so level 0 sits at row 9, next to
     * offer level 0 at row 10, and offers run on to row 19. A second pass turns each quantity into
     * a whole percent of the largest quantity on either side.
     */
    public void processOrderBookPacket(String packet) {
        try {
            lastOrderBookMessage = packet;
            try {
                // A missing or unparsable ' _p=' keeps the previous reference price, such as the
                // one from the last quote packet.
                prevPrice = Double.parseDouble(PayloadDecoder.extractValue(packet, " _p="));
            } catch (Exception ex) {
            }
            double maxOrder = 0;
            // Levels where neither side parsed are blanked too, so rows left from an earlier,
            // deeper packet do not linger.
            for (int i = 0; i < 10; i++) {

                OrderDetail orderBuy = mAdapter.getItem(10 - 1 - i);
                // Every row carries the reference price as an int, blank rows included.
                orderBuy.setVolume((int) prevPrice);
                boolean filledBuy = false;
                try {
                    String keyBuy = " _b" + i + "=";
                    String valueBuy = PayloadDecoder.extractValue(packet, keyBuy);
                    // A value needs three '|' fields. With fewer, the array index throws and the
                    // row is blanked in the catch, the same as for a missing key.
                    if ((valueBuy != null) && (valueBuy.length() >= 2)) {
                        String[] bids = valueBuy.split("\\|");
                        double bp = Double.parseDouble(bids[0]);
                        double bq = Double.parseDouble(bids[1]);
                        double nf = Double.parseDouble(bids[2]);
                        // Percent change against the reference price: a bid of 1300 against 1250
                        // gives 50 * 100 / 1250 = 4.00%. With no reference price the result is 0
                        // instead of a division by zero.
                        double fp = prevPrice == 0 ? 0 : (bp - prevPrice) * 100 / prevPrice;
                        if (bq > maxOrder) {
                            maxOrder = bq;
                        }
                        int warnaJualBeli = MarketData.getInstance().getPriceChangeColor(getResources(), bp, prevPrice);
                        orderBuy.setCode(priceFormat.format(bp));
                        orderBuy.setTitle(priceFormat.format(bp));
                        orderBuy.setNote(persenFormat.format(fp) + "%");
                        orderBuy.setQuantity((int) bq);
                        orderBuy.setName(priceFormat.format(bq));
                        orderBuy.setDate(priceFormat.format(nf));
                        orderBuy.setCount(warnaJualBeli);
                        filledBuy = true;
                    } else {
                        orderBuy.setCode("");
                        orderBuy.setTitle("");
                        orderBuy.setNote("");
                        orderBuy.setName("");
                        orderBuy.setDate("");
                        orderBuy.setQuantity(0);
                    }
                } catch (Exception exx) {
                    orderBuy.setCode("");
                    orderBuy.setTitle("");
                    orderBuy.setNote("");
                    orderBuy.setName("");
                    orderBuy.setDate("");
                    orderBuy.setQuantity(0);
                }
                OrderDetail orderSell = mAdapter.getItem(20 - 10 + i);
                orderSell.setVolume((int) prevPrice);
                boolean filledSell = false;
                try {
                    String keySell = " _o" + i + "=";
                    String valueSell = PayloadDecoder.extractValue(packet, keySell);
                    if ((valueSell != null) && (valueSell.length() >= 2)) {
                        String[] bids = valueSell.split("\\|");
                        double bp = Double.parseDouble(bids[0]);
                        double bq = Double.parseDouble(bids[1]);
                        double nf = Double.parseDouble(bids[2]);
                        double fp = prevPrice == 0 ? 0 : (bp - prevPrice) * 100 / prevPrice;
                        if (bq > maxOrder) {
                            maxOrder = bq;
                        }
                        int warnaJualBeli = MarketData.getInstance().getPriceChangeColor(getResources(), bp, prevPrice);
                        orderSell.setCode(priceFormat.format(bp));
                        orderSell.setTitle(priceFormat.format(bp));
                        orderSell.setNote(persenFormat.format(fp) + "%");
                        orderSell.setQuantity((int) bq);
                        orderSell.setName(priceFormat.format(bq));
                        orderSell.setDate(priceFormat.format(nf));
                        orderSell.setCount(warnaJualBeli);
                        filledSell = true;
                    } else {
                        orderSell.setCode("");
                        orderSell.setTitle("");
                        orderSell.setNote("");
                        orderSell.setName("");
                        orderSell.setDate("");
                        orderSell.setQuantity(0);
                    }
                } catch (Exception ex) {
                    orderSell.setCode("");
                    orderSell.setTitle("");
                    orderSell.setNote("");
                    orderSell.setName("");
                    orderSell.setDate("");
                    orderSell.setQuantity(0);
                }
                if ((!filledBuy) && (!filledSell)) {
                    continue;
                }
            }
            for (int i = 0; i < 10; i++) {
                OrderDetail orderBuy = mAdapter.getItem(i);
                OrderDetail orderSell = mAdapter.getItem(10 + i);
                // Rescales against the largest quantity and truncates. With a maximum of 500, 250
                // becomes 50, 333 becomes 66 and 500 becomes 100. If every quantity is 0, 0 * 100
                // / 0 is NaN and the cast gives 0. The raw quantity remains only in the formatted
                // name.
                double persenBuy = orderBuy.getQuantity() * 100.0 / maxOrder;
                orderBuy.setQuantity((int) persenBuy);
                double persenSell = orderSell.getQuantity() * 100.0 / maxOrder;
                orderSell.setQuantity((int) persenSell);
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Rows are split on '|' and fields on '#'. Columns map as 1 title, 2 zip, 3 side, 4 first
     * name, 5 ward, 6 key, 8 order type, 9 qualifier, 10 price, 11 footer and 12 website, the id
     * later sent with amend and withdraw. A failure before the adapters are cleared leaves the old
     * rows in place.
     */
    public void processOrderListPacket(String packet) {
        try {
            lastOrderListMessage = packet;
            System.out.println(lastOrderListMessage);
            String data = PayloadDecoder.extractValue(packet, " _data=");
            String[] rows = data.split("\\|");
            codeRecyclerAdapter.clearObjects();
            amendRecyclerAdapter.clearObjects();
            for (int i = 0; i < rows.length; i++) {
                // Rows shorter than 3 characters are skipped. A kept row needs at least 15 '#'
                // fields, or it throws and that row is skipped.
                if (rows[i].length() >= 3) {
                    try {
                    String[] dt = rows[i].split("#");
                    int kind = Integer.parseInt(dt[7]);
                    // Only rows whose field 7 parses to 1 are listed. A non-numeric field 7 throws
                    // and that row is skipped.
                    if (kind != 1) {
                        continue;
                    }
                    // The side letter is upper-cased and mapped to the OrderSide constants. Any
                    // other letter is kept as it is, and at the active/locked step it is handled
                    // like a sell.
                    char objSide = dt[3].toUpperCase().charAt(0);
                    if (objSide == 'B') {
                        objSide = OrderSide.BUY;
                    } else if (objSide == 'S') {
                        objSide = OrderSide.SELL;
                    }
                    String objID = dt[1];
                    String objOrderNumber = dt[2];
                    char objOrderType = dt[8].charAt(0);
                    char objOrderQualifier = dt[9].charAt(0);
                    double objPrice = Double.parseDouble(dt[10]);
                    String objTimein = dt[4];
                    double objVolume = Double.parseDouble(dt[5]);
                    long objQty = (long) Double.parseDouble(dt[6]);
                    String objBalance = dt[11];
                    String objWebSite = dt[12];
                    String reserved1 = dt[13];
                    String reserved2 = dt[14];

                    ContactProfile stock = new ContactProfile();
                    stock.setWebsite(objWebSite);
                    stock.setFirstName(objTimein);
                    stock.setWard(priceFormat.format(objVolume));
                    stock.setKey(priceFormat.format(objQty));
                    stock.setFooter(objBalance);
                    stock.setZip(objOrderNumber);
                    stock.setTitle(objID);
                    String note = "Last";
                    // The phone text combines order type, qualifier and price: type 'B', qualifier
                    // 'X' and price 1250 give "Bid X 1,250". Types other than 'B' and 'A' read
                    // "Last".
                    if (objOrderType == 'B') {
                        note = "Bid";
                    } else if (objOrderType == 'A') {
                        note = "Offer";
                    }
                    stock.setPhone(note + " " + objOrderQualifier + " " + priceFormat.format(objPrice));
                    int warnaJualBeli = MarketData.getInstance().getSideColor(getContext().getResources(), objSide);
                    stock.setLevel(warnaJualBeli);
                    if (objSide == OrderSide.BUY) {
                        stock.setActive(true);
                        stock.setLocked(false);

                    } else {
                        stock.setActive(false);
                        stock.setLocked(true);
                    }
                    // The same object goes into both adapters, so a change made to a row through
                    // either list shows in both.
                    codeRecyclerAdapter.addObbject(stock);
                    amendRecyclerAdapter.addObbject(stock);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            codeRecyclerAdapter.notifyDataSetChanged();
            amendRecyclerAdapter.notifyDataSetChanged();
            // Selection marks are cleared after the new rows are in, and the form is hidden, since
            // the old selected index may now point at a different order.
            codeRecyclerAdapter.resetAll();
            llBottom.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only stores the packet; nothing in this class reads lastPortfolioMessage.
     */
    public void processPortfolioPacket(String packet) {
        try {
            lastPortfolioMessage = packet;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * ' _p=' and ' _l=' are parsed independently, so one may update while the other keeps its
     * previous value when missing or unparsable.
     */
    public void processQuotePacket(String packet) {
        try {
            lastQuoteMessage = packet;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        try {
            prevPrice = Double.parseDouble(PayloadDecoder.extractValue(packet, " _p="));
        } catch (Exception ex) {
        }
        try {
            last = Double.parseDouble(PayloadDecoder.extractValue(packet, " _l="));
        } catch (Exception ex) {
        }
    }

    /**
     * Maps the ' _status=' code to a message through MarketData, clears the form and shows the
     * strip titled AMEND for 10,000 ms. A status that fails to parse skips all of this, the reset
     * included.
     */
    public void processReplyAmendPacket(String packet) {
        try {
            int status = (int) Integer.parseInt(PayloadDecoder.extractValue(packet, " _status="));
            String msg = MarketData.getInstance().getOrderResultMessage(status);
            txtMessage.setText(msg);
            doReset();
            rlBottom.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded() && rlBottom != null)
                        rlBottom.setVisibility(View.GONE);
                }
            }, 10000);
            txtTitleNotif.setText("AMEND");
            txtTitleNotif.setTextColor(getResources().getColor(R.color.yellow_orange));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Same flow as the amend reply, titled ADVANCED WITHDRAW. Each reply posts its own hide task,
     * and a pending task hides the shared strip whichever reply showed it.
     */
    public void processReplyWithdrawPacket(String packet) {
        try {
            int status = (int) Integer.parseInt(PayloadDecoder.extractValue(packet, " _status="));
            String msg = MarketData.getInstance().getOrderResultMessage(status);
            txtMessage.setText(msg);
            doReset();
            rlBottom.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded() && rlBottom != null)
                        rlBottom.setVisibility(View.GONE);
                }
            }, 10000);
            txtTitleNotif.setText("ADVANCED WITHDRAW");
            txtTitleNotif.setTextColor(getResources().getColor(R.color.yellow_orange));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
