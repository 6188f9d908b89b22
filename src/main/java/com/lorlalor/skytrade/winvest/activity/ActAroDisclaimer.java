/*
 * Shows a fixed disclaimer screen whose close control and OK button both simply close the
 * activity.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;

import butterknife.ButterKnife;

/**
 * Fields stay package-private because the generated binder assigns them directly. They are null
 * until ButterKnife.inject runs.
 */
public class ActAroDisclaimer extends BaseCompatActivity implements View.OnClickListener {
    LinearLayout btnClose;
    TextView txtTitle;
    Button btnOk;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // btn_refresh is the id behind btnClose, so this case handles the close control.
            case R.id.btn_refresh:
            case R.id.btn_ok:
                closeActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before binding, because bind looks up btnClose, txtTitle and
        // btnOk in it; without that the listener calls below would hit null fields.
        setContentView(R.layout.activity_aro_disclaimer);
        ButterKnife.bind(this);


        txtTitle.setText("Winvest Disclaimer");
        btnClose.setOnClickListener(this);
        btnOk.setOnClickListener(this);


    }
}
