/*
 * Hosts three stock search screens under one tab bar and shows one at a time in the
 * frame_sub_content container. onCreate builds the three child fragments and the tab titles once.
 * onCreateView binds the views, registers a tab listener, fills the tab bar and shows the first
 * page. Each tab selection goes through adjustPage, which uses currentTab to skip replacing the
 * page that is already showing.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.stocksearch.FragmentCandle;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.stocksearch.FragmentEZFinder;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.stocksearch.FragmentPattern;
import com.lorlalor.skytrade.winvest.widget.MyTabLayout;

public class FragmentStockSearch extends BaseFragment implements View.OnClickListener {

    /**
     * Tab positions are used directly as these values, so the entries of R.array.tab_stock_search
     * must appear in the order EZ_FINDER, CANDLE, PATTERN.
     */
    public static final int EZ_FINDER = 0;
    public static final int CANDLE = 1;
    public static final int PATTERN = 2;

    LinearLayout btnRefresh;

    TextView txtTitle;
    MyTabLayout tabLayout;

    private FragmentEZFinder fragmentEZFinder;
    private FragmentCandle fragmentCandle;
    private FragmentPattern fragmentPattern;

    private int currentTab;

    private String[] tabArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)  {
        View view = inflater.inflate(R.layout.fragment_stock_search, container, false);
        ButterKnife.bind(this, view);

        btnRefresh.setOnClickListener(this);
        txtTitle.setText("Stock Search");

        // The listener is registered before the tabs are added, so a selection made while filling
        // the bar is not missed.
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
            setupTabPager();
        }
        // When the first tab's selection has already shown page 0, the guard in adjustPage makes
        // this call do nothing.
        adjustPage(EZ_FINDER);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public static FragmentStockSearch newInstance() {
        FragmentStockSearch fragment = new FragmentStockSearch();
        return fragment;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fragmentEZFinder = FragmentEZFinder.newInstance();
        this.fragmentCandle = FragmentCandle.newInstance();
        this.fragmentPattern = FragmentPattern.newInstance();
        this.tabArray = getResources().getStringArray(R.array.tab_stock_search);
        // -1 matches no tab, so the first adjustPage call always replaces the container's content.
        this.currentTab = -1;
    }

    private void adjustPage(int currentTab) {
        if (this.currentTab != currentTab) {
            this.currentTab = currentTab;

            BaseFragment nextFragment = null;

            if (currentTab == EZ_FINDER) {
                nextFragment = this.fragmentEZFinder;
            }
            else if (currentTab == CANDLE) {
                nextFragment = this.fragmentCandle;
            }
            else if (currentTab == PATTERN) {
                nextFragment = this.fragmentPattern;
            }

            // The same fragment instances are reused on every switch, so each page object lives as
            // long as this fragment.
            mFragmentManager.beginTransaction()
                    .replace(R.id.frame_sub_content, nextFragment)
                    .commit();
        }
    }

    private void setupTabPager() {
        // Clearing first keeps the bar at exactly tabArray.length tabs if this runs again; only
        // index 0 is added as selected.
        tabLayout.removeAllTabs();
        for (int i = 0; i < tabArray.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            if (i == 0)
                tabLayout.addTab(tab.setText(tabArray[i]), true);
            else
                tabLayout.addTab(tab.setText(tabArray[i]));
        }
    }

}
