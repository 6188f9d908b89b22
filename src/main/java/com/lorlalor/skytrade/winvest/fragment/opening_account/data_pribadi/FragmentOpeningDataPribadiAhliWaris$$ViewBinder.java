/*
 * Binds the views of the heir step's layout into FragmentOpeningDataPribadiAhliWaris and sends
 * clicks on the relationship field and on the back and next controls to its onViewClicked handler.
 * unbind nulls the three field references.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPribadiAhliWaris$$ViewBinder<T extends FragmentOpeningDataPribadiAhliWaris> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws with the quoted description if the id is absent from
    // fragment_opening_data_pribadi_ahli_waris.
    view = (View) finder.findRequiredView(source, R.id.et_ahli_waris, "field 'etAhliWaris'");
    target.etAhliWaris = (AppCompatEditText) finder.castView(view, R.id.et_ahli_waris, "field 'etAhliWaris'");
    view = (View) finder.findRequiredView(source, R.id.et_telepon_ahli_waris, "field 'etTeleponAhliWaris'");
    target.etTeleponAhliWaris = (AppCompatEditText) finder.castView(view, R.id.et_telepon_ahli_waris, "field 'etTeleponAhliWaris'");
    view = (View) finder.findRequiredView(source, R.id.et_hubungan, "field 'etHubungan' and method 'onViewClicked'");
    target.etHubungan = (AppCompatEditText) finder.castView(view, R.id.et_hubungan, "field 'etHubungan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back and next have no field, only a debounced listener.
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
    // Listeners stay attached to the views after unbind.
    target.etAhliWaris = null;
    target.etTeleponAhliWaris = null;
    target.etHubungan = null;
  }
}
