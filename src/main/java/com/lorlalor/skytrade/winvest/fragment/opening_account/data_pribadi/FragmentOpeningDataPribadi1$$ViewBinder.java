/*
 * Binds the views of FragmentOpeningDataPribadi1's layout into its fields and sends their clicks
 * to its single onViewClicked handler, which switches on the view id. bind looks up each required
 * id in the source and casts it to AppCompatEditText. It gives the country, city, date-of-birth
 * and nationality fields, plus the back and next controls, a debouncing click listener. unbind
 * clears the five field references once the view is gone and leaves the listeners on the views.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPribadi1$$ViewBinder<T extends FragmentOpeningDataPribadi1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing from the inflated
    // layout, so each id here must exist in fragment_opening_data_pribadi_1.
    view = (View) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (AppCompatEditText) finder.castView(view, R.id.et_name, "field 'etName'");
    view = (View) finder.findRequiredView(source, R.id.et_country, "field 'etCountry' and method 'onViewClicked'");
    target.etCountry = (AppCompatEditText) finder.castView(view, R.id.et_country, "field 'etCountry'");
    // The debouncing listener ignores a second click until it re-enables itself, so a quick double
    // tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_city, "field 'etCity' and method 'onViewClicked'");
    target.etCity = (AppCompatEditText) finder.castView(view, R.id.et_city, "field 'etCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_dob, "field 'etDob' and method 'onViewClicked'");
    target.etDob = (AppCompatEditText) finder.castView(view, R.id.et_dob, "field 'etDob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_nationality, "field 'etNationality' and method 'onViewClicked'");
    target.etNationality = (AppCompatEditText) finder.castView(view, R.id.et_nationality, "field 'etNationality'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and next controls have no field and only get a click listener.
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
    // Only fields are cleared, so a click delivered after unbind would reach a fragment whose
    // fields are null.
    target.etName = null;
    target.etCountry = null;
    target.etCity = null;
    target.etDob = null;
    target.etNationality = null;
  }
}
