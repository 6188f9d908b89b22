/*
 * Connects FragmentForeign's view fields to the views of its inflated layout and later drops those
 * references. bind looks up each of the seven views by resource id in source and stores it on the
 * target, cast to the field's type. unbind sets the same seven fields back to null, so it belongs
 * after the fragment's view is destroyed.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

public class FragmentForeign$$ViewBinder<T extends FragmentForeign> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout. castView reports the same description if the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.tab_volume, "field 'tabVolume'");
        target.tabVolume = finder.castView(view, R.id.tab_volume, "field 'tabVolume'");
        view = finder.findRequiredView(source, R.id.tab_value, "field 'tabValue'");
        target.tabValue = finder.castView(view, R.id.tab_value, "field 'tabValue'");
        view = finder.findRequiredView(source, R.id.rv_date, "field 'rvDate'");
        target.rvDate = finder.castView(view, R.id.rv_date, "field 'rvDate'");
        view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
        view = finder.findRequiredView(source, R.id.img_scroll_left, "field 'imgScrollLeft'");
        target.imgScrollLeft = finder.castView(view, R.id.img_scroll_left, "field 'imgScrollLeft'");
        view = finder.findRequiredView(source, R.id.img_scroll_right, "field 'imgScrollRight'");
        target.imgScrollRight = finder.castView(view, R.id.img_scroll_right, "field 'imgScrollRight'");
        view = finder.findRequiredView(source, R.id.hsv_content, "field 'hsvContent'");
        target.hsvContent = finder.castView(view, R.id.hsv_content, "field 'hsvContent'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field keeps the fragment from holding views of a layout that no longer
        // exists.
        target.tabVolume = null;
        target.tabValue = null;
        target.rvDate = null;
        target.rvContent = null;
        target.imgScrollLeft = null;
        target.imgScrollRight = null;
        target.hsvContent = null;
    }
}
