/*
 * Shows two side-by-side vertical lists, one in rvCode and one inside a horizontally scrolling
 * container, each filled with 25 empty ContactProfile rows. Adapters are built once in onCreate
 * and reattached each time the view is inflated in onCreateView, where the bound views get layout
 * managers, dividers, scroll arrows and linked scrolling. On every resume a stored flag is checked
 * and an account dialog opens when it is not set; onDestroyView releases the bound views.
 */
package com.lorlalor.skytrade.winvest.fragment.order.orderbooking;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.BookListRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.CodeGTCOrderListRecyclerAdapter;
import com.lorlalor.skytrade.winvest.dialog.DialogAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

import storage.PrefStore;

import app.ui.ScrollSync;

public class FragmentBookList extends BaseFragment {
    /**
     * Package-private and non-final so FragmentBookList$$ViewBinder can assign them; they hold
     * views only between onCreateView and onDestroyView.
     */
    RecyclerView rvCode;
    RecyclerView rvContent;
    MyHorizontalScrollView hsvContent;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;

    private CodeGTCOrderListRecyclerAdapter codeGTCOrderListRecyclerAdapter;
    private BookListRecyclerAdapter bookListRecyclerAdapter;
    private DialogAccount dialogAccount;

    /**
     * Returns true only when the stored is_pin_entered flag is true; a missing flag counts as
     * false and opens the account dialog.
     */
    private boolean checkIfPinEntered(){
        if (!PrefStore.getBoolean("is_pin_entered", Boolean.FALSE)) {
            showAccountDialog();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each call returns a new list of 25 separately constructed ContactProfile objects, so the two
     * adapters never share a list or row objects.
     */
    private List<ContactProfile> getDummy(){
        List<ContactProfile> contactProfiles = new ArrayList<>();

        for (int i=0 ; i<25 ; i++){
            ContactProfile cp = new ContactProfile();
            contactProfiles.add(cp);
        }

        return contactProfiles;
    }

    public static FragmentBookList newInstance(){
        return new FragmentBookList();
    }

    private void showAccountDialog() {
        // Keeps the dialog that is already showing, so repeated resumes do not stack account
        // dialogs; a dismissed one is replaced by a new instance.
        if (dialogAccount == null || !dialogAccount.isShowing()) {
            dialogAccount = new DialogAccount(getContext());
            dialogAccount.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapters live as long as the fragment, so their rows survive view destruction and
        // are reattached in the next onCreateView.
        codeGTCOrderListRecyclerAdapter = new CodeGTCOrderListRecyclerAdapter();
        bookListRecyclerAdapter = new BookListRecyclerAdapter();

        codeGTCOrderListRecyclerAdapter.addObjects(getDummy());
        bookListRecyclerAdapter.addObjects(getDummy());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_list, container, false);
        ButterKnife.bind(this, view);

        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                imgScrollLeft.setVisibility(l == 0 ? View.GONE : View.VISIBLE);

                // The furthest reachable offset is content width minus visible width; for content
                // 900 px wide in a 600 px view it is 300, and the right arrow hides only at
                // exactly l = 300.
                int maxScroll = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
                imgScrollRight.setVisibility(l == maxScroll ? View.GONE : View.VISIBLE);
            }
        });

        rvCode.setHasFixedSize(true);
        rvCode.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvCode.setAdapter(codeGTCOrderListRecyclerAdapter);
        rvCode.addItemDecoration(new DividerItemDecoration(rvCode.getContext(), DividerItemDecoration.VERTICAL));

        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(bookListRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), DividerItemDecoration.VERTICAL));

        ScrollSync.syncScrolling(rvCode, rvContent);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        checkIfPinEntered();
    }
}
