/*
 * Drives one step of the account-opening flow. onCreateView inflates and binds the page, and
 * onViewClicked either steps back through the activity or writes into the host's fields and pushes
 * the next step onto the back stack.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.bca;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

/**
 * Page for applicants without a BCA account. Next clears any BCA name and number entered on the
 * "yes" branch before and goes on to the additional data of this branch.
 */
public class FragmentOpeningTidakMemilikiRekeningBCA extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_opening_tidak_memiliki_rekening_bca, container, false);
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
                // Back is handed to the activity, so the activity's own back handling decides
                // whether a fragment pops or the activity finishes.
                if (getActivity() == null) return;
                getActivity().onBackPressed();
                break;

            case R.id.tv_next:
                // The cast assumes the host is an ActOpeningAccount; any other activity throws
                // ClassCastException here.
                if (getActivity() != null) {
                    ((ActOpeningAccount) getActivity()).bcaName = "";
                    ((ActOpeningAccount) getActivity()).bcaAccount = "";
                }

                // addToBackStack(null) makes a back press pop FragmentOpeningDataTambahan3 and
                // show this page again.
                mFragmentManager.beginTransaction()
                        .replace(R.id.fl_content, new FragmentOpeningDataTambahan3())
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }
}
