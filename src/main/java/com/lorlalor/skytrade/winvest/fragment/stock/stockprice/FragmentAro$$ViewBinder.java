/*
 * Connects twelve view fields of a FragmentAro to the views of an inflated layout, and later
 * releases them. bind looks up each view by its resource id under source, casts it to the field's
 * type and assigns it. unbind sets the same fields back to null. bind must run before FragmentAro
 * touches any of these fields, and nothing should use them after unbind.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class FragmentAro$$ViewBinder<T extends FragmentAro> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a layout without one of these ids makes bind fail instead of
     * leaving a field null. The quoted field name is the text used to describe the failing field.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_signal, "field 'txtSignal'");
        // castView converts the found View to the declared type of the field. Each pair below
        // repeats this find-then-cast with its own id and field name, and the two must stay in
        // step.
        target.txtSignal = finder.castView(view, R.id.txt_signal, "field 'txtSignal'");
        view = finder.findRequiredView(source, R.id.txt_trend, "field 'txtTrend'");
        target.txtTrend = finder.castView(view, R.id.txt_trend, "field 'txtTrend'");
        view = finder.findRequiredView(source, R.id.img_power, "field 'imgPower'");
        target.imgPower = finder.castView(view, R.id.img_power, "field 'imgPower'");
        view = finder.findRequiredView(source, R.id.txt_disclaimer, "field 'txtDisclaimer'");
        target.txtDisclaimer = finder.castView(view, R.id.txt_disclaimer, "field 'txtDisclaimer'");
        view = finder.findRequiredView(source, R.id.txt_label1, "field 'txtLabel1'");
        target.txtLabel1 = finder.castView(view, R.id.txt_label1, "field 'txtLabel1'");
        view = finder.findRequiredView(source, R.id.txt_value1, "field 'txtValue1'");
        target.txtValue1 = finder.castView(view, R.id.txt_value1, "field 'txtValue1'");
        view = finder.findRequiredView(source, R.id.txt_label2, "field 'txtLabel2'");
        target.txtLabel2 = finder.castView(view, R.id.txt_label2, "field 'txtLabel2'");
        view = finder.findRequiredView(source, R.id.txt_value2, "field 'txtValue2'");
        target.txtValue2 = finder.castView(view, R.id.txt_value2, "field 'txtValue2'");
        view = finder.findRequiredView(source, R.id.txt_label3, "field 'txtLabel3'");
        target.txtLabel3 = finder.castView(view, R.id.txt_label3, "field 'txtLabel3'");
        view = finder.findRequiredView(source, R.id.txt_value3, "field 'txtValue3'");
        target.txtValue3 = finder.castView(view, R.id.txt_value3, "field 'txtValue3'");
        view = finder.findRequiredView(source, R.id.txt_label4, "field 'txtLabel4'");
        target.txtLabel4 = finder.castView(view, R.id.txt_label4, "field 'txtLabel4'");
        view = finder.findRequiredView(source, R.id.txt_value4, "field 'txtValue4'");
        target.txtValue4 = finder.castView(view, R.id.txt_value4, "field 'txtValue4'");
    }

    /**
     * Clears the same twelve fields that bind set, so the fragment keeps no reference to views of
     * a destroyed layout. A field added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.txtSignal = null;
        target.txtTrend = null;
        target.imgPower = null;
        target.txtDisclaimer = null;
        target.txtLabel1 = null;
        target.txtValue1 = null;
        target.txtLabel2 = null;
        target.txtValue2 = null;
        target.txtLabel3 = null;
        target.txtValue3 = null;
        target.txtLabel4 = null;
        target.txtValue4 = null;
    }
}
