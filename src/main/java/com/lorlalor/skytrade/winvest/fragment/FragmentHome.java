/*
 * Shows a home screen with a horizontal RecyclerView of summary rows, a ListView of summary rows
 * and a forum ListView, each filled from fixed lists of ten identical entries. The three adapters
 * are built and filled once in onCreate. onCreateView binds the view fields first, then attaches
 * the adapters and listeners, and onDestroyView unbinds the fields. Tapping the index name, a
 * recycler item or a home-list row replaces the content frame with FragmentIndexMain, while
 * tapping a forum row replaces it with FragmentStockPrice.
 */
package com.lorlalor.skytrade.winvest.fragment;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.ItemClickSupport;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.ForumListAdapter;
import com.lorlalor.skytrade.winvest.adapter.HomeListAdapter;
import com.lorlalor.skytrade.winvest.adapter.HomeRecyclerAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.stock.FragmentStockPrice;

import model.ForumPost;
import model.SummaryItem;

import java.util.ArrayList;
import java.util.List;

public class FragmentHome extends BaseFragment implements View.OnClickListener,
        ItemClickSupport.ItemClickedListener, AdapterView.OnItemClickListener {


    TextView txtIndexName;

    RecyclerView rvHome;

    ListView lvHome;

    ListView lvForum;

    LinearLayout btnRefresh;

    TextView txtTitle;

    /**
     * Created in onCreate rather than onCreateView, so a view rebuilt after onDestroyView reuses
     * the same adapters and items instead of refilling them.
     */
    private HomeRecyclerAdapter homeRecyclerAdapter;
    private HomeListAdapter homeListAdapter;
    private ForumListAdapter forumListAdapter;


    public FragmentHome() {
        // Required empty public constructor
    }

    /**
     * Builds ten identical summary items; getDummy1 and getDummy2 use the same loop for a currency
     * row and a forum post.
     */
    private List<SummaryItem> getDummy() {
        List<SummaryItem> items = new ArrayList<>();
        for (int i = 0; i < 10; i++)
            items.add(new SummaryItem("DOW JONES", "19,911.210", "114.780", "0.58%"));

        return items;
    }

    private List<SummaryItem> getDummy1() {
        List<SummaryItem> items = new ArrayList<>();
        for (int i = 0; i < 10; i++)
            items.add(new SummaryItem("USD-IDR", "19,911.210", "114.780", "0.58%"));

        return items;
    }

    private List<ForumPost> getDummy2() {
        List<ForumPost> items = new ArrayList<>();
        for (int i = 0; i < 10; i++)
            items.add(new ForumPost("BEKS", "Up... Up... and away", 2, "2016/12/15", "14:04:30"));

        return items;
    }

    public static FragmentHome newInstance() {
        FragmentHome fragment = new FragmentHome();
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Only txt_index_name is matched, which opens FragmentIndexMain with isIndex false.
        switch (v.getId()) {
            case R.id.txt_index_name:
                navigateToIndexMain(false);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        homeRecyclerAdapter = new HomeRecyclerAdapter();
        homeRecyclerAdapter.addObjects(getDummy());

        homeListAdapter = new HomeListAdapter(getContext());
        homeListAdapter.addObjects(getDummy1());


        forumListAdapter = new ForumListAdapter(getContext());
        forumListAdapter.addObjects(getDummy2());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_home, container, false);

        // Must run before any field below is touched, because until then every bound view field is
        // null.
        ButterKnife.bind(this, v);

        btnRefresh.setOnClickListener(this);

        txtTitle.setText("Home");

        txtIndexName.setOnClickListener(this);

        // Declares that the RecyclerView's own size does not depend on its adapter content, so
        // item changes skip a relayout of the view itself.
        rvHome.setHasFixedSize(true);
        rvHome.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        rvHome.setAdapter(homeRecyclerAdapter);

        // Every recycler item tap goes to onItemClicked, which ignores the position.
        ItemClickSupport.attach(rvHome)
                .setOnItemClickListener(this);

        // Orientation matches the horizontal layout manager, so dividers fall between side-by-side
        // items.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvHome.getContext(),
                LinearLayoutManager.HORIZONTAL);
        rvHome.addItemDecoration(dividerItemDecoration);

        lvHome.setAdapter(homeListAdapter);

        // On each touch, the ancestors are asked not to intercept the gesture, so an enclosing
        // scrollable container cannot take over the list's scrolling. Returning false leaves the
        // event for the ListView to handle normally.
        lvHome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        lvHome.setOnItemClickListener(this);

        lvForum.setAdapter(forumListAdapter);
        // Same intercept handling as lvHome, so this list also scrolls on its own inside its
        // parent.
        lvForum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Every forum row, whatever its position, opens FragmentStockPrice built with true.
        lvForum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FragmentStockPrice fragmentStockPrice = FragmentStockPrice.newInstance(true);
                mFragmentManager.beginTransaction()
                        .replace(R.id.frame_content, fragmentStockPrice)
                        .commit();
            }
        });

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so the fragment, which can outlive its view, holds no
        // reference to that view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        navigateToIndexMain(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A home-list row tap goes the same way as a recycler tap, opening FragmentIndexMain with
        // isIndex true.
        navigateToIndexMain(true);
    }

    /**
     * Replaces whatever frame_content holds, using the inherited mFragmentManager, and adds no
     * back-stack entry. isIndex is true from item taps and false from the index-name tap.
     */
    private void navigateToIndexMain(boolean isIndex) {
        FragmentIndexMain fragment =
                FragmentIndexMain.newInstance(isIndex);
        mFragmentManager.beginTransaction()
                .replace(R.id.frame_content, fragment)
                .commit();
    }
}
