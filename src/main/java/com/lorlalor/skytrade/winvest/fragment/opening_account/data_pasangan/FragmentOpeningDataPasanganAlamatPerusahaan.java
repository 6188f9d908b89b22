/*
 * Spouse company-address step of account opening. It reuses the job company-address layout and
 * sets its title and subtitle. Street, RT, RW, kelurahan, kecamatan and postal code come from edit
 * fields, while the city comes from a single-choice dialog over the city string array. The dialog
 * callback writes the chosen city directly into the hosting ActOpeningAccount. Next copies the
 * other six values into the activity's spouse company fields, then replaces the content frame with
 * the spouse income step on the back stack. The host must be an ActOpeningAccount for the casts to
 * work.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pasangan;

import butterknife.ButterKnife;
import com.afollestad.materialdialogs.MaterialDialog;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

public class FragmentOpeningDataPasanganAlamatPerusahaan extends BaseFragment {

    AppCompatTextView tvTitle;
    AppCompatTextView tvSubtitle;
    AppCompatTextView tvHint;
    AppCompatEditText etAlamat;
    AppCompatEditText etRt;
    AppCompatEditText etRw;
    AppCompatEditText etKelurahan;
    AppCompatEditText etKecamatan;
    AppCompatEditText etKota;
    AppCompatEditText etKodePos;

    private String[] arrayCity;
    private MaterialDialog dialog;

    /**
     * Runs after onCreateView, so tvTitle and tvSubtitle are already bound. tvHint is not set here
     * and keeps the layout's text.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvTitle.setText("DATA PASANGAN");
        tvSubtitle.setText("Silahkan masukkan detail alamat perusaahaan Anda");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded in onCreate, before the view exists, so the city list is ready the first time the
        // city field is clicked.
        arrayCity = getResources().getStringArray(R.array.city);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_data_pekerjaan_alamat_perusahaan, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismissing before the unbind below means an open city dialog cannot write into etKota
        // after unbind nulls it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (getActivity() != null) getActivity().onBackPressed();
                break;
            case R.id.tv_next:
                // The city is not read here; kotaPerusahaanPasangan is set only when a city is
                // picked in the dialog.
                if (getActivity() != null) {
                    ((ActOpeningAccount) getActivity()).alamatPerusahaanPasangan = etAlamat.getText().toString();
                    ((ActOpeningAccount) getActivity()).rtPerusahaanPasangan = etRt.getText().toString();
                    ((ActOpeningAccount) getActivity()).rwPerusahaanPasangan = etRw.getText().toString();
                    ((ActOpeningAccount) getActivity()).kelurahanPerusahaanPasangan = etKelurahan.getText().toString();
                    ((ActOpeningAccount) getActivity()).kecamatanPerusahaanPasangan = etKecamatan.getText().toString();
                    ((ActOpeningAccount) getActivity()).kodePosPerusahaanPasangan = etKodePos.getText().toString();
                }
                // go on to the next step
                mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningDataPasanganSumberPenghasilan()).addToBackStack(null).commit();
                break;
            case R.id.et_kota:
                // The first city (index 0) is always preselected, even after a pick has been made.
                if (getActivity() != null) showCustomDialog(0, arrayCity);
                break;
        }
    }

    private void showCustomDialog(int selected, String[] items) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (getContext() != null) {
            dialog = new MaterialDialog.Builder(getContext())
                    .items(items)
                    .itemsCallbackSingleChoice(selected, (dialog, itemView, which, text) -> {
                        // The activity's city is updated at pick time. text is the label of item
                        // which, so it matches the items[which] shown in etKota.
                        if (getActivity() != null)
                            ((ActOpeningAccount) getActivity()).kotaPerusahaanPasangan = text.toString();
                        etKota.setText(items[which]);
                        return false;
                    }).build();
            dialog.show();
        }
    }
}
