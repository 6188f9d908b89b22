/*
 * Lets the user pick a yearly income from a fixed resource list and records it on the
 * account-opening host. Tapping the income field opens a single-choice dialog. The chosen text is
 * written to the host's penghasilanPertahunPelajar field and shown in the field. The dialog is
 * kept in a field so that a second tap, or the destruction of the view, first dismisses the one
 * already open.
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

public class FragmentOpeningDataPekerjaanJumlahPenghasilan extends BaseFragment {

    AppCompatEditText etPenghasilan;

    private MaterialDialog dialog;
    private String[] arrayPenghasilan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded once per fragment instance, before any view exists, so the click handler can pass
        // it straight to the dialog.
        arrayPenghasilan = getResources().getStringArray(R.array.penghasilan);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_data_pekerjaan_jumlah_penghasilan, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The open dialog is dismissed so it does not outlive the view it writes into. The field
        // is then cleared so the next view starts with no old dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void showCustomDialog(int index, String[] data) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (getContext() != null) {
            dialog = new MaterialDialog.Builder(getContext())
                    .items(data)
                    .itemsCallbackSingleChoice(index, (dialog, view, which, text) -> {
                        if (getActivity() != null) {
                            ((ActOpeningAccount) getActivity()).penghasilanPertahunPelajar = text.toString();
                        }
                        etPenghasilan.setText(data[which]);
                        return false;
                    })
                    .build();
            dialog.show();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_penghasilan:
                if (getActivity() != null) {
                    showCustomDialog(0, arrayPenghasilan);
                }
                break;
            case R.id.iv_left:
                if (getActivity() != null)
                    getActivity().onBackPressed();
                break;
            case R.id.tv_next:
                // Replaces the content of fl_content with the income-source step and keeps this
                // screen on the back stack.
                mFragmentManager.beginTransaction()
                        .replace(R.id.fl_content, new FragmentOpeningDataPekerjaanSumberPenghasilan())
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }
}
