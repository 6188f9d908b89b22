/*
 * Binds the six TextViews of a forum row (title, date, time, message, like count and comment
 * count) into the holder, and unbind sets all six back to null. ForumListAdapter's ViewHolder
 * calls bind once for each row it inflates.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * Binds the row views of ForumListAdapter (layout row_forum); every id is required.
 */
public class ForumListAdapter$ViewHolder$$ViewBinder<T extends ForumListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is fetched with findRequiredView, so a row layout lacking any of the six fails at
    // bind with the field named in the error, rather than later at setText.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txt_date, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_message, "field 'txtMessage'");
    target.txtMessage = finder.castView(view, R.id.txt_message, "field 'txtMessage'");
    view = finder.findRequiredView(source, R.id.txt_like_count, "field 'txtLikeCount'");
    target.txtLikeCount = finder.castView(view, R.id.txt_like_count, "field 'txtLikeCount'");
    view = finder.findRequiredView(source, R.id.txt_comment_count, "field 'txtCommentCount'");
    target.txtCommentCount = finder.castView(view, R.id.txt_comment_count, "field 'txtCommentCount'");
  }

  /**
   * After this the holder's fields are null, and any setText on them would throw.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtDate = null;
    target.txtTime = null;
    target.txtMessage = null;
    target.txtLikeCount = null;
    target.txtCommentCount = null;
  }
}
