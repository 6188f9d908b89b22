/*
 * Links each view field of a FragmentLogin to its view in the inflated layout by resource id, and
 * clears those fields again on unbind. ButterKnife calls bind after inflation and unbind when the
 * fragment's view is destroyed, so the two methods must name the same fields.
 */
package com.lorlalor.skytrade.winvest.fragment.login;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

@SuppressWarnings("ALL")
public class FragmentLogin$$ViewBinder<T extends FragmentLogin> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView, which throws when its id is missing from the
   * layout, so a layout without any of these ids fails at bind time rather than later. castView
   * then casts the view to the field's declared type, and the quoted name labels the field in the
   * error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed until it is cast and
    // stored.
    View view;
    view = finder.findRequiredView(source, R.id.field_id, "field 'fieldId'");
    target.fieldId = finder.castView(view, R.id.field_id, "field 'fieldId'");
    view = finder.findRequiredView(source, R.id.field_password, "field 'fieldPassword'");
    target.fieldPassword = finder.castView(view, R.id.field_password, "field 'fieldPassword'");
    view = finder.findRequiredView(source, R.id.cb_remember, "field 'cbRemember'");
    target.cbRemember = finder.castView(view, R.id.cb_remember, "field 'cbRemember'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.btn_get_free_trial, "field 'btnGetFreeTrial'");
    target.btnGetFreeTrial = finder.castView(view, R.id.btn_get_free_trial, "field 'btnGetFreeTrial'");
    view = finder.findRequiredView(source, R.id.btn_open_account, "field 'btnOpenAccount'");
    target.btnOpenAccount = finder.castView(view, R.id.btn_open_account, "field 'btnOpenAccount'");
    view = finder.findRequiredView(source, R.id.btn_demo, "field 'btnDemo'");
    target.btnDemo = finder.castView(view, R.id.btn_demo, "field 'btnDemo'");
    view = finder.findRequiredView(source, R.id.btn_mts_guide, "field 'btnMtsGuide'");
    target.btnMtsGuide = finder.castView(view, R.id.btn_mts_guide, "field 'btnMtsGuide'");
    // The spinner field is bound to the spinner_left id, so the field name and the layout id
    // differ.
    view = finder.findRequiredView(source, R.id.spinner_left, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner_left, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.field_server, "field 'fieldServer'");
    target.fieldServer = finder.castView(view, R.id.field_server, "field 'fieldServer'");
    view = finder.findRequiredView(source, R.id.img_profile, "field 'imgProfile'");
    target.imgProfile = finder.castView(view, R.id.img_profile, "field 'imgProfile'");
  }

  /**
   * Runs from onDestroyView through ButterKnife.unbind and clears every field bound above, so the
   * fragment holds no views after its view is gone. Keep this list in step with bind.
   */
  @Override
  public void unbind(T target) {
    target.fieldId = null;
    target.fieldPassword = null;
    target.cbRemember = null;
    target.btnLogin = null;
    target.btnGetFreeTrial = null;
    target.btnOpenAccount = null;
    target.btnDemo = null;
    target.btnMtsGuide = null;
    target.spinner = null;
    target.fieldServer = null;
    target.imgProfile = null;
  }
}
