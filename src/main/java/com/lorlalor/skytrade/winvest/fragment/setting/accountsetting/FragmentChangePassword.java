/*
 * Collects the current and new password, checks the new one locally, and sends a change request
 * through the shared TradeClient; the reply reaches whichever listener the client holds, which
 * FragmentAccountSetting sets to itself.
 */
package com.lorlalor.skytrade.winvest.fragment.setting.accountsetting;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import app.trading.ConnectionListener;
import app.trading.TradeClient;

public class FragmentChangePassword extends BaseFragment implements View.OnClickListener {


    EditText fieldCurrentPassword;
    EditText fieldNewPin;
    EditText fieldConfirmPassword;
    Button btnUpdate;

    public static FragmentChangePassword newInstance() {
        FragmentChangePassword fragmentChangeLanguage = new FragmentChangePassword();
        return fragmentChangeLanguage;
    }

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle saved) {
        View view = inflater.inflate(R.layout.fragment_change_password, parent, false);
        ButterKnife.bind(this, view);
        btnUpdate.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_update:
                doUpdate();
                break;
        }
    }

    /**
     * Reads all three inputs as text and rejects a mismatch or a new password under 6 characters
     * with a toast; a request is sent only when both checks pass.
     */
    public void doUpdate() {
        try {
            String oldpwd = fieldCurrentPassword.getText().toString();
            String newpwd = fieldNewPin.getText().toString();
            String confirm = fieldConfirmPassword.getText().toString();

            if (!newpwd.equals(confirm)) {
                longToast("Confirm Password not Same.");
                return;
            }
            // Length is counted in characters, so "abc12" with a matching confirmation passes the
            // first check and is rejected here.
            if (newpwd.length() < 6) {
                longToast("New Password length must be at least 6.");
                return;
            }

            // Uses the client's current listener rather than this fragment, so the reply's dialog
            // close and toast happen in the hosting screen.
            ConnectionListener listener = TradeClient.getInstance().getListener();
            TradeClient.getInstance().changePassword(listener, oldpwd, newpwd);
        } catch (Exception e) {
            // Unlike the PIN page, the exception message is not shown; any failure in reading
            // fields or sending gives this fixed toast.
            longToast("Change Password failed.");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
