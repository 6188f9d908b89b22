/*
 * Collects the university name, major, phone and fax for the student branch of the account-opening
 * flow and stores them in the hosting ActOpeningAccount on next. It also fills the activity's
 * company fields, so later steps that read the employer name, phone and business field get the
 * university's values. No input is validated here: next always advances to the university address
 * screen.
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

public class FragmentOpeningDataPekerjaanNamaUniversitas extends BaseFragment {

    AppCompatEditText etNamaUniversitas;
    AppCompatEditText etJurusan;
    AppCompatEditText etTeleponUniversitas;
    AppCompatEditText etFaxUniversitas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_opening_data_pekerjaan_nama_universitas, container, false);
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
                // The university values double as employer data. namaPerusahaan and
                // noTelpPerusahaan copy the university name and phone, and bidangUsahaPerusahaan
                // is fixed to "Pendidikan", while the company fax keeps whatever it held.
                if (getActivity() != null) {
                    ((ActOpeningAccount) getActivity()).namaUniversitas = etNamaUniversitas.getText().toString();
                    ((ActOpeningAccount) getActivity()).jurusan = etJurusan.getText().toString();
                    ((ActOpeningAccount) getActivity()).noTeleponUniversitas = etTeleponUniversitas.getText().toString();
                    ((ActOpeningAccount) getActivity()).noFaxUniversitas = etFaxUniversitas.getText().toString();
                    ((ActOpeningAccount) getActivity()).namaPerusahaan = etNamaUniversitas.getText().toString();
                    ((ActOpeningAccount) getActivity()).noTelpPerusahaan = etTeleponUniversitas.getText().toString();
                    ((ActOpeningAccount) getActivity()).bidangUsahaPerusahaan = "Pendidikan";
                }
                // Navigation sits outside the null check and happens whatever was typed, including
                // empty boxes.
                mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningDataPekerjaanAlamatUniversitas()).addToBackStack(null).commit();
                break;
        }
    }

}
