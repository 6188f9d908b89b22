/*
 * Backs a RecyclerView with ContactProfile records, each laid out with the application-of-right
 * row. addObjects appends a batch and calls notifyDataSetChanged, so the RecyclerView queries
 * getItemCount again and rebinds its rows. onCreateViewHolder inflates a row, and the holder binds
 * its six TextViews through ButterKnife.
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

public class ApplicationOfRightRecyclerAdapter extends RecyclerView.Adapter<ApplicationOfRightRecyclerAdapter.MyRecyclerViewHolder> {

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the returned row itself. Passing
        // parent still lets the row's layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_application_of_right, parent, false);
        return new MyRecyclerViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {
        ContactProfile item = objects.get(position);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    class MyRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtTradingQty;

        TextView txtSettleQty;

        TextView txtAvailableQty;

        TextView txtPrice;

        TextView txtStartDate;

        TextView txtEndDate;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Starts empty, so getItemCount returns 0 until addObjects is called. addAll copies the
     * elements, so later changes to the caller's list do not reach the adapter.
     */
    private List<ContactProfile> objects = new ArrayList<>();

    public void addObjects(List<ContactProfile> objects) {
        this.objects.addAll(objects);
        notifyDataSetChanged();
    }
}
