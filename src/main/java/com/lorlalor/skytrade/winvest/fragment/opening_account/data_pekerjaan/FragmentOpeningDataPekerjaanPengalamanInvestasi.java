/*
 * Records the applicant's prior investment experience for the account-opening flow and picks the
 * next screen from the occupation chosen earlier. A RadioGroup listener, attached once the
 * activity exists, writes a fixed label into ActOpeningAccount.pengalamanInvestasi whenever the
 * selection changes, so the stored value tracks the last checked button rather than being read on
 * next. The next button then branches on selectedPekerjaan, which the profession screen sets.
 * Students go to the parents' data screens and everyone else goes to the further-information
 * screens.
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
import com.lorlalor.skytrade.winvest.fragment.opening_account.FragmentOpeningInformasiLainnya1;
import com.lorlalor.skytrade.winvest.fragment.opening_account.data_orang_tua.FragmentOpeningDataOrangTuaNama;

public class FragmentOpeningDataPekerjaanPengalamanInvestasi extends BaseFragment {

    RadioGroup rgPengalamanInvestasi;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attached here, after onCreateView has bound rgPengalamanInvestasi. The listener fires
        // only on a change, so if the user never touches the group, pengalamanInvestasi keeps
        // whatever the activity already held.
        rgPengalamanInvestasi.setOnCheckedChangeListener((radioGroup, i) -> {
            // rb_tidak_ada and any id not listed below both map to "Tidak Ada". For example,
            // checking rb_obligasi stores "Obligasi", while clearing the group (id -1) passes this
            // test, matches no inner branch, and stores "Tidak Ada".
            if (radioGroup.getCheckedRadioButtonId() != R.id.rb_tidak_ada) {
                if (radioGroup.getCheckedRadioButtonId() == R.id.rb_saham) {
                    ((ActOpeningAccount) getActivity()).pengalamanInvestasi = "Saham";
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_derivatif) {
                    ((ActOpeningAccount) getActivity()).pengalamanInvestasi = "Derivatif";
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_obligasi) {
                    ((ActOpeningAccount) getActivity()).pengalamanInvestasi = "Obligasi";
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_reksadana) {
                    ((ActOpeningAccount) getActivity()).pengalamanInvestasi = "Reksadana";
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_lainnya) {
                    ((ActOpeningAccount) getActivity()).pengalamanInvestasi = "Lainnya";
                } else {
                    ((ActOpeningAccount) getActivity()).pengalamanInvestasi = "Tidak Ada";
                }
            } else {
                ((ActOpeningAccount) getActivity()).pengalamanInvestasi = "Tidak Ada";
            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_opening_data_pekerjaan_pengalaman_investasi, container, false);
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
                // Only the exact string "Pelajar", which the profession screen writes for
                // rb_pelajar, leads to the parents' name screen. Any other occupation, or a
                // missing activity, goes to FragmentOpeningInformasiLainnya1.
                if (getActivity() != null && ((ActOpeningAccount) getActivity()).selectedPekerjaan.equals("Pelajar")) {
                    mFragmentManager.beginTransaction()
                            .replace(R.id.fl_content, new FragmentOpeningDataOrangTuaNama())
                            .addToBackStack(null)
                            .commit();
                } else {
                    mFragmentManager.beginTransaction()
                            .replace(R.id.fl_content, new FragmentOpeningInformasiLainnya1())
                            .addToBackStack(null)
                            .commit();
                }

                break;
        }
    }
}
