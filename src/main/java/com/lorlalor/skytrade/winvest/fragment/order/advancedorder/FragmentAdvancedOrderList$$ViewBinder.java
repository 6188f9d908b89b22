/*
 * Copies views from an inflated layout into the fields of a FragmentAdvancedOrderList and clears
 * them again. `bind` looks up each required view by its resource id and casts it to the field's
 * widget type. `unbind` sets the same eleven fields back to null. `ButterKnife.bind` and
 * `ButterKnife.unbind` in the fragment drive these two calls, so the fields are only usable
 * between them.
 */
package com.lorlalor.skytrade.winvest.fragment.order.advancedorder;

import butterknife.ButterKnife;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

/**
 * The binder is generic over the target type so it also serves subclasses of the fragment, which
 * inherit the same package-private fields.
 */
public class FragmentAdvancedOrderList$$ViewBinder<T extends FragmentAdvancedOrderList> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // `findRequiredView` fails if the id is absent from the layout, and `castView` fails if
        // the view is not a TextView. The quoted field name is used only in those error messages.
        target.field1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.field_1, "field 'field1'"), R.id.field_1, "field 'field1'");
        target.field2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.field_2, "field 'field2'"), R.id.field_2, "field 'field2'");
        target.field3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.field_3, "field 'field3'"), R.id.field_3, "field 'field3'");
        target.rvCode = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_code, "field 'rvCode'"), R.id.rv_code, "field 'rvCode'");
        target.rvContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"), R.id.rv_content, "field 'rvContent'");
        target.hsvContent = (MyHorizontalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.hsv_content, "field 'hsvContent'"), R.id.hsv_content, "field 'hsvContent'");
        target.imgScrollLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_scroll_left, "field 'imgScrollLeft'"), R.id.img_scroll_left, "field 'imgScrollLeft'");
        target.imgScrollRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_scroll_right, "field 'imgScrollRight'"), R.id.img_scroll_right, "field 'imgScrollRight'");
        target.spinner1 = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_1, "field 'spinner1'"), R.id.spinner_1, "field 'spinner1'");
        target.spinner2 = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_2, "field 'spinner2'"), R.id.spinner_2, "field 'spinner2'");
        target.spinner3 = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_3, "field 'spinner3'"), R.id.spinner_3, "field 'spinner3'");
    }

    @Override
    public void unbind(T target) {
        // The field list here must match `bind` exactly, or a view from a destroyed layout stays
        // reachable through the fragment.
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
