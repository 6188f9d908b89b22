/*
 * Wires FragmentTutorial to its layout: bind finds the image, checkbox and close button by
 * resource id, casts each to its field's type and stores it on the fragment, and unbind nulls
 * those three fields once the fragment's view is destroyed.
 */
package com.lorlalor.skytrade.winvest.fragment;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.lorlalor.skytrade.winvest.R;

public class FragmentTutorial$$ViewBinder<T extends FragmentTutorial> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_tutorial, "field 'imgTutorial'");
    target.imgTutorial = finder.castView(view, R.id.img_tutorial, "field 'imgTutorial'");
    // The quoted field name only labels the error raised when a required view is absent or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'");
    target.cbDoNotShowAgain = finder.castView(view, R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
  }

  @Override
  public void unbind(T target) {
    target.imgTutorial = null;
    target.cbDoNotShowAgain = null;
    target.btnClose = null;
  }
}
