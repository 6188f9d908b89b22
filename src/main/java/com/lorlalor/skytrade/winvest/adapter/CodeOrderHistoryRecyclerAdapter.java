/*
 * Backs an order-history list with ContactProfile records and inflates one code row for each
 * record. addObjects appends records and refreshes the view. getItem and getItemCount both read
 * the same list, so a position RecyclerView reports maps directly to a record. Holders receive
 * txtCode from the generated ViewBinder when they are constructed.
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

public class CodeOrderHistoryRecyclerAdapter extends RecyclerView.Adapter<CodeOrderHistoryRecyclerAdapter.DateRecyclerViewHolder>{
    private List<ContactProfile> objects = new ArrayList<>();

    class DateRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtCode;

        public DateRecyclerViewHolder(View itemView) {
            super(itemView);
            // Invokes the generated binder, which fills txtCode.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Appends and then forces a full redraw, so earlier records keep their positions.
     */
    public void addObjects(List<ContactProfile> obj){
        objects.addAll(obj);
        notifyDataSetChanged();
    }

    /**
     * The position must lie between 0 and getItemCount() minus 1, or List.get throws
     * IndexOutOfBoundsException.
     */
    public ContactProfile getItem(int position){
        return objects.get(position);
    }

    @Override
    public void onBindViewHolder(DateRecyclerViewHolder holder, int position) {

        ContactProfile model = objects.get(position);
    }

    @Override
    public DateRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params, with attachToRoot false because
        // RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_code_order_history, parent, false);
        return new DateRecyclerViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

}
