/*
 * Lists message rows in a ListView, with a select-all control. onCreate builds the adapter once
 * and fills it with seven default FlagItems, so the rows outlive view recreation. onCreateView
 * binds the views, routes the refresh, select-all and delete clicks to onClick, and attaches the
 * adapter.
 */
package com.lorlalor.skytrade.winvest.fragment.customerservice;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.MessageBoxListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import model.FlagItem;

public class FragmentMessageBox extends BaseFragment implements View.OnClickListener {

    LinearLayout btnRefresh;
    TextView txtTitle;
    TextView btnSelectAll;
    Button btnDelete;
    ListView mListView;

    /**
     * Lives from onCreate until the fragment is destroyed, and is set on each new ListView.
     */
    private MessageBoxListAdapter mAdapter;

    private List<FlagItem> getDummy() {
        List<FlagItem> list = new ArrayList<>();
        // Seven FlagItem objects with default values, one per row.
        for (int i = 0; i < 7; i++) {
            FlagItem item = new FlagItem();
            list.add(item);
        }
        return list;
    }

    public static FragmentMessageBox newInstance() {
        return new FragmentMessageBox();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select_all:
                // Only the select-all click has a case here; the selection itself is left to the
                // adapter.
                if (mAdapter != null)
                    mAdapter.selectAll();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext() is the host, which is attached by the time onCreate runs.
        mAdapter = new MessageBoxListAdapter(getContext());
        mAdapter.addObjects(getDummy());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_box, container, false);
        ButterKnife.bind(this, view);

        btnRefresh.setOnClickListener(this);
        txtTitle.setText("Message Box");
        btnSelectAll.setOnClickListener(this);
        btnDelete.setOnClickListener(this);

        mListView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
