/*
 * Feeds a RecyclerView one row per LabelSet added through addObjects, which appends to the
 * internal list and then calls notifyDataSetChanged. onCreateViewHolder inflates
 * recycler_item_trans_date without attaching it to the parent, because RecyclerView adds rows
 * itself, and each holder receives its text view from ButterKnife.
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

public class TransDateRecyclerAdapter extends RecyclerView.Adapter<TransDateRecyclerAdapter.DateRecyclerViewHolder> {

    private List<LabelSet> objects;

    public TransDateRecyclerAdapter() {
        objects = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows every entry
     * twice.
     */
    public void addObjects(List<LabelSet> labelSets) {
        objects.addAll(labelSets);
        notifyDataSetChanged();
    }

    @Override
    public DateRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_trans_date, parent, false);
        return new DateRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateRecyclerViewHolder holder, int position) {

        LabelSet labelSet = objects.get(position);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    class DateRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtTransDate;

        public DateRecyclerViewHolder(View itemView) {
            super(itemView);

            // ButterKnife.bind finds the ViewBinder for this holder's class and fills txtTransDate
            // from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
