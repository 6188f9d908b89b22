/*
 * Edits the parameters of four chart indicators, three text values each, kept in PrefStore under
 * chart_ma, chart_macd, chart_rsi and chart_stoch. onCreate binds the views and calls loadSetting,
 * which shows OrderSide defaults overlaid with stored values. OK stores the current texts with
 * saveSetting and reports RESULT_OK, Default deletes the stored lists and reloads defaults, and
 * close or Cancel leave without saving.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;

import butterknife.ButterKnife;
import storage.PrefStore;

import java.util.ArrayList;
import java.util.List;

import app.trading.OrderSide;

public class ActChartSetting extends BaseCompatActivity implements View.OnClickListener {

    LinearLayout btnClose;
    TextView txtTitle;
    EditText txtMa0;
    EditText txtMa1;
    EditText txtMa2;
    EditText txtMacd0;
    EditText txtMacd1;
    EditText txtMacd2;
    EditText txtRsi0;
    EditText txtRsi1;
    EditText txtRsi2;
    EditText txtStoch0;
    EditText txtStoch1;
    EditText txtStoch2;
    Button btnCancel;
    Button btnOk;
    Button btnDefault;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With no break, the OK case continues into the close case, so closeActivity is
            // reached after saveSetting returns, whether or not saving threw.
            case R.id.btn_ok:
                saveSetting();

            case R.id.btn_refresh:
            case R.id.btn_cancel:
                closeActivity();
                break;
            // Default clears the stored values and refills the fields but keeps the screen open
            // and sets no result.
            case R.id.btn_default:
                removeSetting();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_setting);
        ButterKnife.bind(this);
        txtTitle.setText("Chart Setting");
        btnClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnDefault.setOnClickListener(this);
        loadSetting();
    }


    public void loadSetting() {
        // Each group has its own try: defaults are written first, then stored entries overwrite
        // them. A missing key gives a null list and the failed access is swallowed, so defaults
        // stay; a stored list of two entries overwrites fields 0 and 1, and field 2 keeps its
        // default when get(2) throws.
        try {
            txtMa0.setText(OrderSide.maDefaults[0]);
            txtMa1.setText(OrderSide.maDefaults[1]);
            txtMa2.setText(OrderSide.maDefaults[2]);
            // The unchecked cast expects a list of strings, the form saveSetting writes.
            List<String> settings = (List<String>) PrefStore.get("chart_ma", null);
            txtMa0.setText(settings.get(0));
            txtMa1.setText(settings.get(1));
            txtMa2.setText(settings.get(2));

        } catch (Exception ex) {
        }
        try {
            txtMacd0.setText(OrderSide.macdDefaults[0]);
            txtMacd1.setText(OrderSide.macdDefaults[1]);
            txtMacd2.setText(OrderSide.macdDefaults[2]);
            List<String> settings = (List<String>) PrefStore.get("chart_macd", null);
            txtMacd0.setText(settings.get(0));
            txtMacd1.setText(settings.get(1));
            txtMacd2.setText(settings.get(2));

        } catch (Exception ex) {
        }
        try {
            txtRsi0.setText(OrderSide.rsiDefaults[0]);
            txtRsi1.setText(OrderSide.rsiDefaults[1]);
            txtRsi2.setText(OrderSide.rsiDefaults[2]);
            List<String> settings = (List<String>) PrefStore.get("chart_rsi", null);
            txtRsi0.setText(settings.get(0));
            txtRsi1.setText(settings.get(1));
            txtRsi2.setText(settings.get(2));

        } catch (Exception ex) {
        }
        try {
            txtStoch0.setText(OrderSide.stochDefaults[0]);
            txtStoch1.setText(OrderSide.stochDefaults[1]);
            txtStoch2.setText(OrderSide.stochDefaults[2]);
            List<String> settings = (List<String>) PrefStore.get("chart_stoch", null);
            txtStoch0.setText(settings.get(0));
            txtStoch1.setText(settings.get(1));
            txtStoch2.setText(settings.get(2));

        } catch (Exception ex) {
        }

    }

    public void removeSetting() {
        try {
            // Removing all four keys before loadSetting makes every group fall back to the
            // OrderSide defaults.
            PrefStore.remove("chart_ma");
            PrefStore.remove("chart_macd");
            PrefStore.remove("chart_rsi");
            PrefStore.remove("chart_stoch");
            loadSetting();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    public void saveSetting() {
        try {

            // Text is stored exactly as typed, with no number check, in field order 0, 1, 2, so
            // loadSetting reads it back into the same fields.
            List<String> list0 = new ArrayList<>();
            list0.add(txtMa0.getText().toString());
            list0.add(txtMa1.getText().toString());
            list0.add(txtMa2.getText().toString());
            List<String> list1 = new ArrayList<>();
            list1.add(txtMacd0.getText().toString());
            list1.add(txtMacd1.getText().toString());
            list1.add(txtMacd2.getText().toString());
            List<String> list2 = new ArrayList<>();
            list2.add(txtRsi0.getText().toString());
            list2.add(txtRsi1.getText().toString());
            list2.add(txtRsi2.getText().toString());
            List<String> list3 = new ArrayList<>();
            list3.add(txtStoch0.getText().toString());
            list3.add(txtStoch1.getText().toString());
            list3.add(txtStoch2.getText().toString());
            PrefStore.put("chart_ma", list0);
            PrefStore.put("chart_macd", list1);
            PrefStore.put("chart_rsi", list2);
            PrefStore.put("chart_stoch", list3);

            // The empty RESULT_OK intent goes to the parent activity when there is one, otherwise
            // to this activity; closing without saving sets no result.
            Intent intent = new Intent();
            if (getParent() != null)
                getParent().setResult(Activity.RESULT_OK, intent);
            else
                setResult(Activity.RESULT_OK, intent);
            closeActivity();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
