/*
 * ButterKnife binder that fills the eight package-private view fields of DialogAmend from its
 * layout and clears them again. For each id, bind finds the view with findRequiredView, which
 * fails with an error naming the field if the view is missing. It then casts the view to the
 * field's type with castView. unbind nulls the same eight fields. The ids and field names must
 * stay in step with DialogAmend and its layout.
 */
package com.lorlalor.skytrade.winvest.dialog;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class DialogAmend$$ViewBinder<T extends DialogAmend> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs when DialogAmend calls ButterKnife.bind(this) after setContentView, with the dialog as
     * the source searched for views.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = (View) finder.findRequiredView(source, R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'");
        target.cbDoNotShowAgain = finder.castView(view, R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'");
        view = (View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
        target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
        view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view = (View) finder.findRequiredView(source, R.id.txt_stock, "field 'txtStock'");
        target.txtStock = finder.castView(view, R.id.txt_stock, "field 'txtStock'");
        view = (View) finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
        target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
        view = (View) finder.findRequiredView(source, R.id.txt_volume, "field 'txtVolume'");
        target.txtVolume = finder.castView(view, R.id.txt_volume, "field 'txtVolume'");
        view = (View) finder.findRequiredView(source, R.id.txt_total, "field 'txtTotal'");
        target.txtTotal = finder.castView(view, R.id.txt_total, "field 'txtTotal'");
    }

    /**
     * After this, setData's view calls hit null fields, and its catch prints the exception.
     */
    @Override public void unbind(T target) {
        target.txtTitle = null;
        target.cbDoNotShowAgain = null;
        target.btnCancel = null;
        target.btnConfirm = null;
        target.txtStock = null;
        target.txtPrice = null;
        target.txtVolume = null;
        target.txtTotal = null;
    }
}
