/*
 * Handles one opening-account step whose three inputs, etJumlahPenghasilan, etSumberPenghasilan
 * and etTotalPengeluaran, are filled from single-choice list dialogs. A tap sets the type field
 * and opens the matching list. The selection callback reads type to choose which ActOpeningAccount
 * field and edit text receive the choice, so values reach the activity when they are selected. The
 * next button then only moves on to FragmentOpeningInformasiLainnya1. Arrays are loaded in
 * onCreate, and views are bound in onCreateView. onDestroyView dismisses any open dialog before
 * the views are released.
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
import com.lorlalor.skytrade.winvest.fragment.opening_account.FragmentOpeningInformasiLainnya1;

public class FragmentOpeningDataPasanganSumberPenghasilan extends BaseFragment {
    private static final int JUMLAH_PENGHASILAN = 0;
    private static final int SUMBER_PENGHASILAN = 1;
    private static final int TOTAL_PENGELUARAN = 2;

    AppCompatEditText etJumlahPenghasilan;
    AppCompatEditText etSumberPenghasilan;
    AppCompatEditText etTotalPengeluaran;
    AppCompatTextView tvTitle;
    private String[] arrayJumlahPenghasilan, arraySumberPenghasilan, arrayTotalPengeluaran;
    /**
     * Names which of the three lists the open dialog belongs to. onViewClicked sets it just before
     * showing the dialog, and onItemSelected reads it.
     */
    private int type = JUMLAH_PENGHASILAN;
    /**
     * Kept so a later tap or onDestroyView can dismiss it; showCustomDialog keeps at most one
     * open.
     */
    private MaterialDialog dialog;

    /**
     * Example: after a tap on et_total_pengeluaran, type is TOTAL_PENGELUARAN; choosing index 1
     * stores that item's text in totalPengeluaranPerBulanPasangan and shows
     * arrayTotalPengeluaran[1] in etTotalPengeluaran. With the fragment detached, the activity
     * write is skipped but the edit text still updates.
     */
    private boolean onItemSelected(String[] array, MaterialDialog dialog, View view, int i, CharSequence text) {
        switch (type) {
            case JUMLAH_PENGHASILAN:
                if (getActivity() != null)
                    ((ActOpeningAccount) getActivity()).penghasilanPerTahunPasangan = text.toString();

                etJumlahPenghasilan.setText(array[i]);
                break;
            case SUMBER_PENGHASILAN:
                if (getActivity() != null)
                    ((ActOpeningAccount) getActivity()).sumberPenghasilanPasangan = text.toString();

                etSumberPenghasilan.setText(array[i]);
                break;
            case TOTAL_PENGELUARAN:
                if (getActivity() != null)
                    ((ActOpeningAccount) getActivity()).totalPengeluaranPerBulanPasangan = text.toString();

                etTotalPengeluaran.setText(array[i]);
                break;
        }

        return false;
    }

    private void showCustomDialog(int initialPosition, String[] array) {
        // The previous dialog goes first, so only one list is open and type cannot point to a list
        // other than the one on screen.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // Without a context the tap is dropped after type has already changed. Every case in
        // onViewClicked sets type again before the next dialog is shown.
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
        // Views are bound in onCreateView, which runs first, so tvTitle is set here.
        tvTitle.setText("DATA PASANGAN");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before any view exists, so all three arrays are ready before the first
        // tap.
        arrayJumlahPenghasilan = getResources().getStringArray(R.array.penghasilan);
        arraySumberPenghasilan = getResources().getStringArray(R.array.sumber_orang_tua);
        arrayTotalPengeluaran = getResources().getStringArray(R.array.pengeluaran);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_data_orang_tua_sumber_penghasilan, container, false);
        // binds the views and click handlers through the generated ViewBinder
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismissing before ButterKnife.unbind keeps a late selection from writing into edit texts
        // that unbind sets to null.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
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
            case R.id.et_jumlah_penghasilan:
                type = JUMLAH_PENGHASILAN;
                if (getActivity() == null) return;
                // Each list opens at position 0, so the first item is preselected even if another
                // was chosen earlier.
                showCustomDialog(0, arrayJumlahPenghasilan);
                break;
            case R.id.et_sumber_penghasilan:
                type = SUMBER_PENGHASILAN;
                if (getActivity() == null) return;
                showCustomDialog(0, arraySumberPenghasilan);
                break;
            case R.id.et_total_pengeluaran:
                type = TOTAL_PENGELUARAN;
                if (getActivity() == null) return;
                showCustomDialog(0, arrayTotalPengeluaran);
                break;
            // Nothing is read from the edit texts here. The three values were copied to the
            // activity when each was picked, so a list that was never opened leaves whatever the
            // activity already held.
            case R.id.tv_next:
                // show the next step and keep this one on the back stack
                mFragmentManager.beginTransaction()
                        .replace(R.id.fl_content, new FragmentOpeningInformasiLainnya1())
                        .addToBackStack(null).commit();
                break;
        }
    }
}
