/*
 * Hosts the automatic-order screen: header buttons open account, port and open-order dialogs or
 * the activity's secondary menu, and a tab strip swaps two child pages into frame_sub_content.
 * onCreate builds both pages and reads the tab titles once, so they outlive view re-creation;
 * onCreateView binds views, wires listeners, rebuilds the tabs and shows the first page.
 * adjustPage is the only path that changes the visible page. onDestroyView closes tracked dialogs
 * before unbinding.
 */
package com.lorlalor.skytrade.winvest.fragment.order;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseActivity;
import com.lorlalor.skytrade.winvest.dialog.DialogAccount;
import com.lorlalor.skytrade.winvest.dialog.DialogOpenOrder;
import com.lorlalor.skytrade.winvest.dialog.DialogPort;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.order.automaticorder.FragmentAutomatic;
import com.lorlalor.skytrade.winvest.fragment.order.automaticorder.FragmentOrderHistory;
import com.lorlalor.skytrade.winvest.widget.MyTabLayout;

public class FragmentAutomaticOrder extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by the generated binder in onCreateView and reset to null on unbind, so these are
     * only usable while the view exists.
     */
    LinearLayout btnRefresh;
    TextView txtTitle;
    LinearLayout btnAccount;
    TextView btnPort;
    TextView btnOpenOrder;
    ImageView btnRightMenu;
    MyTabLayout tabLayout;

    /**
     * Tab positions; setupTabPager adds the tab_automatic_order titles in array order, so position
     * i shows title i.
     */
    private static final int TAB_AUTOMATIC = 0;
    private static final int TAB_ORDER_HISTORY = 1;

    private int currentTab;
    private FragmentAutomatic fragmentAutomatic;
    private FragmentOrderHistory fragmentOrderHistory;

    private DialogAccount dialogAccount;
    private DialogOpenOrder dialogOpenOrder;
    private DialogPort dialogPort;

    private String[] tabArray;

    public static FragmentAutomaticOrder newInstance() {
        FragmentAutomaticOrder fragmentAutomaticOrder = new FragmentAutomaticOrder();
        return fragmentAutomaticOrder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragmentAutomatic = FragmentAutomatic.newInstance();
        fragmentOrderHistory = FragmentOrderHistory.newInstance();

        // Starting at -1 makes the first adjustPage call differ from it: adjustPage(0) then
        // replaces the empty container with the automatic page.
        currentTab = -1;
        tabArray = getResources().getStringArray(R.array.tab_automatic_order);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_automatic_order, container, false);
        ButterKnife.bind(this, view);

        btnRefresh.setOnClickListener(this);
        txtTitle.setText("Automatic Order");
        btnAccount.setOnClickListener(this);
        btnPort.setOnClickListener(this);
        btnOpenOrder.setOnClickListener(this);
        btnRightMenu.setOnClickListener(this);

        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
            // The listener is registered before the tabs are added, so selecting the first tab
            // inside setupTabPager already reaches adjustPage(0).
            setupTabPager();
        }

        // Shows the first page when setupTabPager did not run; after it did, currentTab is already
        // 0 and this call changes nothing.
        adjustPage(TAB_AUTOMATIC);

        return view;
    }

    private void adjustPage(int position) {
        // Example: with currentTab 0, selecting tab 1 sets it to 1 and swaps in the history page;
        // a second adjustPage(1) does nothing.
        if (currentTab != position) {
            currentTab = position;

            BaseFragment fragment = null;
            if (currentTab == TAB_AUTOMATIC) {
                fragment = fragmentAutomatic;
            } else if (currentTab == TAB_ORDER_HISTORY) {
                fragment = fragmentOrderHistory;
            }

            // Switching back re-adds the instance created in onCreate rather than a new one.
            mFragmentManager.beginTransaction().replace(R.id.frame_sub_content, fragment).commit();

        }
    }

    private void setupTabPager() {
        tabLayout.removeAllTabs();

        for (int i = 0; i < tabArray.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            if (i == 0) {
                // Adding with selected true selects tab 0, which fires onTabSelected with position
                // 0.
                tabLayout.addTab(tab.setText(tabArray[i]), true);
            } else {
                tabLayout.addTab(tab.setText(tabArray[i]));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Only the latest instance of each dialog kind is tracked; any still showing is dismissed
        // before the view is torn down.
        if (dialogAccount != null && dialogAccount.isShowing()) {
            dialogAccount.dismiss();
        }
        if (dialogPort != null && dialogPort.isShowing()) {
            dialogPort.dismiss();
        }
        if (dialogOpenOrder != null && dialogOpenOrder.isShowing()) {
            dialogOpenOrder.dismiss();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_right_menu :
                ((BaseActivity) getActivity()).showSecondaryMenu();
                break;

            case R.id.btn_account :
                showAccountDialog();
                break;

            case R.id.btn_port :
                showPortDialog();
                break;

            case R.id.btn_open_order :
                showOpenOrderDialog();
                break;
        }
    }

    private void showAccountDialog() {
        // A new dialog is built on every click and replaces the tracked reference.
        dialogAccount = new DialogAccount(getContext());
        if (!dialogAccount.isShowing()) {
            dialogAccount.show();
        }
    }

    private void showPortDialog() {
        dialogPort = new DialogPort(getContext());
        if (!dialogPort.isShowing()) {
            dialogPort.show();
        }
    }

    private void showOpenOrderDialog() {
        dialogOpenOrder = new DialogOpenOrder(getContext());
        if (!dialogOpenOrder.isShowing()) {
            dialogOpenOrder.show();
        }
    }
}
