/*
 * Binds the pattern image and title text of a candle pattern row into its holder by id, casting
 * the image to PatternImageView. unbind clears both fields.
 */
package com.lorlalor.skytrade.winvest.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.PatternImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CandleRecyclerAdapter$MyRecyclerViewHolder$$ViewBinder<T extends CandleRecyclerAdapter.MyRecyclerViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // castView throws if the view under img_pattern is not a PatternImageView, so the layout must
    // use that widget.
    view = finder.findRequiredView(source, R.id.img_pattern, "field 'imgPattern'");
    target.imgPattern = finder.castView(view, R.id.img_pattern, "field 'imgPattern'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
  }

  @Override public void unbind(T target) {
    target.imgPattern = null;
    target.txtTitle = null;
  }
}
