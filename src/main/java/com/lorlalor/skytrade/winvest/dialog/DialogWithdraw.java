/*
 * Shows a confirmation dialog for withdrawing one order, filled from the ContactProfile passed to
 * the constructor. onCreate inflates the layout, binds the views, sizes the window and wires both
 * buttons. setData then copies the profile's fields into the four text views, so it only has an
 * effect after onCreate. Confirm notifies the listener set through setDialogWithdrawListener, if
 * any, and then dismisses; cancel only dismisses.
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
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.dialog.base.BaseDialog;

import model.ContactProfile;

public class DialogWithdraw extends BaseDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    TextView txtTitle;
    CheckBox cbDoNotShowAgain;
    Button btnCancel;
    Button btnConfirm;
    TextView txtStock;
    TextView txtPrice;
    TextView txtVolume;
    TextView txtTotal;

    private ContactProfile stock;
    private DialogWithdrawListener dialogWithdrawListener;

    public DialogWithdraw(Context context, ContactProfile stock) {
        super(context);
        this.stock = stock;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_withdraw);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // The window takes 90% of the screen width, truncated to whole pixels; for example, a
        // display 1080 px wide gives 972 px.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps the window's other settings; only the width
        // and height are replaced.
        params.copyFrom(getWindow().getAttributes());
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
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
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // With no listener registered, confirm does nothing beyond what cancel does.
                if (dialogWithdrawListener != null) {
                    dialogWithdrawListener.onSuccess();
                }
                dismiss();
                break;
            default: break;
        }
    }

    public void setData() {
        try {
            // The ward field supplies the price and the province field the total, each followed by
            // " IDR"; for example, a ward of "1,250" shows "1,250 IDR". A null stock, or a call
            // before onCreate, throws NullPointerException. The catch below prints it, and the
            // remaining views stay unchanged.
            txtStock.setText(stock.getFirstName() + "\nRegular Board");
            txtPrice.setText(stock.getWard() + " IDR");
            txtVolume.setText(stock.getVolume() + " Lot");
            txtTotal.setText(stock.getProvince() + " IDR");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface DialogWithdrawListener {
        void onSuccess();
    }

    /**
     * Replaces any earlier listener; passing null stops confirm from notifying anyone.
     */
    public void setDialogWithdrawListener(DialogWithdrawListener dialogWithdrawListener) {
        this.dialogWithdrawListener = dialogWithdrawListener;
    }
}
