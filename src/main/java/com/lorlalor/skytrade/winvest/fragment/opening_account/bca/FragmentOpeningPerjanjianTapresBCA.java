/*
 * Applies the same agreement gate to a second agreement. Next proceeds to FragmentOpeningCekData
 * on the back stack only while rb_setuju is checked, and otherwise shows a long toast. Back defers
 * to the host activity.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.bca;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.opening_account.FragmentOpeningCekData;

public class FragmentOpeningPerjanjianTapresBCA extends BaseFragment {
    RadioGroup rgPilihan;
    RadioButton rbSetuju, rbTidakSetuju;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_opening_persetujuan_perjanjian_tapres_bca, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View v) {

        switch (v.getId()) {
            case R.id.iv_left:
                if (getActivity() == null) return;
                getActivity().onBackPressed();
                break;

            case R.id.tv_next:
                // Agreement is decided by rgPilihan's checked id alone, so rb_tidak_setuju and an
                // empty group, which gives -1, both lead to the toast.
                if(rgPilihan.getCheckedRadioButtonId() == R.id.rb_setuju){
                    // Back-stacked, so a back press from the data check screen returns here.
                    mFragmentManager.beginTransaction().
                            replace(R.id.fl_content,
                                    new FragmentOpeningCekData()).
                            addToBackStack(null).
                            commit();
                }
                else{
                    // The screen stays in place with only this message shown.
                    longToast("Silahkan Setuju untuk Perjanjian");
                }

                break;
        }
    }
}
