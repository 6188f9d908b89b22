/*
 * Collects three personal-data answers from fixed choice lists: onCreate loads the string arrays,
 * onCreateView inflates and binds the views, and a click on each box opens a single-choice dialog
 * over the matching array. The type field is set before the dialog opens and is read again when an
 * item is picked, so it decides which activity field and which box receive the choice. The next
 * view pushes the heirs step onto the back stack without checking that anything was picked.
 * onDestroyView closes any open dialog before the views are unbound.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi;

import butterknife.ButterKnife;
import com.afollestad.materialdialogs.MaterialDialog;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

public class FragmentOpeningDataPribadiPerkawinan extends BaseFragment {
    private static final int PERKAWINAN = 0;
    private static final int RUMAH = 1;
    private static final int PENDIDIKAN = 2;

    AppCompatEditText etStatusPerkawinan;
    AppCompatEditText etStatusRumah;
    AppCompatEditText etPendidikan;

    private String[] arrayPerkawinan;
    private String[] arrayStatusRumah;
    private String[] arrayPendidikan;

    private MaterialDialog dialog;

    /**
     * Shared between onViewClicked and the dialog callback and holds one of the three constants
     * above. It must be updated before showCustomDialog, otherwise a pick would land in the field
     * of the previous click.
     */
    private int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arrayPerkawinan = getResources().getStringArray(R.array.marital_status);
        arrayStatusRumah = getResources().getStringArray(R.array.status_tempat_tinggal);
        arrayPendidikan = getResources().getStringArray(R.array.pendidikan);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_data_pribadi_perkawinan, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed and dropped first because its callback writes into the bound
        // boxes that ButterKnife.unbind below sets to null.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_status_perkawinan:
                type = PERKAWINAN;
                // Index 0 is passed every time, so the dialog opens with the first entry marked
                // even after the user chose another.
                if (getActivity() != null) showCustomDialog(0, arrayPerkawinan);
                break;
            case R.id.et_status_rumah:
                type = RUMAH;
                if (getActivity() != null) showCustomDialog(0, arrayStatusRumah);
                break;
            case R.id.et_pendidikan:
                type = PENDIDIKAN;
                if (getActivity() != null) showCustomDialog(0, arrayPendidikan);
                break;
            case R.id.iv_left:
                if (getActivity() != null) getActivity().onBackPressed();
                break;
            case R.id.tv_next:
                mFragmentManager.beginTransaction()
                    .replace(R.id.fl_content, new FragmentOpeningDataPribadiAhliWaris())
                    .addToBackStack(null)
                    .commit();
                break;
        }
    }

    private void showCustomDialog(int selectedIndex, final String[] items) {
        // Only one dialog is kept; an earlier one still showing is closed before the field is
        // overwritten.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (getContext() != null) {
            dialog = new MaterialDialog.Builder(getContext())
                .items(items)
                .itemsCallbackSingleChoice(selectedIndex, (dialog, view, which, text) -> {
                    switch (type) {
                        case PERKAWINAN:
                            // The activity receives the picked text while the box shows
                            // items[which]; both name the same entry, e.g. which 2 is the third
                            // string of the array.
                            if (getActivity() != null) ((ActOpeningAccount) getActivity()).statusPerkawinan = text.toString();
                            etStatusPerkawinan.setText(items[which]);
                            break;
                        case RUMAH:
                            if (getActivity() != null) ((ActOpeningAccount) getActivity()).statusRumahTinggal = text.toString();
                            etStatusRumah.setText(items[which]);
                            break;
                        case PENDIDIKAN:
                            if (getActivity() != null) ((ActOpeningAccount) getActivity()).latarBelakangPendidikan = text.toString();
                            etPendidikan.setText(items[which]);
                            break;
                    }
                    return false;
                })
                .build();
            dialog.show();
        }
    }
}
