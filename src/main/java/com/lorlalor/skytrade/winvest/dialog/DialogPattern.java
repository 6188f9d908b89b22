/*
 * Shows a filter form in a dialog at 90% of the screen width. Three checkboxes each switch the
 * enabled state of their inputs: the exclusion text, price min and max, and volume min and max. A
 * similarity box offers fixed percentage choices in a drop-down. Views are bound by ButterKnife in
 * onCreate, and every listener is registered only after that binding, because the handlers read
 * the bound fields. Cancel dismisses the dialog.
 */
package com.lorlalor.skytrade.winvest.dialog;

import butterknife.ButterKnife;

import android.content.Context;
import android.os.Bundle;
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

public class DialogPattern extends BaseDialog
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * These fields are package-private so DialogPattern$$ViewBinder can assign them. They stay
     * null until ButterKnife.inject runs in onCreate.
     */
    CheckBox cbExclusion;

    EditText fieldExclusion;

    CheckBox cbPrice;

    EditText fieldPriceMin;

    EditText fieldPriceMax;

    CheckBox cbVolume;

    EditText fieldVolumeMin;

    EditText fieldVolumeMax;

    AutoCompleteTextView fieldSimilarity;

    Button btnCancel;

    Button btnInitiate;

    Button btnConfirm;

    /**
     * Similarity choices for the drop-down. They are filled in onCreate and are null until then.
     */
    private String[] items;

    public DialogPattern(Context context) {
        super(context);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Finds the sender by comparing view ids with the bound checkboxes, so all three must be
        // bound before this runs. The new checked state is copied into the enabled flag: checking
        // cbPrice enables both price fields, and unchecking disables both.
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

    @Override
    public void onClick(View view) {
        // Only btn_cancel is handled here; any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pattern);
        // Depends on the layout set just above, since it looks the views up in this dialog; a
        // missing or mistyped view throws here.
        ButterKnife.bind(this);

        // Five choices in descending order; items[0], "90%", becomes the initial text below.
        items = new String[] {
                "90%", "80%", "70%", "60%", "50%"
        };

        // A 1080 px wide display gives (int) 972.0 = 972 px, while the height wraps the content.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(this.getWindow().getAttributes());
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes((WindowManager.LayoutParams) params);

        // Registered after bind, so no handler can run while the fields it reads are still null.
        cbExclusion.setOnCheckedChangeListener(this);
        cbPrice.setOnCheckedChangeListener(this);
        cbVolume.setOnCheckedChangeListener(this);
        btnCancel.setOnClickListener(this);

        fieldSimilarity.setText(items[0]);
        fieldSimilarity.setAdapter(
                new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items)
        );
        // Opens the suggestion list on any touch, so a choice can be picked without typing.
        // Returning false lets the field's own touch handling still run.
        fieldSimilarity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                fieldSimilarity.showDropDown();
                return false;
            }
        });
    }
}
