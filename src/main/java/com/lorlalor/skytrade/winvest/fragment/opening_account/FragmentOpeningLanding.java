/*
 * Shows a fixed layout with two actions. iv_left hands back navigation to the activity's
 * onBackPressed. tv_next swaps in FragmentOpeningForm and keeps this screen on the back stack.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

public class FragmentOpeningLanding extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_landing, container, false);
        // Binding is needed even without view fields, because it attaches the two click listeners.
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
            // getActivity returns null after detach, so the check turns a late click into a no-op.
            case R.id.iv_left:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tv_next:
                mFragmentManager
                        .beginTransaction()
                        .replace(R.id.fl_content, new FragmentOpeningForm())
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }
}
