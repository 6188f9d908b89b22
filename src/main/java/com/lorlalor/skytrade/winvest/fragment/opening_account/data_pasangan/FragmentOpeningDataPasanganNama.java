/*
 * Collects the text of etNamaLengkap and etNpwp and the choice in rgHubungan, and writes them into
 * public fields of the hosting ActOpeningAccount. Views are bound in onCreateView and released in
 * onDestroyView. onActivityCreated runs between the two and attaches the radio listener, which
 * stores hubunganPasangan as soon as the checked button changes. The next button copies the two
 * text fields to the activity and swaps in FragmentOpeningDataPasanganAlamat. The back icon hands
 * off to the activity's own back handling.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pasangan;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

public class FragmentOpeningDataPasanganNama extends BaseFragment {
    AppCompatEditText etNamaLengkap;
    RadioGroup rgHubungan;
    AppCompatEditText etNpwp;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // rgHubungan is already bound at this point because onCreateView runs before
        // onActivityCreated. The listener casts the host to ActOpeningAccount. A checked id other
        // than rb_suami, rb_istri or rb_anak, such as -1 after the group is cleared, leaves
        // hubunganPasangan as it was.
        rgHubungan.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() == R.id.rb_suami) {
                if (getActivity() == null) return;
                ((ActOpeningAccount) getActivity()).hubunganPasangan = "Suami";
            } else if (group.getCheckedRadioButtonId() == R.id.rb_istri) {
                if (getActivity() == null) return;
                ((ActOpeningAccount) getActivity()).hubunganPasangan = "Istri";
            } else if (group.getCheckedRadioButtonId() == R.id.rb_anak) {
                if (getActivity() == null) return;
                ((ActOpeningAccount) getActivity()).hubunganPasangan = "Anak";
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_data_pasangan_nama, container, false);
        // binds the views and click handlers through the generated ViewBinder
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // releases the bound views
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (getActivity() == null) return;
                getActivity().onBackPressed();
                break;
            case R.id.tv_next:
                // Both texts are read as they stand at the tap, so an empty etNpwp is stored as an
                // empty string. hubunganPasangan is not written here because the radio listener
                // has already stored it.
                if (getActivity() != null) {
                    ((ActOpeningAccount) getActivity()).namaPasangan = etNamaLengkap.getText().toString();
                    ((ActOpeningAccount) getActivity()).noNpwpPasangan = etNpwp.getText().toString();
                }

                // show the next step and keep this one on the back stack
                mFragmentManager.beginTransaction()
                        .replace(R.id.fl_content, new FragmentOpeningDataPasanganAlamat())
                        .addToBackStack(null).commit();
                break;
        }
    }
}
