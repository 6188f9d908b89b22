/*
 * Binds the required lv_broker_sum view to the mListView field of FragmentBrokerSum and nulls it
 * on unbind. The field is usable only between the two calls.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ListView;

import com.lorlalor.skytrade.winvest.R;

public class FragmentBrokerSum$$ViewBinder<T extends FragmentBrokerSum> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_broker_sum, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.lv_broker_sum, "field 'mListView'");
    }

    @Override public void unbind(T target) {
        target.mListView = null;
    }
}
