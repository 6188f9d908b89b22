/*
 * Backs a RecyclerView with LabelSet entries kept in its own list. Each row is inflated from
 * recycler_item_fhistory_left and bound into a holder with a date and a detail text view.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.LabelSet;

public class FHistoryRecyclerAdapter extends RecyclerView.Adapter<FHistoryRecyclerAdapter.MyRecyclerViewHolder> {

    private List<LabelSet> objects = new ArrayList<>();

    /**
     * Adds the given entries after the current ones and redraws all rows; an empty list still
     * triggers a refresh.
     */
    public void addObjects(List<LabelSet> objs) {
        objects.addAll(objs);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {
        LabelSet set = objects.get(position);
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows take layout params from the parent but are not attached here, since the
        // RecyclerView adds them.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_fhistory_left, parent, false);

        return new MyRecyclerViewHolder(view);
    }

    class MyRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtDate;
        TextView txtDetail;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
}
