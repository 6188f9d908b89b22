/*
 * Form step of the account-opening flow. The back arrow hands off to the activity's own back
 * handling. The next button swaps a FragmentOpeningRegistration into fl_content and adds the swap
 * to the back stack, so pressing back returns to this form.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

public class FragmentOpeningForm extends BaseFragment {

    public FragmentOpeningForm() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_opening_form, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:

                // getActivity() is null once the fragment is detached, so a late click on the
                // arrow does nothing.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tv_next:
                // mFragmentManager is inherited from BaseFragment; addToBackStack(null) records
                // the transaction without a name.
                mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningRegistration()).addToBackStack(null).commit();
                break;
        }
    }

}
