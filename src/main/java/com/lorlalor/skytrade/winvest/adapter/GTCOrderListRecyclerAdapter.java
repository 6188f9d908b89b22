/*
 * Backs a RecyclerView of GTC order rows with a list of ContactProfile entries. Each row is
 * inflated from recycler_item_gtc_order_list, and its holder fills nine text fields through
 * ButterKnife in its constructor. onBindViewHolder looks up the entry at the given position. The
 * list only grows, through addObjects, which appends the data and refreshes every row.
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

import model.ContactProfile;

public class GTCOrderListRecyclerAdapter extends RecyclerView.Adapter<GTCOrderListRecyclerAdapter.HomeRecyclerViewHolder> {

    /**
     * The row count comes straight from this list's size, so the list starts empty and shows no
     * rows until addObjects is called.
     */
    private List<ContactProfile> objects = new ArrayList<>();

    @Override
    public HomeRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_gtc_order_list, parent, false);
        return new HomeRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeRecyclerViewHolder holder, int position) {
        ContactProfile müqeddes = objects.get(position);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public void addObjects(List<ContactProfile> data) {
        objects.addAll(data);
        // Refreshes every row, so even a one-item append rebinds all visible positions.
        notifyDataSetChanged();
    }

    class HomeRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtCmd;
        TextView txtStatus;
        TextView txtPrice;
        TextView txtQty;
        TextView txtRestQty;
        TextView txtDoneQty;
        TextView txtValidDate;
        TextView txtOrder;
        TextView txtErrorMessage;

        public HomeRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
