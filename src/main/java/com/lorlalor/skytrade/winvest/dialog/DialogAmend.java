/*
 * Shows an amend summary and reports a confirm to the caller through
 * DialogAmendListener.onSuccess. The stock name comes from the profile, the price and volume are
 * strings passed to setData, and the total is read from the profile's getProvince. ButterKnife
 * binds the views in onCreate, so setData only works once the dialog has been created. Both
 * buttons dismiss the dialog, and confirm first calls the listener if one is set.
 */
package com.lorlalor.skytrade.winvest.dialog;

import butterknife.ButterKnife;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

/**
 * Confirmation dialog for amending an order.
 */
public class DialogAmend extends BaseDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    TextView txtTitle;
    CheckBox cbDoNotShowAgain;
    Button btnCancel;
    Button btnConfirm;

    // event handler for amend success
    public interface DialogAmendListener {
        void onSuccess();
    }

    private DialogAmendListener dialogAmendListener;
    /**
     * Supplies only getFirstName and getProvince, both for display.
     */
    private ContactProfile stock;

    TextView txtStock;
    TextView txtPrice;
    TextView txtVolume;
    TextView txtTotal;


    /**
     * Views are not bound yet, so setData must wait until after onCreate.
     */
    public DialogAmend(Context context, ContactProfile stock) {
        super(context);
        this.stock = stock;
    }




    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.cb_do_not_show_again:

                break;
        }
    }

    /**
     * The dialog sends nothing itself, so the amend work is left to the listener. With no listener
     * set, confirm simply dismisses.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                break;
            case R.id.btn_confirm:
                if (dialogAmendListener != null) {
                    dialogAmendListener.onSuccess();
                }
                break;
            default:
                return;
        }
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_amend);
        ButterKnife.bind(this);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The dialog is 90% of the display width, e.g. 1080 px gives 972.
        int screenWidth = (int) (metrics.widthPixels * 0.9);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = screenWidth;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // INVISIBLE keeps the checkbox's space in the layout, unlike GONE.
        cbDoNotShowAgain.setVisibility(View.INVISIBLE);
    }


    /**
     * p and v are shown exactly as given, with units appended. The total is not computed here.
     * Exceptions, such as null views before onCreate, are printed and ignored.
     */
    public void setData(String p, String v) {
        try {
            txtStock.setText(stock.getFirstName() + "\nRegular Board");
            txtPrice.setText( p + " IDR");
            txtVolume.setText(v + " Lot");
            txtTotal.setText(stock.getProvince() + " IDR");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setDialogAmendListener(DialogAmendListener listener) {
        this.dialogAmendListener = listener;
    }
}
