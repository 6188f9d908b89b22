/*
 * Shows a consent statement with agree and disagree radio buttons as one step of account opening.
 * The binder fills the view fields in onCreateView, and onActivityCreated then sets both labels
 * with part of the text in bold. onViewClicked moves on to the username and password step only
 * when the agree option is checked; otherwise a toast asks the user to agree. The fields are
 * usable only between binding and the unbind in onDestroyView.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.helper.StringHelper;

public class FragmentOpeningSuratPernyataanKuasa extends BaseFragment {

    //  Views
    RadioButton rbSetuju;
    RadioButton rbTidakSetuju;
    RadioGroup rgPilihan;
    AppCompatTextView tvNext;

    //  Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_surat_pernyataan_kuasa, container, false);
        // Binding has to happen here, because onActivityCreated reads the bound fields right
        // after.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    //  End of Lifecycle

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvNext.setText("BUKA REKENING EFEK");
        //  RadioButton 1
        SpannableStringBuilder builder1 = StringHelper.makeSectionOfTextBold(getResources().getString(R.string.pilihan_kuasa), "MEMBACA, MENGERTI, MEMAHAMI, dan MENYETUJUI");
        // The label is the string resource with the quoted phrase made bold by the helper.
        rbSetuju.setText(builder1);

        //  RadioButton 2
        SpannableStringBuilder builder2 = StringHelper.makeSectionOfTextBold(getResources().getString(R.string.pilihan_2), "TIDAK SETUJU");
        rbTidakSetuju.setText(builder2);
    }

    //  Click Listener
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // getCheckedRadioButtonId returns -1 when nothing is checked, so an untouched
                // group is handled the same as choosing disagree.
                if (rgPilihan.getCheckedRadioButtonId() == R.id.rb_setuju) {
                    // Replacing fl_content and adding to the back stack lets back return to this
                    // screen.
                    mFragmentManager
                            .beginTransaction()
                            .replace(R.id.fl_content, new FragmentOpeningCreateUsernamePassword())
                            .addToBackStack(null)
                            .commit();
                } else {
                    longToast("Silahkan Setuju untuk Perjanjian");
                }
                break;
            case R.id.iv_left:
                // getActivity is null once the fragment is detached, so the back call is skipped
                // then.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
        }
    }
    //  End of Click Listener
}
