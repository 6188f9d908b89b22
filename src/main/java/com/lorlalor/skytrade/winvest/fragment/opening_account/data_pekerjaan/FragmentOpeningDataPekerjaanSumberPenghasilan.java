/*
 * Shows the income-source step of the account-opening flow and writes the chosen source into
 * sumberPenghasilan on the host ActOpeningAccount, which holds data shared across steps.
 * onActivityCreated presets and locks the choice when selectedPekerjaan is "Pelajar" or "Ibu Rumah
 * Tangga". onViewClicked turns the checked button into a string and pushes the next step. That
 * step also depends on selectedPekerjaan, so an earlier step must set it before this fragment is
 * shown.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pekerjaan;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.opening_account.data_pasangan.FragmentOpeningDataPasanganNama;

public class FragmentOpeningDataPekerjaanSumberPenghasilan extends BaseFragment {

    /**
     * The binder fills these fields during onCreateView and sets them to null in onDestroyView, so
     * they are usable only between those two callbacks.
     */
    RadioGroup rgSumberPenghasilan;
    RadioButton rbDariOrangTuaAtauAnak;
    RadioButton rbDariSuamiAtauIstri;
    RadioButton rbOther;
    RadioButton rbPenghasilan;
    RadioButton rbKeuntunganBisnis;
    RadioButton rbBungaSimpanan;
    RadioButton rbWarisan;
    RadioButton rbPensiun;
    RadioButton rbUndian;
    RadioButton rbHasilInvestasi;
    RadioButton rbDeposito;
    RadioButton rbModal;
    RadioButton rbPinjaman;
    RadioButton rbTaxAmnesti;

    /**
     * Disables every direct child of the group. A caller that wants one choice to stay usable must
     * re-enable it afterwards, as onActivityCreated does.
     */
    private void disabledRadio() {
        for (int i = 0; i < rgSumberPenghasilan.getChildCount(); i++) {
            rgSumberPenghasilan.getChildAt(i).setEnabled(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_data_pekerjaan_sumber_penghasilan, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The casts assume the host is ActOpeningAccount and that selectedPekerjaan is not null.
        // Any other value of selectedPekerjaan leaves every button enabled and none preset.
        if (getActivity() != null) {
            // Students and housewives get a fixed income source; only the preset choice stays enabled
            if (((ActOpeningAccount) getActivity()).selectedPekerjaan.equals("Pelajar")) {
                ((ActOpeningAccount) getActivity()).sumberPenghasilan = "Orang tua";
                // The preset string written just above is replaced when tv_next is clicked,
                // because onViewClicked maps this checked button to "Orang Tua / Anak". The user
                // cannot move the check, since every other button is disabled.
                rbDariOrangTuaAtauAnak.setChecked(true);
                disabledRadio();
                // This button must be re-enabled after disabledRadio so that it is the only
                // enabled choice; swapping the two calls would leave it disabled too.
                rbDariOrangTuaAtauAnak.setEnabled(true);
            } else {
                if (((ActOpeningAccount) getActivity()).selectedPekerjaan.equals("Ibu Rumah Tangga")) {
                    ((ActOpeningAccount) getActivity()).sumberPenghasilan = "Suami Istri";
                    rbDariSuamiAtauIstri.setChecked(true);
                    disabledRadio();
                    rbDariSuamiAtauIstri.setEnabled(true);
                }
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tv_next:
                // The buttons are tested in this order and the first checked one wins. If nothing
                // is checked, the value falls back to "Lainnya", the same string as rbOther.
                if (rbOther.isChecked()) {
                    ((ActOpeningAccount) getActivity()).sumberPenghasilan = "Lainnya";
                } else if (rbPenghasilan.isChecked()) {
                    ((ActOpeningAccount) getActivity()).sumberPenghasilan = "Gaji";
                } else if (rbKeuntunganBisnis.isChecked()) {
                    ((ActOpeningAccount) getActivity()).sumberPenghasilan = "Bisnis";
                } else if (rbBungaSimpanan.isChecked()) {
                    ((ActOpeningAccount) getActivity()).sumberPenghasilan = "Bunga";
                } else if (rbWarisan.isChecked()) {
                    ((ActOpeningAccount) getActivity()).sumberPenghasilan = "Warisan";
                } else if (rbDariOrangTuaAtauAnak.isChecked()) {
                    ((ActOpeningAccount) getActivity()).sumberPenghasilan = "Orang Tua / Anak";
                } else if (rbDariSuamiAtauIstri.isChecked()) {
                    ((ActOpeningAccount) getActivity()).sumberPenghasilan = "Suami / Istri";
                } else if (rbPensiun.isChecked()) {
                    ((ActOpeningAccount) getActivity()).sumberPenghasilan = "Pensiun";
                } else if (rbUndian.isChecked()) {
                    ((ActOpeningAccount) getActivity()).sumberPenghasilan = "Undian";
                } else if (rbHasilInvestasi.isChecked()) {
                    ((ActOpeningAccount) getActivity()).sumberPenghasilan = "Hasil Investasi";
                } else if (rbDeposito.isChecked()) {
                    ((ActOpeningAccount) getActivity()).sumberPenghasilan = "Deposito";
                } else if (rbModal.isChecked()) {
                    ((ActOpeningAccount) getActivity()).sumberPenghasilan = "Modal";
                } else if (rbPinjaman.isChecked()) {
                    ((ActOpeningAccount) getActivity()).sumberPenghasilan = "Pinjaman";
                } else if (rbTaxAmnesti.isChecked()) {
                    ((ActOpeningAccount) getActivity()).sumberPenghasilan = "Tax Amnesti";
                } else {
                    // Nothing checked falls back to "other"
                    ((ActOpeningAccount) getActivity()).sumberPenghasilan = "Lainnya";
                }

                // Routing reads selectedPekerjaan again. "Ibu Rumah Tangga" leads to
                // FragmentOpeningDataPasanganNama, while "Pelajar", any other value and a null
                // activity all lead to FragmentOpeningDataPekerjaanTujuanInvestasi. For example, a
                // "Pelajar" user with the preset button checked ends with sumberPenghasilan set to
                // "Orang Tua / Anak" and moves to the investment-objective screen.
                if (getActivity() != null && ((ActOpeningAccount) getActivity()).selectedPekerjaan.equals("Pelajar")) {
                    // addToBackStack(null) keeps this fragment on the back stack, so onBackPressed
                    // from the next screen's iv_left returns here.
                    mFragmentManager
                            .beginTransaction()
                            .replace(R.id.fl_content, new FragmentOpeningDataPekerjaanTujuanInvestasi())
                            .addToBackStack(null)
                            .commit();

                } else if (getActivity() != null && ((ActOpeningAccount) getActivity()).selectedPekerjaan.equals("Ibu Rumah Tangga")) {
                    mFragmentManager
                            .beginTransaction()
                            .replace(R.id.fl_content, new FragmentOpeningDataPasanganNama())
                            .addToBackStack(null)
                            .commit();
                } else {
                    mFragmentManager
                            .beginTransaction()
                            .replace(R.id.fl_content, new FragmentOpeningDataPekerjaanTujuanInvestasi())
                            .addToBackStack(null)
                            .commit();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView; the next onCreateView binds fresh
        // ones.
        ButterKnife.unbind(this);
    }
}
