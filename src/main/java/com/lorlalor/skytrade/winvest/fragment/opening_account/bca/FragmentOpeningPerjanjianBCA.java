/*
 * Holds the user on an agreement screen until the agree option is checked. Next then opens
 * FragmentOpeningPerjanjianTapresBCA on the back stack; otherwise a long toast asks the user to
 * agree.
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

public class FragmentOpeningPerjanjianBCA extends BaseFragment {
    RadioGroup rgPilihan;
    RadioButton rbSetuju;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_opening_persetujuan_perjanjian_bca, container, false);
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
                // Returns without action when the fragment is detached.
                if (getActivity() == null) return;
                getActivity().onBackPressed();
                break;

            case R.id.tv_next:
                // An empty group gives -1, which fails this test just as a different checked
                // option does, so both cases show the toast.
                if(rgPilihan.getCheckedRadioButtonId() == R.id.rb_setuju){
                    mFragmentManager.beginTransaction().
                            replace(R.id.fl_content,
                                    new FragmentOpeningPerjanjianTapresBCA()).
                            addToBackStack(null).
                            commit();
                }
                else{
                    // Only the message is shown; no transaction is made, so the user stays on this
                    // screen.
                    longToast("Silahkan Setuju untuk Perjanjian");
                }

                break;
        }
    }
}
