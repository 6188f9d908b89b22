/*
 * Binds the transfer ListView with id lv_transfer to FragmentListTransfer.mListView in bind and
 * sets it back to null in unbind; a layout without that id makes bind throw.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio.transfer;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentListTransfer$$ViewBinder<T extends FragmentListTransfer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_transfer, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_transfer, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
