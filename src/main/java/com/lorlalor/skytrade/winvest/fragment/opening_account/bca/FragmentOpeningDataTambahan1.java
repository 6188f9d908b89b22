/*
 * Collects four details for account opening (marital status, residence status, education and a tax
 * choice), each picked from a string array in a single-choice dialog. onCreate loads the arrays,
 * and onViewClicked records the tapped field in type and opens the matching list. The dialog
 * callback reads type to decide which ActOpeningAccount field and which text field receive the
 * picked item. Next moves on to FragmentOpeningDataTambahan2, and the left icon goes back.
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
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

public class FragmentOpeningDataTambahan1 extends BaseFragment {
  /**
   * These values for type only need to be distinct, because the callback compares type against
   * each one in turn.
   */
  private static final int PERKAWINAN = 0;
  private static final int RUMAH = 1;
  private static final int PENDIDIKAN = 2;
  private static final int PAJAK = 3;

  //  Array
  private String[] arrayPerkawinan;
  private String[] arrayStatusRumah;
  private String[] arrayPendidikan;
  private String[] arrayPajak;

  //  Variable
  private MaterialDialog dialog;
  /**
   * onViewClicked sets this field before a dialog opens, and the dialog callback reads it when an
   * item is picked. Setting it after opening would send the pick to the wrong field.
   */
  private int type = PERKAWINAN;

  //  Views
  AppCompatEditText etStatusPerkawinan;
  AppCompatEditText etStatusRumah;
  AppCompatEditText etPendidikan;
  AppCompatEditText etWajibPajak;

  //  Lifecycle
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The arrays are loaded in onCreate so they exist before any click. arrayPajak is filled from
    // the status_kartu_kredit array.
    arrayPerkawinan = getResources().getStringArray(R.array.marital_status);
    arrayStatusRumah = getResources().getStringArray(R.array.status_tempat_tinggal);
    arrayPendidikan = getResources().getStringArray(R.array.pendidikan);
    arrayPajak = getResources().getStringArray(R.array.status_kartu_kredit);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_opening_data_tambahan1, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }
  //  End of Lifecycle

  //  Show Dialog
  private void showCustomDialog(int title, final String[] array) {
    // Any open picker is closed first, so only one is showing and type matches it.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }

    if (getContext() != null) {
      // The int parameter goes to itemsCallbackSingleChoice as the pre-selected index. Every
      // caller passes 0, so the first item starts checked.
      dialog = new MaterialDialog.Builder(getContext())
              .items(array)
              .itemsCallbackSingleChoice(title, (appDialog, view, which, text) -> {

                // which is the picked position and text is its label. The activity gets the label
                // and the field gets array[which], which is the same string. For example, picking
                // the third item gives which 2 and array[2].
                if (type == PERKAWINAN) {
                  // Once the fragment is detached the activity write is skipped, but the on-screen
                  // field is still updated.
                  if (getActivity() != null) {
                    ((ActOpeningAccount) getActivity()).statusPerkawinan = text.toString();
                  }
                  etStatusPerkawinan.setText(array[which]);
                } else if (type == RUMAH) {
                  if (getActivity() != null) {
                    ((ActOpeningAccount) getActivity()).statusRumahTinggal = text.toString();
                  }
                  etStatusRumah.setText(array[which]);
                } else if (type == PENDIDIKAN) {
                  if (getActivity() != null) {
                    ((ActOpeningAccount) getActivity()).latarBelakangPendidikan = text.toString();
                  }
                  etPendidikan.setText(array[which]);
                } else if (type == PAJAK) {
                  if (getActivity() != null) {
                    ((ActOpeningAccount) getActivity()).pajak = text.toString();
                  }
                  etWajibPajak.setText(array[which]);
                }


                return false;
              })
              .build();
      dialog.show();
    }
  }
  //  End of Show Dialog


  //  Click Listener
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.et_status_perkawinan:
        type = PERKAWINAN;
        if (getActivity() != null) {
          // The dialog opens only while attached, because it needs a Context to build.
          showCustomDialog(0, arrayPerkawinan);
        }
        break;
      case R.id.et_status_rumah:
        type = RUMAH;
        if (getActivity() != null) {
          showCustomDialog(0, arrayStatusRumah);
        }
        break;
      case R.id.et_pendidikan:
        type = PENDIDIKAN;
        if (getActivity() != null) {
          showCustomDialog(0, arrayPendidikan);
        }
        break;
      case R.id.et_wajib_pajak:
        type = PAJAK;
        if (getActivity() != null) {
          showCustomDialog(0, arrayPajak);
        }
        break;
      case R.id.tv_next:
        // Replaces the content and keeps this screen on the back stack, so back returns here.
        mFragmentManager
                .beginTransaction()
                .replace(R.id.fl_content, new FragmentOpeningDataTambahan2())
                .addToBackStack(null)
                .commit();
        break;
      case R.id.iv_left:
        // getActivity is null once detached, so the back call is skipped then.
        if (getActivity() != null) {
          getActivity().onBackPressed();
        }
        break;
    }
  }
  //  End of Click Listener
}
