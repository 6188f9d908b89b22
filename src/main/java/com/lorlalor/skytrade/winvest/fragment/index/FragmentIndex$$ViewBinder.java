/*
 * Copies view references from the inflated fragment_index layout into FragmentIndex's
 * package-visible fields, and clears them again. bind looks up each id in the given source view.
 * ButterKnife's Finder throws when an id is absent or its view cannot be cast to the field's type.
 * The quoted field name only shapes that error message. unbind sets every field back to null, so
 * FragmentIndex code that touches these views after the view is destroyed meets null.
 */
package com.lorlalor.skytrade.winvest.fragment.index;

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;

/**
 * Binds FragmentIndex's view fields to the views in the inflated fragment_index layout, one id per
 * field. ButterKnife.bind runs it from onCreateView. Every id used here must exist in that layout
 * with a matching view type.
 */
public class FragmentIndex$$ViewBinder<T extends FragmentIndex> implements ButterKnife.ViewBinder<T> {
  /**
   * There are eleven lookups, one per field. A failure on any id throws at that point, so the
   * fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.lv_index, "field 'mListView'"), R.id.lv_index, "field 'mListView'");
    target.txtStockUp = finder.castView(finder.findRequiredView(source, R.id.txt_stock_up, "field 'txtStockUp'"), R.id.txt_stock_up, "field 'txtStockUp'");
    target.txtStockNoTrans = finder.castView(finder.findRequiredView(source, R.id.txt_stock_notrans, "field 'txtStockNoTrans'"), R.id.txt_stock_notrans, "field 'txtStockNoTrans'");
    target.txtStockDown = finder.castView(finder.findRequiredView(source, R.id.txt_stock_down, "field 'txtStockDown'"), R.id.txt_stock_down, "field 'txtStockDown'");
    target.txtStockUnchg = finder.castView(finder.findRequiredView(source, R.id.txt_stock_unchg, "field 'txtStockUnchg'"), R.id.txt_stock_unchg, "field 'txtStockUnchg'");
    target.txtStockOpen = finder.castView(finder.findRequiredView(source, R.id.txt_stock_open, "field 'txtStockOpen'"), R.id.txt_stock_open, "field 'txtStockOpen'");
    target.txtStockHigh = finder.castView(finder.findRequiredView(source, R.id.txt_stock_high, "field 'txtStockHigh'"), R.id.txt_stock_high, "field 'txtStockHigh'");
    target.txtStockLow = finder.castView(finder.findRequiredView(source, R.id.txt_stock_low, "field 'txtStockLow'"), R.id.txt_stock_low, "field 'txtStockLow'");
    target.txtStockPrev = finder.castView(finder.findRequiredView(source, R.id.txt_stock_prev, "field 'txtStockPrev'"), R.id.txt_stock_prev, "field 'txtStockPrev'");
    target.txtStockVolume = finder.castView(finder.findRequiredView(source, R.id.txt_stock_volume, "field 'txtStockVolume'"), R.id.txt_stock_volume, "field 'txtStockVolume'");
    target.txtStockValue = finder.castView(finder.findRequiredView(source, R.id.txt_stock_value, "field 'txtStockValue'"), R.id.txt_stock_value, "field 'txtStockValue'");
  }

  /**
   * Runs through ButterKnife.unbind from FragmentIndex.onDestroyView and clears exactly the fields
   * bind set. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.txtStockUp = null;
    target.txtStockNoTrans = null;
    target.txtStockDown = null;
    target.txtStockUnchg = null;
    target.txtStockOpen = null;
    target.txtStockHigh = null;
    target.txtStockLow = null;
    target.txtStockPrev = null;
    target.txtStockVolume = null;
    target.txtStockValue = null;
  }
}
