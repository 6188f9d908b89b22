package com.lorlalor.skytrade.winvest.fragment.aro;

import a0.a_2;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * Assigns and clears the fragment's view fields by resource id.
 */
public class FragmentAroRunning$$ViewBinder<T extends FragmentAroRunning> implements a_2.c_2<T> {
  /**
   * Each field is taken from the view whose id it is paired with. The quoted field name travels
   * with the lookup. Adding a view field to the fragment needs a matching pair of lines here.
   */
  @Override public void bind(final a_2.b_2 finder, final T target, Object source) {
    View view;
    view = finder.c(source, R.id.lv_running_trade, "field 'mListView'");
    target.mListView = finder.a(view, R.id.lv_running_trade, "field 'mListView'");
    view = finder.c(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.a(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = finder.c(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.a(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.c(source, R.id.ihsg_value, "field 'txtIhsgValue'");
    target.txtIhsgValue = finder.a(view, R.id.ihsg_value, "field 'txtIhsgValue'");
    view = finder.c(source, R.id.ihsg_chg, "field 'txtIhsgChg'");
    target.txtIhsgChg = finder.a(view, R.id.ihsg_chg, "field 'txtIhsgChg'");
    view = finder.c(source, R.id.ihsg_chg_persen, "field 'txtIhsgChgPersen'");
    target.txtIhsgChgPersen = finder.a(view, R.id.ihsg_chg_persen, "field 'txtIhsgChgPersen'");
    view = finder.c(source, R.id.radio_all, "field 'radioAll'");
    target.radioAll = finder.a(view, R.id.radio_all, "field 'radioAll'");
    view = finder.c(source, R.id.radio_buy, "field 'radioBuy'");
    target.radioBuy = finder.a(view, R.id.radio_buy, "field 'radioBuy'");
    view = finder.c(source, R.id.radio_sell, "field 'radioSell'");
    target.radioSell = finder.a(view, R.id.radio_sell, "field 'radioSell'");
    view = finder.c(source, R.id.radio_hold, "field 'radioHold'");
    target.radioHold = finder.a(view, R.id.radio_hold, "field 'radioHold'");
    view = finder.c(source, R.id.txt_login, "field 'txtLogin'");
    target.txtLogin = finder.a(view, R.id.txt_login, "field 'txtLogin'");
  }

  /**
   * Clears exactly the fields that bind sets. Once this has run, fragment code that touches these
   * views fails until bind runs again.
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
