/*
 * Binds the running-signal fragment's views to its fields through ButterKnife. bind looks up
 * eleven required views in the inflated layout and stores them in the fragment's package-visible
 * fields. unbind sets the same fields back to null, and the fragment's onDestroyView calls it
 * through ButterKnife.unbind.
 */
package com.lorlalor.skytrade.winvest.fragment.aro;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentAroRunning$$ViewBinder<T extends FragmentAroRunning> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds a view by id, and findRequiredView fails with the quoted field
   * name if the layout lacks that id. castView then casts the view to the field's declared type,
   * so a layout widget of the wrong class also fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_running_trade, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_running_trade, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.ihsg_value, "field 'txtIhsgValue'");
    target.txtIhsgValue = finder.castView(view, R.id.ihsg_value, "field 'txtIhsgValue'");
    view = finder.findRequiredView(source, R.id.ihsg_chg, "field 'txtIhsgChg'");
    target.txtIhsgChg = finder.castView(view, R.id.ihsg_chg, "field 'txtIhsgChg'");
    view = finder.findRequiredView(source, R.id.ihsg_chg_persen, "field 'txtIhsgChgPersen'");
    target.txtIhsgChgPersen = finder.castView(view, R.id.ihsg_chg_persen, "field 'txtIhsgChgPersen'");
    view = finder.findRequiredView(source, R.id.radio_all, "field 'radioAll'");
    target.radioAll = finder.castView(view, R.id.radio_all, "field 'radioAll'");
    view = finder.findRequiredView(source, R.id.radio_buy, "field 'radioBuy'");
    target.radioBuy = finder.castView(view, R.id.radio_buy, "field 'radioBuy'");
    view = finder.findRequiredView(source, R.id.radio_sell, "field 'radioSell'");
    target.radioSell = finder.castView(view, R.id.radio_sell, "field 'radioSell'");
    view = finder.findRequiredView(source, R.id.radio_hold, "field 'radioHold'");
    target.radioHold = finder.castView(view, R.id.radio_hold, "field 'radioHold'");
    view = finder.findRequiredView(source, R.id.txt_login, "field 'txtLogin'");
    target.txtLogin = finder.castView(view, R.id.txt_login, "field 'txtLogin'");
  }

  /**
   * Clears exactly the fields that bind set, so the fragment holds no views after its view is
   * destroyed and a later bind starts from scratch.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.btnRefresh = null;
    target.txtTitle = null;
    target.txtIhsgValue = null;
    target.txtIhsgChg = null;
    target.txtIhsgChgPersen = null;
    target.radioAll = null;
    target.radioBuy = null;
    target.radioSell = null;
    target.radioHold = null;
    target.txtLogin = null;
  }
}
