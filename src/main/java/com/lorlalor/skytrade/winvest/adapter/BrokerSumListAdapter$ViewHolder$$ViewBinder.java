/*
 * Attaches the four text views of a broker sum row (two volumes around a buyer and a seller) to
 * the holder by id, casting each to TextView. unbind sets all four back to null.
 */
package com.lorlalor.skytrade.winvest.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BrokerSumListAdapter$ViewHolder$$ViewBinder<T extends BrokerSumListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The ids with suffixes 1 and 2 map to txtVolume1 and txtVolume2, so swapping them in the
    // layout swaps the columns.
    view = finder.findRequiredView(source, R.id.txt_volume_1, "field 'txtVolume1'");
    target.txtVolume1 = finder.castView(view, R.id.txt_volume_1, "field 'txtVolume1'");
    view = finder.findRequiredView(source, R.id.txt_buyer, "field 'txtBuyer'");
    target.txtBuyer = finder.castView(view, R.id.txt_buyer, "field 'txtBuyer'");
    view = finder.findRequiredView(source, R.id.txt_seller, "field 'txtSeller'");
    target.txtSeller = finder.castView(view, R.id.txt_seller, "field 'txtSeller'");
    view = finder.findRequiredView(source, R.id.txt_volume_2, "field 'txtVolume2'");
    target.txtVolume2 = finder.castView(view, R.id.txt_volume_2, "field 'txtVolume2'");
  }

  @Override public void unbind(T target) {
    target.txtVolume1 = null;
    target.txtBuyer = null;
    target.txtSeller = null;
    target.txtVolume2 = null;
  }
}
