/*
 * Connects the five fields of a WorldIndexListAdapter row holder, four text views and one arrow
 * image, to their views by id, casting each to the field's type. unbind sets all five fields back
 * to null. The holder's constructor calls ButterKnife.bind, which runs bind once per inflated row.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;

public class WorldIndexListAdapter$ViewHolder$$ViewBinder<T extends WorldIndexListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    target.txtCode = finder.castView(finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'"), R.id.txt_code, "field 'txtCode'");

    target.txtLast = finder.castView(finder.findRequiredView(source, R.id.txt_last, "field 'txtLast'"), R.id.txt_last, "field 'txtLast'");

    target.txtChange = finder.castView(finder.findRequiredView(source, R.id.txt_change, "field 'txtChange'"), R.id.txt_change, "field 'txtChange'");

    target.txtDateTime = finder.castView(finder.findRequiredView(source, R.id.txt_date_time, "field 'txtDateTime'"), R.id.txt_date_time, "field 'txtDateTime'");

    // imgArrow must be an ImageView in the layout, or castView fails with a message naming the
    // field.
    target.imgArrow = finder.castView(finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'"), R.id.img_arrow, "field 'imgArrow'");
  }

  @Override public void unbind(T target) {
    target.txtCode = null;
    target.txtLast = null;
    target.txtChange = null;
    target.txtDateTime = null;
    target.imgArrow = null;
  }
}
