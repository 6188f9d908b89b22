/*
 * Shows a technical indicator table as three vertical lists: indicator names, a first block of
 * values and a second block. Each of the two value blocks sits inside its own horizontal scroll
 * container. onCreate binds the views, sets the title and installs scroll listeners that toggle
 * left and right arrow images. It then fills the adapters and attaches them to the lists. The
 * close control is the btn_refresh view, and tapping it calls closeActivity.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.adapter.NameRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.Value1RecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.Value2RecyclerAdapter;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import model.QuoteRecord;

public class ActTechnicalIndicator extends BaseCompatActivity implements View.OnClickListener {
    RecyclerView rvName;
    RecyclerView rv1;
    RecyclerView rv2;
    MyHorizontalScrollView hsv1;
    ImageView imgScrollLeft1;
    ImageView imgScrollRight1;
    MyHorizontalScrollView hsv2;
    ImageView imgScrollLeft2;
    ImageView imgScrollRight2;
    LinearLayout btnClose;
    TextView txtTitle;
    private NameRecyclerAdapter nameRecyclerAdapter;
    private Value1RecyclerAdapter value1RecyclerAdapter;
    private Value2RecyclerAdapter value2RecyclerAdapter;

    /**
     * Returns five equal records, each holding an indicator name followed by five rating labels.
     * Both the name list and the first value list are fed from separate calls, so they have the
     * same row count.
     */
    private List<QuoteRecord> getDummy(){
        List<QuoteRecord> items = new ArrayList<>();
        for (int i=0; i<5; i++){
            items.add(new QuoteRecord("Ultimate OSC", "STRONG BUY", "BUY", "Neutral", "SELL", "STRONG SELL"));
        }

        return items;
    }

    /**
     * A single record with four trend labels feeds the second value list.
     */
    private List<QuoteRecord> getDummy1(){
        List<QuoteRecord> items = new ArrayList<>();
        items.add(new QuoteRecord("Sideway", "Strong Trend", "Very Strong Trend", "Extremely Strong Trend"));
        return items;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_refresh:
                closeActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technical_indicator);
        ButterKnife.bind(this);

        btnClose.setOnClickListener(this);
        txtTitle.setText("Technical Indicator");

        hsv1.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The left arrow hides at scroll offset 0. The right arrow hides when the offset
                // equals the child's width minus the container's width, which is the farthest
                // right the container can scroll. For example, a 1200 px child in an 800 px
                // container hides it at offset 400.
                imgScrollLeft1.setVisibility(l == 0 ? View.GONE : View.VISIBLE);
                // Requires the container to have a child. The measured widths are read on every
                // scroll event, so they reflect the current layout.
                int recyclerViewWidth = hsv1.getChildAt(0).getMeasuredWidth();
                int scrollViewWidth = hsv1.getMeasuredWidth();
                imgScrollRight1.setVisibility(l == (recyclerViewWidth - scrollViewWidth) ? View.GONE : View.VISIBLE);
            }
        });
        hsv2.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Applies the same rule to the second block, using its own container and arrows.
                imgScrollLeft2.setVisibility(l == 0 ? View.GONE : View.VISIBLE);
                int recyclerViewWidth = hsv2.getChildAt(0).getMeasuredWidth();
                int scrollViewWidth = hsv2.getMeasuredWidth();
                imgScrollRight2.setVisibility(l == (recyclerViewWidth - scrollViewWidth) ? View.GONE : View.VISIBLE);
            }
        });

        nameRecyclerAdapter = new NameRecyclerAdapter();
        value1RecyclerAdapter = new Value1RecyclerAdapter();
        value2RecyclerAdapter = new Value2RecyclerAdapter();

        nameRecyclerAdapter.addObjects(getDummy());
        value1RecyclerAdapter.addObjects(getDummy());
        value2RecyclerAdapter.addObjects(getDummy1());

        // setHasFixedSize tells each RecyclerView that its own size does not change with adapter
        // contents, so it can skip relaying itself out when items change.
        rvName.setHasFixedSize(true);
        rvName.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvName.setAdapter(nameRecyclerAdapter);

        rv1.setHasFixedSize(true);
        rv1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv1.setAdapter(value1RecyclerAdapter);
        // Dividers are added only between the rows of the two value lists, and the name list gets
        // none.
        rv1.addItemDecoration(new DividerItemDecoration(rv1.getContext(), LinearLayoutManager.VERTICAL));

        rv2.setHasFixedSize(true);
        rv2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv2.setAdapter(value2RecyclerAdapter);
        rv2.addItemDecoration(new DividerItemDecoration(rv2.getContext(), LinearLayoutManager.VERTICAL));
    }
}
