/*
 * A statement screen with two checkboxes. tv_next replaces fl_content with
 * FragmentOpeningDataPribadiAlamatKtp and adds that change to the back stack. It does so without
 * reading either checkbox, so the next step opens whatever their state. iv_left hands back
 * navigation to the activity when one is attached. The checkbox fields are bound in onCreateView
 * and cleared in onDestroyView.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi.FragmentOpeningDataPribadiAlamatKtp;

public class FragmentOpeningPernyataanNPWP extends BaseFragment {
	AppCompatCheckBox cbNpwp1;
	AppCompatCheckBox cbNpwp2;

	/**
	 * This runs after onCreateView, so both checkbox fields are already bound when used here.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		cbNpwp1.setOnCheckedChangeListener((buttonView, isChecked) -> {

		});
		cbNpwp2.setOnCheckedChangeListener((buttonView, isChecked) -> {

		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_opening_pernyataan_npwp, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			// The null check on getActivity skips the back press when the fragment is no longer
			// attached.
			case R.id.iv_left:
				if (getActivity() != null) {
					getActivity().onBackPressed();
				}
				break;
			case R.id.tv_next:
				mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningDataPribadiAlamatKtp()).addToBackStack(null).commit();
				break;
		}
	}
}
