/*
 * Heir-address step of account opening. Next copies five typed address fields into the
 * ActOpeningAccount host. It then replaces fl_content with FragmentOpeningDataPekerjaanProfesi on
 * the back stack, which leads into the employment section. The city is chosen from the city string
 * array in a dialog, and its text is written to the host at the moment of the pick.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.opening_account.data_pekerjaan.FragmentOpeningDataPekerjaanProfesi;
import com.afollestad.materialdialogs.MaterialDialog;

public class FragmentOpeningDataPribadiAlamatAhliWaris extends BaseFragment {

    AppCompatEditText etAlamatAhliWaris;
    AppCompatEditText etRtAhliWaris;
    AppCompatEditText etRwAhliWaris;
    AppCompatEditText etKelurahanAhliWaris;
    AppCompatEditText etKecamatanAhliWaris;
    AppCompatEditText etKotaAhliWaris;

    private MaterialDialog dialog;

    /**
     * Loaded in onCreate and shown by the city dialog.
     */
    private String[] arrayCity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arrayCity = getResources().getStringArray(R.array.city);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_data_pribadi_alamat_ahli_waris, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismissing first keeps a late pick from calling setText on the etKotaAhliWaris that
        // unbind nulls.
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
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tv_next:
                boolean isReady = true;
                // No field is checked, so isReady stays true and Next always moves on, even with
                // empty fields. The city is not copied here because the dialog already stored it.
                if (getActivity() != null) {
                    ((ActOpeningAccount) getActivity()).alamatAhliWaris = etAlamatAhliWaris.getText().toString();
                    ((ActOpeningAccount) getActivity()).rtAhliWaris = etRtAhliWaris.getText().toString();
                    ((ActOpeningAccount) getActivity()).rwAhliWaris = etRwAhliWaris.getText().toString();
                    ((ActOpeningAccount) getActivity()).kelurahanAhliWaris = etKelurahanAhliWaris.getText().toString();
                    ((ActOpeningAccount) getActivity()).kecamatanAhliWaris = etKecamatanAhliWaris.getText().toString();
                }
                if (isReady) {
                    // The back stack entry lets back return to this page.
                    mFragmentManager
                            .beginTransaction()
                            .replace(R.id.fl_content, new FragmentOpeningDataPekerjaanProfesi())
                            .addToBackStack(null)
                            .commit();
                }
                break;
            case R.id.et_kota_ahli_waris:
                if (getActivity() != null) {
                    // Always preselects row 0, whatever city was picked before.
                    showCustomDialog(0, arrayCity);
                }
                break;
        }


    }

    /**
     * dialog pilih
     */

    private void showCustomDialog(int checkedItem, final String[] items) {
        // Only one choice dialog is kept open at a time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (getContext() != null) {
            dialog = new MaterialDialog.Builder(getContext())
                    .items(items)
                    .itemsCallbackSingleChoice(checkedItem, (selectedDialog, itemView, position, text) -> {
                        if (getActivity() != null) {
                            ((ActOpeningAccount) getActivity()).kotaAhliWaris = text.toString();
                        }
                        etKotaAhliWaris.setText(items[position]);

                        return false;
                    })
                    .build();
            dialog.show();
        }
    }
}
