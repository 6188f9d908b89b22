/*
 * Lists news items for a stock and opens a detail screen for the one tapped. onCreate creates the
 * adapter with an empty list, and onCreateView attaches it to the bound ListView. onItemClick
 * sends the tapped StockInfo to ActNewsDetail under the "news" extra.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActNewsDetail;
import com.lorlalor.skytrade.winvest.adapter.NewsListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import model.StockInfo;

public class FragmentNews extends BaseFragment implements AdapterView.OnItemClickListener {
    ListView mListView;
    private NewsListAdapter mAdapter;

    public static FragmentNews newInstance() {
        return new FragmentNews();
    }

    private List<StockInfo> getDummy() {
        List<StockInfo> infos = new ArrayList<>();
        return infos;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new NewsListAdapter(getContext());
        mAdapter.addObjects(getDummy());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, rootView);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The null check skips positions for which the adapter returns no item. Because putExtra
        // takes it, StockInfo must be Serializable or Parcelable. It reaches ActNewsDetail under
        // the "news" key.
        StockInfo info = mAdapter.getItem(position);
        if (info != null) {
            Intent intent = new Intent(getContext(), ActNewsDetail.class);
            intent.putExtra("news", info);
            startActivity(intent);
        }
    }
}
