/*
 * First screen of the Niaga account-opening flow. onCreateView inflates the layout and binds
 * clicks through the generated binder, and onViewClicked turns those clicks into navigation back
 * or forward to the data-check step.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.niaga;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.opening_account.FragmentOpeningCekData;

public class FragmentOpeningRekeningNiaga extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_rdn_niaga, container, false);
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
                // getActivity is null once the fragment is detached, so a late click does nothing.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tv_next:
                // Adding the transaction to the back stack lets back from the data-check screen
                // return here.
                mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningCekData()).addToBackStack(null).commit();
                break;
        }
    }
}
