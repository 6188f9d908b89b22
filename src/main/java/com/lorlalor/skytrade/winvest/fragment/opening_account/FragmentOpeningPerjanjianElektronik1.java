/*
 * An agreement step that moves on to FragmentOpeningPerjanjianElektronik2 only when rb_setuju is
 * the checked button in rg_pilihan; otherwise it shows a long toast and stays. Both moving on and
 * going back run through onViewClicked, which the binder attaches to tv_next and iv_left. The
 * bound views exist only between onCreateView and onDestroyView.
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

public class FragmentOpeningPerjanjianElektronik1 extends BaseFragment {

	RadioGroup rgPilihan;
	RadioButton rbSetuju;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_opening_persetujuan_perjanjian_elektronik_1, container, false);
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
				// With nothing selected this returns -1 and falls to the default branch. The
				// replace is added to the back stack, so pressing back returns to this step.
				switch (rgPilihan.getCheckedRadioButtonId()) {
					case R.id.rb_setuju:
						mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningPerjanjianElektronik2()).addToBackStack(null).commit();
						break;
					default:
						longToast("Silahkan Setuju untuk Perjanjian");
						break;
				}
				break;
		}
	}
}
