package com.lorlalor.skytrade.winvest.adapter;

import android.content.Context;

/**
 * The rows of the portfolio's return page: each profile's code and name, as SearchStockListAdapter shows
 * them, so it is that adapter under this screen's name.
 */
public class PReturnListAdapter extends SearchStockListAdapter {

    public PReturnListAdapter(Context context) {
        super(context);
    }
}
