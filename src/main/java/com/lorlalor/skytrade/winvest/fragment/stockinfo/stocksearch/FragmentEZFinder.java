/*
 * Presents eight tappable text labels, each of which opens ActStockSearchDetail with its own
 * integer type from 1 to 8. onCreateView binds the labels and registers the fragment as their
 * click listener. onClick maps the tapped id to its number, and navigateToDetail puts that number
 * into the launching Intent.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo.stocksearch;

import butterknife.ButterKnife;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActStockSearchDetail;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

public class FragmentEZFinder extends BaseFragment implements View.OnClickListener {

    TextView txtMovingAnalysis;
    TextView txtChaseLimit;
    TextView txtTrendAnalysis;
    TextView txtBidOfferVolume;
    TextView txtVolatilityPrice;
    TextView txtVolatilityVolume;
    TextView txtTimePeriod;
    TextView txtForeignerDealer;

    /**
     * Passes the number under the "type" extra key, and the detail screen must read that same key
     * to learn which label was tapped.
     */
    private void navigateToDetail(int type){
        Intent intent = new Intent(getContext(), ActStockSearchDetail.class);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    public static FragmentEZFinder newInstance(){
        FragmentEZFinder fragmentTemp = new FragmentEZFinder();
        return fragmentTemp;
    }

    @Override
    public void onClick(View v) {
        // For example, tapping txt_bid_offer_volume starts the detail screen with type 4, and an
        // id not listed here does nothing.
        switch (v.getId()){
            case R.id.txt_moving_analysis:
                navigateToDetail(1);
                break;
            case R.id.txt_chase_limit:
                navigateToDetail(2);
                break;
            case R.id.txt_trend_analysis:
                navigateToDetail(3);
                break;
            case R.id.txt_bid_offer_volume:
                navigateToDetail(4);
                break;
            case R.id.txt_volatility_price:
                navigateToDetail(5);
                break;
            case R.id.txt_volatility_volume:
                navigateToDetail(6);
                break;
            case R.id.txt_time_period:
                navigateToDetail(7);
                break;
            case R.id.txt_foreigner_dealer:
                navigateToDetail(8);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ez_finder,container,false);
        // Binding must happen before the listener calls below, which would otherwise hit null
        // fields.
        ButterKnife.bind(this, rootView);
        txtMovingAnalysis.setOnClickListener(this);
        txtChaseLimit.setOnClickListener(this);
        txtTrendAnalysis.setOnClickListener(this);
        txtBidOfferVolume.setOnClickListener(this);
        txtVolatilityPrice.setOnClickListener(this);
        txtVolatilityVolume.setOnClickListener(this);
        txtTimePeriod.setOnClickListener(this);
        txtForeignerDealer.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the label fields, which the next view will bind again.
        ButterKnife.unbind(this);
    }
}
