/*
 * Heir step of account opening. It takes the heir's name and phone number and lets the user pick
 * the relationship from the hubungan string array. Next copies the name and phone into the
 * ActOpeningAccount host and requires a name of at least 2 characters. It then moves to
 * FragmentOpeningDataPribadiAlamatAhliWaris on the back stack. The relationship is written to the
 * host by the dialog callback as soon as it is picked, not at Next.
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
import com.afollestad.materialdialogs.MaterialDialog;

public class FragmentOpeningDataPribadiAhliWaris extends BaseFragment {

    AppCompatEditText etAhliWaris;
    AppCompatEditText etTeleponAhliWaris;
    AppCompatEditText etHubungan;

    private MaterialDialog dialog;

    /**
     * Loaded in onCreate; it is both the list shown and the source of the text put in etHubungan.
     */
    private String[] arrayHubungan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arrayHubungan = getResources().getStringArray(R.array.hubungan);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_data_pribadi_ahli_waris, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismissed before unbind so a late pick cannot reach the nulled etHubungan.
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
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tv_next:
                boolean isReady = true;
                if (getActivity() != null) {
                    ((ActOpeningAccount) getActivity()).ahliWaris = etAhliWaris.getText().toString();
                    ((ActOpeningAccount) getActivity()).noTeleponAhliWaris = etTeleponAhliWaris.getText().toString();
                    
                    // Only the name is checked; the phone number is stored whatever its length. A
                    // name under 2 characters shows a toast and stays on this page.
                    if (((ActOpeningAccount) getActivity()).ahliWaris == null || ((ActOpeningAccount) getActivity()).ahliWaris.length() < 2) {
                        isReady = false;
                        longToast("Silahkan masukan Nama Ahli Waris");
                    }
                }

                // With no activity attached isReady stays true, so navigation goes ahead without
                // storing anything.
                if (isReady) {
                    doNext();
                }
                break;
            case R.id.et_hubungan:
                if (getActivity() != null) {
                    // Always preselects row 0, whatever was picked before.
                    showCustomDialog(0, arrayHubungan);
                }
                break;
        }
    }

    private void doNext() {
        mFragmentManager
                .beginTransaction()
                .replace(R.id.fl_content, new FragmentOpeningDataPribadiAlamatAhliWaris())
                .addToBackStack(null)
                .commit();
    }

    /**
     * dialog pilih
     */

    private void showCustomDialog(int checkedItem, final String[] items) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (getContext() != null) {
            dialog = new MaterialDialog.Builder(getContext())
                    .items(items)
                    .itemsCallbackSingleChoice(checkedItem, (selectedDialog, itemView, position, text) -> {
                        // Stores the item text, not its index; text and items[position] name the
                        // same row.
                        if (getActivity() != null) {
                            ((ActOpeningAccount) getActivity()).hubunganAhliWaris = text.toString();
                        }
                        etHubungan.setText(items[position]);

                        return false;
                    })
                    .build();
            dialog.show();
        }
    }
}
