/*
 * Connects FragmentFHistory's two date labels, two RecyclerViews, horizontal scroll view and two
 * arrow images to their views by resource id on bind, and nulls the same seven fields on unbind.
 * Each lookup goes through findRequiredView, so a layout missing any of these ids fails during
 * bind instead of leaving a null field.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio.transfer;

import butterknife.ButterKnife;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

public class FragmentFHistory$$ViewBinder<T extends FragmentFHistory> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; each found view is then cast to the field's type
        // through castView, which reports the field name if the cast fails.
        View view;
        view = (View) finder.findRequiredView(source, R.id.txt_calendar_start, "field 'txtCalendarStart'");
        target.txtCalendarStart = (TextView) finder.castView(view, R.id.txt_calendar_start, "field 'txtCalendarStart'");
        view = (View) finder.findRequiredView(source, R.id.txt_calendar_end, "field 'txtCalendarEnd'");
        target.txtCalendarEnd = (TextView) finder.castView(view, R.id.txt_calendar_end, "field 'txtCalendarEnd'");
        view = (View) finder.findRequiredView(source, R.id.rv_fhistory_left, "field 'rvFhistoryLeft'");
        target.rvFhistoryLeft = (RecyclerView) finder.castView(view, R.id.rv_fhistory_left, "field 'rvFhistoryLeft'");
        view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = (RecyclerView) finder.castView(view, R.id.rv_content, "field 'rvContent'");
        view = (View) finder.findRequiredView(source, R.id.hsv_content, "field 'hsvContent'");
        target.hsvContent = (MyHorizontalScrollView) finder.castView(view, R.id.hsv_content, "field 'hsvContent'");
        view = (View) finder.findRequiredView(source, R.id.img_scroll_left, "field 'imgScrollLeft'");
        target.imgScrollLeft = (ImageView) finder.castView(view, R.id.img_scroll_left, "field 'imgScrollLeft'");
        view = (View) finder.findRequiredView(source, R.id.img_scroll_right, "field 'imgScrollRight'");
        target.imgScrollRight = (ImageView) finder.castView(view, R.id.img_scroll_right, "field 'imgScrollRight'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the fragment drop its views after onDestroyView while the
        // instance itself lives on.
        target.txtCalendarStart = null;
        target.txtCalendarEnd = null;
        target.rvFhistoryLeft = null;
        target.rvContent = null;
        target.hsvContent = null;
        target.imgScrollLeft = null;
        target.imgScrollRight = null;
    }
}
