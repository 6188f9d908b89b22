/*
 * Asks a second two-choice question through rgMemilikiRekening and enables
 * etNamaPerusahaanPernahBekerja only while rb_ya is checked. On tv_next it replaces itself with
 * FragmentOpeningDataRekeningPembukaanRekening on the back stack. Unlike
 * FragmentOpeningInformasiLainnya1, it writes nothing to the hosting activity, so the choice and
 * typed text stay only in this screen's views.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.opening_account.data_rekening.FragmentOpeningDataRekeningPembukaanRekening;

public class FragmentOpeningInformasiLainnya2 extends BaseFragment {

    RadioButton rbTidak;
    RadioButton rbYa;
    RadioGroup rgMemilikiRekening;
    AppCompatEditText etNamaPerusahaanPernahBekerja;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_informasi_lainnya_2, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Checking rb_tidak disables the text field and rb_ya enables it. A cleared group (id -1)
        // changes nothing.
        rgMemilikiRekening.setOnCheckedChangeListener((radioGroup, i) -> {
            if (radioGroup.getCheckedRadioButtonId() == R.id.rb_tidak) {
                etNamaPerusahaanPernahBekerja.setEnabled(false);
            } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_ya) {
                etNamaPerusahaanPernahBekerja.setEnabled(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // getActivity is null once the fragment is detached, so a late click does nothing.
            case R.id.iv_left:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tv_next:
                // The next fragment is created with no arguments and receives nothing from this
                // screen.
                mFragmentManager
                        .beginTransaction()
                        .replace(R.id.fl_content, new FragmentOpeningDataRekeningPembukaanRekening())
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }
}
