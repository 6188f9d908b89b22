/*
 * Collects answers from five pick-lists and then moves on to the agreement screen. Each string
 * array is loaded once in onCreate. Tapping an edit text records which list is open in type and
 * calls showCustomDialog with that array. When an item is picked, the dialog callback reads type
 * to choose which edit text shows the choice and, for four of the five lists, which field of the
 * host ActOpeningAccount stores it. The back arrow defers to the host activity, and next replaces
 * the content container with FragmentOpeningPerjanjianBCA.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.bca;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

public class FragmentOpeningDataTambahan2 extends BaseFragment {

    /**
     * These values only label which list is open and are matched in the dialog callback's switch,
     * so they need only be distinct; HUBUNGAN_LUAR_NEGERI being 5 rather than 4 has no effect.
     */
    private static final int PERKAWINAN = 0, RUMAH = 1, PENDIDIKAN = 2,
            SUMBER_PENGHASILAN = 3, HUBUNGAN_LUAR_NEGERI = 5;
    /**
     * The dialog shows these exact arrays, and the callback indexes the same array by the picked
     * position.
     */
    private String[] arrayPerkawinan, arrayStatusRumah, arrayPendidikan,
            arraySumberPenghasilan, arrayHubunganLuarNegeri;
    /**
     * At most one pick-list is open at a time: showCustomDialog dismisses the previous dialog
     * before building a new one, and onDestroyView dismisses the dialog and clears this field.
     */
    private MaterialDialog dialog;
    /**
     * These fields are set by the generated view binder and set back to null by its unbind, so
     * they hold views only between onCreateView and onDestroyView.
     */
    AppCompatEditText etHubunganLuarNegeri;
    AppCompatEditText etPendidikan;
    AppCompatEditText etStatusPerkawinan;
    AppCompatEditText etStatusRumah;
    AppCompatEditText etSumberPenghasilan;
    /**
     * onViewClicked sets this just before a dialog is shown, and the dialog's callback reads it
     * later. Since only one dialog is open at a time, it always names the list that dialog shows.
     */
    private int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arrays are loaded here rather than in onCreateView, so they outlast view recreation
        // and load once per fragment instance.
        arrayPerkawinan = getResources().getStringArray(R.array.marital_status);
        arrayStatusRumah = getResources().getStringArray(R.array.status_tempat_tinggal);
        arrayPendidikan = getResources().getStringArray(R.array.pendidikan);
        arraySumberPenghasilan = getResources().getStringArray(R.array.sumber_penghasilan);
        arrayHubunganLuarNegeri = getResources().getStringArray(R.array.status_kartu_kredit);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_opening_data_tambahan2, container, false);
        // Binding fills the five edit-text fields and routes every click listener to
        // onViewClicked.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before unbind nulls the edit texts, so no selection can reach a
        // callback that would call setText on a null field.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Clicks forwarded by the binder are sorted by view id; an id with no case is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_status_perkawinan:
                type = PERKAWINAN;
                // getActivity is null once the fragment is detached, and in that state no dialog
                // is opened.
                if (getActivity() != null) {
                    showCustomDialog(0, arrayPerkawinan);
                }
                break;
            case R.id.et_pendidikan:
                type = PENDIDIKAN;
                if (getActivity() != null) {
                    showCustomDialog(0, arrayPendidikan);
                }
                break;
            case R.id.et_status_rumah:
                type = RUMAH;
                if (getActivity() != null) {
                    showCustomDialog(0, arrayStatusRumah);
                }
                break;
            case R.id.et_sumber_penghasilan:
                type = SUMBER_PENGHASILAN;
                if (getActivity() != null) {
                    showCustomDialog(0, arraySumberPenghasilan);
                }
                break;
            case R.id.et_hubungan_luar_negeri:
                type = HUBUNGAN_LUAR_NEGERI;
                if (getActivity() != null) {
                    showCustomDialog(0, arrayHubunganLuarNegeri);
                }
                break;
            case R.id.iv_left:
                // Back handling is left to the host activity.
                if (getActivity() != null) getActivity().onBackPressed();
                break;
            case R.id.tv_next:

                // The agreement screen replaces the contents of fl_content, and addToBackStack
                // lets a back press reverse the replace.
                mFragmentManager.beginTransaction().
                        replace(R.id.fl_content,
                                new FragmentOpeningPerjanjianBCA()).
                        addToBackStack(null).
                        commit();

                break;
        }
    }

    /**
     * pos is the preselected index, and every caller passes 0, so the first item starts selected.
     * Any open dialog is dismissed before the context check, so a null context leaves no dialog on
     * screen.
     */
    private void showCustomDialog(final int pos, final String[] array) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (getContext() == null) return;
        dialog = new MaterialDialog.Builder(getContext())
                .items(array)
                .itemsCallbackSingleChoice(pos, (dialog, itemView, position, text) -> {
                    TextView tv;
                    // type was set by the tap that opened this dialog. For example, tapping
                    // et_pendidikan sets type to 2; picking item 3 then stores its text in
                    // latarBelakangPendidikan and shows array[3] in etPendidikan.
                    switch (type) {
                        case PERKAWINAN:
                            // The cast requires the host activity to be an ActOpeningAccount; any
                            // other host throws ClassCastException here.
                            if (getActivity() != null) {
                                ((ActOpeningAccount) getActivity()).statusPerkawinan = text.toString();
                            }
                            tv = etStatusPerkawinan;
                            break;
                        case PENDIDIKAN:
                            if (getActivity() != null) {
                                ((ActOpeningAccount) getActivity()).latarBelakangPendidikan = text.toString();
                            }
                            tv = etPendidikan;
                            break;
                        case RUMAH:
                            if (getActivity() != null) {
                                ((ActOpeningAccount) getActivity()).statusRumahTinggal = text.toString();
                            }
                            tv = etStatusRumah;
                            break;
                        case SUMBER_PENGHASILAN:
                            if (getActivity() != null) {
                                ((ActOpeningAccount) getActivity()).sumberPenghasilan = text.toString();
                            }
                            tv = etSumberPenghasilan;
                            break;
                        case HUBUNGAN_LUAR_NEGERI:
                            tv = etHubunganLuarNegeri;
                            break;
                        // type only ever holds one of the five case values, so this branch is not
                        // taken. The early return also keeps tv definitely assigned for the
                        // setText call below.
                        default:
                            return false;
                    }
                    tv.setText(array[position]);
                    // Every path through the callback returns false to MaterialDialog.
                    return false;
                })
                .build();
        dialog.show();
    }
}
