/*
 * Wires the views of the amend/withdraw layout into the matching package-private fields of
 * FragmentAmendWithdraw, and clears them again later. bind looks up each id in the source view and
 * casts it to the declared type of its field. unbind nulls the same eighteen fields so the
 * fragment keeps no views after its view is gone.
 */
package com.lorlalor.skytrade.winvest.fragment.order.stockorder;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentAmendWithdraw$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.order.stockorder.FragmentAmendWithdraw> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is absent from the inflated layout, findRequiredView fails
   * with a message naming the field, so each of these ids must stay in the layout. castView
   * converts to the field's declared type, so a view class changed in the layout has to match the
   * field declaration in the fragment, or binding fails here at inflation time.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvCode = finder.castView((View) finder.findRequiredView(source, R.id.rv_code, "field 'rvCode'"), R.id.rv_code, "field 'rvCode'");
    target.rvContent = finder.castView((View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"), R.id.rv_content, "field 'rvContent'");
    target.hsvContent = finder.castView((View) finder.findRequiredView(source, R.id.hsv_content, "field 'hsvContent'"), R.id.hsv_content, "field 'hsvContent'");
    target.imgScrollLeft = finder.castView((View) finder.findRequiredView(source, R.id.img_scroll_left, "field 'imgScrollLeft'"), R.id.img_scroll_left, "field 'imgScrollLeft'");
    target.imgScrollRight = finder.castView((View) finder.findRequiredView(source, R.id.img_scroll_right, "field 'imgScrollRight'"), R.id.img_scroll_right, "field 'imgScrollRight'");
    target.lvPrice = finder.castView((View) finder.findRequiredView(source, R.id.lv_price, "field 'lvPrice'"), R.id.lv_price, "field 'lvPrice'");
    target.fieldPrice = finder.castView((View) finder.findRequiredView(source, R.id.field_price, "field 'fieldPrice'"), R.id.field_price, "field 'fieldPrice'");
    target.fieldVolume = finder.castView((View) finder.findRequiredView(source, R.id.field_volume, "field 'fieldVolume'"), R.id.field_volume, "field 'fieldVolume'");
    target.fieldRestVolume = finder.castView((View) finder.findRequiredView(source, R.id.field_rest_volume, "field 'fieldRestVolume'"), R.id.field_rest_volume, "field 'fieldRestVolume'");
    target.txtMessage = finder.castView((View) finder.findRequiredView(source, R.id.txt_message, "field 'txtMessage'"), R.id.txt_message, "field 'txtMessage'");
    target.cbDoNotChangeVol = finder.castView((View) finder.findRequiredView(source, R.id.cb_do_not_change_vol, "field 'cbDoNotChangeVol'"), R.id.cb_do_not_change_vol, "field 'cbDoNotChangeVol'");
    target.btnAmend = finder.castView((View) finder.findRequiredView(source, R.id.btn_amend, "field 'btnAmend'"), R.id.btn_amend, "field 'btnAmend'");
    target.btnWithdraw = finder.castView((View) finder.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw'"), R.id.btn_withdraw, "field 'btnWithdraw'");
    target.llBottom = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    target.txtTitleNotif = finder.castView((View) finder.findRequiredView(source, R.id.txt_title_notif, "field 'txtTitleNotif'"), R.id.txt_title_notif, "field 'txtTitleNotif'");
    target.txtCodeName = finder.castView((View) finder.findRequiredView(source, R.id.txt_code_name, "field 'txtCodeName'"), R.id.txt_code_name, "field 'txtCodeName'");
    target.btnOrderList = finder.castView((View) finder.findRequiredView(source, R.id.btn_order_list, "field 'btnOrderList'"), R.id.btn_order_list, "field 'btnOrderList'");
    target.rlBottom = finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'");
  }

  /**
   * Runs from ButterKnife.unbind in the fragment's onDestroyView. After it, every bound field
   * reads null, which is why the fragment's delayed reply callbacks test rlBottom before touching
   * it.
   */
  @Override
  public void unbind(T target) {
    target.rvCode = null;
    target.rvContent = null;
    target.hsvContent = null;
    target.imgScrollLeft = null;
    target.imgScrollRight = null;
    target.lvPrice = null;
    target.fieldPrice = null;
    target.fieldVolume = null;
    target.fieldRestVolume = null;
    target.txtMessage = null;
    target.cbDoNotChangeVol = null;
    target.btnAmend = null;
    target.btnWithdraw = null;
    target.llBottom = null;
    target.txtTitleNotif = null;
    target.txtCodeName = null;
    target.btnOrderList = null;
    target.rlBottom = null;
  }
}
