/*
 * Lists the open orders of the current stock on one chosen side, and withdraws all of them at
 * once. A caller sets the side with setSide and passes order-list packets to
 * processOrderListPacket. Each packet rebuilds both the adapter's rows and the orderID list.
 * Pressing withdraw-all sends one withdraw request per collected id through the TradeClient
 * singleton, then dismisses; cancel only dismisses. Processing needs onCreate to have run first,
 * because mAdapter is created there.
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

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.OrderSide;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

public class DialogWithdrawAll extends BaseDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    TextView txtTitle;
    CheckBox cbDoNotShowAgain;
    Button btnCancel;
    Button btnWithdrawAll;
    ListView mListView;
    private ContactProfile stock;
    private WithdrawListAdapter mAdapter;
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    /**
     * Holds the ids of the listed orders, in the same order as the adapter rows. It is cleared and
     * refilled together with the rows on every packet.
     */
    private ArrayList<String> orderID = new ArrayList<>();
    /**
     * Rows appear only for records whose side character equals this value. Until setSide replaces
     * it, the initial 'X' lists only records whose side field starts with 'X'.
     */
    private char side = 'X';

    public DialogWithdrawAll(Context context, ContactProfile stock) {
        super(context);
        this.stock = stock;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_withdraw_all);
        ButterKnife.bind(this);

        // The adapter must exist before the list view is given it, and before any packet arrives.
        mAdapter = new WithdrawListAdapter(context);

        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        mListView.setAdapter(mAdapter);
        // getDummy returns a new empty list, so the list has no rows until a packet is processed.
        mAdapter.addObjects(getDummy());

        // INVISIBLE hides the checkbox but, unlike GONE, keeps its space in the layout.
        cbDoNotShowAgain.setVisibility(View.INVISIBLE);
        btnCancel.setOnClickListener(this);
        btnWithdrawAll.setOnClickListener(this);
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
            case R.id.btn_withdraw_all:
                // The requests are sent before the dialog is dismissed. Dismissal happens even if
                // sending stopped early.
                doWithdrawAll();
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void doWithdrawAll() {
        try {
            for (int i = 0; i < orderID.size(); i++) {
                String ordId = orderID.get(i);
                // The listener is read from the singleton on every pass, so each request goes out
                // with whatever listener the client holds at that moment.
                ConnectionListener listener = TradeClient.getInstance().getListener();
                TradeClient.getInstance().sendWithdraw(listener, ordId);
            }
        } catch (Exception e) {
            // An exception from any send ends the loop, so the ids after the failing one get no
            // request.
            e.printStackTrace();
        }
    }

    private List<ContactProfile> getDummy() {
        List<ContactProfile> list = new ArrayList<>();
        return list;
    }

    public void processOrderListPacket(String trxData){
        try {
            String stockCode = MarketData.getInstance().getDefaultStockCode();
            // In the extracted value, records are separated by '|' and the fields inside a record
            // by '#'.
            String tempData = PayloadDecoder.extractValue(trxData, " _data=");
            String[] sData = tempData.split("\\|");

            // Clearing the ids and the rows first makes each packet replace the previous list
            // instead of adding to it.
            orderID.clear();
            mAdapter.clearObjects();

            for (int i = 0; i < sData.length; i++) {
                String data = sData[i];

                // Short records, such as the empty string left by a trailing '|', are skipped.
                // Longer records need at least ten fields to reach the status check, and a
                // matching record needs at least twelve.
                if (data.length() < 3) {
                    continue;
                }

                String[] sDataList = data.split("#");
                char status = sDataList[9].charAt(0);

                // Only orders in status 'S', '0' or '1' for the current stock and the chosen side are listed.
                if (status == 'S' || status == '0' || status == '1') {
                    String stockCodeFrom = sDataList[5];

                    if(stockCodeFrom.equals(stockCode)){
                        // The price is rounded to a whole number using the default locale's
                        // grouping; for example, "1250.0" gives "1,250" where commas group digits.
                        String priceOrder = priceFormat.format(Double.parseDouble(sDataList[6]));
                        char orderSide = sDataList[4].trim().charAt(0);

                        if(orderSide == side){

                            // The volume is truncated toward zero before formatting; for example,
                            // "15.7" gives 15.
                            int withdrawVolume = (int) Double.parseDouble(sDataList[7]);
                            String withdrawID = sDataList[11];
                            orderID.add(withdrawID);


                            ContactProfile item = new ContactProfile();
                            item.setFirstName(stockCodeFrom);
                            item.setWard(priceOrder);
                            item.setKey(priceFormat.format(withdrawVolume));

                            item.setLevel(MarketData.getInstance().getSideColor(context.getResources(),orderSide));

                            // Buy orders are marked active and unlocked, and every other side
                            // inactive and locked, for the adapter to render.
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
            // Reached only if every record parsed. A malformed record throws into the catch, which
            // keeps the rows added before it but skips this refresh.
            mAdapter.notifyDataSetChanged();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Affects only packets processed afterwards; rows already listed keep the old side.
     */
    public void setSide(char side_){
        side = side_;
    }
}
