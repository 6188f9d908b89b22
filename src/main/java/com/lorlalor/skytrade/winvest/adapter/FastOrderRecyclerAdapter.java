/*
 * Shows a price ladder of ContactProfile rows with a buy column and a sell column, and turns taps
 * on those columns into order actions. processOrderListPacket resets every row and then marks it
 * with the exchange order numbers and volumes of open orders at its price, remembering each
 * order's side. Tapping a column either selects the row (a second tap on the same side opens a
 * buy/sell confirmation) or, when the row already holds orders on that side, opens an option
 * dialog for a new order, amend or withdraw. The shared fields currentPosition, left and
 * isAmendActive carry the choice from the option dialog to the later row tap and the amend or
 * withdraw dialogs.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.dialog.DialogAmendFastOrder;
import com.lorlalor.skytrade.winvest.dialog.DialogBuySellConfirmation;
import com.lorlalor.skytrade.winvest.dialog.DialogLoginTrading;
import com.lorlalor.skytrade.winvest.dialog.DialogWithdrawFastOrder;

import storage.PrefStore;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.ContactProfile;

import app.trading.MarketData;
import app.trading.OrderSide;
import app.trading.ConnectionListener;
import app.trading.TradeClient;
import app.trading.PayloadDecoder;

/**
 * Row flags are reused: expanded marks the selected row, loading marks rows showing the
 * amend-target overlay, active and locked mean the row has buy or sell orders, visible picks the
 * column for the order count, ward is the price text, and index is the summed order volume.
 */
public class FastOrderRecyclerAdapter extends RecyclerView.Adapter<FastOrderRecyclerAdapter.DateRecyclerViewHolder> {

    private FastOrderListener fastOrderListener;
    private Context context;
    private List<ContactProfile> objects = new ArrayList<ContactProfile>();

    /**
     * Row whose existing orders the option, amend and withdraw dialogs act on; -1 when none. It is
     * set in showOptionDialog and reset after a successful confirm, amend or withdraw.
     */
    private int currentPosition = -1;

    /**
     * True while one row is selected for a new order; the next buy or sell tap on any row clears
     * it.
     */
    private boolean itemSelected;

    private int selectedPosition = -1;
    /**
     * Chooses what the two value columns show: 0 country coloured by level, 1 name in white, 2
     * caption; other values leave the columns as they were.
     */
    private int selected;
    /**
     * While true, buy and sell taps neither select rows nor open dialogs; they only report the
     * price to the listener.
     */
    private boolean isAmendActive;

    private ContactProfile stock;

    private DialogLoginTrading dialogLoginTrading;
    private DialogBuySellConfirmation dialogBuySellConfirmation;
    private DialogWithdrawFastOrder dialogWithdrawFastOrder;
    private DialogAmendFastOrder dialogAmendFastOrder;
    /**
     * Side in play, true for buy and false for sell; it chooses which selection panel and overlay
     * button rows show, and which orders amend and withdraw touch.
     */
    private boolean left;

    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    /**
     * Formats a price as a whole number with grouping, for example 1250.0 becomes "1,250"; ward
     * strings are compared against this output, so rows must use the same format.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    /**
     * Raw order-list packet kept so the amend and withdraw dialogs can be given the same data the
     * rows were built from.
     */
    private String lastOrderListMessage = null;

    /**
     * Side of each order in the last order list, keyed by exchange order number: true is buy.
     */
    private Map<String, Boolean> orderBuySide = new HashMap<String, Boolean>();

    private long volume = 0;

    public FastOrderRecyclerAdapter(Context context, int selected) {
        this.context = context;
        this.selected = selected;
    }

    /**
     * Unlike addObjects this does not notify the RecyclerView, so callers must refresh it
     * themselves after adding.
     */
    public void addObject(ContactProfile object) {
        objects.add(object);
    }

    public void addObjects(List<ContactProfile> contactProfileList) {
        objects.addAll(contactProfileList);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView; the caller must refresh before the list is drawn again.
     */
    public void clearObjects() {
        objects.clear();
    }

    public ContactProfile getItem(int position) {
        return objects.get(position);
    }

    @Override
    public int getItemCount()
    {
        return objects.size();
    }

    @Override
    public DateRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.recycler_item_fast_order, viewGroup, false);

        return new DateRecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DateRecyclerViewHolder viewHolder, final int position) {
        final ContactProfile item = objects.get(position);
        if (item != null) {
            // Only the value columns depend on selected; price, bars and buttons below are set the
            // same way for every mode.
            if (selected == 0) {
                viewHolder.txtValueLeft.setText(item.getCountry());
                viewHolder.txtValueLeft.setTextColor(item.getLevel());

                viewHolder.txtValueRight.setText(item.getCountry());
                viewHolder.txtValueRight.setTextColor(item.getLevel());
            } else if (selected == 1) {
                viewHolder.txtValueLeft.setText(item.getName());
                viewHolder.txtValueLeft.setTextColor(context.getResources().getColor(android.R.color.white));

                viewHolder.txtValueRight.setText(item.getName());
                viewHolder.txtValueRight.setTextColor(context.getResources().getColor(android.R.color.white));
            } else if (selected == 2) {
                viewHolder.txtValueLeft.setText(item.getCaption());

                viewHolder.txtValueRight.setText(item.getCaption());
            }

            viewHolder.txtPrice.setText(item.getWard());
            viewHolder.txtPrice.setTextColor(item.getLevel());

            // The first ten rows use the right-hand bar, the rest the left-hand one.
            if (position < 10) {
                viewHolder.txtValueLeft.setText("");
                viewHolder.progressBarRight.setProgress(item.getSize());
                viewHolder.progressBarLeft.setProgress(0);

                if (item.getLevel() == 0xff00c800) {
                    viewHolder.progressBarRight.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar_green));
                } else if (item.getLevel() == 0xffe10000) {
                    viewHolder.progressBarRight.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar_red));
                } else {
                    viewHolder.progressBarRight.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar_yellow));
                }
            } else {
                viewHolder.txtValueRight.setText("");
                viewHolder.progressBarRight.setProgress(0);
                viewHolder.progressBarLeft.setProgress(item.getSize());

                if (item.getLevel() == 0xff00c800) {
                    viewHolder.progressBarLeft.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar_green));
                } else if (item.getLevel() == 0xffe10000) {
                    viewHolder.progressBarLeft.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar_red));
                } else {
                    viewHolder.progressBarLeft.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar_yellow));
                }
            }

            // Listeners are rebuilt on every bind because they capture this row's position and
            // item. Without an amend in progress, the first tap either opens the option dialog
            // (the row already has buy orders) or selects this row for buying. The next tap clears
            // the selection and, only if it hits the same row on the buy side, opens the
            // confirmation. The price is reported to the listener in every case.
            viewHolder.txtBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isAmendActive) {
                        if (itemSelected) {
                            itemSelected = false;

                            if (selectedPosition != position) {
                                clearView();
                            } else {
                                clearView();

                                if (left) {
                                    showDialog(item, true);
                                }
                            }
                        } else {
                            if (item.isActive()) {
                                showOptionDialog(position, true);
                            } else {
                                left = true;

                                itemSelected = true;
                                selectedPosition = position;

                                setSelectedView(selectedPosition);
                            }
                        }
                    }

                    if (fastOrderListener != null) {
                        fastOrderListener.onChangePrice(item.getWard());
                    }
                }
            });

            // Mirrors the buy handler for the sell side: locked marks existing sell orders, left
            // becomes false, and a repeated tap on the same selected row opens a sell
            // confirmation.
            viewHolder.txtSell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isAmendActive) {
                        if (itemSelected) {
                            itemSelected = false;

                            if (selectedPosition != position) {
                                clearView();
                            } else {
                                clearView();

                                if (!left) {
                                    showDialog(item, false);
                                }
                            }
                        } else {
                            if (item.isLocked()) {
                                showOptionDialog(position, false);
                            } else {
                                left = false;

                                itemSelected = true;
                                selectedPosition = position;

                                setSelectedView(selectedPosition);
                            }
                        }
                    }

                    if (fastOrderListener != null) {
                        fastOrderListener.onChangePrice(item.getWard());
                    }
                }
            });

            // Texts are cleared first because recycled holders keep text from a previous row.
            viewHolder.txtBuy.setText("");
            viewHolder.txtSell.setText("");

            // Two orders of 100 and 200 at this price give "2 (300)": the count of order numbers
            // and their summed volume. It goes in the buy column when the last matching order was
            // a buy, otherwise in the sell column.
            int buyCount = item.choices.size();
            int total = item.getIndex();

            if (buyCount > 0) {
                if (item.isVisible()) {
                    viewHolder.txtBuy.setText(buyCount + " (" + total + ")");
                } else {
                    viewHolder.txtSell.setText(buyCount + " (" + total + ")");
                }
            }

            // Only the panel on the current side is shown or hidden; the other side's panel keeps
            // whatever visibility the holder already had.
            if (item.isExpanded()) {
                if (left) {
                    viewHolder.llLeftSelected.setVisibility(View.VISIBLE);
                    viewHolder.txtBuy.setText("BUY");
                    viewHolder.txtPriceLeft.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.llRightSelected.setVisibility(View.VISIBLE);
                    viewHolder.txtSell.setText("SELL");
                    viewHolder.txtPriceRight.setVisibility(View.VISIBLE);
                }
            } else {
                if (left) {
                    viewHolder.llLeftSelected.setVisibility(View.GONE);
                    viewHolder.txtPriceLeft.setVisibility(View.GONE);
                } else {
                    viewHolder.llRightSelected.setVisibility(View.GONE);
                    viewHolder.txtPriceRight.setVisibility(View.GONE);
                }
            }

            // Rows marked loading by the amend option show the overlay with one button, on the
            // side being amended, for picking a new price.
            if (item.isLoading()) {
                viewHolder.llSelect.setVisibility(View.VISIBLE);

                if (!left) {
                    viewHolder.txtSelectLeft.setVisibility(View.INVISIBLE);
                    viewHolder.txtSelectRight.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.txtSelectLeft.setVisibility(View.VISIBLE);
                    viewHolder.txtSelectRight.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.llSelect.setVisibility(View.GONE);

                viewHolder.txtSelectLeft.setVisibility(View.INVISIBLE);
                viewHolder.txtSelectRight.setVisibility(View.INVISIBLE);
            }

            // Tapping the overlay anywhere except its side buttons cancels amend mode: all loading
            // flags except the source row's are cleared and no dialog opens.
            viewHolder.llSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < objects.size(); i++) {
                        if (currentPosition != i) {
                            ContactProfile target = objects.get(i);

                            target.setLoading(false);
                        }
                    }

                    notifyDataSetChanged();

                    isAmendActive = false;
                }
            });

            // Picks this row's price as the amend target: it clears the overlays, then opens the
            // amend dialog for the orders on the row at currentPosition, passing this row's ward
            // as the new price.
            viewHolder.txtSelectLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < objects.size(); i++) {
                        if (currentPosition != i) {
                            ContactProfile target = objects.get(i);

                            target.setLoading(false);
                        }
                    }

                    notifyDataSetChanged();

                    String price = item.getWard();

                    showAmendDialog(price);

                    isAmendActive = false;
                }
            });

            viewHolder.txtSelectRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < objects.size(); i++) {
                        if (currentPosition != i) {
                            ContactProfile target = objects.get(i);

                            target.setLoading(false);
                        }
                    }

                    notifyDataSetChanged();

                    String price = item.getWard();

                    showAmendDialog(price);

                    isAmendActive = false;
                }
            });
        }
    }

    /**
     * Collapses every row and forgets the selection; with an empty list it only resets
     * selectedPosition and refreshes.
     */
    private void clearView() {
        for (int i = 0; i < objects.size(); i++) {
            ContactProfile target = objects.get(i);

            target.setExpanded(false);
        }

        selectedPosition = -1;

        notifyDataSetChanged();
    }

    /**
     * Collapses every row, then expands only the given row so at most one row shows its selection
     * panel; the position must be inside the list.
     */
    private void setSelectedView(int position) {
        for (int i = 0; i < objects.size(); i++) {
            ContactProfile target = objects.get(i);

            target.setExpanded(false);
        }

        ContactProfile selectedItem = objects.get(position);
        selectedItem.setExpanded(true);

        selectedPosition = position;

        notifyDataSetChanged();
    }

    class DateRecyclerViewHolder extends RecyclerView.ViewHolder
    {
        TextView txtBuy;
        TextView txtValueLeft;
        ProgressBar progressBarLeft;
        TextView txtPriceLeft;

        TextView txtPrice;

        TextView txtValueRight;
        ProgressBar progressBarRight;
        TextView txtPriceRight;
        TextView txtSell;
        LinearLayout llLeftSelected;
        LinearLayout llRightSelected;
        TextView txtSelectLeft;
        TextView txtSelectRight;
        LinearLayout llSelect;

        public DateRecyclerViewHolder(View view)
        {
            super(view);
            // Fills the view fields through the matching ViewBinder; the layout must contain every
            // id it looks up.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onChangePrice receives the row's ward text on every buy or sell tap; the success callbacks
     * are forwarded from the confirmation dialog only.
     */
    public interface FastOrderListener {
        void onBuySuccess();
        void onSellSuccess();
        void onAmendSuccess();
        void onWithdrawSuccess();
        void onChangePrice(String price);
    }

    public void setFastOrderListener(FastOrderListener fastOrderListener) {
        this.fastOrderListener = fastOrderListener;
    }

    public void setStock(ContactProfile stock) {
        this.stock = stock;
    }

    public void setVolume(long volume) {
        try {
            this.volume = volume;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getVolume() {
        return volume;
    }

    /**
     * Requires a positive volume set through setVolume; otherwise it shows a toast and opens
     * nothing. The parameter left shadows the field and only picks the dialog's side.
     */
    private void showDialog(ContactProfile item, boolean left) {
        long volume = getVolume();
        if (volume <= 0) {
            Toast.makeText(context, "Please Enter Volume for Order.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Opens a new confirmation only when none exists or the previous one is no longer showing,
        // so repeated taps cannot stack dialogs.
        if (dialogBuySellConfirmation == null || !dialogBuySellConfirmation.isShowing()) {
            // The volume is written into the item's key before construction, for example 1500
            // becomes "1,500", so the dialog can read it from the item.
            item.setKey(priceFormat.format(getVolume()));
            dialogBuySellConfirmation = new DialogBuySellConfirmation(context, item, left);
            dialogBuySellConfirmation.show();
            dialogBuySellConfirmation.setData();
            dialogBuySellConfirmation.setDialogBuySellListener(new DialogBuySellConfirmation.DialogBuySellListener() {
                @Override
                public void onBuySuccess() {
                    if (fastOrderListener != null) {
                        fastOrderListener.onBuySuccess();

                        // Reset happens only when a listener is set, so without one
                        // currentPosition keeps pointing at the option row.
                        currentPosition = -1;
                    }
                }

                @Override
                public void onSellSuccess() {
                    if (fastOrderListener != null) {
                        fastOrderListener.onSellSuccess();

                        currentPosition = -1;
                    }
                }
            });
        }
    }

    /**
     * Records the row as currentPosition before anything else, since the amend and withdraw
     * dialogs later read their row from that field rather than from a parameter.
     */
    private void showOptionDialog(final int position, final boolean buy) {
        currentPosition = position;

        final MaterialDialog dialogOption = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_option, true)
                .build();

        Button btnBuy = (Button)dialogOption.findViewById(R.id.btn_buy);
        Button btnAmend= (Button)dialogOption.findViewById(R.id.btn_amend);
        Button btnWithdraw = (Button)dialogOption.findViewById(R.id.btn_withdraw);

        // The layout's first button is reused as the sell button for the sell side.
        if (!buy) {
            btnBuy.setText("Sell");
            btnBuy.setBackgroundColor(context.getResources().getColor(R.color.green));
        }

        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOption.dismiss();

                ContactProfile item = objects.get(position);

                showDialog(item, buy);
            }
        });

        btnAmend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOption.dismiss();

                // Entering amend mode marks every other row loading so each shows the overlay, and
                // sets the side so each overlay shows its button on the matching side; the chosen
                // row itself is left unmarked.
                isAmendActive = true;

                for (int i = 0; i < objects.size(); i++) {
                    if (position == i) continue;

                    ContactProfile target = objects.get(i);

                    target.setLoading(true);
                }

                if (buy) {
                    left = true;
                } else {
                    left = false;
                }

                notifyDataSetChanged();
            }
        });

        btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOption.dismiss();

                // The side is stored first because the withdraw success handler filters order
                // numbers by it.
                left = buy;
                showWithdrawDialog();
            }
        });

        dialogOption.show();
    }

    /**
     * Returns false and opens the trading login dialog when MarketData reports no login; true
     * otherwise.
     */
    private boolean checkIfPinEntered() {
        if (!MarketData.getInstance().isLoggedIn()) {
            showAccountDialog();
            return false;
        }

        return true;
    }

    /**
     * A new dialog is created on every call, replacing the reference that
     * processLoginTradingPacket later dismisses.
     */
    private void showAccountDialog() {
        dialogLoginTrading = new DialogLoginTrading(context);
        if (!dialogLoginTrading.isShowing()) dialogLoginTrading.show();
    }

    /**
     * Shows the reply text and treats any reply containing "OK" in any letter case as a successful
     * login, storing the flag in MarketData and in PrefStore. It uses dialogLoginTrading from
     * showAccountDialog; any exception is caught and printed.
     */
    public void processLoginTradingPacket(String message) {
        try {
            String data = PayloadDecoder.extractValue(message, " _data=");

            Toast.makeText(context, data, Toast.LENGTH_LONG).show();

            if (data.toUpperCase().indexOf("OK") >= 0) {
                MarketData.getInstance().setLoggedIn(true);
                PrefStore.put("is_pin_entered", true);

                dialogLoginTrading.dismiss();
            } else {
                dialogLoginTrading.showError(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null message is ignored and keeps the previous rows. Otherwise every row's order lists,
     * volume total and flags are reset before parsing, so rows only reflect orders present in this
     * packet.
     */
    public void processOrderListPacket(String message) {
        if (message == null) return;

        try {
            lastOrderListMessage = message;
            orderBuySide.clear();

            String selectedCode = MarketData.getInstance().getDefaultStockCode();

            for (int i = 0; i < objects.size(); i++) {
                ContactProfile contactProfile = objects.get(i);
                contactProfile.choices.clear();
                contactProfile.choiceIds.clear();
                contactProfile.setIndex(0);
                contactProfile.setActive(false);
                contactProfile.setLocked(false);
            }

            String data = PayloadDecoder.extractValue(message, " _data=");

            // Rows are separated by '|', columns by '#'.
            String [] row = data.split("\\|");
            for (int i = 0; i < row.length; i++) {
                // Rows shorter than three characters, such as a trailing empty segment, are
                // skipped. A row that fails to parse throws, which ends the whole update inside
                // the catch and skips the refresh.
                if (row[i].length() < 3) continue;

                String [] col = row[i].split("#");

                // Only orders whose status column starts with S, 0 or 1 and whose stock code
                // equals the default stock code are applied to the ladder.
                char orderStatus = col[9].charAt(0);
                if (!(orderStatus == 'S' || orderStatus == '0' || orderStatus == '1')) {
                    continue;
                }

                String stockCode = col[5];
                if (!stockCode.equals(selectedCode)) continue;

                double price = Double.parseDouble(col[6]);
                int volume = (int) Double.parseDouble(col[7]);

                String exchangeOrderNo = col[11];
                // The price is formatted the same way as row wards, so 1250.0 matches a row
                // showing "1,250"; a price that does not format to any row's ward is recorded in
                // orderBuySide but shown nowhere.
                String ward = priceFormat.format(price);

                char side = col[4].trim().charAt(0);
                // The side is stored by order number so amend and withdraw can later pick only the
                // orders on one side of a row.
                orderBuySide.put(exchangeOrderNo, side == OrderSide.BUY);

                for (int j = 0; j < objects.size(); j++) {
                    ContactProfile target = objects.get(j);

                    if (target.getWard().equals(ward)) {
                        if (side == OrderSide.BUY) {
                            target.setActive(true);
                            target.setVisible(true);
                        } else {
                            target.setLocked(true);
                            target.setVisible(false);
                        }

                        // choices and choiceIds grow together, so index i of each refers to the
                        // same order; amend relies on that pairing.
                        target.choices.add(exchangeOrderNo);
                        target.choiceIds.add(volume);

                        target.setIndex(target.getIndex() + volume);
                    }
                }
            }

            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works on the row at currentPosition, so showOptionDialog must have run first; with -1 the
     * lookup throws and is caught, and no dialog is shown.
     */
    private void showWithdrawDialog() {
        try {
            ContactProfile contactProfile = objects.get(currentPosition);
            dialogWithdrawFastOrder = new DialogWithdrawFastOrder(context, contactProfile);
            if (!dialogWithdrawFastOrder.isShowing()) {
                dialogWithdrawFastOrder.show();
                dialogWithdrawFastOrder.processOrderListPacket(lastOrderListMessage);
                dialogWithdrawFastOrder.setDialogWithdrawListener(new DialogWithdrawFastOrder.DialogWithdrawListener() {
                    @Override
                    public void onSuccess() {
                        try {
                            ContactProfile contactProfile = objects.get(currentPosition);

                            for (int i = 0; i < contactProfile.choices.size(); i++) {
                                String choice = contactProfile.choices.get(i);
                                // Only orders whose recorded side matches left are withdrawn; an
                                // order number missing from orderBuySide gives null and is
                                // skipped.
                                if (!Boolean.valueOf(left).equals(orderBuySide.get(choice))) continue;

                                ConnectionListener connectionListener = TradeClient.getInstance().getListener();

                                TradeClient.getInstance().sendWithdraw(connectionListener, choice);
                            }

                            // Both flags are cleared without waiting for the exchange; the next
                            // order-list packet rebuilds them.
                            contactProfile.setActive(false);
                            contactProfile.setLocked(false);

                            currentPosition = -1;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses currentPosition for the row whose orders are amended and targetPrice, the tapped row's
     * ward, as the new price for all of them.
     */
    private void showAmendDialog(final String targetPrice) {
        try {
            ContactProfile contactProfile = objects.get(currentPosition);
            dialogAmendFastOrder = new DialogAmendFastOrder(context, contactProfile);
            if (!dialogAmendFastOrder.isShowing()) {
                dialogAmendFastOrder.show();
                dialogAmendFastOrder.processOrderListPacket(lastOrderListMessage);
                dialogAmendFastOrder.setDialogAmendListener(new DialogAmendFastOrder.DialogAmendListener() {
                    @Override
                    public void onSuccess() {
                        try {
                            ContactProfile contactProfile = objects.get(currentPosition);

                            for (int i = 0; i < contactProfile.choices.size(); i++) {
                                // Commas are removed and the value truncated, so "1,250" becomes
                                // 1250.
                                int price = (int) Double.parseDouble(targetPrice.replaceAll(",", ""));

                                String choice = contactProfile.choices.get(i);
                                if (!Boolean.valueOf(left).equals(orderBuySide.get(choice))) continue;

                                // Each amended order keeps its own volume, taken from choiceIds at
                                // the same index as its order number.
                                int volume = contactProfile.choiceIds.get(i);

                                ConnectionListener connectionListener = TradeClient.getInstance().getListener();

                                TradeClient.getInstance().sendAmend(connectionListener, choice, price, volume);
                            }

                            contactProfile.setActive(false);
                            contactProfile.setLocked(false);

                            currentPosition = -1;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the value columns between the modes handled in onBindViewHolder and redraws every
     * row.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }
}
