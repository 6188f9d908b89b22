/*
 * Handles the name step of the parent-data flow. onCreateView binds the views, and
 * onActivityCreated attaches the relationship listener once they exist. On Next, onViewClicked
 * copies the two text fields into the hosting ActOpeningAccount, then replaces fl_content with the
 * income-source step. The fields are usable only between the bind in onCreateView and the unbind
 * in onDestroyView.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_orang_tua;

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

/**
 * First parent-data step, shown to students. The parent's data goes into the activity's
 * *Pasangan fields, which hold the related person's data: the relationship as soon as it is
 * picked, the name and NPWP when Next is pressed.
 */
public class FragmentOpeningDataOrangTuaNama extends BaseFragment {
    /**
     * Filled by the generated ViewBinder and nulled again by unbind, so reading them outside the
     * view's lifetime gives null.
     */
    AppCompatEditText etNamaLengkap;
    RadioGroup rgHubungan;
    AppCompatEditText etNpwp;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView has bound rgHubungan, so the field is set. A checkedId that
        // matches neither button, such as -1 when the group is cleared, leaves hubunganPasangan as
        // it was.
        rgHubungan.setOnCheckedChangeListener((group, checkedId) -> {
            if (getActivity() == null) return;
            if (checkedId == R.id.rb_ayah) {
                ((ActOpeningAccount) getActivity()).hubunganPasangan = "Ayah";
            } else if (checkedId == R.id.rb_ibu) {
                ((ActOpeningAccount) getActivity()).hubunganPasangan = "Ibu";
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_data_orang_tua_nama, container, false);
        // This must run before the view is returned, because onActivityCreated and onViewClicked
        // use the fields it fills.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * This method is called only through the listeners the ViewBinder puts on iv_left and tv_next.
     * Any other id matches no case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (getActivity() != null) getActivity().onBackPressed();
                break;
            case R.id.tv_next:
                // Stored as typed; nothing is checked before moving on.
                if (getActivity() != null) {
                    ((ActOpeningAccount) getActivity()).namaPasangan = etNamaLengkap.getText().toString();
                    ((ActOpeningAccount) getActivity()).noNpwpPasangan = etNpwp.getText().toString();
                }

                // replace removes this step's view, which runs onDestroyView and unbinds the
                // fields. addToBackStack(null) lets Back from the next step bring this one back,
                // with a fresh bind.
                mFragmentManager.beginTransaction()
                        .replace(R.id.fl_content, new FragmentOpeningDataOrangTuaSumberPenghasilan())
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }
}
