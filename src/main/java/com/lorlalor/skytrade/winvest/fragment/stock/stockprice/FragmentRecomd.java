/*
 * Shows a two-part table: a vertical list of codes sits beside a vertical list of row content
 * inside a horizontal scroller, and arrow images appear only when more content lies past either
 * edge. Both adapters are built and filled once in onCreate, so they outlive each view.
 * onCreateView binds the views, attaches the adapters and links the two lists through ScrollSync.
 * onDestroyView detaches the adapters before unbinding.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.CodeRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.RecomdRecyclerAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

import app.ui.ScrollSync;

public class FragmentRecomd extends BaseFragment {

    RecyclerView rvCode;

    RecyclerView rvContent;

    MyHorizontalScrollView hsvContent;

    ImageView imgScrollLeft;

    ImageView imgScrollRight;

    /**
     * These are held across view recreation, so onCreateView can reattach them without refilling.
     */
    private CodeRecyclerAdapter codeRecyclerAdapter;
    private RecomdRecyclerAdapter recomdRecyclerAdapter;

    public static FragmentRecomd newInstance() {
        return new FragmentRecomd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        codeRecyclerAdapter = new CodeRecyclerAdapter();
        recomdRecyclerAdapter = new RecomdRecyclerAdapter();

        codeRecyclerAdapter.addObjects(getDummy());
        recomdRecyclerAdapter.addObjects(getDummy());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recomd, container, false);
        ButterKnife.bind(this, rootView);

        // The left arrow hides only at offset 0 and the right arrow only at the far end. For a
        // 1200 px content child in an 800 px scroller the end is 400, so at l = 400 only the left
        // arrow shows.
        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                imgScrollLeft.setVisibility(l == 0 ? View.GONE : View.VISIBLE);
                // This needs the scroller's first child, and the widths are read at each scroll
                // event rather than once.
                int scrollMax = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
                imgScrollRight.setVisibility(l == scrollMax ? View.GONE : View.VISIBLE);
            }
        });

        rvCode.setHasFixedSize(true);
        rvCode.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvCode.setAdapter(codeRecyclerAdapter);
        rvCode.addItemDecoration(new DividerItemDecoration(rvCode.getContext(), DividerItemDecoration.VERTICAL));

        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(recomdRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), DividerItemDecoration.VERTICAL));

        // This runs only after both lists have their layout managers and adapters set.
        ScrollSync.syncScrolling(rvCode, rvContent);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Adapters are cleared before unbind, because unbind sets rvCode and rvContent to null.
        rvCode.setAdapter(null);
        rvContent.setAdapter(null);
        ButterKnife.unbind(this);
    }

    /**
     * Builds 15 identical ContactProfile rows, and each adapter gets its own list from a separate
     * call.
     */
    private List<ContactProfile> getDummy() {
        List<ContactProfile> dummyList = new ArrayList<>();

        for (int x = 0; x < 15; x++) {
            dummyList.add(new ContactProfile(
                    true,
                    "GIAA",
                    "trading buy",
                    "400",
                    "2016/20/12",
                    "388",
                    "2",
                    "0.58%",
                    "Acme Brokerage"));
        }

        return dummyList;
    }
}
