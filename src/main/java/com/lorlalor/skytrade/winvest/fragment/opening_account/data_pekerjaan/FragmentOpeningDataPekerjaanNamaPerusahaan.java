/*
 * Collects the employer name, business field, office phone and office fax on one screen of the
 * account-opening flow and copies them into the hosting ActOpeningAccount when the user moves on.
 * The generated view binder fills the fields in onCreateView and clears them in onDestroyView, so
 * they are usable only while the view exists. Moving forward needs a name of at least two
 * characters; otherwise a toast is shown and the screen stays.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pekerjaan;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

public class FragmentOpeningDataPekerjaanNamaPerusahaan extends BaseFragment {

    AppCompatEditText etNamaPerusahaan;
    AppCompatEditText etBidangUsaha;
    AppCompatEditText etTeleponKantor;
    AppCompatEditText etFaxKantor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_opening_data_pekerjaan_nama_perusahaan, container, false);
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
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tv_next:
                ((ActOpeningAccount) getActivity()).namaPerusahaan = etNamaPerusahaan.getText().toString();
                ((ActOpeningAccount) getActivity()).bidangUsahaPerusahaan = etBidangUsaha.getText().toString();
                ((ActOpeningAccount) getActivity()).noTelpPerusahaan = etTeleponKantor.getText().toString();
                ((ActOpeningAccount) getActivity()).noFaxPerusahaan = etFaxKantor.getText().toString();
                // All four values are written to the activity before this check, so a rejected
                // attempt still overwrites earlier entries. An empty box gives an empty string
                // rather than null, so the length test is what rejects it: "A" (length 1) fails
                // and "AB" passes.
                if (((ActOpeningAccount) getActivity()).namaPerusahaan == null || ((ActOpeningAccount) getActivity()).namaPerusahaan.length() < 2) {
                    longToast("Silahkan masukan Nama Perusahaan");
                } else {
                    // The next screen replaces this one in fl_content and the transaction goes on
                    // the back stack, so onBackPressed from there returns here and onCreateView
                    // binds the fields again.
                    mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningDataPekerjaanAlamatPerusahaan()).addToBackStack(null).commit();
                }
                break;
        }
    }
}
