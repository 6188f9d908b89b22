/*
 * Asks one two-choice question through rgPernahBekerja and enables etNamaPerusahaanPernahBekerja
 * only while rb_ya is checked. On tv_next it writes the answer, and for rb_ya the typed text, into
 * fields of the hosting ActOpeningAccount. It then replaces itself with
 * FragmentOpeningInformasiLainnya2 on the back stack. The view fields exist only between the bind
 * in onCreateView and the unbind in onDestroyView, and the listener is attached in
 * onActivityCreated, inside that window.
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
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

public class FragmentOpeningInformasiLainnya1 extends BaseFragment {

    RadioButton rbTidak;
    RadioButton rbYa;
    RadioGroup rgPernahBekerja;
    AppCompatEditText etNamaPerusahaanPernahBekerja;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_informasi_lainnya_1, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listener reads the group's current checked id rather than the i argument. A cleared
        // group (id -1) or any other id leaves the field's enabled state as it was.
        rgPernahBekerja.setOnCheckedChangeListener((radioGroup, i) -> {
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
            case R.id.iv_left:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tv_next:
                // The saved answer follows the text field's enabled state, not the radio group.
                // Before any button is checked, the layout's initial enabled state decides.
                // Choosing rb_tidak leaves any earlier saudaraBekerjaSekuritasNama on the activity
                // untouched. The casts throw ClassCastException under any other host activity.
                if (etNamaPerusahaanPernahBekerja.isEnabled()) {
                    ((ActOpeningAccount) getActivity()).saudaraBekerjaSekuritas = "Ya";
                    ((ActOpeningAccount) getActivity()).saudaraBekerjaSekuritasNama = etNamaPerusahaanPernahBekerja.getText().toString();
                } else {
                    ((ActOpeningAccount) getActivity()).saudaraBekerjaSekuritas = "Tidak";
                }

                // addToBackStack lets back, including iv_left on the next screen through
                // onBackPressed, return to this screen.
                mFragmentManager
                        .beginTransaction()
                        .replace(R.id.fl_content, new FragmentOpeningInformasiLainnya2())
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }
}
