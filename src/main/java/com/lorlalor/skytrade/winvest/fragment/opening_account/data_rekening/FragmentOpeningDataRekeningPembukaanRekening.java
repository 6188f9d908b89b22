/*
 * Lets the user pick the bank for the new account from two radio buttons. The back arrow hands
 * control to the activity's back handling. Next replaces the content frame with the follow-up
 * screen for the checked bank and adds the swap to the back stack, so back returns here.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_rekening;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.opening_account.bca.FragmentOpeningPemilikRekeningBCA;
import com.lorlalor.skytrade.winvest.fragment.opening_account.niaga.FragmentOpeningRekeningNiaga;

public class FragmentOpeningDataRekeningPembukaanRekening extends BaseFragment {
    /**
     * Assigned by the generated view binder in onCreateView and set back to null in onDestroyView,
     * so they must not be used outside that window.
     */
    RadioButton rbBca;
    RadioButton rbNiaga;
    RadioGroup rgBank;

    public FragmentOpeningDataRekeningPembukaanRekening() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_data_rekening_pembukaan_rekening, container, false);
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
                // getActivity is null once the fragment is detached, so a late tap does nothing.
                if (getActivity() != null) getActivity().onBackPressed();
                break;
            case R.id.tv_next:
                // BCA gets its own account owner screen, every other bank goes to Niaga
                int checkedRadioButtonId = rgBank.getCheckedRadioButtonId();
                // With nothing checked, getCheckedRadioButtonId returns -1, which also takes the
                // Niaga branch.
                mFragmentManager.beginTransaction().replace(R.id.fl_content,
                        checkedRadioButtonId == R.id.rb_bca ? new FragmentOpeningPemilikRekeningBCA()
                                : new FragmentOpeningRekeningNiaga()).addToBackStack(null).commit();
                break;
        }
    }
}
