/*
 * A step of the account-opening flow where the user picks the parent's income amount, income
 * source and total spending, each from a string-array resource through a single-choice dialog.
 * onCreate loads the three arrays, onCreateView inflates and binds the views, and onViewClicked
 * dispatches by view id. The edit fields set type and open the dialog, the back arrow pops back,
 * and next replaces the content frame with the following step. The dialog callback reads type to
 * decide which remembered index and edit field to update, so type must be set before
 * showCustomDialog runs. At most one dialog is held in the dialog field, and it is dismissed when
 * the view is torn down.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_orang_tua;

import butterknife.ButterKnife;
import com.afollestad.materialdialogs.MaterialDialog;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.opening_account.FragmentOpeningInformasiLainnya1;

public class FragmentOpeningDataOrangTuaSumberPenghasilan extends BaseFragment {
    AppCompatEditText etJumlahPenghasilan;
    AppCompatEditText etSumberPenghasilan;
    AppCompatEditText etTotalPengeluaran;
    /**
     * Values for type. They only choose a branch in the dialog callback and are never used as
     * indexes into the arrays.
     */
    private static final int JUMLAH_PENGHASILAN = 0;
    private static final int SUMBER_PENGHASILAN = 1;
    private static final int TOTAL_PENGELUARAN = 2;
    private String[] arrayJumlahPenghasilan;
    private String[] arraySumberPenghasilan;
    private String[] arrayTotalPengeluaran;
    private MaterialDialog dialog;
    /**
     * Index of the last pick for each field, passed back as the preselected item when that field's
     * dialog reopens. Java's default of 0 preselects the first entry until the user picks one.
     */
    private int selectedJumlahPenghasilan;
    private int selectedSumberPenghasilan;
    private int selectedTotalPengeluaran;

    // which field the open dialog fills
    private int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded in onCreate, before any view exists, so the arrays are ready for the first click.
        // Each remembered index points into its matching array.
        arrayJumlahPenghasilan = getResources().getStringArray(R.array.penghasilan);
        arraySumberPenghasilan = getResources().getStringArray(R.array.sumber_orang_tua);
        arrayTotalPengeluaran = getResources().getStringArray(R.array.pengeluaran);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_data_orang_tua_sumber_penghasilan, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismissing before the ButterKnife unbind below keeps a still-open dialog from calling
        // back into edit fields that unbind sets to null.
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
            // The next step is added to the back stack, so pressing back there returns to this
            // fragment.
            case R.id.tv_next:
                // go on to the next step
                mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningInformasiLainnya1()).addToBackStack(null).commit();
                break;
            case R.id.et_jumlah_penghasilan:
                // Example: tapping the source field sets type to 1 and opens the dialog with
                // selectedSumberPenghasilan checked. Picking item 2 then stores 2 and writes
                // arraySumberPenghasilan[2] into etSumberPenghasilan.
                type = JUMLAH_PENGHASILAN;
                showCustomDialog(selectedJumlahPenghasilan, arrayJumlahPenghasilan);
                break;
            case R.id.et_sumber_penghasilan:
                type = SUMBER_PENGHASILAN;
                showCustomDialog(selectedSumberPenghasilan, arraySumberPenghasilan);
                break;
            case R.id.et_total_pengeluaran:
                type = TOTAL_PENGELUARAN;
                showCustomDialog(selectedTotalPengeluaran, arrayTotalPengeluaran);
                break;
        }
    }

    private void showCustomDialog(int selected, String[] items) {
        // A dialog that is still showing is dismissed before the field is overwritten, so only one
        // picker is on screen at a time.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // With no context, for example when the fragment is detached, no dialog is built and the
        // click does nothing.
        if (getContext() != null) {
            dialog = new MaterialDialog.Builder(getContext())
                    .items(items)
                    .itemsCallbackSingleChoice(selected, (dialog, itemView, which, text) -> {
                        // which is the chosen item's position in the same items array that was
                        // passed in, so items[which] is the label the user saw.
                        if (type == JUMLAH_PENGHASILAN) {
                            selectedJumlahPenghasilan = which;
                            etJumlahPenghasilan.setText(items[which]);
                        } else if (type == SUMBER_PENGHASILAN) {
                            selectedSumberPenghasilan = which;
                            etSumberPenghasilan.setText(items[which]);
                        } else if (type == TOTAL_PENGELUARAN) {
                            selectedTotalPengeluaran = which;
                            etTotalPengeluaran.setText(items[which]);
                        } else {
                            return false;
                        }
                        return false;
                    }).build();
            dialog.show();
        }
    }
}
