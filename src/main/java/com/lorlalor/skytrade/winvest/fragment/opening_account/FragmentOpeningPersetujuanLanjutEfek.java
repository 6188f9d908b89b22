/*
 * Offers a choice after the agreement steps. b_end calls closeActivity from BaseFragment.
 * b_continue puts FragmentOpeningSuratPernyataanKuasa into fl_content with a back stack entry.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

public class FragmentOpeningPersetujuanLanjutEfek extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_opening_persetujuan_lanjutan_rekening_efek, container, false);
		// The fragment has no view fields, but binding is still needed because it attaches the two
		// click listeners.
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
			case R.id.b_end:
				closeActivity();
				break;
			case R.id.b_continue:
				mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningSuratPernyataanKuasa()).addToBackStack(null).commit();
				break;
		}
	}
}
