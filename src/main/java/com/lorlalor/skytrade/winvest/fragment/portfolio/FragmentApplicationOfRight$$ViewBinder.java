/*
 * Wires the views of the rights-application layout into the fields of a FragmentApplicationOfRight
 * when the fragment's view is created, and releases them when that view goes away. ButterKnife
 * finds this class by the target class name plus $$ViewBinder. ButterKnife.bind in the fragment's
 * onCreateView runs bind, and ButterKnife.unbind in onDestroyView runs unbind. Each view is looked
 * up by its id in the inflated layout, checked against the declared type and stored on the target.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio;

import butterknife.ButterKnife;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

public class FragmentApplicationOfRight$$ViewBinder<T extends FragmentApplicationOfRight> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description goes into the finder's error if the id is not in the layout, or
    // if castView finds a different view type. A layout id and its field type must therefore
    // change together.
    view = (View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = (LinearLayout) finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = (View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_account, "field 'btnAccount'");
    target.btnAccount = (LinearLayout) finder.castView(view, R.id.btn_account, "field 'btnAccount'");
    view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = (TextView) finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view = (View) finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply'");
    target.btnApply = (TextView) finder.castView(view, R.id.btn_apply, "field 'btnApply'");
    view = (View) finder.findRequiredView(source, R.id.tab_apply_target, "field 'tabApplyTarget'");
    target.tabApplyTarget = (TextView) finder.castView(view, R.id.tab_apply_target, "field 'tabApplyTarget'");
    view = (View) finder.findRequiredView(source, R.id.tab_apply_history, "field 'tabApplyHistory'");
    target.tabApplyHistory = (TextView) finder.castView(view, R.id.tab_apply_history, "field 'tabApplyHistory'");
    view = (View) finder.findRequiredView(source, R.id.rv_code, "field 'rvCode'");
    target.rvCode = (RecyclerView) finder.castView(view, R.id.rv_code, "field 'rvCode'");
    view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = (RecyclerView) finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = (View) finder.findRequiredView(source, R.id.hsv_content, "field 'hsvContent'");
    // The layout must declare hsv_content as MyHorizontalScrollView itself, or a subclass of it,
    // for this cast to succeed.
    target.hsvContent = (MyHorizontalScrollView) finder.castView(view, R.id.hsv_content, "field 'hsvContent'");
    view = (View) finder.findRequiredView(source, R.id.img_scroll_left, "field 'imgScrollLeft'");
    target.imgScrollLeft = (ImageView) finder.castView(view, R.id.img_scroll_left, "field 'imgScrollLeft'");
    view = (View) finder.findRequiredView(source, R.id.img_scroll_right, "field 'imgScrollRight'");
    target.imgScrollRight = (ImageView) finder.castView(view, R.id.img_scroll_right, "field 'imgScrollRight'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, so the fragment does not keep the destroyed view
    // tree. A field added to bind needs a matching line here.
    target.btnRefresh = null;
    target.txtTitle = null;
    target.btnAccount = null;
    target.btnDelete = null;
    target.btnApply = null;
    target.tabApplyTarget = null;
    target.tabApplyHistory = null;
    target.rvCode = null;
    target.rvContent = null;
    target.hsvContent = null;
    target.imgScrollLeft = null;
    target.imgScrollRight = null;
  }
}
