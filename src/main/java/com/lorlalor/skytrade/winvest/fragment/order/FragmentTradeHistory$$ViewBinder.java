/*
 * Copies the views of an inflated trade-history layout into the matching fields of a
 * FragmentTradeHistory, and later clears them. For each of the fifteen fields, bind looks up the
 * view by its layout id through the ButterKnife Finder and casts it to the field's declared widget
 * type. The quoted text passed with each lookup names the field in any error raised when the id is
 * missing or the view has another type. unbind sets the same fifteen fields back to null, so bind
 * must run before the fragment touches any of them, and unbind only after its last use of them.
 */
package com.lorlalor.skytrade.winvest.fragment.order;

import butterknife.ButterKnife;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

/**
 * The target is bounded by FragmentTradeHistory so that this binder can assign that class's
 * package-visible view fields directly.
 */
public class FragmentTradeHistory$$ViewBinder<T extends FragmentTradeHistory> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when the id is absent from source, so every one of these views must
     * exist in the layout. castView then checks the concrete class, so a layout change of widget
     * type for an id (for example, btn_refresh no longer a LinearLayout) fails here rather than at
     * later use.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
        target.btnRefresh = (LinearLayout) finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
        view = (View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = (View) finder.findRequiredView(source, R.id.field_search, "field 'fieldSearch'");
        target.fieldSearch = (EditText) finder.castView(view, R.id.field_search, "field 'fieldSearch'");
        view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
        target.btnSearch = (ImageView) finder.castView(view, R.id.btn_search, "field 'btnSearch'");
        view = (View) finder.findRequiredView(source, R.id.btn_account, "field 'btnAccount'");
        target.btnAccount = (LinearLayout) finder.castView(view, R.id.btn_account, "field 'btnAccount'");
        view = (View) finder.findRequiredView(source, R.id.field_1, "field 'field1'");
        target.field1 = (TextView) finder.castView(view, R.id.field_1, "field 'field1'");
        view = (View) finder.findRequiredView(source, R.id.txt_calendar, "field 'txtCalendar'");
        target.txtCalendar = (TextView) finder.castView(view, R.id.txt_calendar, "field 'txtCalendar'");
        view = (View) finder.findRequiredView(source, R.id.rv_time_code, "field 'rvTimeCode'");
        target.rvTimeCode = (RecyclerView) finder.castView(view, R.id.rv_time_code, "field 'rvTimeCode'");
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
        view = (View) finder.findRequiredView(source, R.id.txt_account, "field 'txtAccount'");
        target.txtAccount = (TextView) finder.castView(view, R.id.txt_account, "field 'txtAccount'");
        view = (View) finder.findRequiredView(source, R.id.txt_cash, "field 'txtCash'");
        target.txtCash = (TextView) finder.castView(view, R.id.txt_cash, "field 'txtCash'");
    }

    /**
     * Clears exactly the fields assigned in bind, dropping the fragment's references to the old
     * view tree so that tree can be released after the view is destroyed.
     */
    @Override public void unbind(T target) {
        target.btnRefresh = null;
        target.txtTitle = null;
        target.fieldSearch = null;
        target.btnSearch = null;
        target.btnAccount = null;
        target.field1 = null;
        target.txtCalendar = null;
        target.rvTimeCode = null;
        target.rvContent = null;
        target.hsvContent = null;
        target.imgScrollLeft = null;
        target.imgScrollRight = null;
        target.spinner1 = null;
        target.txtAccount = null;
        target.txtCash = null;
    }
}
