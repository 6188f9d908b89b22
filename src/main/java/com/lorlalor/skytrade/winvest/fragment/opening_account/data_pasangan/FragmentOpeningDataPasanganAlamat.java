/*
 * Spouse home-address step of account opening. It reuses the personal home-address layout,
 * relabels its title, subtitle and hint, and collects street, RT, RW, kelurahan, kecamatan, city,
 * postal code, fax and phone. The city comes from a single-choice dialog over the city string
 * array, and the pick is written both to the city field and directly into the hosting
 * ActOpeningAccount. Pressing next copies all nine values into the activity's spouse fields and
 * replaces the content frame with the spouse profession step on the back stack. The activity acts
 * as the shared store between steps, so the host must be an ActOpeningAccount for the casts to
 * succeed.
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

public class FragmentOpeningDataPasanganAlamat extends BaseFragment {

    AppCompatTextView tvTitle;
    AppCompatTextView tvSubtitle;
    AppCompatTextView tvHint;
    AppCompatEditText etAlamat;
    AppCompatEditText etRt;
    AppCompatEditText etRw;
    AppCompatEditText etKelurahan;
    AppCompatEditText etKecamatan;
    AppCompatEditText etKota;
    AppCompatEditText etKodePos;
    AppCompatEditText etFax;
    AppCompatEditText etTelepon;
    private String[] arrayCity;
    private MaterialDialog dialog;

    /**
     * onActivityCreated runs after onCreateView, so the bound text views already exist when these
     * labels overwrite the layout's text.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvTitle.setText("DATA PASANGAN");
        tvSubtitle.setText("Silahkan masukkan alamat tempat tinggal");
        tvHint.setText("Alamat Rumah (Tempat Tinggal)");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded once per fragment instance in onCreate, before any view exists, so the array is
        // ready the first time the city field is clicked.
        arrayCity = getResources().getStringArray(R.array.city);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This layout must contain every id that the binder looks up, or binding fails.
        View view = inflater.inflate(R.layout.fragment_opening_data_pribadi_alamat_rumah, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismissing before the unbind below means an open city dialog cannot call back and write
        // into etKota after unbind nulls it.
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
            case R.id.tv_next:
                // Values are copied exactly as entered, with no checks; an empty field stores an
                // empty string.
                if (getActivity() != null) {
                    ((ActOpeningAccount) getActivity()).alamatPasangan = etAlamat.getText().toString();
                    ((ActOpeningAccount) getActivity()).rtPasangan = etRt.getText().toString();
                    ((ActOpeningAccount) getActivity()).rwPasangan = etRw.getText().toString();
                    ((ActOpeningAccount) getActivity()).kelurahanPasangan = etKelurahan.getText().toString();
                    ((ActOpeningAccount) getActivity()).kecamatanPasangan = etKecamatan.getText().toString();
                    ((ActOpeningAccount) getActivity()).kodePosPasangan = etKodePos.getText().toString();
                    ((ActOpeningAccount) getActivity()).kotaPasangan = etKota.getText().toString();
                    ((ActOpeningAccount) getActivity()).noFaxPasangan = etFax.getText().toString();
                    ((ActOpeningAccount) getActivity()).noTeleponPasangan = etTelepon.getText().toString();
                }
                // go on to the next step
                mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningDataPasanganProfesi()).addToBackStack(null).commit();
                break;
            case R.id.et_kota:
                // The dialog always opens with the first city checked, because 0 is passed rather
                // than a remembered index.
                if (getActivity() != null) showCustomDialog(0, arrayCity);
                break;
        }
    }

    private void showCustomDialog(int selected, String[] items) {
        // A dialog that is still showing is dismissed before the field is overwritten, so only one
        // picker is on screen at a time.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (getContext() != null) {
            dialog = new MaterialDialog.Builder(getContext())
                    .items(items)
                    .itemsCallbackSingleChoice(selected, (dialog, itemView, which, text) -> {
                        // The city is stored here when it is picked and again from etKota when
                        // next is pressed. Both values match, because text is the label of item
                        // which; for example, picking which = 3 writes arrayCity[3] to both.
                        if (getActivity() != null)
                            ((ActOpeningAccount) getActivity()).kotaPasangan = text.toString();
                        etKota.setText(items[which]);
                        return false;
                    }).build();
            dialog.show();
        }
    }
}
