/*
 * Collects namaIbuKandung, agama and jenisKelamin and stores them in the hosting
 * ActOpeningAccount. jenisKelamin is saved as soon as a radio button is checked, agama comes from
 * a single-choice dialog built from a string array, and the name is copied when next is tapped.
 * Next requires the name and agama to have at least two characters each before it replaces the
 * content with FragmentOpeningDataPribadiPerkawinan.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi;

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

import com.afollestad.materialdialogs.MaterialDialog;

public class FragmentOpeningDataPribadiNamaIbu extends BaseFragment {

    AppCompatEditText etNamaIbu;
    AppCompatEditText etAgama;
    RadioButton rbLaki;
    RadioButton rbPerempuan;
    RadioGroup rgJenisKelamin;

    private MaterialDialog dialog;
    /**
     * Loaded once in onCreate, before any view exists, and reused each time the dialog opens.
     */
    private String[] arrayAgama;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_data_pribadi_nama_ibu, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arrayAgama = getResources().getStringArray(R.array.agama);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stores a fixed label for the checked button rather than its id. If neither id is
        // checked, jenisKelamin is left unchanged.
        rgJenisKelamin.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() == R.id.rb_laki){
                if (getActivity() != null) {
                    ((ActOpeningAccount) getActivity()).jenisKelamin = "Laki-laki";
                }
            }else if (group.getCheckedRadioButtonId() == R.id.rb_perempuan){
                if (getActivity() != null) {
                    ((ActOpeningAccount) getActivity()).jenisKelamin = "Perempuan";
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Dismisses an open dialog before unbind runs, because the dialog's callback writes into
        // etAgama, which unbind is about to clear.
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
                if (getActivity() != null){
                    ((ActOpeningAccount) getActivity()).namaIbuKandung = etNamaIbu.getText().toString();
                    // The checks stop at the first failure: first a name under two characters,
                    // then an agama under two characters. This fragment sets agama only from the
                    // dialog choice.
                    if (((ActOpeningAccount) getActivity()).namaIbuKandung == null || ((ActOpeningAccount) getActivity()).namaIbuKandung.length() < 2){
                        longToast("Silahkan masukan Nama Kandung Ibu");
                        break;
                    }
                    if (((ActOpeningAccount) getActivity()).agama == null || ((ActOpeningAccount) getActivity()).agama.length() < 2){
                        longToast("Silahkan masukan Agama");
                        break;
                    }
                }

                // A plain commit works here because the click runs on the main thread while the
                // fragment is active. It would throw if called after the activity saved its state.
                mFragmentManager
                        .beginTransaction()
                        .replace(R.id.fl_content, new FragmentOpeningDataPribadiPerkawinan())
                        .addToBackStack(null)
                        .commit();
                break;
            case R.id.et_agama:
                if (getActivity() != null) {
                    showCustomDialog(0, arrayAgama);
                }
                break;
        }
    }

    /**
     * The dialog always opens with the first item preselected, because onViewClicked passes 0
     * rather than the index of the saved agama.
     */
    private void showCustomDialog(int position, String[] arrayData){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }

        if (getContext() != null) {
            dialog = new MaterialDialog.Builder(getContext())
                    .items(arrayData)
                    .itemsCallbackSingleChoice(position, (dialog, itemView, position1, text) -> {
                        if (getActivity() != null){
                            ((ActOpeningAccount) getActivity()).agama = text.toString();
                        }
                        etAgama.setText(arrayData[position1]);
                        return false;
                    }).build();

            dialog.show();
        }
    }
}
