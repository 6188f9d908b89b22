/*
 * Backs a RecyclerView of transfer history rows with a list of LabelSet entries. addObjects
 * appends to that list and calls notifyDataSetChanged, and getItemCount reports the list's size.
 * onCreateViewHolder inflates recycler_item_transfer_history into a holder whose eight text views
 * ButterKnife fills when the holder is constructed.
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

public class TransferHistoryRecyclerAdapter extends RecyclerView.Adapter<TransferHistoryRecyclerAdapter.MyRecyclerViewHolder> {

    private List<LabelSet> objects;

    public TransferHistoryRecyclerAdapter() {
        objects = new ArrayList<>();
    }

    /**
     * Even an empty list triggers a full refresh through notifyDataSetChanged.
     */
    public void addObjects(List<LabelSet> labelSets) {
        objects.addAll(labelSets);
        notifyDataSetChanged();
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_transfer_history, parent, false);
        return new MyRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {

        LabelSet labelSet = objects.get(position);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Package-private fields let the matching ViewBinder in this package assign the eight views
     * directly.
     */
    class MyRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtAmount;
        TextView txtFee;
        TextView txtBank;
        TextView txtBankAc;
        TextView txtType;
        TextView txtReqDate;
        TextView txtPrssDate;
        TextView txtReqTime;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
