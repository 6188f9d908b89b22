/*
 * The last agreement step. Once rb_setuju is checked, tv_next opens
 * FragmentOpeningPersetujuanLanjutEfek in fl_content with a back stack entry; without it, a long
 * toast appears and nothing changes. iv_left goes back through the activity.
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

public class FragmentOpeningPerjanjianElektronik3 extends BaseFragment {

	RadioGroup rgPilihan;
	RadioButton rbSetuju;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_opening_persetujuan_perjanjian_elektronik_3, container, false);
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
				if (getActivity() != null) {
					getActivity().onBackPressed();
				}
				break;
			case R.id.tv_next:
				switch (rgPilihan.getCheckedRadioButtonId()) {
					case R.id.rb_setuju:
						// Because of addToBackStack, going back from the next screen restores this
						// step.
						mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningPersetujuanLanjutEfek()).addToBackStack(null).commit();
						break;
					default:
						longToast("Silahkan Setuju untuk Perjanjian");
						break;
				}
				break;
		}
	}
}
