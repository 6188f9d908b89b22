/*
 * Copies the list view with id lv_stock_portfolio into the fragment's mListView on bind, and
 * clears that field again on unbind.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio.myportfolio;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ListView;

import com.lorlalor.skytrade.winvest.R;

public class FragmentStockPortfolio$$ViewBinder<T extends FragmentStockPortfolio> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lv_stock_portfolio, "field 'mListView'");
        target.mListView = (ListView) finder.castView(view, R.id.lv_stock_portfolio, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the reference lets the fragment outlive its view without holding on to it.
        target.mListView = null;
    }
}
