/*
 * Lists the open orders of the current stock, on either side, whose price equals the ward of the
 * ContactProfile given to the constructor. processOrderListPacket rebuilds the adapter's rows from
 * each order-list packet. It must follow onCreate, where the adapter is created. The withdraw
 * button sends no request itself: it notifies the listener set through setDialogWithdrawListener,
 * if any, and dismisses. Cancel only dismisses. No order ids are collected.
 */
package com.lorlalor.skytrade.winvest.dialog;

import butterknife.ButterKnife;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.WithdrawListAdapter;
import com.lorlalor.skytrade.winvest.dialog.base.BaseDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

import app.trading.MarketData;
import app.trading.OrderSide;
import app.trading.PayloadDecoder;

public class DialogWithdrawFastOrder extends BaseDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    TextView txtTitle;
    CheckBox cbDoNotShowAgain;
    Button btnCancel;
    Button btnWithdraw;
    ListView mListView;
    private ContactProfile stock;
    private WithdrawListAdapter mAdapter;
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    private DialogWithdrawListener dialogWithdrawListener;

    public DialogWithdrawFastOrder(Context context, ContactProfile stock) {
        super(context);
        this.stock = stock;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_withdraw_fast_order);
        ButterKnife.bind(this);

        // The adapter must exist before the list view is given it, and before any packet is
        // processed.
        mAdapter = new WithdrawListAdapter(context);

        // Width is 90% of the display width in whole pixels; for example, 720 px gives 648. Height
        // wraps the content.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        mListView.setAdapter(mAdapter);
        // getDummy yields an empty list, so no rows show until a packet arrives.
        mAdapter.addObjects(getDummy());

        cbDoNotShowAgain.setVisibility(View.INVISIBLE);
        btnCancel.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The check state is not acted on; only the ids are read.
        compoundButton.getId();
        cbDoNotShowAgain.getId();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdraw:
                // With no listener registered, withdraw does the same as cancel.
                if (dialogWithdrawListener != null) {
                    dialogWithdrawListener.onSuccess();
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    private List<ContactProfile> getDummy() {
        List<ContactProfile> list = new ArrayList<>();
        return list;
    }

    public void processOrderListPacket(String trxData){
        try {
            String stockCode = MarketData.getInstance().getDefaultStockCode();
            String tempData = PayloadDecoder.extractValue(trxData, " _data=");
            String[] sData = tempData.split("\\|");

            // Only the rows are cleared, so each packet replaces the list shown.
            mAdapter.clearObjects();

            for (int i = 0; i < sData.length; i++) {
                String data = sData[i];

                // Short records are skipped. Longer records need at least ten '#' fields to reach
                // the status check, and twelve once the price matches; otherwise the catch ends
                // processing.
                if (data.length() < 3) {
                    continue;
                }

                String[] sDataList = data.split("#");
                char status = sDataList[9].charAt(0);

                // Only orders in status 'S', '0' or '1' for the current stock at the dialog's price are listed.
                if (status == 'S' || status == '0' || status == '1') {
                    String stockCodeFrom = sDataList[5];

                    if(stockCodeFrom.equals(stockCode)){
                        double priceDouble = Double.parseDouble(sDataList[6]);
                        // The price match is a string comparison after rounding to a whole number
                        // with the default locale's grouping. For example, "1250.0" becomes
                        // "1,250", so the stock's ward must be in exactly that form to match.
                        String priceOrderString = priceFormat.format(priceDouble);

                        if(priceOrderString.equals(stock.getWard())){

                            // The volume is truncated toward zero; for example, "15.7" gives 15.
                            int withdrawVolume = (int) Double.parseDouble(sDataList[7]);
                            String withdrawID = sDataList[11];
                            // The side only picks the row colour and the active and locked flags;
                            // records of every side pass.
                            char orderSide = sDataList[4].trim().charAt(0);

                            ContactProfile item = new ContactProfile();
                            item.setFirstName(stockCodeFrom);
                            item.setWard(priceOrderString);
                            item.setKey(priceFormat.format(withdrawVolume));

                            item.setLevel(MarketData.getInstance().getSideColor(context.getResources(),orderSide));

                            // Buy orders are shown active and unlocked, and every other side
                            // inactive and locked.
                            if (orderSide == OrderSide.BUY)
                            {
                                item.setActive(true);
                                item.setLocked(false);
                            }else{
                                item.setActive(false);
                                item.setLocked(true);
                            }

                            mAdapter.addObject(item);
                        }
                    }
                }
            }

            // Skipped when a malformed record throws, which leaves the rows added before it
            // without a refresh.
            mAdapter.notifyDataSetChanged();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface DialogWithdrawListener {
        void onSuccess();
    }

    /**
     * Replaces any earlier listener; null makes withdraw only dismiss.
     */
    public void setDialogWithdrawListener(DialogWithdrawListener dialogWithdrawListener) {
        this.dialogWithdrawListener = dialogWithdrawListener;
    }
}
