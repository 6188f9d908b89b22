/*
 * Copies views from the inflated layout into the fields of DialogAmendFastOrder, and clears them
 * again on unbind. bind looks up each required id through the finder and casts the view to the
 * type of the matching field. unbind sets the same five fields back to null.
 */
package com.lorlalor.skytrade.winvest.dialog;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class DialogAmendFastOrder$$ViewBinder<T extends com.lorlalor.skytrade.winvest.dialog.DialogAmendFastOrder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'");
        target.cbDoNotShowAgain = finder.castView(view, R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'");
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
        target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
        // The amend button is the layout view with id btn_withdraw, and the dialog's onClick
        // switches on that same id, so a change to one needs the other.
        view = finder.findRequiredView(source, R.id.btn_withdraw, "field 'btnAmend'");
        target.btnAmend = finder.castView(view, R.id.btn_withdraw, "field 'btnAmend'");
        view = finder.findRequiredView(source, R.id.lv_withdraw, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.lv_withdraw, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the dialog holds no view references, so any handler that touches these
        // fields would hit null.
        target.txtTitle = null;
        target.cbDoNotShowAgain = null;
        target.btnCancel = null;
        target.btnAmend = null;
        target.mListView = null;
    }
}
