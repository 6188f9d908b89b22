/*
 * Shows the trader's open GTC orders and lets one be picked and withdrawn, with a 20-row
 * order-book price ladder beside the form. Network packets arrive through the public
 * process*Packet methods. Order-list packets refill two parallel order lists. Order-book and quote
 * packets update the ladder and the shared prevPrice and last values, and their raw text is cached
 * so that onResume can replay it. Clicking an order row fills the price and volume fields and
 * opens the bottom panel. The withdraw button opens a confirmation dialog whose success callback
 * sends the withdrawal, and the reply packet reports the result in a notice that hides itself
 * after 10 seconds.
 */
package com.lorlalor.skytrade.winvest.fragment.order.gtcorder;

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

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.OrderSide;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;
import app.ui.ItemClickSupport;
import app.ui.ScrollSync;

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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;
import model.OrderDetail;

/**
 * The view fields are package-visible and unqualified because the generated ViewBinder assigns
 * them directly. They are null outside the span between onCreateView and onDestroyView.
 */
public class FragmentGtcWithdraw extends BaseFragment implements ItemClickSupport.ItemClickedListener, View.OnClickListener {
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

    private CodeAmendRecyclerAdapter codeRecyclerAdapter;
    private AmendRecyclerAdapter amendRecyclerAdapter;
    private DialogAccount dialogAccount;
    private DialogAmend dialogAmend;
    /**
     * Raw text of the most recent packet of each kind. The order-book and quote messages are
     * replayed in onResume and are passed to the calculator screen.
     */
    private String lastOrderBookMessage = null;
    private String lastQuoteMessage = null;
    private String lastPortfolioMessage = null;
    private String lastOrderListMessage = null;
    private PriceListAdapter mAdapter;
    /**
     * The order row most recently clicked. It stays null until the first click, and doWithdraw,
     * doAmend and doSendWithdraw all read it.
     */
    private ContactProfile activeStock = null;
    /**
     * Reference price shared by the order-book and quote handlers. The percent change and the
     * ladder row colours are computed against it. A value of 0 forces the percent to 0 and avoids
     * dividing by zero.
     */
    private double prevPrice = 0;
    private double last = 0;
    /**
     * Index of the selected order row, or -1 when no row is selected. onItemClicked compares it
     * with the clicked position to detect a second click on the same row.
     */
    private int currentPosition = -1;
    private DialogWithdraw dialogWithdraw;
    /**
     * priceFormat prints whole numbers with grouping, for example 1234567 becomes "1,234,567".
     * persenFormat keeps two decimals and indexFormat keeps three.
     */
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    /**
     * Fallback stock used by the amend and withdraw dialog helpers. onCreate builds it from the
     * default stock code when it is unset.
     */
    private ContactProfile currentStock;

    public FragmentGtcWithdraw() {
        super();
    }

    public static FragmentGtcWithdraw newInstance() {
        return new FragmentGtcWithdraw();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeRecyclerAdapter = new CodeAmendRecyclerAdapter(getContext());
        amendRecyclerAdapter = new AmendRecyclerAdapter();
        // Both order lists start with the same 25 blank placeholders, so rows exist before the
        // first order-list packet replaces them.
        codeRecyclerAdapter.addObjects(getDummy());
        amendRecyclerAdapter.addObjects(getDummy());

        if (currentStock == null) {
            String tmp = MarketData.getInstance().getDefaultStockCode();
            String name = MarketData.getInstance().getStockName(tmp);

            currentStock = new ContactProfile(tmp, name);
        }

        mAdapter = new PriceListAdapter(getContext());
        // The ladder needs exactly the 20 rows that processOrderBookPacket addresses: rows 0-9
        // hold bids and rows 10-19 hold offers.
        mAdapter.addObjects(getDummyPrice());

        currentPosition = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_amend_withdraw, container, false);
        ButterKnife.bind(this, v);

        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Hides the left arrow when the content is scrolled fully left (l == 0). It hides
                // the right arrow when l equals the width overflow. For example, a 1200px child
                // inside an 800px viewport gives diff 400, so at l = 400 only the left arrow
                // shows.
                imgScrollLeft.setVisibility(l == 0 ? View.GONE : View.VISIBLE);

                View view = hsvContent.getChildAt(0);
                int diff = (view.getMeasuredWidth() - hsvContent.getMeasuredWidth());

                imgScrollRight.setVisibility(l == diff ? View.GONE : View.VISIBLE);
            }
        });

        rvCode.setHasFixedSize(true);
        rvCode.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvCode.setAdapter(codeRecyclerAdapter);
        // Both lists receive the same decoration and the same click listener, and both are filled
        // with the same objects in processOrderListPacket. A given position therefore means the
        // same order in both lists, and they are passed to ScrollSync as a pair.
        rvCode.addItemDecoration(new DividerItemDecoration(rvCode.getContext(), LinearLayoutManager.VERTICAL));
        ItemClickSupport.attach(rvCode).setOnItemClickListener(this);

        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(amendRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), LinearLayoutManager.VERTICAL));
        ItemClickSupport.attach(rvContent).setOnItemClickListener(this);

        ScrollSync.syncScrolling(rvCode, rvContent);

        fieldPrice.setOnClickListener(this);
        fieldVolume.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);

        lvPrice.setAdapter(mAdapter);
        lvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                doClickPrice(position);
            }
        });

        // INVISIBLE hides these controls but keeps their layout space, unlike GONE. None of the
        // three gets a click listener here.
        currentPosition = -1;

        btnAmend.setVisibility(View.INVISIBLE);
        cbDoNotChangeVol.setVisibility(View.INVISIBLE);

        btnOrderList.setVisibility(View.INVISIBLE);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Request code 14 matches the code used by doShowCalculator. Price and volume are read
            // as Serializable extras and cast to String. A different type throws, and the catch
            // leaves both fields unchanged.
            if (requestCode == 14) {
                if (data != null) {
                    try {
                        String price = (String) data.getSerializableExtra("price");
                        String volume = (String) data.getSerializableExtra("volume");

                        fieldPrice.setText(price);
                        fieldVolume.setText(volume);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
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

    @Override
    public void onItemClicked(RecyclerView parent, int position, View view) {
        if (codeRecyclerAdapter.getItem(position) != null) {
            int itemCount = codeRecyclerAdapter.getItemCount();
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
            // Populate selection
            doSelected(activeStock);
        }
    }

    private void doWithdraw() {
        // If no row has been selected, activeStock is null and setProvince throws. The catch only
        // prints the error, so no dialog appears.
        try {
            double price = getPrice();
            double volume = getVolume();
            // Example: price 1,000 and volume 2 give 1000 * 2 * 100 = 200000. This is stored as
            // "200,000" on the selected profile, where the dialog can read it.
            double nominal = price * volume * 100;

            String tmp = priceFormat.format(nominal);
            activeStock.setProvince(tmp);
            txtCodeName.setText(activeStock.getFirstName());

            dialogWithdraw = new DialogWithdraw(getContext(), activeStock);
            if (!dialogWithdraw.isShowing()) {
                dialogWithdraw.show();

                // Set stock order
                dialogWithdraw.setData();

                // Reset listener
                dialogWithdraw.setDialogWithdrawListener(new DialogWithdraw.DialogWithdrawListener() {
                    public void onSuccess() {
                        // Send order
                        doSendWithdraw();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doSelected(ContactProfile profile) {
        // Any missing value throws into the catch, which leaves the fields that were already set
        // in place.
        try {
            fieldPrice.setText(profile.getWard());
            fieldVolume.setText(profile.getVolume());
            fieldRestVolume.setText(profile.getVolume() + " Lot");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private double getVolume() {
        // Strips grouping commas so that text produced by priceFormat, such as "1,250", parses to
        // 1250. Empty or non-numeric text returns 0.
        double volume = 0;
        try {
            volume = Double.parseDouble(fieldVolume.getText().toString().replaceAll(",", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return volume;
    }

    private double getPrice() {
        // Parses the same way as getVolume: commas are removed, and any parse failure yields 0.
        double price = 0;
        try {
            price = Double.parseDouble(fieldPrice.getText().toString().replaceAll(",", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return price;
    }

    private List<ContactProfile> getDummy() {
        List<ContactProfile> objectList = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            ContactProfile object = new ContactProfile("", "");
            objectList.add(object);
        }

        return objectList;
    }

    private List<OrderDetail> getDummyPrice() {
        List<OrderDetail> objectList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            OrderDetail object = new OrderDetail("", "", "", "");
            objectList.add(object);
        }

        return objectList;
    }

    private void showAmendDialog() {
        // Unlike doAmend, this uses currentStock rather than the clicked row and passes no price
        // or volume data.
        dialogAmend = new DialogAmend(getContext(), currentStock);
        if (!dialogAmend.isShowing()) {
            dialogAmend.show();
        }
    }

    /**
     * Highlights the row and shows the panel without updating currentPosition or activeStock.
     */
    private void showBottom(int position) {
        try {
            codeRecyclerAdapter.setItem(position);
            llBottom.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideBottom() {

    }

    private void showDialogWithdraw() {
        dialogWithdraw = new DialogWithdraw(getContext(), currentStock);
        if (!dialogWithdraw.isShowing()) {
            dialogWithdraw.show();
            dialogWithdraw.setDialogWithdrawListener(new DialogWithdraw.DialogWithdrawListener() {
                @Override
                public void onSuccess() {
                    rlBottom.setVisibility(View.VISIBLE);
                    // The notice hides itself after 10 * 1000 ms. The isAdded check stops the
                    // delayed task from touching views once the fragment is detached.
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            if (isAdded())
                                rlBottom.setVisibility(View.GONE);
                        }
                    }, 10*1000);
                    txtTitleNotif.setText("WITHDRAW");
                    txtTitleNotif.setTextColor(getResources().getColor(R.color.yellow_orange));
                }
            });
        }
    }

    private void showAccountDialog() {
        dialogAccount = new DialogAccount(getContext());
        if (!dialogAccount.isShowing()) {
            dialogAccount.show();
        }
    }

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

    private boolean checkIfPinEntered() {
        // The flag defaults to false when unset. In that case the account dialog opens and callers
        // get false.
        Boolean entered = PrefStore.get("is_pin_entered", false);
        if (!entered) {
            showAccountDialog();
            return false;
        }

        return true;
    }

    private void doSendWithdraw() {
        try {
            // The website field holds the customer value that processOrderListPacket took from
            // field 10 of the order. That value is the only order data sent with the withdrawal.
            String client = activeStock.getWebsite();

            ConnectionListener listener = TradeClient.getInstance().getListener();
            TradeClient.getInstance().sendGtcWithdraw(listener, client);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doSendAmend() {

    }

    private void doClickPrice(int position) {
        try {
            // Copies the tapped ladder row's formatted price into the price field. Blank
            // placeholder rows copy an empty string.
            OrderDetail detail = mAdapter.getItem(position);

            fieldPrice.setText(detail.getCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doAmend() {
        // Both values must parse to a number above 0, otherwise a toast is shown. Because getPrice
        // and getVolume return 0 on empty or bad text, those cases are rejected here too.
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

            double nominal = price * volume * 100;
            String tmp = priceFormat.format(nominal);
            activeStock.setProvince(tmp);
            txtCodeName.setText(activeStock.getFirstName());

            dialogAmend = new DialogAmend(getContext(), activeStock);
            if (!dialogAmend.isShowing()) {
                dialogAmend.show();

                // The dialog receives the values re-read from the fields and reformatted without
                // decimals, so a price of 1250.5 is shown as "1,251" under priceFormat's default
                // rounding.
                dialogAmend.setData(priceFormat.format(getPrice()), priceFormat.format(getVolume()));
                dialogAmend.setDialogAmendListener(new DialogAmend.DialogAmendListener() {
                    @Override
                    public void onSuccess() {
                        doSendAmend();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doReset() {
        // Restores the blank form state that reply packets leave behind: zeroed fields, no
        // highlighted row and a hidden panel.
        try {
            fieldPrice.setText("0");
            fieldVolume.setText("0");
            codeRecyclerAdapter.resetAll();
            llBottom.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doShowCalculator() {
        doShowCalculator(false);
    }

    private void doShowCalculator(boolean isVolume) {
        try {
            Intent intent = new Intent(getContext(), ActCalculator.class);
            // Passes the current field text together with the cached packets so that the
            // calculator can show market data. is_volume is added only when the volume field
            // opened it. The result returns to onActivityResult under request code 14.
            intent.putExtra("price", fieldPrice.getText());
            intent.putExtra("volume", fieldVolume.getText());
            intent.putExtra("order_book", lastOrderBookMessage);
            intent.putExtra("quote", lastQuoteMessage);

            if (isVolume) {
                // Buy / Sell volume data
                intent.putExtra("is_volume", "true");
            }

            startActivityForResult(intent, 14);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processOrderBookPacket(String message) {
        try {
            lastOrderBookMessage = message;

            try {
                // A missing or bad previous-price value keeps the prevPrice from earlier packets.
                String prev = PayloadDecoder.extractValue(message, " _p=");
                prevPrice = Double.parseDouble(prev);
            } catch (Exception e) {
            }

            // Loop 10 records for bids / offers
            double maxQty = 0.0;
            for (int i = 0; i < 10; i++) {
                boolean filledInBid = false;
                boolean filledInOffer = false;

                // Bids are placed in reverse order. Level 0 goes to row 9, next to the offers, and
                // level 9 goes to row 0. Offer level i goes to row 10 + i, so the best bid and
                // best offer meet in the middle of the ladder.
                int ri = 9 - i;
                OrderDetail detailBid = mAdapter.getItem(ri);
                detailBid.setVolume((int) prevPrice);
                try {
                    String bid = PayloadDecoder.extractValue(message, " _b" + i + "=");
                    // Each level is "price|volume|count". A value shorter than 2 characters, a
                    // missing value or any parse failure blanks the row. The row keeps only its
                    // prevPrice volume and its previous colour.
                    if (bid != null && bid.length() >= 2) {
                        String[] bidList = bid.split("\\|");
                        double price = Double.parseDouble(bidList[0]);
                        double volume = Double.parseDouble(bidList[1]);
                        double num = Double.parseDouble(bidList[2]);
                        // Example: price 1,050 against prevPrice 1,000 gives (50 * 100) / 1000 =
                        // 5, shown as "5.00%".
                        double percent = prevPrice == 0 ? 0 : (price - prevPrice) * 100 / prevPrice;

                        // Tracks the largest volume across all bid and offer levels, which is used
                        // to scale the bars below.
                        maxQty = (volume > maxQty) ? volume : maxQty;

                        try {
                            int bidColor = MarketData.getInstance().getPriceChangeColor(getResources(), price, prevPrice);

                            detailBid.setCode(priceFormat.format(price));
                            detailBid.setTitle(priceFormat.format(price));
                            detailBid.setNote(persenFormat.format(percent) + "%");
                            detailBid.setQuantity((int) volume);
                            detailBid.setName(priceFormat.format(volume));
                            detailBid.setDate(priceFormat.format(num));
                            detailBid.setCount(bidColor);

                            filledInBid = true;
                        } catch (Exception e) {
                            detailBid.setCode("");
                            detailBid.setTitle("");
                            detailBid.setNote("");
                            detailBid.setName("");
                            detailBid.setDate("");
                            detailBid.setQuantity(0);
                        }
                    } else {
                        detailBid.setCode("");
                        detailBid.setTitle("");
                        detailBid.setNote("");
                        detailBid.setName("");
                        detailBid.setDate("");
                        detailBid.setQuantity(0);
                    }
                } catch (Exception e) {
                    detailBid.setCode("");
                    detailBid.setTitle("");
                    detailBid.setNote("");
                    detailBid.setName("");
                    detailBid.setDate("");
                    detailBid.setQuantity(0);
                }

                OrderDetail detailOffer = mAdapter.getItem(i + 10);
                detailOffer.setVolume((int) prevPrice);
                try {
                    String offer = PayloadDecoder.extractValue(message, " _o" + i + "=");
                    if (offer != null && offer.length() >= 2) {
                        String[] offerList = offer.split("\\|");
                        double price = Double.parseDouble(offerList[0]);
                        double volume = Double.parseDouble(offerList[1]);
                        double num = Double.parseDouble(offerList[2]);
                        double percent = prevPrice == 0 ? 0 : (price - prevPrice) * 100 / prevPrice;

                        maxQty = (volume > maxQty) ? volume : maxQty;

                        try {
                            int offColor = MarketData.getInstance().getPriceChangeColor(getResources(), price, prevPrice);

                            detailOffer.setCode(priceFormat.format(price));
                            detailOffer.setTitle(priceFormat.format(price));
                            detailOffer.setNote(persenFormat.format(percent) + "%");
                            detailOffer.setQuantity((int) volume);
                            detailOffer.setName(priceFormat.format(volume));
                            detailOffer.setDate(priceFormat.format(num));
                            detailOffer.setCount(offColor);

                            filledInOffer = true;
                        } catch (Exception e) {
                            detailOffer.setCode("");
                            detailOffer.setTitle("");
                            detailOffer.setNote("");
                            detailOffer.setName("");
                            detailOffer.setDate("");
                            detailOffer.setQuantity(0);
                        }
                    } else {
                        detailOffer.setCode("");
                        detailOffer.setTitle("");
                        detailOffer.setNote("");
                        detailOffer.setName("");
                        detailOffer.setDate("");
                        detailOffer.setQuantity(0);
                    }
                } catch (Exception e) {
                    detailOffer.setCode("");
                    detailOffer.setTitle("");
                    detailOffer.setNote("");
                    detailOffer.setName("");
                    detailOffer.setDate("");
                    detailOffer.setQuantity(0);
                }

                // Every depth is rewritten, so rows past the last level of this packet are blanked
                // too.
                if (!filledInBid && !filledInOffer)
                    continue;
            }

            // Turns each raw volume into a percentage of the largest one. For example, 500 against
            // a maximum of 2,000 becomes 25. If every row was blank, maxQty stays 0 and 0 / 0.0 is
            // NaN, which casts to 0 in Java.
            for (int i = 0; i < 10; i++) {
                OrderDetail detailBid = mAdapter.getItem(i);
                OrderDetail detailOffer = mAdapter.getItem(i + 10);

                detailBid.setQuantity((int) ((detailBid.getQuantity() * 100.0) / maxQty));
                detailOffer.setQuantity((int) ((detailOffer.getQuantity() * 100.0) / maxQty));
            }

            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processQuotePacket(String message) {
        // Only caches the packet and updates prevPrice and last. Nothing on screen is refreshed
        // here, so a new prevPrice affects the ladder only from the next order-book packet.
        try {
            lastQuoteMessage = message;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            String prev = PayloadDecoder.extractValue(message, " _p=");
            prevPrice = Double.parseDouble(prev);
        } catch (Exception e) {
        }

        try {
            String value = PayloadDecoder.extractValue(message, " _l=");
            last = Double.parseDouble(value);
        } catch (Exception e) {
        }
    }

    public void processOrderListPacket(String message) {
        try {
            lastOrderListMessage = message;

            // Prints the raw order-list packet to standard output.
            System.out.println(message);

            // Orders are separated by '|' and their fields by '#'. Index 12 is the highest field
            // read, so a shorter or malformed order throws and is skipped.
            String dataPart = PayloadDecoder.extractValue(message, " _data=");
            String orderList[] = dataPart.split("\\|");

            // Both lists are cleared and rebuilt from this packet alone. Rows from earlier
            // packets, including the placeholders, do not survive.
            codeRecyclerAdapter.clearObjects();
            amendRecyclerAdapter.clearObjects();

            for (int i = 0; i < orderList.length; i++) {
                // Entries shorter than 3 characters, such as an empty tail after a trailing '|',
                // are skipped before being split.
                if (orderList[i].length() >= 3) {
                    try {
                    String tmp = orderList[i];
                    String order[] = tmp.split("#");

                    int status = Integer.parseInt(order[8]);
                    // Only orders whose status field parses to 1 are listed. Any other status is
                    // silently dropped.
                    if (status == 1) {
                        char Char = order[3].toUpperCase().charAt(0);
                        // The side letter is upper-cased first, so "b" and "s" also match. Other
                        // letters pass through unchanged and are treated as not-buy below.
                        if (Char == 'B') {
                            Char = OrderSide.BUY;
                        } else if (Char == 'S') {
                            Char = OrderSide.SELL;
                        }

                        String code = order[1];
                        String contraCode = order[2];
                        String stockCode = order[4];
                        double price = Double.parseDouble(order[5]);
                        double qty = Double.parseDouble(order[6]);
                        long volume = (long) qty;
                        String seqNo = order[9];
                        String customer = order[10];
                        String body = order[11];
                        String limit = order[12];

                        ContactProfile stock = new ContactProfile();
                        stock.setWebsite(customer);
                        stock.setFirstName(stockCode);
                        stock.setWard(priceFormat.format(price));
                        stock.setKey(priceFormat.format(volume));
                        stock.setFooter(seqNo);
                        stock.setZip(contraCode);
                        stock.setTitle(code);
                        stock.setLevel(MarketData.getInstance().getSideColor(getContext().getResources(), Char));

                        // Buy orders are marked active and unlocked. Every other side is marked
                        // inactive and locked.
                        if (Char == OrderSide.BUY) {
                            stock.setActive(true);
                            stock.setLocked(false);
                        } else {
                            stock.setActive(false);
                            stock.setLocked(true);
                        }

                        // The same profile object is added to both adapters, so an edit through
                        // one list is seen by the other.
                        codeRecyclerAdapter.addObbject(stock);
                        amendRecyclerAdapter.addObbject(stock);
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            codeRecyclerAdapter.notifyDataSetChanged();
            amendRecyclerAdapter.notifyDataSetChanged();

            // After a refresh the old selection would point at unrelated rows, so the highlight is
            // cleared and the panel hidden. currentPosition is not reset here.
            codeRecyclerAdapter.resetAll();
            llBottom.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processReplyWithdrawPacket(String message) {
        try {
            // A missing or non-numeric status throws before any screen change, so no notice
            // appears.
            String tmp = PayloadDecoder.extractValue(message, " _status=");
            int code = Integer.parseInt(tmp);

            String msg = MarketData.getInstance().getOrderResultMessage(code);

            txtMessage.setText(msg);
            // The form is cleared before the notice is shown. The notice stays visible for 10
            // seconds, and the isAdded check skips hiding it if the fragment has been detached by
            // then.
            doReset();

            rlBottom.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    if (isAdded())
                        rlBottom.setVisibility(View.GONE);
                }
            }, 10*1000);
            txtTitleNotif.setText("ADVANCED WITHDRAW");
            txtTitleNotif.setTextColor(getResources().getColor(R.color.yellow_orange));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processReplyAmendPacket(String message) {
        try {
            // Same flow as processReplyWithdrawPacket, with only the title text changed.
            String tmp = PayloadDecoder.extractValue(message, " _status=");
            int code = Integer.parseInt(tmp);

            String msg = MarketData.getInstance().getOrderResultMessage(code);

            txtMessage.setText(msg);
            doReset();

            rlBottom.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    if (isAdded())
                        rlBottom.setVisibility(View.GONE);
                }
            }, 10*1000);
            txtTitleNotif.setText("AMEND");
            txtTitleNotif.setTextColor(getResources().getColor(R.color.yellow_orange));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processPortfolioPacket(String message) {
        try {
            // The portfolio packet is only cached. Nothing in this file reads it back.
            lastPortfolioMessage = message;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
