/*
 * Implements the ButterKnife view binder for the rename-watchlist screen. bind finds each required
 * view in the source by resource id, casts it to the field's type and stores it in the activity's
 * package-private fields. unbind sets the same three fields back to null.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class ActRenameWatchlist$$ViewBinder<T extends ActRenameWatchlist> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The close field is taken from the btn_refresh id, so the activity's click handler has to
    // test btn_refresh to react to it.
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_refresh, "field 'btnClose'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.lv_watchlist, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_watchlist, "field 'mListView'");
  }

  /**
   * Must clear every field that bind sets, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.btnClose = null;
    target.txtTitle = null;
    target.mListView = null;
  }
}
