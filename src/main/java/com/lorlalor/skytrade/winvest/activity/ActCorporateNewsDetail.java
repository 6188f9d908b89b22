/*
 * Opens a corporate action news screen: onCreate binds the views, keeps the StockInfo passed as
 * the news extra, sets the fixed title and lets the close control finish the activity.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;

import butterknife.ButterKnife;

import model.StockInfo;

public class ActCorporateNewsDetail extends BaseCompatActivity implements View.OnClickListener {

    LinearLayout btnClose;
    TextView txtTitle;
    private StockInfo news;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                closeActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_corporate_news_detail);
        ButterKnife.bind(this);
        Bundle b = getIntent().getExtras();
        // Without extras the news field stays null rather than failing on a null bundle.
        if (b != null) {
            // The cast fails if the news extra holds something other than a StockInfo.
            news = (StockInfo) b.get("news");
        }
        btnClose.setOnClickListener(this);
        txtTitle.setText("Corporate Action News");

    }
}
