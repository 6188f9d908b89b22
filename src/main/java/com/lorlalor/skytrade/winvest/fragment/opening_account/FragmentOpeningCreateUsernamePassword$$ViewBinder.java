/*
 * Binds the username and password screen's views to its fragment and routes its clicks. bind looks
 * up each view by id, casts it to the field's type and assigns it. The two toggle icons, the back
 * icon and the next button all forward clicks to the fragment's single onViewClicked, which tells
 * them apart by view id. unbind clears the fields once the view is gone.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningCreateUsernamePassword$$ViewBinder<T extends FragmentOpeningCreateUsernamePassword> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView call fails the whole bind if its id is missing from the layout; the
    // quoted text only names the field or method in that error.
    View view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.iv_password_toggle, "field 'ivPasswordToggle' and method 'onViewClicked'");
    target.ivPasswordToggle = finder.castView(view, R.id.iv_password_toggle, "field 'ivPasswordToggle'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap on an icon does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_retype_password, "field 'etRetypePassword'");
    target.etRetypePassword = finder.castView(view, R.id.et_retype_password, "field 'etRetypePassword'");
    view = finder.findRequiredView(source, R.id.iv_retype_password_toggle, "field 'ivRetypePasswordToggle' and method 'onViewClicked'");
    target.ivRetypePasswordToggle = finder.castView(view, R.id.iv_retype_password_toggle, "field 'ivRetypePasswordToggle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon and next button have no field on the fragment, so they are looked up only to
    // attach the listener, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etUsername = null;
    target.etPassword = null;
    target.ivPasswordToggle = null;
    target.etRetypePassword = null;
    target.ivRetypePasswordToggle = null;
  }
}
