/*
 * Binds the disclaimer layout's agree and do-not-show check boxes, login button, close control and
 * title to FragmentDisclaimer's fields. unbind nulls the same five fields.
 */
package com.lorlalor.skytrade.winvest.fragment.login;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class FragmentDisclaimer$$ViewBinder<T extends FragmentDisclaimer> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
        target.cbAgree = (CheckBox) finder.castView(view, R.id.cb_agree, "field 'cbAgree'");
        view = (View) finder.findRequiredView(source, R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'");
        target.cbDoNotShowAgain = (CheckBox) finder.castView(view, R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'");
        view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
        target.btnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        // The close control is found under R.id.btn_refresh and cast to LinearLayout, so the view
        // with that id in this layout must be a LinearLayout, or castView fails.
        view = (View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnClose'");
        target.btnClose = (LinearLayout) finder.castView(view, R.id.btn_refresh, "field 'btnClose'");
        view = (View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    }

    /**
     * After this call, any handler that touches these fields before the next bind would meet
     * nulls.
     */
    @Override public void unbind(T target) {
        target.cbAgree = null;
        target.cbDoNotShowAgain = null;
        target.btnLogin = null;
        target.btnClose = null;
        target.txtTitle = null;
    }
}
