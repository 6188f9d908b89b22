/*
 * Supplies a RecyclerView with one recycler_item_content_order_history row per ContactProfile held
 * in an internal list. addObjects appends items and notifies the view, and getItem lets callers
 * read an item by position. onCreateViewHolder builds holders whose TextView fields ButterKnife
 * fills from the inflated row.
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

public class StockOrderHistoryRecyclerAdapter extends RecyclerView.Adapter<StockOrderHistoryRecyclerAdapter.DateRecyclerViewHolder> {

    /**
     * Items are only ever appended, because no method here removes them, so getItemCount grows
     * with each addObjects call.
     */
    private List<ContactProfile> objects;

    public StockOrderHistoryRecyclerAdapter() {
        objects = new ArrayList<ContactProfile>();
    }

    public void addObjects(List<ContactProfile> objects) {
        this.objects.addAll(objects);

        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the range 0 to getItemCount minus
     * one.
     */
    public ContactProfile getItem(int position) {
        return objects.get(position);
    }

    @Override
    public DateRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_content_order_history, parent, false);
        DateRecyclerViewHolder holder = new DateRecyclerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DateRecyclerViewHolder holder, int position) {
        int i = position;
        ContactProfile object = objects.get(i);
    }

    @Override
    public int getItemCount() {
        //returns the number of elements the adapter will display
        return objects.size();
    }

    class DateRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView txtCmd;
        TextView txtResult;
        TextView txtPrice;
        TextView txtQty;
        TextView txtDonePrice;
        TextView txtDoneQty;
        TextView txtSetDate;
        TextView txtValidDate;

        public DateRecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
