/*
 * Wires the marital-status fragment's views for ButterKnife. bind finds each required view in the
 * given source and stores the three choice boxes on the target. It routes every click to the
 * target's single onViewClicked handler, which tells the views apart by id. unbind only clears the
 * stored fields, so it is meant to follow a successful bind. The back and next views are never
 * kept in fields, so nothing of theirs is released here.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPribadiPerkawinan$$ViewBinder<T extends FragmentOpeningDataPribadiPerkawinan> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks this id, findRequiredView uses the quoted description in its failure
    // message, so the layout and these ids have to stay in step.
    view = (View) finder.findRequiredView(source, R.id.et_status_perkawinan, "field 'etStatusPerkawinan' and method 'onViewClicked'");
    target.etStatusPerkawinan = finder.castView(view, R.id.et_status_perkawinan, "field 'etStatusPerkawinan'");
    // Each listener is a ButterKnife debouncing wrapper, so rapid repeated taps are dropped rather
    // than opening a second dialog over the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_status_rumah, "field 'etStatusRumah' and method 'onViewClicked'");
    target.etStatusRumah = finder.castView(view, R.id.et_status_rumah, "field 'etStatusRumah'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_pendidikan, "field 'etPendidikan' and method 'onViewClicked'");
    target.etPendidikan = finder.castView(view, R.id.et_pendidikan, "field 'etPendidikan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etStatusPerkawinan = null;
    target.etStatusRumah = null;
    target.etPendidikan = null;
  }
}
