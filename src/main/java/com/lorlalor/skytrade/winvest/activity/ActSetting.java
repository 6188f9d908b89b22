/*
 * Settings screen with a single notification switch whose state is kept in MarketData as the text
 * of a boolean. onCreate registers the change listener before loading the stored value into the
 * switch. If the stored value differs from the switch's current state, that setChecked call fires
 * onCheckedChanged and saveSetting writes the value straight back.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;

import butterknife.ButterKnife;

import app.trading.MarketData;

public class ActSetting extends BaseCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
    LinearLayout btnClose;
    TextView txtTitle;
    SwitchCompat btnNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        txtTitle.setText("Setting");
        btnClose.setOnClickListener(this);
        btnNotification.setOnCheckedChangeListener(this);

        // Boolean.parseBoolean returns true only for "true" in any letter case, so null or any
        // other stored text shows the switch as off.
        btnNotification.setChecked(Boolean.parseBoolean(MarketData.getInstance().getAroNotification()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btn_refresh){
            closeActivity();
        }
    }

    /**
     * Reads the switch state and stores it as "true" or "false"; any exception is only printed and
     * the stored value stays as it was.
     */
    public void saveSetting(){
        try {
            boolean isEnabled = btnNotification.isChecked();
            System.out.println("Notif " + isEnabled);
            MarketData.getInstance().setAroNotification(String.valueOf(isEnabled));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the notification switch triggers a save; other buttons sharing this listener are
        // ignored.
        if (buttonView.getId() == R.id.btn_notification){
            saveSetting();
        }
    }
}
