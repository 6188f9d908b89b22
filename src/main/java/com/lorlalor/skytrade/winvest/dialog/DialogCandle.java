/*
 * Shows a candle filter dialog with optional exclusion, price-range and volume-range inputs, plus
 * a dropdown of three tail options. onCreate binds the views, sizes the window to 90% of the
 * screen width, wires the checkbox and cancel listeners and fills the dropdown. Each of the three
 * filter checkboxes enables or disables its own input fields. Cancel closes the dialog; no other
 * button gets a listener here.
 */
package com.lorlalor.skytrade.winvest.dialog;

import butterknife.ButterKnife;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.dialog.base.BaseDialog;

public class DialogCandle extends BaseDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private String[] items;
    CheckBox cbExclusion;
    EditText fieldExclusion;
    CheckBox cbPrice;
    EditText fieldPriceMin;
    EditText fieldPriceMax;
    CheckBox cbVolume;
    EditText fieldVolumeMin;
    EditText fieldVolumeMax;
    CheckBox cbIgnorePos;
    AutoCompleteTextView field1;
    Button btnCancel;
    Button btnInitiate;
    Button btnConfirm;

    public DialogCandle(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_candle);
        ButterKnife.bind(this);
        // The options are created in onCreate because the dropdown adapter below needs them. The
        // first option becomes the field's starting text.
        items = new String[3];
        items[0] = "Ignore Lengthh of Tail";
        items[1] = "Apply Length of Tail";
        items[2] = "Ignore Existence of Tail";
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        int width = (int) (display.widthPixels * 0.9);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        cbExclusion.setOnCheckedChangeListener(this);
        cbPrice.setOnCheckedChangeListener(this);
        cbVolume.setOnCheckedChangeListener(this);
        btnCancel.setOnClickListener(this);
        field1.setText(items[0]);
        field1.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                items));
        // Touching the field opens the full option list at once. Returning false lets the field
        // still handle the touch normally, such as focus and cursor.
        field1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                field1.showDropDown();
                return false;
            }
        });
    }

    /**
     * The listener fires only on a change, so each field keeps the enabled state set in the layout
     * until its checkbox is first toggled. For example, unchecking price disables both min and
     * max.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == cbExclusion.getId()) {
            if (isChecked) {
                fieldExclusion.setEnabled(true);
            } else {
                fieldExclusion.setEnabled(false);
            }
        } else if (buttonView.getId() == cbPrice.getId()) {
            if (isChecked) {
                fieldPriceMin.setEnabled(true);
                fieldPriceMax.setEnabled(true);
            } else {
                fieldPriceMin.setEnabled(false);
                fieldPriceMax.setEnabled(false);
            }
        } else if (buttonView.getId() == cbVolume.getId()) {
            if (isChecked) {
                fieldVolumeMin.setEnabled(true);
                fieldVolumeMax.setEnabled(true);
            } else {
                fieldVolumeMin.setEnabled(false);
                fieldVolumeMax.setEnabled(false);
            }
        }
    }

    /**
     * Only cancel has this listener attached, so it is the only button that closes the dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }
}
