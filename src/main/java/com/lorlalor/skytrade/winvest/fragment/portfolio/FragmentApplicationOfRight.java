/*
 * Shows the rights-application screen: two vertical lists, a code column and a horizontally
 * scrollable content area, both filled with placeholder data. onCreate builds and fills the
 * adapters once for each fragment instance. onCreateView rebinds the views through ButterKnife,
 * attaches those same adapters and installs the listeners. onDestroyView unbinds the views again.
 * Arrow icons show when the content area can scroll further left or right. Clicks open an account
 * dialog or switch the highlighted tab.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.ApplicationOfRightRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.CodeRecyclerAdapter;
import com.lorlalor.skytrade.winvest.dialog.DialogAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

import app.ui.ScrollSync;

public class FragmentApplicationOfRight extends BaseFragment implements View.OnClickListener {

    /**
     * currentTab starts at 0, which equals TAB_TARGET. A first click on the target tab is
     * therefore ignored by adjustTab.
     */
    private static final int TAB_TARGET = 0;
    private static final int TAB_HISTORY = 1;

    private int currentTab;
    private DialogAccount dialogAccount;
    private CodeRecyclerAdapter codeRecyclerAdapter;
    private ApplicationOfRightRecyclerAdapter applicationOfRightRecyclerAdapter;

    public static FragmentApplicationOfRight newInstance() {
        return new FragmentApplicationOfRight();
    }

    /**
     * Builds a new list of 15 identical profiles on every call, so each adapter gets its own list
     * instead of sharing one.
     */
    private List<ContactProfile> getDummy() {
        List<ContactProfile> contactProfileList = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            ContactProfile profile = new ContactProfile("ABCD", "test");
            contactProfileList.add(profile);
        }
        return contactProfileList;
    }

    /**
     * These fields are package-private so the binder in the same package can assign and clear
     * them. Between onDestroyView and the next onCreateView they are null.
     */
    LinearLayout btnRefresh;
    TextView txtTitle;
    LinearLayout btnAccount;
    TextView btnDelete;
    TextView btnApply;
    TextView tabApplyTarget;
    TextView tabApplyHistory;
    RecyclerView rvCode;
    RecyclerView rvContent;
    MyHorizontalScrollView hsvContent;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapters are created here rather than in onCreateView, so their data survives the
        // view being destroyed and inflated again.
        codeRecyclerAdapter = new CodeRecyclerAdapter();
        applicationOfRightRecyclerAdapter = new ApplicationOfRightRecyclerAdapter();
        codeRecyclerAdapter.addObjects(getDummy());
        applicationOfRightRecyclerAdapter.addObjects(getDummy());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_application_of_right, container, false);
        ButterKnife.bind(this, v);

        // Refresh, delete and apply get this listener too, but onClick has no case for their ids,
        // so clicking them has no effect.
        btnRefresh.setOnClickListener(this);
        txtTitle.setText("Application Of Right");
        btnAccount.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        tabApplyTarget.setOnClickListener(this);
        tabApplyHistory.setOnClickListener(this);

        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // An offset of 0 means the content is at its left edge, so the left arrow is
                // hidden there.
                if (l == 0) {
                    imgScrollLeft.setVisibility(View.GONE);
                } else {
                    imgScrollLeft.setVisibility(View.VISIBLE);
                }
                // This is the largest possible scroll offset. For example, a child 1200 px wide in
                // an 800 px view gives 400, so at l == 400 the right arrow hides. The scroll view
                // must have a child at index 0.
                int scrollRight = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
                if (l == scrollRight) {
                    imgScrollRight.setVisibility(View.GONE);
                } else {
                    imgScrollRight.setVisibility(View.VISIBLE);
                }
            }
        });

        rvCode.setHasFixedSize(true);
        rvCode.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvCode.setAdapter(codeRecyclerAdapter);
        rvCode.addItemDecoration(new DividerItemDecoration(rvCode.getContext(), LinearLayoutManager.VERTICAL));

        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(applicationOfRightRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), LinearLayoutManager.VERTICAL));

        // Links the code list and the content list through ScrollSync, after both have their
        // adapters and layout managers.
        ScrollSync.syncScrolling(rvCode, rvContent);

        return v;
    }

    /**
     * Matches the ButterKnife.bind call in onCreateView, once for each view creation.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void adjustTab(int selectedTab) {
        // Selecting the tab that is already current skips the background changes.
        if (currentTab != selectedTab) {
            currentTab = selectedTab;

            /* reset both tabs to the grey background */
            tabApplyTarget.setBackgroundDrawable(getResources().getDrawable(com.lorlalor.skytrade.winvest.R.drawable.bg_grey));
            tabApplyHistory.setBackgroundDrawable(getResources().getDrawable(com.lorlalor.skytrade.winvest.R.drawable.bg_grey));

            /* highlight the selected tab */
            TextView selectedTabView = (currentTab == TAB_TARGET) ? tabApplyTarget: tabApplyHistory;
            // The selected tab gets a plain color rather than a drawable, so it stands out from
            // the grey one.
            selectedTabView.setBackgroundColor(getResources().getColor(R.color.color_3));
        }
    }

    private void showAccountDialog() {
        // Each call builds a new dialog and replaces the one held in the field.
        dialogAccount = new DialogAccount(getContext());
        if (!dialogAccount.isShowing()) {
            dialogAccount.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the account button and the two tabs are handled here. Other registered ids fall
        // through the switch.
        switch (v.getId()) {
            case R.id.btn_account:
                showAccountDialog();
                break;
            case R.id.tab_apply_target:
                adjustTab(TAB_TARGET);
                break;
            case R.id.tab_apply_history:
                adjustTab(TAB_HISTORY);
                break;
        }
    }

}
