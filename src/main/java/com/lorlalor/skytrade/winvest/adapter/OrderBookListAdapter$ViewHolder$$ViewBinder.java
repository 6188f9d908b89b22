/*
 * Binds four TextViews of an OrderBookListAdapter row holder: the price, freq, volume and value
 * columns. Each view is looked up by resource id and cast to the field's type, and unbind nulls
 * all four. A row layout missing any of txt_price, txt_freq, txt_volume or txt_value makes bind
 * fail with that field's quoted name.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

// Found by ButterKnife through its class name.
public class OrderBookListAdapter$ViewHolder$$ViewBinder<T extends OrderBookListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.txtPrice = finder.castView((View) finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'"),
                R.id.txt_price, "field 'txtPrice'");
        target.txtFreq = finder.castView((View) finder.findRequiredView(source, R.id.txt_freq, "field 'txtFreq'"),
                R.id.txt_freq, "field 'txtFreq'");
        target.txtVolume = finder.castView((View) finder.findRequiredView(source, R.id.txt_volume, "field 'txtVolume'"),
                R.id.txt_volume, "field 'txtVolume'");
        target.txtValue = finder.castView((View) finder.findRequiredView(source, R.id.txt_value, "field 'txtValue'"),
                R.id.txt_value, "field 'txtValue'");
    }

    @Override
    public void unbind(T target) {
        target.txtPrice = null;
        target.txtFreq = null;
        target.txtVolume = null;
        target.txtValue = null;
    }
}
