/*
 * Binds the eight views of one forum-post row into a ForumRecyclerViewHolder. There are six text
 * views for the title, date, time, message and the two counts, and two buttons that are cast to
 * ImageView. bind finds each view by id as required and casts it into the holder. unbind nulls all
 * eight fields so the holder no longer points into the row after it is released.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class ForumRecyclerAdapter$ForumRecyclerViewHolder$$ViewBinder<T extends ForumRecyclerAdapter.ForumRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txt_date, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_message, "field 'txtMessage'");
    target.txtMessage = finder.castView(view, R.id.txt_message, "field 'txtMessage'");
    // The like and comment buttons are cast to the holder's ImageView fields, so a different
    // widget type at these ids makes the cast fail with the quoted field name.
    view = finder.findRequiredView(source, R.id.btn_like, "field 'btnLike'");
    target.btnLike = finder.castView(view, R.id.btn_like, "field 'btnLike'");
    view = finder.findRequiredView(source, R.id.btn_comment, "field 'btnComment'");
    target.btnComment = finder.castView(view, R.id.btn_comment, "field 'btnComment'");
    view = finder.findRequiredView(source, R.id.txt_like_count, "field 'txtLikeCount'");
    target.txtLikeCount = finder.castView(view, R.id.txt_like_count, "field 'txtLikeCount'");
    view = finder.findRequiredView(source, R.id.txt_comment_count, "field 'txtCommentCount'");
    target.txtCommentCount = finder.castView(view, R.id.txt_comment_count, "field 'txtCommentCount'");
  }

  /**
   * Any field added to bind must also be cleared here, or the holder keeps a reference to the old
   * view.
   */
  @Override
  public void unbind(final T target) {
    target.txtTitle = null;
    target.txtDate = null;
    target.txtTime = null;
    target.txtMessage = null;
    target.btnLike = null;
    target.btnComment = null;
    target.txtLikeCount = null;
    target.txtCommentCount = null;
  }
}
