package com.lorlalor.skytrade.winvest.adapter;

import android.content.Context;

/**
 * The rows of the automatic-order list: each profile's code and name, as SearchStockListAdapter shows
 * them, so it is that adapter under this screen's name.
 */
public class AutomaticListAdapter extends SearchStockListAdapter {

    public AutomaticListAdapter(Context context) {
        super(context);
    }
}
