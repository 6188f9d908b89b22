/*
 * Shows a fast-order settings dialog with three checkboxes and cancel and save buttons. onCreate
 * drops the title bar, inflates the layout and fills the widget fields through ButterKnife. It
 * then sizes the window to 90% of the screen width and registers this dialog as the listener for
 * all five widgets, so every tap and check change arrives at onClick or onCheckedChanged.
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

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.dialog.base.BaseDialog;

public class DialogFastOrderSetting extends BaseDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    CheckBox cbDoNotShowOrderConfirmation;
    CheckBox cbPreventSameOrder;
    CheckBox cbDoNotShowOrderCount;
    Button btnCancel;
    Button btnSave;
    
    public DialogFastOrderSetting(Context context) {
        super(context);
    }
    
    
    /**
     * Routes clicks by view id; an id other than the two button ids falls through the switch with
     * no effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_cancel:
            
            break;
        case R.id.btn_save:
            
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // requestWindowFeature has to run before setContentView, which is why the title bar is
        // removed first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_fast_order_setting);
        // Binding fills the widget fields; the listener registrations below would hit null fields
        // if they ran before this call.
        ButterKnife.bind(this);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The dialog takes 90% of the display width, e.g. a 1080 px display gives 972 px, and its
        // height wraps the content.
        int width = (int) (dm.widthPixels * .9);
        
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        WindowManager.LayoutParams lpOld = getWindow().getAttributes();
        // Copying the current attributes keeps the window's other settings while only width and
        // height change.
        lp.copyFrom(lpOld);
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        cbDoNotShowOrderConfirmation.setOnCheckedChangeListener(this);
        cbPreventSameOrder.setOnCheckedChangeListener(this);
        cbDoNotShowOrderCount.setOnCheckedChangeListener(this);
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }
    
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    }
}
