/*
 * Looks up eight required views in the inflated running-trade layout and stores them in the
 * fragment's package-private fields, and clears those fields again on unbind. bind must run before
 * the fragment uses any of these fields. After unbind every field is null, so code that reaches
 * them then would fail.
 */
package com.lorlalor.skytrade.winvest.fragment.stock;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class FragmentRunningTrade$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.stock.FragmentRunningTrade> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, citing the quoted field description, when the id is absent from
    // source, so every id listed here must exist in the layout that is passed in.
    view = finder.findRequiredView(source, R.id.lv_running_trade, "field 'mListView'");
    // castView converts to the field's declared type: btnRefresh is a LinearLayout while btnStop
    // and btnSetting are TextViews, so the views in the layout must match those types.
    target.mListView = finder.castView(view, R.id.lv_running_trade, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.btn_stop, "field 'btnStop'");
    target.btnStop = finder.castView(view, R.id.btn_stop, "field 'btnStop'");
    view = finder.findRequiredView(source, R.id.btn_setting, "field 'btnSetting'");
    target.btnSetting = finder.castView(view, R.id.btn_setting, "field 'btnSetting'");
    view = finder.findRequiredView(source, R.id.ihsg_value, "field 'txtIhsgValue'");
    target.txtIhsgValue = finder.castView(view, R.id.ihsg_value, "field 'txtIhsgValue'");
    view = finder.findRequiredView(source, R.id.ihsg_chg, "field 'txtIhsgChg'");
    target.txtIhsgChg = finder.castView(view, R.id.ihsg_chg, "field 'txtIhsgChg'");
    view = finder.findRequiredView(source, R.id.ihsg_chg_persen, "field 'txtIhsgChgPersen'");
    target.txtIhsgChgPersen = finder.castView(view, R.id.ihsg_chg_persen, "field 'txtIhsgChgPersen'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be collected once the fragment's view is destroyed.
    target.mListView = null;
    target.btnRefresh = null;
    target.txtTitle = null;
    target.btnStop = null;
    target.btnSetting = null;
    target.txtIhsgValue = null;
    target.txtIhsgChg = null;
    target.txtIhsgChgPersen = null;
  }
}
