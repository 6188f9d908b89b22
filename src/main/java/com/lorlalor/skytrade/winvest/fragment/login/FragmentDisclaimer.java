/*
 * Shows a disclaimer with an agree box and a login button. onCreateView binds the views, wires
 * both click targets to this fragment, sets the title, and hides the do-not-show box. Login goes
 * ahead only when agree is checked: it writes login state to PrefStore, sets RESULT_OK on the
 * hosting activity or its parent, and closes the activity. The close control only closes this
 * fragment.
 */
package com.lorlalor.skytrade.winvest.fragment.login;

import butterknife.ButterKnife;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import storage.PrefStore;

public class FragmentDisclaimer extends BaseFragment implements View.OnClickListener {

    CheckBox cbAgree;
    CheckBox cbDoNotShowAgain;
    Button btnLogin;
    LinearLayout btnClose;
    TextView txtTitle;

    public static FragmentDisclaimer newInstance() {
        return new FragmentDisclaimer();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close control is bound under this id, so tapping it dismisses the fragment
            // without touching preferences or the activity result.
            case R.id.btn_refresh:
                closeFragment();
                break;
            case R.id.btn_login:
                // Without agreement, the user only sees a toast and stays on the screen.
                if (!cbAgree.isChecked()) {
                    longToast("Please Agree");
                } else {
                    // is_disclaimer is cleared only when the do-not-show box is checked, while
                    // is_login is set on every accepted login.
                    if (cbDoNotShowAgain.isChecked()) {
                        PrefStore.put("is_disclaimer", false);
                    }
                    PrefStore.put("is_login", true);
                    // If the activity has a parent, RESULT_OK is set there instead of on this
                    // activity.
                    if(getActivity().getParent() != null) {
                        getActivity().getParent().setResult(Activity.RESULT_OK);
                    }else{
                        getActivity().setResult(Activity.RESULT_OK);
                    }

                    closeActivity();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_disclaimer, container, false);
        ButterKnife.bind(this, view);

        btnClose.setOnClickListener(this);
        txtTitle.setText("Disclaimer");
        btnLogin.setOnClickListener(this);
        // INVISIBLE keeps the box's layout space while hiding it.
        cbDoNotShowAgain.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
