/*
 * First personal-data step of account opening. It collects the name, date of birth and birth city,
 * and lets the user pick a country and nationality from string-array resources. Values go straight
 * into public fields of the host activity, which is always cast to ActOpeningAccount, so the
 * fragment must be hosted there. onViewClicked dispatches by view id. The type field records which
 * list the open dialog serves, so the shared selection callback knows which field to write. Next
 * validates three fields and then replaces fl_content with FragmentOpeningDataPribadiKtpNpwp on
 * the back stack.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import com.afollestad.materialdialogs.MaterialDialog;

public class FragmentOpeningDataPribadi1 extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    AppCompatEditText etName;
    AppCompatEditText etCountry;
    AppCompatEditText etCity;
    AppCompatEditText etDob;
    AppCompatEditText etNationality;

    /**
     * Holds the one choice dialog that is open, so it can be dismissed before another opens and
     * when the view is destroyed.
     */
    private MaterialDialog dialog;

    private String[] arrayCountry;
    private String[] arrayCity;
    private String[] arrayNationality;

    /**
     * Select the branch of the selection callback in showCustomDialog; CITY's branch writes
     * nothing.
     */
    private static final int COUNTRY = 0;
    private static final int CITY = 1;
    private static final int NATIONALITY = 2;

    /**
     * Written just before a dialog is shown and read only when the user picks an item, so it must
     * be set before calling showCustomDialog.
     */
    private int type = COUNTRY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded once per instance; dialog positions index these arrays and are stored in the
        // activity as dobCountry and nationality.
        arrayCountry = getResources().getStringArray(R.array.country);
        arrayCity = getResources().getStringArray(R.array.city);
        arrayNationality = getResources().getStringArray(R.array.nationality);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_data_pribadi_1, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismissing first keeps a late selection from calling setText on the edit texts that
        // unbind is about to null.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The month is stored as the picker gives it and shifted only for display: year 1990,
        // month 0, day 5 is shown as "5-1-1990", with no zero padding.
        if (getActivity() != null) {
            ((ActOpeningAccount) getActivity()).dobYear = year;
            ((ActOpeningAccount) getActivity()).dobMonth = monthOfYear;
            ((ActOpeningAccount) getActivity()).dobDay = dayOfMonth;
        }
        // The text is updated even when no activity is attached.
        etDob.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            // Checks run in order (name, date, city), and the first field under 2 characters picks
            // the one message shown. An empty field or a single letter fails.
            case R.id.tv_next:
                boolean isReady = true;
                String message = "";
                // Values are stored before they are checked, so a rejected Next still leaves them
                // in the activity. With no activity nothing is checked and isReady stays true.
                if (getActivity() != null) {
                    ((ActOpeningAccount) getActivity()).namaSesuaiKtp = etName.getText().toString();
                    ((ActOpeningAccount) getActivity()).dobDate = etDob.getText().toString();
                    ((ActOpeningAccount) getActivity()).dobCity = etCity.getText().toString();

                    if (((ActOpeningAccount) getActivity()).namaSesuaiKtp == null || ((ActOpeningAccount) getActivity()).namaSesuaiKtp.length() < 2) {
                        isReady = false;
                        message = "Silahkan masukan Nama Sesuai KTP";
                    } else if (((ActOpeningAccount) getActivity()).dobDate == null || ((ActOpeningAccount) getActivity()).dobDate.length() < 2) {
                        isReady = false;
                        message = "Silahkan masukan Tanggal Lahir";
                    } else if (((ActOpeningAccount) getActivity()).dobCity == null || ((ActOpeningAccount) getActivity()).dobCity.length() < 2) {
                        isReady = false;
                        message = "Silahkan masukan Kota Lahir";
                    }


                }
                if (isReady) {
                    // Adding to the back stack lets the back press from the next step return here.
                    mFragmentManager
                            .beginTransaction()
                            .replace(R.id.fl_content, new FragmentOpeningDataPribadiKtpNpwp())
                            .addToBackStack(null)
                            .commit();
                } else {
                    longToast(message);
                }
                break;
            case R.id.et_country:
                // type must be set before the dialog opens; the stored index dobCountry becomes
                // the preselected item.
                type = COUNTRY;
                if (getActivity() != null) {
                    showCustomDialog(((ActOpeningAccount)getActivity()).dobCountry, arrayCountry);
                }
                break;
            case R.id.et_city:
                break;
            case R.id.et_dob:
                if (getActivity() != null) {
                    // The picker opens on the date stored in the activity, so reopening it shows
                    // the last date chosen.
                    SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder()
                            .context(getContext())
                            .callback(this)
                            .defaultDate(((ActOpeningAccount) getActivity()).dobYear, ((ActOpeningAccount) getActivity()).dobMonth, ((ActOpeningAccount) getActivity()).dobDay);
                    builder.build().show();
                }
                break;
            case R.id.et_nationality:
                type = NATIONALITY;
                if (getActivity() != null) {
                    showCustomDialog(((ActOpeningAccount)getActivity()).nationality, arrayNationality);
                }
                break;
        }
    }

    /**
     * dialog pilih
     */

    private void showCustomDialog(int checkedItem, final String[] items) {
        // Only one choice dialog is kept open at a time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // getContext is null while detached, in which case no dialog is shown and the field keeps
        // its old value.
        if (getContext() != null) {
            dialog = new MaterialDialog.Builder(getContext())
                    .items(items)
                    .itemsCallbackSingleChoice(checkedItem, (selectedDialog, itemView, position, text) -> {
                        switch (type) {
                            case COUNTRY:
                                if (getActivity() != null) {
                                    ((ActOpeningAccount) getActivity()).dobCountry = position;
                                }
                                etCountry.setText(items[position]);
                                break;
                            case CITY:
                                break;
                            case NATIONALITY:
                                if (getActivity() != null) {
                                    ((ActOpeningAccount) getActivity()).nationality = position;
                                }
                                etNationality.setText(items[position]);
                                break;
                        }
                        return false;
                    })
                    .build();
            dialog.show();
        }
    }
}
