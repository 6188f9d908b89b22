package com.lorlalor.skytrade.winvest.adapter;

import android.content.Context;

/**
 * The rows of the portfolio's gain/loss page: each profile's code and name, as SearchStockListAdapter shows
 * them, so it is that adapter under this screen's name.
 */
public class GainLossListAdapter extends SearchStockListAdapter {

    public GainLossListAdapter(Context context) {
        super(context);
    }
}
