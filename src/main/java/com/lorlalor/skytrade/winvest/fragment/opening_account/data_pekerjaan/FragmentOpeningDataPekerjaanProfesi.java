/*
 * Asks for the applicant's occupation and uses the choice both to fill
 * ActOpeningAccount.selectedPekerjaan and to decide which screen comes next. Students go to the
 * university form and homemakers go straight to the income-source screen. Every other choice,
 * including no choice at all, goes to the job-title screen. Later screens compare against the
 * stored label; for example, the investment-experience screen checks for "Pelajar".
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pekerjaan;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

public class FragmentOpeningDataPekerjaanProfesi extends BaseFragment {

    RadioGroup rgPekerjaan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_opening_data_pekerjaan_profesi, container, false);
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
                // The checked id is read only when next is pressed, so changing the selection
                // without pressing next stores nothing.
                if (rgPekerjaan.getCheckedRadioButtonId() == R.id.rb_pelajar) {
                    if (getActivity() != null) {
                        ((ActOpeningAccount) getActivity()).selectedPekerjaan = "Pelajar";
                    }
                    // Stored before navigating, so later screens such as the investment-experience
                    // screen see "Pelajar".
                    mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningDataPekerjaanNamaUniversitas()).addToBackStack(null).commit();
                } else if (rgPekerjaan.getCheckedRadioButtonId() == R.id.rb_ibu_rumah_tangga) {
                    if (getActivity() != null) {
                        ((ActOpeningAccount) getActivity()).selectedPekerjaan = "Ibu Rumah Tangga";
                    }
                    // Homemakers skip both the employer screens and the job-title screen.
                    mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningDataPekerjaanSumberPenghasilan()).addToBackStack(null).commit();
                } else {
                    String position;
                    // Each remaining button maps to a fixed label. rb_karyawan_swasta and the
                    // unmatched case (no button checked, id -1) both give "Karyawan", so an empty
                    // selection counts as a private employee rather than being rejected.
                    if (rgPekerjaan.getCheckedRadioButtonId() == R.id.rb_karyawan_swasta) {
                        position = "Karyawan";
                    } else if (rgPekerjaan.getCheckedRadioButtonId() == R.id.rb_wiraswasta) {
                        position = "Wiraswasta";
                    } else if (rgPekerjaan.getCheckedRadioButtonId() == R.id.rb_pegawai_negeri) {
                        position = "Pegawai Negeri";
                    } else if (rgPekerjaan.getCheckedRadioButtonId() == R.id.rb_tni_polri) {
                        position = "TNI Polri";
                    } else if (rgPekerjaan.getCheckedRadioButtonId() == R.id.rb_karyawan_bumn) {
                        position = "Karyawan BUMN";
                    } else if (rgPekerjaan.getCheckedRadioButtonId() == R.id.rb_pensiun) {
                        position = "Pensiun";
                    } else if (rgPekerjaan.getCheckedRadioButtonId() == R.id.rb_lainnya) {
                        position = "Lainnya";
                    } else {
                        position = "Karyawan";
                    }

                    // The label is stored only when an activity is attached, but the job-title
                    // screen is pushed either way.
                    if (getActivity() != null) {
                        ((ActOpeningAccount) getActivity()).selectedPekerjaan = position;
                    }
                    mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningDataPekerjaanJabatan()).addToBackStack(null).commit();
                }
                break;
        }
    }
}
