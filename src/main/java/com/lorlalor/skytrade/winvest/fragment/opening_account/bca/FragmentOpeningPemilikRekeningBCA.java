/*
 * Asks a two-option question with radio buttons and, on next, opens one of two follow-up screens
 * depending on which button is checked. The back arrow defers to the host activity.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.bca;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

public class FragmentOpeningPemilikRekeningBCA extends BaseFragment {
    RadioButton rbTidak;
    RadioButton rbYa;
    /**
     * Read only on a next click, through getCheckedRadioButtonId.
     */
    RadioGroup rgBank;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_opening_pemilik_rekening, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        // unbind clears rbYa, rbTidak and rgBank, and the tv_next branch of onViewClicked reads
        // rgBank.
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
                Fragment nextFragment;
                // getCheckedRadioButtonId gives -1 when nothing is checked, which falls to
                // default. So an untouched group leads to FragmentOpeningTidakMemilikiRekeningBCA,
                // just as rb_tidak does, and only rb_ya opens
                // FragmentOpeningDataPemilikRekeningBCA.
                switch (rgBank.getCheckedRadioButtonId()) {
                    case R.id.rb_ya:
                        nextFragment = new FragmentOpeningDataPemilikRekeningBCA();
                        break;
                    case R.id.rb_tidak:
                    default:
                        nextFragment = new FragmentOpeningTidakMemilikiRekeningBCA();
                        break;
                }

                // The chosen screen replaces the contents of fl_content and goes on the back
                // stack, so a back press returns here.
                mFragmentManager.beginTransaction().
                        replace(R.id.fl_content,
                                nextFragment).
                        addToBackStack(null).
                        commit();
                break;
        }
    }
}
