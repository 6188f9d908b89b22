/*
 * Shows the home-address step of account opening: ten text fields plus a pick-from-list dialog for
 * province and city. `onCreate` loads the full city and province arrays, `onCreateView` inflates
 * and binds the views, and `onViewClicked` handles every tap. Before opening the dialog, a tap on
 * city or province sets the shared `type` field. The dialog callback reads `type` to decide which
 * field and which `ActOpeningAccount` property to fill. Tapping next copies all ten fields into
 * the hosting `ActOpeningAccount` and moves on to the next form fragment.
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

public class FragmentOpeningDataPribadiAlamatRumah extends BaseFragment {
    AppCompatEditText etAlamat;
    AppCompatEditText etRt;
    AppCompatEditText etRw;
    AppCompatEditText etKelurahan;
    AppCompatEditText etKecamatan;
    AppCompatEditText etKota;
    AppCompatEditText etPropinsi;
    AppCompatEditText etKodePos;
    AppCompatEditText etFax;
    AppCompatEditText etTelepon;

    /**
     * Says which list the open dialog shows, `PROVINCE` or `CITY`. It must be set before
     * `showCustomDialog`, because the item callback reads it only when an item is tapped.
     */
    private int type = 0;
    /**
     * Starts as the full city list and is replaced by `initializeArrayCity` on each city tap, so
     * it reflects the province text at that moment.
     */
    private String[] arrayCity;
    private String[] arrayProvince;

    /**
     * Holds at most one dialog. Opening another, or destroying the view, dismisses the current one
     * first.
     */
    private MaterialDialog dialog;

    private static final int PROVINCE = 0;
    private static final int CITY = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arrays are loaded in `onCreate`, which runs before `onCreateView`, so both lists
        // exist before any tap can happen.
        arrayCity = getResources().getStringArray(R.array.city);
        arrayProvince = getResources().getStringArray(R.array.province);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_data_pribadi_alamat_rumah,container, false);
        // Until this call the `et` fields are null and no click handling exists; the generated
        // binder fills both.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the views go away, because its callback writes to
        // `etPropinsi` and `etKota`, which `unbind` sets to null.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The single click entry point for the back arrow, the next button, and the city and province
     * fields, dispatched by view ID.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tv_next:
                // The raw text of each field is copied without trimming or validation, so an empty
                // field stores an empty string in the activity.
                if (getActivity() != null) {

                    ((ActOpeningAccount)getActivity()).alamat = etAlamat.getText().toString();
                    ((ActOpeningAccount)getActivity()).rt = etRt.getText().toString();
                    ((ActOpeningAccount)getActivity()).rw = etRw.getText().toString();
                    ((ActOpeningAccount)getActivity()).kelurahan = etKelurahan.getText().toString();
                    ((ActOpeningAccount)getActivity()).kecamatan = etKecamatan.getText().toString();
                    ((ActOpeningAccount)getActivity()).kota = etKota.getText().toString();
                    ((ActOpeningAccount)getActivity()).propinsi = etPropinsi.getText().toString();
                    ((ActOpeningAccount)getActivity()).kodePos = etKodePos.getText().toString();
                    ((ActOpeningAccount)getActivity()).noFax = etFax.getText().toString();
                    ((ActOpeningAccount)getActivity()).noTelepon = etTelepon.getText().toString();
                }

                // The replacement goes on the back stack, so back, including the `iv_left` path
                // through `onBackPressed`, returns to this form.
                mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningDataPribadiProfindo())
                        .addToBackStack(null).commit();
                break;
            // The city list is rebuilt from the current province text just before the dialog
            // opens, and `type` is set first so that a choice lands in `etKota`.
            case R.id.et_kota:
                if (getActivity() != null) {
                    type = CITY;
                    initializeArrayCity();
                    // `checkedItem` 0 preselects the first entry of the list.
                    showCustomDialog(0, arrayCity);
                }
                break;
            case R.id.et_propinsi:
                if (getActivity() != null) {
                    // The province list is always the full array loaded in `onCreate`.
                    type = PROVINCE;
                    showCustomDialog(0, arrayProvince);
                }
                break;
        }
    }

    // Picks the city list matching the province typed or selected; falls back to the full list.
    private void initializeArrayCity() {
        // The province text is trimmed, lowercased and compared exactly. For example, " Jawa Barat
        // " becomes "jawa barat" and selects `city_jabar`, while "DKI Jakarta" or an empty field
        // matches no branch and yields the full `city` list.
        try {
            String provinsi = etPropinsi.getText().toString().trim().toLowerCase();
            if (provinsi.equals("aceh")) {
                arrayCity = getResources().getStringArray(R.array.city_aceh);
            } else if (provinsi.equals("bali")) {
                arrayCity = getResources().getStringArray(R.array.city_bali);
            } else if (provinsi.equals("bangka belitung")) {
                arrayCity = getResources().getStringArray(R.array.city_bangka);
            } else if (provinsi.equals("banten")) {
                arrayCity = getResources().getStringArray(R.array.city_banten);
            } else if (provinsi.equals("bengkulu")) {
                arrayCity = getResources().getStringArray(R.array.city_bengkulu);
            } else if (provinsi.equals("gorontalo")) {
                arrayCity = getResources().getStringArray(R.array.city_gorontalo);
            } else if (provinsi.equals("jakarta")) {
                arrayCity = getResources().getStringArray(R.array.city_jakarta);
            } else if (provinsi.equals("jambi")) {
                arrayCity = getResources().getStringArray(R.array.city_jambi);
            } else if (provinsi.equals("jawa barat")) {
                arrayCity = getResources().getStringArray(R.array.city_jabar);
            } else if (provinsi.equals("jawa tengah")) {
                arrayCity = getResources().getStringArray(R.array.city_jateng);
            } else if (provinsi.equals("jawa timur")) {
                arrayCity = getResources().getStringArray(R.array.city_jatim);
            } else if (provinsi.equals("kalimantan barat")) {
                arrayCity = getResources().getStringArray(R.array.city_kalbar);
            } else if (provinsi.equals("kalimantan selatan")) {
                arrayCity = getResources().getStringArray(R.array.city_kalsel);
            } else if (provinsi.equals("kalimantan tengah")) {
                arrayCity = getResources().getStringArray(R.array.city_kalteng);
            } else if (provinsi.equals("kalimantan timur")) {
                arrayCity = getResources().getStringArray(R.array.city_kaltim);
            } else if (provinsi.equals("kalimantan utara")) {
                arrayCity = getResources().getStringArray(R.array.city_kalut);
            } else if (provinsi.equals("kepulauan riau")) {
                arrayCity = getResources().getStringArray(R.array.city_kepri);
            } else if (provinsi.equals("lampung")) {
                arrayCity = getResources().getStringArray(R.array.city_lampung);
            } else if (provinsi.equals("maluku")) {
                arrayCity = getResources().getStringArray(R.array.city_maluku);
            } else if (provinsi.equals("maluku utara")) {
                arrayCity = getResources().getStringArray(R.array.city_malut);
            } else if (provinsi.equals("nusa tenggara barat")) {
                arrayCity = getResources().getStringArray(R.array.city_ntt);
            } else if (provinsi.equals("nusa tenggara timur")) {
                arrayCity = getResources().getStringArray(R.array.city_ntb);
            } else if (provinsi.equals("papua")) {
                arrayCity = getResources().getStringArray(R.array.city_papua);
            } else if (provinsi.equals("papua barat")) {
                arrayCity = getResources().getStringArray(R.array.city_papuabarat);
            } else if (provinsi.equals("riau")) {
                arrayCity = getResources().getStringArray(R.array.city_riau);
            } else if (provinsi.equals("sulawesi barat")) {
                arrayCity = getResources().getStringArray(R.array.city_sulbar);
            } else if (provinsi.equals("sulawesi selatan")) {
                arrayCity = getResources().getStringArray(R.array.city_sulsel);
            } else if (provinsi.equals("sulawesi tengah")) {
                arrayCity = getResources().getStringArray(R.array.city_sulteng);
            } else if (provinsi.equals("sulawesi tenggara")) {
                arrayCity = getResources().getStringArray(R.array.city_sultang);
            } else if (provinsi.equals("sulawesi utara")) {
                arrayCity = getResources().getStringArray(R.array.city_sulut);
            } else if (provinsi.equals("sumatera barat")) {
                arrayCity = getResources().getStringArray(R.array.city_sumbar);
            } else if (provinsi.equals("sumatera selatan")) {
                arrayCity = getResources().getStringArray(R.array.city_sumsel);
            } else if (provinsi.equals("sumatera utara")) {
                arrayCity = getResources().getStringArray(R.array.city_sumut);
            } else if (provinsi.equals("yogyakarta")) {
                arrayCity = getResources().getStringArray(R.array.city_yogya);
            } else {
                arrayCity = getResources().getStringArray(R.array.city);
            }

        } catch (Exception e) {
            // If the lookup throws, `arrayCity` keeps whatever list it held before this call.
            e.printStackTrace();
        }
    }

    private void showCustomDialog(int checkedItem, final String[] array) {
        // Dismissing first ensures that two pickers are never shown at once.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Without a context the method returns without showing anything, after any earlier dialog
        // has already been dismissed.
        if (getContext() == null) {
            return;
        }

        dialog = new MaterialDialog.Builder(getContext())
                .items(array)
                .itemsCallbackSingleChoice(checkedItem, (selectedDialog, itemView, which, text) -> {
                    switch (type) {
                        case PROVINCE:
                            if (getActivity() != null) {
                                ((ActOpeningAccount) getActivity()).propinsi = text.toString();
                            }
                            // The chosen province is written to the field, so a later city tap
                            // reads this exact text and narrows the list. For example, choosing
                            // "Bali" leads to `city_bali`.
                            etPropinsi.setText(array[which]);
                            break;
                        case CITY:
                            if (getActivity() != null) {
                                ((ActOpeningAccount) getActivity()).kota = text.toString();
                            }
                            // A chosen city is written to the field, but it does not change the
                            // province or the city list.
                            etKota.setText(array[which]);
                            break;
                        default:
                            break;
                    }
                    return false;
                })
                .build();

        // The dialog is shown only after being stored in `dialog`, so `onDestroyView` and the next
        // `showCustomDialog` can dismiss it.
        dialog.show();
    }
}
