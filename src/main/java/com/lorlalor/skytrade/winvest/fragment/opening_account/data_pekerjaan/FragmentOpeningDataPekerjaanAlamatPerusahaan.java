/*
 * Collects the company address in the account-opening flow and passes it to the hosting
 * ActOpeningAccount. The view is inflated and bound with ButterKnife. The city comes from a
 * single-choice dialog filled from R.array.city, and the other parts are typed in. Next copies all
 * seven texts into the activity and, if the street address has at least two characters, replaces
 * fl_content with the income fragment on the back stack.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pekerjaan;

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

public class FragmentOpeningDataPekerjaanAlamatPerusahaan extends BaseFragment {

  AppCompatEditText etAlamat;
  AppCompatEditText etRt;
  AppCompatEditText etRw;
  AppCompatEditText etKelurahan;
  AppCompatEditText etKecamatan;
  AppCompatEditText etKota;
  AppCompatEditText etKodePos;

  private String[] arrayCity;
  /**
   * Index of the last city picked, starting at 0, so the dialog preselects the first entry until a
   * choice is made; it lives only as long as this fragment instance and is not saved to the state
   * bundle.
   */
  private int selectedPerusahaanCity;
  private MaterialDialog dialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Loaded in onCreate so the list is ready before the view exists and any click can reach
    // showCustomDialog.
    arrayCity = getResources().getStringArray(R.array.city);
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
    // The dialog is closed before the views are unbound, so its callback cannot later write into
    // etKota after unbind has set it to null.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    dialog = null;
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.et_kota:
        showCustomDialog(selectedPerusahaanCity, arrayCity);
        break;

      case R.id.iv_left:
        if (getActivity() != null) getActivity().onBackPressed();
        break;

      case R.id.tv_next:
        doNext();
        break;
    }
  }

  private void doNext() {
    try {
      ((ActOpeningAccount) getActivity()).alamatPerusahaan = etAlamat.getText().toString();
      ((ActOpeningAccount) getActivity()).rtPerusahaan = etRt.getText().toString();
      ((ActOpeningAccount) getActivity()).rwPerusahaan = etRw.getText().toString();
      ((ActOpeningAccount) getActivity()).kelurahanPerusahaan = etKelurahan.getText().toString();
      ((ActOpeningAccount) getActivity()).kecamatanPerusahaan = etKecamatan.getText().toString();
      ((ActOpeningAccount) getActivity()).kotaPerusahaan = etKota.getText().toString();
      ((ActOpeningAccount) getActivity()).kodePosPerusahaan = etKodePos.getText().toString();
      // The values are stored in the activity before this check, so a rejected address still
      // overwrites what was there; for example "A" is refused with a toast, while "Jl" passes.
      if (((ActOpeningAccount) getActivity()).alamatPerusahaan == null
          || ((ActOpeningAccount) getActivity()).alamatPerusahaan.length() < 2) {
        longToast("Silahkan masukan Alamat Perusahaan");
        return;
      }
      // addToBackStack lets the back icon or back key return to this screen with the typed values
      // still in the views.
      mFragmentManager.beginTransaction()
          .replace(R.id.fl_content, new FragmentOpeningDataPekerjaanJumlahPenghasilan())
          .addToBackStack(null)
          .commit();
    } catch (Exception e) {
      // Any exception here is printed and the screen stays put, including a ClassCastException
      // when the host is not ActOpeningAccount.
      e.printStackTrace();
    }
  }

  private void showCustomDialog(int selectedItem, final String[] item) {
    // Closes any dialog already showing, so repeated taps on the city field leave only one dialog
    // open.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }

    if (getContext() != null) {
      dialog = new MaterialDialog.Builder(getContext()).items(item)
          .itemsCallbackSingleChoice(selectedItem, (dialog, itemView, position, text) -> {
            // Remembering the position makes the next dialog open with this city preselected; the
            // text written to etKota is what doNext later copies into kotaPerusahaan.
            selectedPerusahaanCity = position;
            etKota.setText(item[position]);
            return false;
          })
          .build();
      dialog.show();
    }
  }
}
