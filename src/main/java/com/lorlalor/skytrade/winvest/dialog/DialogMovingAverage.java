/*
 * Presents a moving-average analysis filter dialog with optional exclusion, price range and volume
 * range inputs, each turned on by its own checkbox. onCreate inflates the layout, binds the
 * widgets, sizes the window to 90% of the screen width and registers listeners. onCheckedChanged
 * then enables or disables the inputs that belong to the checkbox that changed, and cancel closes
 * the dialog.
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
import android.widget.EditText;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.dialog.base.BaseDialog;

public class DialogMovingAverage extends BaseDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    CheckBox cbExclusion;
    EditText fieldExclusion;
    CheckBox cbPrice;
    EditText fieldPriceMin;
    EditText fieldPriceMax;
    CheckBox cbVolume;
    EditText fieldVolumeMin;
    EditText fieldVolumeMax;
    Button btnCancel;
    Button btnInitiate;
    Button btnConfirm;
    
    public DialogMovingAverage(Context context) {
        super(context);
    }
    
    
    /**
     * Cancel, the one button given this listener in onCreate, dismisses the dialog.
     */
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_cancel:
            dismiss();
            break;
        case R.id.btn_initiate:
            
            break;
        case R.id.btn_confirm:
            
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_moving_average_analysis);
        ButterKnife.bind(this);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, a 1440 px wide display gives a 1296 px dialog; the height wraps the
        // content.
        int width = (int) (dm.widthPixels * .9);
        
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        WindowManager.LayoutParams lpOld = getWindow().getAttributes();
        lp.copyFrom(lpOld);
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        // The inputs keep their enabled state from the layout until a checkbox changes, because
        // registering a listener does not fire it.
        cbExclusion.setOnCheckedChangeListener(this);
        cbPrice.setOnCheckedChangeListener(this);
        cbVolume.setOnCheckedChangeListener(this);
        btnCancel.setOnClickListener(this);
        
        
    }
    
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Matches the sender by id, and the new checked state is copied into each gated field's
        // enabled flag, e.g. unchecking the price box disables both min and max.
        if (compoundButton.getId() == cbExclusion.getId()) {
            if (b) {
                fieldExclusion.setEnabled(true);
            } else {
                fieldExclusion.setEnabled(false);
            }
        } else if (compoundButton.getId() == cbPrice.getId()) {
            if (b) {
                fieldPriceMin.setEnabled(true);
                fieldPriceMax.setEnabled(true);
            } else {
                fieldPriceMin.setEnabled(false);
                fieldPriceMax.setEnabled(false);
            }
        } else if (compoundButton.getId() == cbVolume.getId()) {
            if (b) {
                fieldVolumeMin.setEnabled(true);
                fieldVolumeMax.setEnabled(true);
            } else {
                fieldVolumeMin.setEnabled(false);
                fieldVolumeMax.setEnabled(false);
            }
        }
    }
}
