/*
 * Collects the address printed on the KTP during account opening and hands it to the hosting
 * ActOpeningAccount. onCreate loads the default city and province string arrays; views are bound
 * in onCreateView and released in onDestroyView. Tapping the city or province field sets type and
 * opens a single-choice MaterialDialog, whose callback writes the choice to both the field and the
 * activity; the city list is chosen from the province text. The next button copies the fields to
 * the activity and checks that address, city and province each have at least two characters. It
 * then replaces the content with the home-address step when the checkbox is ticked, or the next
 * step otherwise.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

public class FragmentOpeningDataPribadiAlamatKtp extends BaseFragment {

	/**
	 * Values for type; they only select which branch of the dialog callback runs.
	 */
	private static final int PROVINCE = 0;
	private static final int CITY = 1;

	/**
	 * Filled by the generated ViewBinder in onCreateView and set back to null in onDestroyView, so
	 * they are only usable while the view exists.
	 */
	AppCompatEditText etAlamatKtp;
	AppCompatEditText etRtKtp;
	AppCompatEditText etRwKtp;
	AppCompatEditText etKelurahanKtp;
	AppCompatEditText etKecamatanKtp;
	AppCompatEditText etKotaKtp;
	AppCompatEditText etPropinsiKtp;
	AppCompatEditText etKodePosKtp;
	AppCompatEditText etFaxKtp;
	AppCompatEditText etTeleponKtp;
	AppCompatCheckBox cbAlamatKtpBeda;

	/**
	 * Current city list for the picker. It starts as the generic list and is replaced per province
	 * each time the city field is tapped.
	 */
	private String[] arrayCity;
	private String[] arrayProvince;
	/**
	 * The single picker dialog kept open at a time; it is dismissed before a new one is built and
	 * when the view is destroyed.
	 */
	private MaterialDialog dialog;
	// Which field the selection dialog fills: PROVINCE or CITY
	private int type = PROVINCE;

	/**
	 * Picks the city list from the province field text, trimmed and lower-cased, so "  Jawa Barat
	 * " matches "jawa barat" and loads city_jabar. Any text with no branch, including an empty
	 * field before a province is chosen, falls back to the full city list. If a lookup throws, the
	 * exception is printed and arrayCity keeps the list it held before.
	 */
	private void initializeArrayCity() {
		try {
			String province = etPropinsiKtp.getText().toString().trim().toLowerCase();
			if (province.equals("aceh")) {
				arrayCity = getResources().getStringArray(R.array.city_aceh);
			} else if (province.equals("bali")) {
				arrayCity = getResources().getStringArray(R.array.city_bali);
			} else if (province.equals("bangka belitung")) {
				arrayCity = getResources().getStringArray(R.array.city_bangka);
			} else if (province.equals("banten")) {
				arrayCity = getResources().getStringArray(R.array.city_banten);
			} else if (province.equals("bengkulu")) {
				arrayCity = getResources().getStringArray(R.array.city_bengkulu);
			} else if (province.equals("gorontalo")) {
				arrayCity = getResources().getStringArray(R.array.city_gorontalo);
			} else if (province.equals("jakarta")) {
				arrayCity = getResources().getStringArray(R.array.city_jakarta);
			} else if (province.equals("jambi")) {
				arrayCity = getResources().getStringArray(R.array.city_jambi);
			} else if (province.equals("jawa barat")) {
				arrayCity = getResources().getStringArray(R.array.city_jabar);
			} else if (province.equals("jawa tengah")) {
				arrayCity = getResources().getStringArray(R.array.city_jateng);
			} else if (province.equals("jawa timur")) {
				arrayCity = getResources().getStringArray(R.array.city_jatim);
			} else if (province.equals("kalimantan barat")) {
				arrayCity = getResources().getStringArray(R.array.city_kalbar);
			} else if (province.equals("kalimantan selatan")) {
				arrayCity = getResources().getStringArray(R.array.city_kalsel);
			} else if (province.equals("kalimantan tengah")) {
				arrayCity = getResources().getStringArray(R.array.city_kalteng);
			} else if (province.equals("kalimantan timur")) {
				arrayCity = getResources().getStringArray(R.array.city_kaltim);
			} else if (province.equals("kalimantan utara")) {
				arrayCity = getResources().getStringArray(R.array.city_kalut);
			} else if (province.equals("kepulauan riau")) {
				arrayCity = getResources().getStringArray(R.array.city_kepri);
			} else if (province.equals("lampung")) {
				arrayCity = getResources().getStringArray(R.array.city_lampung);
			} else if (province.equals("maluku")) {
				arrayCity = getResources().getStringArray(R.array.city_maluku);
			} else if (province.equals("maluku utara")) {
				arrayCity = getResources().getStringArray(R.array.city_malut);
			} else if (province.equals("nusa tenggara barat")) {
				arrayCity = getResources().getStringArray(R.array.city_ntt);
			} else if (province.equals("nusa tenggara timur")) {
				arrayCity = getResources().getStringArray(R.array.city_ntb);
			} else if (province.equals("papua")) {
				arrayCity = getResources().getStringArray(R.array.city_papua);
			} else if (province.equals("papua barat")) {
				arrayCity = getResources().getStringArray(R.array.city_papuabarat);
			} else if (province.equals("riau")) {
				arrayCity = getResources().getStringArray(R.array.city_riau);
			} else if (province.equals("sulawesi barat")) {
				arrayCity = getResources().getStringArray(R.array.city_sulbar);
			} else if (province.equals("sulawesi selatan")) {
				arrayCity = getResources().getStringArray(R.array.city_sulsel);
			} else if (province.equals("sulawesi tengah")) {
				arrayCity = getResources().getStringArray(R.array.city_sulteng);
			} else if (province.equals("sulawesi tenggara")) {
				arrayCity = getResources().getStringArray(R.array.city_sultang);
			} else if (province.equals("sulawesi utara")) {
				arrayCity = getResources().getStringArray(R.array.city_sulut);
			} else if (province.equals("sumatera barat")) {
				arrayCity = getResources().getStringArray(R.array.city_sumbar);
			} else if (province.equals("sumatera selatan")) {
				arrayCity = getResources().getStringArray(R.array.city_sumsel);
			} else if (province.equals("sumatera utara")) {
				arrayCity = getResources().getStringArray(R.array.city_sumut);
			} else if (province.equals("yogyakarta")) {
				arrayCity = getResources().getStringArray(R.array.city_yogya);
			} else {
				arrayCity = getResources().getStringArray(R.array.city);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows array as a single-choice list with the item at index selected pre-checked. The
	 * callback reads the type field when an item is tapped, not when the dialog is built, so
	 * callers must set type first.
	 */
	private void showCustomDialog(int selected, String[] array) {
		// An open picker is closed before the new one replaces it in the dialog field.
		if (dialog != null && dialog.isShowing()) dialog.dismiss();
		// Without a context no dialog is built, and the previous reference stays in the field.
		if (getContext() == null) return;
		dialog = new MaterialDialog.Builder(getContext())
				.items(array)
				.itemsCallbackSingleChoice(selected, ((dialog1, itemView, which, text) -> {
					// which is the tapped index into the same array the dialog shows, so
					// array[which] and text name the same entry. The activity copy is skipped when
					// there is no activity, but the field is still set.
					switch (type) {
						case CITY:
							if (getActivity() != null)
								((ActOpeningAccount) getActivity()).kotaKtp = text.toString();
							etKotaKtp.setText(array[which]);
							return false;
						case PROVINCE:
							if (getActivity() != null)
								((ActOpeningAccount) getActivity()).propinsiKtp = text.toString();
							etPropinsiKtp.setText(array[which]);
							return false;
						default:
							return false;
					}
				}))
				.build();
		dialog.show();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Mirrors the checkbox state to the activity on every change; the next button also reads
		// isChecked directly to choose the following step.
		cbAlamatKtpBeda.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (getActivity() != null)
				((ActOpeningAccount) getActivity()).alamatRumahBerbeda = isChecked;
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults are loaded before any view exists, so both pickers have a list even before
		// initializeArrayCity runs.
		arrayCity = getResources().getStringArray(R.array.city);
		arrayProvince = getResources().getStringArray(R.array.province);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_opening_data_pribadi_alamat_ktp, container, false);
		// Fills the view fields and click handlers through the generated ViewBinder; every other
		// method that touches the views relies on this having run.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Closing the dialog first keeps its callback from writing to fields that unbind is about
		// to null.
		if (dialog != null && dialog.isShowing()) dialog.dismiss();
		ButterKnife.unbind(this);
	}

	/**
	 * Single click handler for the back arrow, the next button, the city field and the province
	 * field, routed by view id.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_left:
				if (getActivity() != null) getActivity().onBackPressed();
				break;
			case R.id.tv_next:
				// The typed values are written to the activity before validation, so the activity
				// keeps the text even when a check below stops the step.
				if (getActivity() != null) {
					((ActOpeningAccount) getActivity()).alamatKtp = etAlamatKtp.getText().toString();
					((ActOpeningAccount) getActivity()).rtKtp = etRtKtp.getText().toString();
					((ActOpeningAccount) getActivity()).rwKtp = etRwKtp.getText().toString();
					((ActOpeningAccount) getActivity()).kelurahanKtp = etKelurahanKtp.getText().toString();
					((ActOpeningAccount) getActivity()).kecamatanKtp = etKecamatanKtp.getText().toString();
					((ActOpeningAccount) getActivity()).kodePosKtp = etKodePosKtp.getText().toString();
					((ActOpeningAccount) getActivity()).kotaKtp = etKotaKtp.getText().toString();
					((ActOpeningAccount) getActivity()).propinsiKtp = etPropinsiKtp.getText().toString();
					((ActOpeningAccount) getActivity()).noFaxKtp = etFaxKtp.getText().toString();
					((ActOpeningAccount) getActivity()).noTeleponKtp = etTeleponKtp.getText().toString();

					// Each check needs at least two characters: "A" is rejected with a toast and
					// the method returns, while "Jl" passes. Only address, city and province are
					// checked; the other fields may be empty.
					if (((ActOpeningAccount) getActivity()).alamatKtp == null || ((ActOpeningAccount) getActivity()).alamatKtp.length() < 2) {
						longToast("Silahkan masukan Alamat KTP");
						return;
					}

					if (((ActOpeningAccount) getActivity()).kotaKtp == null || ((ActOpeningAccount) getActivity()).kotaKtp.length() < 2) {
						longToast("Silahkan masukan Kota KTP");
						return;
					}

					if (((ActOpeningAccount) getActivity()).propinsiKtp == null || ((ActOpeningAccount) getActivity()).propinsiKtp.length() < 2) {
						longToast("Silahkan masukan Propinsi KTP");
						return;
					}
				}
				// When there is no activity, the copy and checks above are skipped and this step
				// still runs.
				boolean isAlamatKtpBeda = cbAlamatKtpBeda.isChecked();
				BaseFragment fragment;
				// A ticked checkbox leads to the home-address form; otherwise the flow goes on to
				// FragmentOpeningDataPribadiProfindo.
				if (isAlamatKtpBeda)
					fragment = new FragmentOpeningDataPribadiAlamatRumah();
				else
					fragment = new FragmentOpeningDataPribadiProfindo();
				// Replacing fl_content and adding the transaction to the back stack lets the back
				// arrow, through onBackPressed, return to this form.
				mFragmentManager.beginTransaction().replace(R.id.fl_content, fragment).addToBackStack(null).commit();
				break;
			case R.id.et_kota_ktp:
				if (getActivity() != null) {
					// type is set before the dialog opens because the callback reads it when an
					// item is tapped. The city list is rebuilt from the current province text on
					// each tap, and index 0 is pre-checked.
					type = CITY;
					initializeArrayCity();
					showCustomDialog(0, arrayCity);
				}
				break;
			case R.id.et_kota_propinsi:
				if (getActivity() != null) {
					// The province list is not changed after onCreate, so it is shown as loaded
					// there, again with index 0 pre-checked.
					type = PROVINCE;
					showCustomDialog(0, arrayProvince);
				}
				break;
		}
	}

}
