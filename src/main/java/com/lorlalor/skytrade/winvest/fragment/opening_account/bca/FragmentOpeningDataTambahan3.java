/*
 * Opens a pick-list when one of three edit texts is tapped, and moves to the agreement screen when
 * next is tapped. onCreate loads the three string arrays. onViewClicked sets type and calls
 * showCustomDialog with the matching array, and at most one dialog is kept open.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.bca;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

public class FragmentOpeningDataTambahan3 extends BaseFragment {

    /**
     * These labels for type only need to be distinct.
     */
    private static final int PERKAWINAN = 0, RUMAH = 1, PENDIDIKAN = 2;
    private String[] arrayPerkawinan, arrayStatusRumah, arrayPendidikan;
    private MaterialDialog dialog;
    AppCompatEditText etPendidikan;
    AppCompatEditText etStatusPerkawinan;
    AppCompatEditText etStatusRumah;
    /**
     * Set to the matching label on each pick-list tap.
     */
    private int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded once per instance in onCreate, so the arrays outlast view recreation.
        arrayPerkawinan = getResources().getStringArray(R.array.marital_status);
        arrayStatusRumah = getResources().getStringArray(R.array.status_tempat_tinggal);
        arrayPendidikan = getResources().getStringArray(R.array.pendidikan);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_opening_data_tambahan3, container, false);
        // Fills the edit-text fields and hooks all five clickable views to onViewClicked.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the views are unbound, so no dialog stays on screen after
        // this fragment's view is gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Clicks whose id matches no case do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_status_perkawinan:
                type = PERKAWINAN;
                // A null activity means the fragment is detached, so no dialog is shown.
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
            // Leads to the same agreement screen as FragmentOpeningDataTambahan2, and is pushed on
            // the back stack so a back press returns here.
            case R.id.tv_next:
                mFragmentManager.beginTransaction().
                        replace(R.id.fl_content,
                                new FragmentOpeningPerjanjianBCA()).
                        addToBackStack(null).
                        commit();
                break;
        }
    }

    /**
     * Every caller passes 0 as pos, which preselects the first item. Any open dialog is dismissed
     * before the context check, so a null context leaves no dialog showing.
     */
    private void showCustomDialog(final int pos, final String[] array) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (getContext() == null) return;
        dialog = new MaterialDialog.Builder(getContext())
                .items(array)
                // the chosen item is not written back to any field
                .itemsCallbackSingleChoice(pos, (dialog, itemView, position, text) -> false)
                .build();
        dialog.show();
    }
}
