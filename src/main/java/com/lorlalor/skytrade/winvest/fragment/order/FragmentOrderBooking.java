/*
 * Hosts a stock order screen whose tabs swap a buy, sell, booking list or booking result child
 * fragment into the order frame. onCreate sets a default stock, resets the tab marker and loads
 * the tab labels. onCreateView binds views, wires clicks, builds the tabs and shows the first
 * page. A stock picked on the search screen comes back through onActivityResult and adjustData,
 * and other buttons open dialogs or the activity's secondary menu.
 */
package com.lorlalor.skytrade.winvest.fragment.order;

import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActSearchStock;
import com.lorlalor.skytrade.winvest.activity.base.BaseActivity;
import com.lorlalor.skytrade.winvest.dialog.DialogAccount;
import com.lorlalor.skytrade.winvest.dialog.DialogOpenOrder;
import com.lorlalor.skytrade.winvest.dialog.DialogPort;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.order.orderbooking.FragmentBookList;
import com.lorlalor.skytrade.winvest.fragment.order.orderbooking.FragmentBookResult;
import com.lorlalor.skytrade.winvest.fragment.order.stockorder.FragmentBuy;
import com.lorlalor.skytrade.winvest.fragment.order.stockorder.FragmentSell;

import storage.PrefStore;

import model.ContactProfile;

public class FragmentOrderBooking extends BaseFragment implements View.OnClickListener {
    /**
     * Tab positions, which must follow the label order in tab_order_booking because adjustPage
     * maps a selected position straight to one of these.
     */
    public static final int BUY = 0;
    public static final int SELL = 1;
    public static final int LIST = 2;
    public static final int RESULT = 3;


    LinearLayout btnRefresh;
    EditText fieldCode;
    LinearLayout btnSearch;
    LinearLayout btnFavorite;
    LinearLayout btnAccount;
    TextView btnPort;
    TextView btnOpenOrder;
    TabLayout tabOrder;
    ImageView btnRightMenu;

    /**
     * Holds the position of the page now shown, or -1 before any page; adjustPage compares against
     * it so that asking for the same tab again does not replace the child fragment.
     */
    private int currentTab;
    private String[] tabArray;
    private ContactProfile currentStock;

    private DialogAccount dialogAccount;
    private DialogPort dialogPort;
    private DialogOpenOrder dialogOpenOrder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (currentStock == null) {
            currentStock = new ContactProfile("ACST-R", "HMETD Acset Indonusa Tbk.");
        }

        // -1 matches no tab, so the first adjustPage call always replaces the child fragment.
        currentTab = -1;

        tabArray = getResources().getStringArray(R.array.tab_order_booking);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_order, container, false);
        ButterKnife.bind(this, view);

        // A missing preference reads as false, so the tutorial opens until the preference is
        // stored as true.
        if (!PrefStore.getBoolean("hide_tutorial_stock_order", false)) {
            navigateToTutorial(5);
        }

        // Refresh and favorite get this listener, but onClick has no case for them, so their
        // clicks do nothing here.
        btnRefresh.setOnClickListener(this);
        fieldCode.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnFavorite.setOnClickListener(this);
        btnAccount.setOnClickListener(this);
        btnPort.setOnClickListener(this);
        btnOpenOrder.setOnClickListener(this);
        btnRightMenu.setOnClickListener(this);

        // The listener is registered before the tabs are built, so selecting the first tab as it
        // is added already reaches adjustPage.
        if (tabOrder != null) {
            tabOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

            setupTabPager();
        }

        // If tab 0 is already shown, currentTab is 0, so this call and the select below do not
        // replace the fragment again.
        adjustPage(0);
        tabOrder.getTabAt(0).select();

        return view;
    }

    /**
     * The tabs are cleared first so a rebuilt view does not double them. Label i becomes position
     * i, and only the first tab is added as selected.
     */
    private void setupTabPager() {
        tabOrder.removeAllTabs();
        for (int i = 0; i < tabArray.length; i++) {
            TabLayout.Tab tab = tabOrder.newTab();
            if (i == 0) {
                tabOrder.addTab(tab.setText(tabArray[i]), true);
            } else {
                tabOrder.addTab(tab.setText(tabArray[i]));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public ContactProfile getCurrentStock() {
        return currentStock;
    }

    /**
     * A null profile is ignored; otherwise the profile's getFirstName value goes into the code
     * field. This needs the view to be bound, because it writes to fieldCode.
     */
    public void adjustData(ContactProfile profile) {
        if (profile != null) {
            fieldCode.setText(profile.getFirstName());
            currentStock = profile;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.field_code:
                // After a tap the code field becomes focusable, including in touch mode, so it can
                // take typed input from then on.
                fieldCode.setFocusable(true);
                fieldCode.setFocusableInTouchMode(true);
                break;
            case R.id.btn_search:
                startActivityForResult(new Intent(getContext(), ActSearchStock.class), 12);
                break;
            case R.id.btn_account:
                showAccountDialog();
                break;
            case R.id.btn_port:
                showPortDialog();
                break;
            case R.id.btn_open_order:
                showOpenOrderDialog();
                break;
            case R.id.btn_right_menu:
                ((BaseActivity) getActivity()).showSecondaryMenu();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The stock changes only for a successful result that carries data. The "stock" extra must
        // be a ContactProfile, and a missing extra gives null, which adjustData ignores.
        if (resultCode == Activity.RESULT_OK) {
            // 12 is the request code used for the stock search screen
            if (requestCode == 12) {
                if (data != null) {
                    adjustData((ContactProfile) data.getSerializableExtra("stock"));
                }
            }
        }
    }

    /**
     * Each switch creates a new child fragment (buy and sell are built with true), so page state
     * is not kept between tabs.
     */
    private void adjustPage(int tab) {
        if (currentTab != tab) {
            currentTab = tab;
            BaseFragment fragment = null;

            if (tab == BUY) {
                fragment = FragmentBuy.newInstance(true);
            } else if (tab == SELL) {
                fragment = FragmentSell.newInstance(true);
            } else if (tab == LIST) {
                fragment = FragmentBookList.newInstance();
            } else if (tab == RESULT) {
                fragment = FragmentBookResult.newInstance();
            }

            mFragmentManager.beginTransaction().replace(R.id.frame_order, fragment).commit();
        }
    }

    private void showAccountDialog() {
        // Each call builds a new dialog and keeps only the latest in the field; the open order and
        // port dialogs below follow the same pattern.
        dialogAccount = new DialogAccount(getContext());
        if (!dialogAccount.isShowing()) dialogAccount.show();
    }

    private void showOpenOrderDialog() {
        dialogOpenOrder = new DialogOpenOrder(getContext());
        if (!dialogOpenOrder.isShowing()) dialogOpenOrder.show();
    }

    private void showPortDialog() {
        dialogPort = new DialogPort(getContext());
        if (!dialogPort.isShowing()) dialogPort.show();
    }

    /**
     * No arguments are passed, so the fragment starts from the default stock set in onCreate.
     */
    public static FragmentOrderBooking newInstance() {
        return new FragmentOrderBooking();
    }
}
