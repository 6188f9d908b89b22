/*
 * Fills the etProfesi, etNamaPerusahaan, etBidangUsaha, etJabatan and etNomorTeleponKantor entries
 * of one opening-account step. etProfesi and etJabatan open a single-choice list dialog on tap,
 * and the other three are read when next is tapped. Both kinds of value end up in public fields of
 * the hosting ActOpeningAccount. The type field links the two halves: onViewClicked sets it before
 * showing a dialog, and onItemSelected reads it to decide which activity field and edit text
 * receive the choice. String arrays are loaded in onCreate and views are bound in onCreateView.
 * onDestroyView dismisses any open dialog before unbinding.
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

public class FragmentOpeningDataPasanganProfesi extends BaseFragment {
    private static final int PROFESI = 0;
    private static final int JABATAN = 1;
    AppCompatEditText etProfesi;
    AppCompatEditText etNamaPerusahaan;
    AppCompatEditText etBidangUsaha;
    AppCompatEditText etJabatan;
    AppCompatEditText etNomorTeleponKantor;
    AppCompatTextView tvTitle;
    /**
     * Records which picker is open, PROFESI or JABATAN. Only one dialog exists at a time, so this
     * value matches the dialog whose callback fires.
     */
    private int type = PROFESI;
    private String[] arrayProfesi, arrayJabatan;
    /**
     * Holds the dialog currently or last shown, so a new picker or onDestroyView can dismiss it
     * first.
     */
    private MaterialDialog dialog;

    /**
     * Called from the dialog's single-choice callback with the picked index i and its text.
     * Example: after a tap on et_jabatan, type is JABATAN; picking index 2 stores that item's text
     * in jabatanPasangan and shows arrayJabatan[2] in etJabatan. If the fragment is detached, the
     * activity write is skipped but the edit text is still set.
     */
    private boolean onItemSelected(String[] array, MaterialDialog dialog, View view, int i, CharSequence text) {
        switch (type) {
            case PROFESI:
                if (getActivity() != null)
                    ((ActOpeningAccount) getActivity()).profesiPasangan = text.toString();

                etProfesi.setText(array[i]);
                break;
            case JABATAN:
                if (getActivity() != null)
                    ((ActOpeningAccount) getActivity()).jabatanPasangan = text.toString();

                etJabatan.setText(array[i]);
                break;
        }

        return false;
    }

    private void showCustomDialog(int initialPosition, String[] array) {
        // Dismissing the old dialog first keeps only one alive, which keeps the shared type field
        // in step with the list on screen.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // Without a context no builder can be made, so the tap is ignored. By then type has
        // already been set, and the next tap sets it again before any dialog uses it.
        if (getContext() == null) return;
        // single-choice list dialog over the given items
        dialog = new MaterialDialog.Builder(getContext())
                .items(array)
                .itemsCallbackSingleChoice(initialPosition, (d, view1, which, text) ->
                        onItemSelected(array, d, view1, which, text))
                .build();
        dialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // tvTitle is bound by now, since onCreateView runs before onActivityCreated.
        tvTitle.setText("DATA PASANGAN");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before the view is created, so both arrays exist before any click can open
        // a picker.
        arrayProfesi = getResources().getStringArray(R.array.profesi);
        arrayJabatan = getResources().getStringArray(R.array.jabatan);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_data_orang_tua_nama_perusahaan, container, false);
        // binds the views and click handlers through the generated ViewBinder
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed and dropped before unbind nulls the edit texts, so no selection
        // callback can write into views that are gone.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
        super.onDestroyView();
        // releases the bound views
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (getActivity() == null) return;
                getActivity().onBackPressed();
                break;
            case R.id.et_profesi:
                type = PROFESI;
                if (getActivity() == null) return;
                // Initial position 0 opens the list with the first item preselected, not the one
                // chosen before.
                showCustomDialog(0, arrayProfesi);
                break;
            case R.id.et_jabatan:
                type = JABATAN;
                if (getActivity() == null) return;
                showCustomDialog(0, arrayJabatan);
                break;
            case R.id.tv_next:
                // Only the three typed fields are copied here. profesiPasangan and jabatanPasangan
                // were stored when they were chosen in the dialog, so a picker that was never
                // opened leaves the activity's value as it was.
                if (getActivity() != null) {
                    ((ActOpeningAccount) getActivity()).perusahaanPasangan = etNamaPerusahaan.getText().toString();
                    ((ActOpeningAccount) getActivity()).bidangUsahaPasangan = etBidangUsaha.getText().toString();
                    ((ActOpeningAccount) getActivity()).noTeleponKantorPasangan = etNomorTeleponKantor.getText().toString();
                }

                // show the next step and keep this one on the back stack
                mFragmentManager.beginTransaction()
                        .replace(R.id.fl_content, new FragmentOpeningDataPasanganAlamatPerusahaan())
                        .addToBackStack(null).commit();
                break;
        }
    }
}
