/*
 * Presents actions for one stock, passed in as the "stock" extra, and answers the launching screen
 * with the chosen action. The order, price, watchlist and news buttons each map to an integer
 * code. When the user is logged in, that code and the stock go back in a RESULT_OK intent;
 * otherwise the login screen is opened. Those buttons and a tap on the background end in
 * closeActivity.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;

import butterknife.ButterKnife;
import storage.PrefStore;

import model.ContactProfile;

public class ActTask extends BaseCompatActivity implements View.OnClickListener{
    View bgContent;
    TextView txtCode;
    Button btnOrder;
    Button btnSPrice;
    Button btnWatchlist;
    Button btnChart;
    Button btnSNews;
    private ContactProfile stock;

    private void navigateTo(int type){
        // Login state is read from PrefStore under "is_login" and defaults to false when nothing
        // is stored.
        boolean isLogin = PrefStore.getBoolean("is_login", Boolean.FALSE);
        if (!isLogin){
            navigateTo(new ActLogin());
        } else {
            Intent data = new Intent();
            data.putExtra("type", type);
            data.putExtra("stock", stock);
            // When this activity runs inside a parent activity, the result is set on the parent,
            // since that is the result the original caller receives. The result is set before
            // closeActivity runs.
            if (getParent() != null){
                getParent().setResult(RESULT_OK, data);
            } else {
                setResult(RESULT_OK, data);
            }
        }
        closeActivity();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bg_content:
                closeActivity();
                break;
            case R.id.btn_order:
                navigateTo(22);
                break;
            case R.id.btn_s_price:
                navigateTo(11);
                break;
            case R.id.btn_watchlist:
                navigateTo(24);
                break;
            case R.id.btn_chart:
                break;
            case R.id.btn_s_news:
                navigateTo(23);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        ButterKnife.bind(this);
        try {
            // Any exception from the orientation request is swallowed, so creation continues in
            // whatever orientation the system allows.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) { }

        Bundle b = getIntent().getExtras();
        if (b != null){
            stock = (ContactProfile) b.get("stock");
        }

        bgContent.setOnClickListener(this);
        btnOrder.setOnClickListener(this);
        btnSPrice.setOnClickListener(this);
        btnWatchlist.setOnClickListener(this);
        btnChart.setOnClickListener(this);
        btnSNews.setOnClickListener(this);
        if (stock != null){
            // The code label falls back to the literal "SKBM" when the stock has no first name.
            // With no stock extra, the label keeps its layout text.
            txtCode.setText((stock.getFirstName() == null ? "SKBM" : stock.getFirstName()));
        }
    }
}
