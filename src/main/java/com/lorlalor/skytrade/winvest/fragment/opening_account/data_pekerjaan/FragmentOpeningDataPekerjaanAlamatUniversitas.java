/*
 * Collects a university address using the same layout as the company-address screen, relabelled
 * after creation. The city is chosen from a single-choice dialog over R.array.city and is stored
 * in ActOpeningAccount.kotaUniversitas as soon as it is picked. The other parts are copied into
 * the activity when Next is pressed. Next then always replaces fl_content with the income fragment
 * on the back stack, with no length check.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pekerjaan;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

public class FragmentOpeningDataPekerjaanAlamatUniversitas extends BaseFragment {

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

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    arrayCity = getResources().getStringArray(R.array.city);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateView, so the ButterKnife-bound labels already exist when they are
    // overwritten.
    tvSubtitle.setText("Silahkan masukkan detail alamat universitas Anda");
    tvHint.setText("Alamat Universitas");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view =
        inflater.inflate(R.layout.fragment_opening_data_pekerjaan_alamat_perusahaan, container,
            false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    // The dialog is dismissed and cleared before unbinding, so its callback cannot touch etKota
    // after it is set to null.
    dialog = null;
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.et_kota:
        if (getActivity() != null) {
          // No field remembers the last choice, so the dialog always opens with the first city
          // preselected.
          showCustomDialog(0, arrayCity);
        }
        break;

      case R.id.iv_left:
        if (getActivity() != null) getActivity().onBackPressed();
        break;

      case R.id.tv_next:
        // If the activity is null the values are skipped, but the fragment transaction below still
        // runs.
        if (getActivity() != null) {
          ((ActOpeningAccount) getActivity()).alamatUniversitas = etAlamat.getText().toString();
          ((ActOpeningAccount) getActivity()).rtUniversitas = etRt.getText().toString();
          ((ActOpeningAccount) getActivity()).rwUniversitas = etRw.getText().toString();
          ((ActOpeningAccount) getActivity()).kelurahanUniversitas =
              etKelurahan.getText().toString();
          ((ActOpeningAccount) getActivity()).kecamatanUniversitas =
              etKecamatan.getText().toString();
          ((ActOpeningAccount) getActivity()).kodePosUniversitas = etKodePos.getText().toString();
          ((ActOpeningAccount) getActivity()).alamatPerusahaan = etAlamat.getText().toString();
        }
        // Navigation does not depend on the input, so an empty address moves on to the income
        // screen as well.
        mFragmentManager.beginTransaction()
            .replace(R.id.fl_content, new FragmentOpeningDataPekerjaanJumlahPenghasilan())
            .addToBackStack(null)
            .commit();
        break;
    }
  }

  private void showCustomDialog(int selectedItem, final String[] item) {
    // Closes a dialog that is already open, so repeated taps leave only one on screen.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }

    if (getContext() != null) {
      dialog = new MaterialDialog.Builder(getContext()).items(item)
          .itemsCallbackSingleChoice(selectedItem, (dialog, itemView, position, text) -> {
            if (getActivity() != null) {
              ((ActOpeningAccount) getActivity()).kotaUniversitas = text.toString();
            }
            etKota.setText(item[position]);
            return false;
          })
          .build();
      dialog.show();
    }
  }
}
