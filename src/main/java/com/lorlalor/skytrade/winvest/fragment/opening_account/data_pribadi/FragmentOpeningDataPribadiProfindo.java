/*
 * Asks how the user came to know the broker and for a reference. The source is picked from a fixed
 * list in a single-choice dialog and stored on the activity at once. The reference is typed and
 * copied to the activity only when next is tapped. The next view checks both values and moves on
 * to the mother's name step only when both pass; otherwise a toast names the missing one.
 * onDestroyView closes any open dialog before the views are unbound.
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

public class FragmentOpeningDataPribadiProfindo extends BaseFragment {
    AppCompatEditText etSumber;
    AppCompatEditText etReferensi;

    private MaterialDialog dialog;

    private String[] arraySumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arraySumber = getResources().getStringArray(R.array.sumber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_data_pribadi_profindo, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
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
                // The source value is set only by the dialog callback, so the user must pick an
                // entry first; it must also be at least 2 characters long.
                if (((ActOpeningAccount) getActivity()).kenalProfindo == null ||
                    ((ActOpeningAccount) getActivity()).kenalProfindo.length() < 2) {
                    longToast("Silahkan masukan Alasan");
                } else {
                    ((ActOpeningAccount) getActivity()).referensiProfindo = etReferensi.getText().toString();
                    if (((ActOpeningAccount) getActivity()).referensiProfindo == null ||
                        ((ActOpeningAccount) getActivity()).referensiProfindo.length() < 2) {
                        longToast("Silahkan masukan Referensi Winvest");
                    } else {
                        mFragmentManager.beginTransaction()
                            .replace(R.id.fl_content, new FragmentOpeningDataPribadiNamaIbu())
                            .addToBackStack(null)
                            .commit();
                    }
                }
                break;
            case R.id.et_sumber:
                // Index 0 is always passed, so the list reopens with its first entry marked.
                if (getActivity() != null) showCustomDialog(0, arraySumber);
                break;
        }
    }

    private void showCustomDialog(int selectedIndex, final String[] items) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (getContext() != null) {
            dialog = new MaterialDialog.Builder(getContext())
                .items(items)
                .itemsCallbackSingleChoice(selectedIndex, (dialog, view, which, text) -> {
                    if (getActivity() != null) ((ActOpeningAccount) getActivity()).kenalProfindo = text.toString();
                    etSumber.setText(items[which]);
                    return false;
                })
                .build();
            dialog.show();
        }
    }
}
