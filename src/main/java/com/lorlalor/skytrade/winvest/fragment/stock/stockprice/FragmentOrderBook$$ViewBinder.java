/*
 * Assigns the view with id lv_trade_book to FragmentOrderBook's mListView, failing with the quoted
 * description when it is missing or not a ListView. unbind sets the field back to null.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ListView;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOrderBook$$ViewBinder<T extends FragmentOrderBook> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_trade_book, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.lv_trade_book, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
