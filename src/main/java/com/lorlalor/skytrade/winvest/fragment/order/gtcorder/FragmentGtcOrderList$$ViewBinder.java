/*
 * Connects the fragment's layout views to its fields by resource id and clears those fields again
 * when the view is released.
 */
package com.lorlalor.skytrade.winvest.fragment.order.gtcorder;

import butterknife.ButterKnife;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

/**
 * Sets and clears the same eleven fields on a FragmentGtcOrderList, so any field added to the
 * fragment's layout binding must be handled in both methods.
 */
public class FragmentGtcOrderList$$ViewBinder<T extends FragmentGtcOrderList> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up by id in source, then cast to the field's declared type. Through the
     * ButterKnife finder, a missing id or a view of the wrong class fails at bind time with the
     * quoted field name in the message. No field is left null when bind finishes.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.field_1, "field 'field1'");
        target.field1 = (TextView) finder.castView(view, R.id.field_1, "field 'field1'");
        view = (View) finder.findRequiredView(source, R.id.field_2, "field 'field2'");
        target.field2 = (TextView) finder.castView(view, R.id.field_2, "field 'field2'");
        view = (View) finder.findRequiredView(source, R.id.field_3, "field 'field3'");
        target.field3 = (TextView) finder.castView(view, R.id.field_3, "field 'field3'");
        view = (View) finder.findRequiredView(source, R.id.rv_code, "field 'rvCode'");
        target.rvCode = (RecyclerView) finder.castView(view, R.id.rv_code, "field 'rvCode'");
        view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = (RecyclerView) finder.castView(view, R.id.rv_content, "field 'rvContent'");
        view = (View) finder.findRequiredView(source, R.id.hsv_content, "field 'hsvContent'");
        target.hsvContent = (MyHorizontalScrollView) finder.castView(view, R.id.hsv_content, "field 'hsvContent'");
        view = (View) finder.findRequiredView(source, R.id.img_scroll_left, "field 'imgScrollLeft'");
        target.imgScrollLeft = (ImageView) finder.castView(view, R.id.img_scroll_left, "field 'imgScrollLeft'");
        view = (View) finder.findRequiredView(source, R.id.img_scroll_right, "field 'imgScrollRight'");
        target.imgScrollRight = (ImageView) finder.castView(view, R.id.img_scroll_right, "field 'imgScrollRight'");
        view = (View) finder.findRequiredView(source, R.id.spinner_1, "field 'spinner1'");
        target.spinner1 = (Spinner) finder.castView(view, R.id.spinner_1, "field 'spinner1'");
        view = (View) finder.findRequiredView(source, R.id.spinner_2, "field 'spinner2'");
        target.spinner2 = (Spinner) finder.castView(view, R.id.spinner_2, "field 'spinner2'");
        view = (View) finder.findRequiredView(source, R.id.spinner_3, "field 'spinner3'");
        target.spinner3 = (Spinner) finder.castView(view, R.id.spinner_3, "field 'spinner3'");
    }

    /**
     * Drops every reference taken in bind so that the fragment holds no views after its view
     * hierarchy is gone. After this, touching any of these fields gives a NullPointerException
     * until bind runs again.
     */
    @Override public void unbind(T target) {
        target.field1 = null;
        target.field2 = null;
        target.field3 = null;
        target.rvCode = null;
        target.rvContent = null;
        target.hsvContent = null;
        target.imgScrollLeft = null;
        target.imgScrollRight = null;
        target.spinner1 = null;
        target.spinner2 = null;
        target.spinner3 = null;
    }
}
