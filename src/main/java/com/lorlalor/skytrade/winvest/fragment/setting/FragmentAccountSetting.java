/*
 * Hosts a two-tab account settings screen that swaps a change-password page and a change-PIN page
 * into one frame, and routes trade-client packets. onCreate builds both pages once and loads the
 * tab labels; onCreateView binds views, builds the tabs, shows page 0 and registers this fragment
 * with TradeClient as listener and COMPOSITE subscriber. Packets arrive in receivedPacket, are
 * posted to mHandler and dispatched by opening tag: index data goes to the hosting ActMain, while
 * change-password and change-PIN replies close the progress dialog and toast the reply's _data
 * value. onDestroyView unbinds views and undoes the subscription.
 */
package com.lorlalor.skytrade.winvest.fragment.setting;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.setting.accountsetting.FragmentChangePIN;
import com.lorlalor.skytrade.winvest.fragment.setting.accountsetting.FragmentChangePassword;

import app.trading.ConnectionListener;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

public class FragmentAccountSetting extends BaseFragment implements View.OnClickListener, ConnectionListener {
    TabLayout tabAccountSetting;
    LinearLayout btnRefresh;
    TextView txtTitle;


    private FragmentChangePassword fragmentChangePassword;
    private FragmentChangePIN fragmentChangePIN;
    private String[] items;
    /**
     * Index of the page now in the frame; onCreate sets it to -1, meaning no page yet, so the
     * first adjustPage call always performs a swap.
     */
    private int currentPosition;


    public static FragmentAccountSetting newInstance() {
        FragmentAccountSetting login = new FragmentAccountSetting();
        return login;
    }

    public void doAction(int action) {
    }


    /**
     * Does nothing when the requested position is already shown, so a repeat call does not re-run
     * the transaction; position 0 maps to the password page and 1 to the PIN page, both built once
     * in onCreate.
     */
    private void adjustPage(int position) {
        if (currentPosition != position) {
            currentPosition = position;
            BaseFragment fragment = null;
            if (position == 0) {
                fragment = fragmentChangePassword;
            } else if (position == 1) {
                fragment = fragmentChangePIN;
            }
            // Swap the selected page into the account setting frame
            mFragmentManager.beginTransaction()
                    .replace(R.id.frame_account_setting, fragment)
                    .commit();
        }
    }

    /**
     * Undoes initializeScreen by removing the COMPOSITE subscription and calling onClosed on the
     * shared client; failures are only printed so view teardown still completes.
     */
    private void destroyScreen() {
        try {
            TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
            TradeClient.getInstance().onClosed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        destroyScreen();
    }

    /**
     * Makes this fragment the client's current listener, which both change pages read back through
     * getListener, so their replies arrive here.
     */
    private void initializeScreen() {
        try {
            TradeClient.getInstance().setListener(this);
            TradeClient.getInstance().subscribeIn("COMPOSITE", this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        fragmentChangePassword = FragmentChangePassword.newInstance();
        fragmentChangePIN = FragmentChangePIN.newInstance();
        // Tab labels come from a string array resource, and its length sets how many tabs
        // setupTabPager creates.
        items = getResources().getStringArray(R.array.tab_account_setting);
        currentPosition = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle saved) {
        View view = inflater.inflate(R.layout.fragment_account_setting, parent, false);
        ButterKnife.bind(this, view);
        btnRefresh.setOnClickListener(this);
        txtTitle.setText("Account Setting");

        if (tabAccountSetting != null) {
            setupTabPager();

            // Only selection matters: selecting a tab shows its page, while unselect and reselect
            // need no action.
            tabAccountSetting.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    adjustPage(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

        // The first tab was selected in setupTabPager before this listener was attached, so its
        // page is shown here directly.
        adjustPage(0);
        initializeScreen();
        return view;
    }

    private void setupTabPager() {
        // Old tabs are cleared so a rebuilt view does not duplicate them; only the first label is
        // added as selected, e.g. with two labels tab 0 starts selected and tab 1 does not.
        tabAccountSetting.removeAllTabs();

        for (int i = 0; i < items.length; i++) {
            TabLayout.Tab tab = tabAccountSetting.newTab();

            if (i == 0) {
                tabAccountSetting.addTab(tab.setText(items[i]), true);
            } else {
                tabAccountSetting.addTab(tab.setText(items[i]));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void forceLogout() {
        forceLogoutBase();
    }

    public void doShowTimer(String time) {
    }

    @Override
    public void receivedPacket(final String packet) {
        try {
            // Posting to mHandler runs the dispatch, dialog closing and toasts on the handler's
            // thread rather than on the thread that delivered the packet.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Tags are matched with their trailing space, so "<in " does not catch other
                    // tags starting with "<in"; a packet with any other prefix is ignored.
                    if (packet.startsWith("<in ")) {
                        processIndicesPacket(packet);
                    } else if (packet.startsWith("<changepassword ")) {
                        processChangePasswordPacket(packet);
                    } else if (packet.startsWith("<changepin ")) {
                        processChangePinPacket(packet);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setConnected(boolean connected) {
    }

    @Override
    public void gotDisconnected() {
    }

    /**
     * Index packets from the COMPOSITE subscription go to the hosting activity, which must be an
     * ActMain; a failed cast or missing activity is printed and the packet dropped.
     */
    private void processIndicesPacket(String packet) {
        try {
            ((ActMain) getActivity()).processCompositePacket(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the progress dialog and toasts the server's _data text for a password change; any
     * exception while extracting or showing it is swallowed.
     */
    private void processChangePasswordPacket(String packet) {
        try {
            final String data = PayloadDecoder.extractValue(packet, " _data=");
            closeProgressDialog();
            longToast(data);
        } catch (Exception e) {
        }
    }

    /**
     * Same handling as the password reply, for packets opening with the change-PIN tag.
     */
    private void processChangePinPacket(String packet) {
        try {
            final String data = PayloadDecoder.extractValue(packet, " _data=");
            closeProgressDialog();
            longToast(data);
        } catch (Exception e) {
        }
    }
}
