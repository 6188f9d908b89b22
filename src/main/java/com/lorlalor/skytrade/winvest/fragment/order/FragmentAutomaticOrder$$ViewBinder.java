/*
 * Binds the seven header and tab views of the automatic-order layout into the target fragment's
 * fields, and clears them again on unbind. Each lookup in bind is required, and castView converts
 * the view to the field's declared type, so a missing id or a view of another class fails here
 * with the quoted field name rather than later in the fragment.
 */
package com.lorlalor.skytrade.winvest.fragment.order;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentAutomaticOrder$$ViewBinder<T extends FragmentAutomaticOrder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
        target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.btn_account, "field 'btnAccount'");
        target.btnAccount = finder.castView(view, R.id.btn_account, "field 'btnAccount'");
        view = finder.findRequiredView(source, R.id.btn_port, "field 'btnPort'");
        target.btnPort = finder.castView(view, R.id.btn_port, "field 'btnPort'");
        view = finder.findRequiredView(source, R.id.btn_open_order, "field 'btnOpenOrder'");
        target.btnOpenOrder = finder.castView(view, R.id.btn_open_order, "field 'btnOpenOrder'");
        view = finder.findRequiredView(source, R.id.btn_right_menu, "field 'btnRightMenu'");
        target.btnRightMenu = finder.castView(view, R.id.btn_right_menu, "field 'btnRightMenu'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    }

    /**
     * Nulling every field bound above drops the fragment's hold on the destroyed view tree; the
     * fragment calls this from onDestroyView, and the fields stay null until the next bind.
     */
    @Override
    public void unbind(T target) {
        target.btnRefresh = null;
        target.txtTitle = null;
        target.btnAccount = null;
        target.btnPort = null;
        target.btnOpenOrder = null;
        target.btnRightMenu = null;
        target.tabLayout = null;
    }
}
