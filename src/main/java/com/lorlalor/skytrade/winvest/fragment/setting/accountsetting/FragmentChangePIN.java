/*
 * Collects a current and new PIN, checks the new one locally, and sends a change request through
 * the shared TradeClient. The reply is not handled here: the request carries the client's current
 * listener, which FragmentAccountSetting sets to itself, so that screen shows the result. onCreate
 * also builds a list adapter of saved account names.
 */
package com.lorlalor.skytrade.winvest.fragment.setting.accountsetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.util.List;

import butterknife.ButterKnife;
import app.trading.ConnectionListener;
import app.trading.TradeClient;
import storage.PrefStore;
import model.BrokerAccount;

public class FragmentChangePIN extends BaseFragment implements View.OnClickListener {
    EditText fieldCurrentPin;
    EditText fieldNewPin;
    EditText fieldConfirmPin;
    Button btnUpdate;


    private ArrayAdapter<String> mAdapter;
    private String[] accountNames;

    public static FragmentChangePIN newInstance() {
        FragmentChangePIN fragmentChangePIN = new FragmentChangePIN();
        return fragmentChangePIN;
    }

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);

        // Reads the saved account list from PrefStore and falls back to
        // BrokerAccount.sampleAccounts when nothing is stored; the cast assumes the stored value
        // is a List of BrokerAccount.
        List<BrokerAccount> accounts = (List<BrokerAccount>) PrefStore.get("saved_account");
        if (accounts == null) {
            accounts = BrokerAccount.sampleAccounts();
        }

        // One name per account in list order, e.g. two accounts give a two-entry array for the
        // one-line list adapter.
        accountNames = new String[accounts.size()];
        for (int i = 0; i < accounts.size(); i++) {
            accountNames[i] = accounts.get(i).getAccountName();
        }
        mAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, accountNames);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle saved) {
        View view = inflater.inflate(R.layout.fragment_change_pin, parent, false);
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

    public void doUpdate() {
        try {
            String oldpwd = fieldCurrentPin.getText().toString();
            String newpwd = fieldNewPin.getText().toString();
            String confirm = fieldConfirmPin.getText().toString();

            // The match check runs before the length check, so "12345" typed twice passes here and
            // is rejected by the length rule below.
            if (!newpwd.equals(confirm)) {
                longToast("Confirm PIN not Same.");
                return;
            }
            if (newpwd.length() < 6) {
                longToast("New PIN length must be at least 6.");
                return;
            }

            // The listener passed is whatever the client currently holds, so the reply goes to the
            // hosting screen rather than to this fragment.
            ConnectionListener listener = TradeClient.getInstance().getListener();
            TradeClient.getInstance().changePin(listener, oldpwd, newpwd);
        } catch (Exception e) {
            // Any exception from reading the fields or sending the request is shown with its
            // message instead of reaching the click handler.
            longToast("Change PIN failed: " + e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
