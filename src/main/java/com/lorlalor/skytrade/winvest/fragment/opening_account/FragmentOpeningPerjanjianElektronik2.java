/*
 * The second agreement step, reached from FragmentOpeningPerjanjianElektronik1. tv_next replaces
 * the content of fl_content with FragmentOpeningPerjanjianElektronik3 only while rb_setuju is
 * checked, and shows a long toast for any other state. iv_left hands the back press to the hosting
 * activity.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

public class FragmentOpeningPerjanjianElektronik2 extends BaseFragment {

	RadioGroup rgPilihan;
	RadioButton rbSetuju;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_opening_persetujuan_perjanjian_elektronik_2, container, false);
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
			case R.id.iv_left:
				// getActivity returns null when the fragment is detached, and in that case the
				// back press is skipped.
				if (getActivity() != null) {
					getActivity().onBackPressed();
				}
				break;
			case R.id.tv_next:
				// Either no selection (-1) or a different checked button reaches the default
				// branch, so moving on needs rb_setuju specifically.
				switch (rgPilihan.getCheckedRadioButtonId()) {
					case R.id.rb_setuju:
						mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningPerjanjianElektronik3()).addToBackStack(null).commit();
						break;
					default:
						longToast("Silahkan Setuju untuk Perjanjian");
						break;
				}
				break;
		}
	}
}
