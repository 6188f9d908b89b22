/*
 * Renders ContactProfile entries as historical trade rows from recycler_item_historical_right,
 * with five text views per row bound through ButterKnife in the holder's constructor.
 * onBindViewHolder derives the command text from a boolean and copies four other getter values by
 * position. The list is changed by addObject, addObjects and clearObjects. Only addObjects
 * notifies the adapter, so the other two need a later notify call to show.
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

public class HistoricalRightRecyclerAdapter extends RecyclerView.Adapter<HistoricalRightRecyclerAdapter.MyRecyclerViewHolder> {

    private List<ContactProfile> objects = new ArrayList<>();

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_historical_right, parent, false);
        return new MyRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {
        ContactProfile profile = objects.get(position);

        if(profile != null) {
            // The command is derived from isActive alone: true shows "Buy" and false shows "Sell".
            // Any entry not flagged active therefore reads as a sell.
            holder.txtCmd.setText(profile.isActive() ? "Buy" : "Sell");
            holder.txtQty.setText(profile.getQty());
            holder.txtPrice.setText(profile.getPrice());
            // getProvince fills the amount column and getDescription the market column. A null
            // entry skips all five writes.
            holder.txtAmount.setText(profile.getProvince());
            holder.txtMkt.setText(profile.getDescription());
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public void addObject(ContactProfile object) {
        objects.add(object);
    }

    public void addObjects(List<ContactProfile> data) {
        objects.addAll(data);
        notifyDataSetChanged();
    }

    public void clearObjects() {
        objects.clear();
    }

    class MyRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtCmd;
        TextView txtQty;
        TextView txtPrice;
        TextView txtAmount;
        TextView txtMkt;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
