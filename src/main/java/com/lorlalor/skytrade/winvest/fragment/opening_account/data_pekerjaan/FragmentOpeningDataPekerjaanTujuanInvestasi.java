/*
 * Shows the investment-objective step and keeps investmentObjective on the host ActOpeningAccount
 * in line with the checked radio button. The listener that does this is registered in
 * onActivityCreated, after onCreateView has bound rgTujuanInvestasi. tv_next moves on to
 * FragmentOpeningDataPekerjaanPengalamanInvestasi whatever the selection is, and iv_left goes back
 * through the activity.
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

public class FragmentOpeningDataPekerjaanTujuanInvestasi extends BaseFragment {

    RadioGroup rgTujuanInvestasi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_data_pekerjaan_tujuan_investasi, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listener fires only when the selection changes, so investmentObjective keeps its
        // earlier value until the user picks an option. An id that matches none of the five
        // branches, such as -1 after the group is cleared, also leaves the value unchanged.
        rgTujuanInvestasi.setOnCheckedChangeListener((group, checkedId)->{
            if (group.getCheckedRadioButtonId() == R.id.rb_investasi) {
                ((ActOpeningAccount) getActivity()).investmentObjective = "Long Term Investment";
                } else if (group.getCheckedRadioButtonId() == R.id.rb_spekulasi) {
                ((ActOpeningAccount) getActivity()).investmentObjective = "Speculation";
                } else if (group.getCheckedRadioButtonId() == R.id.rb_pendapatan) {
                ((ActOpeningAccount) getActivity()).investmentObjective = "Income";
                } else if (group.getCheckedRadioButtonId() == R.id.rb_pertumbuhan_cepat) {
                ((ActOpeningAccount) getActivity()).investmentObjective = "Price Appreciation";
                } else if (group.getCheckedRadioButtonId() == R.id.rb_lainnya) {
                ((ActOpeningAccount) getActivity()).investmentObjective = "Lainnya";
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tv_next:
                // Pushed onto the back stack, so back navigation from the next screen returns to
                // this fragment.
                mFragmentManager
                        .beginTransaction()
                        .replace(R.id.fl_content, new FragmentOpeningDataPekerjaanPengalamanInvestasi())
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets rgTujuanInvestasi to null again, so the group may be used only while the view
        // exists.
        ButterKnife.unbind(this);
    }
}
