package com.lorlalor.skytrade.winvest.adapter;

import android.content.Context;

/**
 * The news list of one stock. Its rows are the same StockInfo news items that NewsListAdapter
 * shows, so it is that adapter under the stock screen's name.
 */
public class NewsStockListAdapter extends NewsListAdapter {

    public NewsStockListAdapter(Context context) {
        super(context);
    }
}
