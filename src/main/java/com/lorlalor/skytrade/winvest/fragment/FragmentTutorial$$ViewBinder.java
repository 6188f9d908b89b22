package com.lorlalor.skytrade.winvest.fragment;

import a0.a_2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.lorlalor.skytrade.winvest.R;

/**
 * Assigns the image, checkbox and close button fields by id. This works because they are
 * package-private in FragmentTutorial.
 */
public class FragmentTutorial$$ViewBinder<T extends FragmentTutorial> implements a_2.c_2<T> {
  @Override
  public void bind(final a_2.b_2 finder, final T target, Object source) {
    View view;
    view = finder.c(source, R.id.img_tutorial, "field 'imgTutorial'");
    target.imgTutorial = finder.a(view, R.id.img_tutorial, "field 'imgTutorial'");
    view = finder.c(source, R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'");
    target.cbDoNotShowAgain = finder.a(view, R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'");
    view = finder.c(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = finder.a(view, R.id.btn_close, "field 'btnClose'");
  }

  /**
   * Drops the view references so the destroyed view is not kept by the fragment.
   */
  @Override
  public void unbind(T target) {
    target.imgTutorial = null;
    target.cbDoNotShowAgain = null;
    target.btnClose = null;
  }
}
