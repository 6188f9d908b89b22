/*
 * Shows a list of ContactProfile entries as stock ranking rows in a RecyclerView. Callers fill the
 * public objects list through addObject, addObjects or clearObjects. onCreateViewHolder inflates
 * one row layout whose views the holder binds through ButterKnife. onBindViewHolder then copies
 * one entry's fields into those views, colours three of them by the entry's level and picks the
 * arrow image from that same level.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

public class StockRankingRecyclerAdapter extends RecyclerView.Adapter<StockRankingRecyclerAdapter.DateRecyclerViewHolder>{
    /**
     * Public and read by index during binding, so a change made to it directly shows up only after
     * the caller notifies the adapter.
     */
    public List<ContactProfile> objects = new ArrayList<>();
    public StockRankingRecyclerAdapter() {
    }
    /**
     * Appends without notifying, unlike addObjects; call notifyDataSetChanged after a batch of
     * these.
     */
    public void addObject(ContactProfile c) {
        this.objects.add(c);
    }
    /**
     * Appends to the current rows rather than replacing them, then refreshes the whole list at
     * once; a null list throws NullPointerException from addAll.
     */
    public void addObjects(List<ContactProfile> listStock) {
        this.objects.addAll(listStock);
        this.notifyDataSetChanged();
    }
    /**
     * Empties the list without notifying, so the RecyclerView must be told before it next asks for
     * rows at old positions.
     */
    public void clearObjects() {
        this.objects.clear();
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public void onBindViewHolder(DateRecyclerViewHolder holder, int index) {
        ContactProfile data = objects.get(index);
        // A null entry leaves the holder's views as an earlier bind left them.
        if(data!=null) {
            holder.txtLast.setText(data.getCity());
            holder.txtChange.setText(data.getState());
            holder.txtChangePercent.setText(data.getCountry());
            holder.txtVolume.setText(data.getVolume());
            holder.txtClose.setText(data.getNote());
            holder.txtHigh.setText(data.getSummary());
            holder.txtLow.setText(data.getExtra());
            holder.txtOpen.setText(data.getCategory());
            holder.txtFreq.setText(data.getHeader());
            holder.txtValue.setText(data.getProvince());

            // The level doubles as the ARGB colour passed to setTextColor, so it must be a full
            // colour int with its alpha included.
            holder.txtLast.setTextColor(data.getLevel());
            holder.txtChange.setTextColor(data.getLevel());
            holder.txtChangePercent.setTextColor(data.getLevel());
            //set drawable
            if(data.getLevel() == -16726016){
                // The arrow depends on an exact match of the level against two fixed ints. Any
                // other level shows ic_unchange only when ward is non-empty; otherwise the image
                // is cleared.
                holder.imgArrow.setImageResource(R.mipmap.ic_triangle_up);
            }
            else if(data.getLevel() == -2031616){
                holder.imgArrow.setImageResource(R.mipmap.ic_triangle_down);
            }
            else if(data.getWard() != null && data.getWard().length() > 0){
                holder.imgArrow.setImageResource(R.mipmap.ic_unchange);
            }
            else {
                // Clearing the drawable matters because holders are reused: without it, a recycled
                // row would keep the arrow of the entry it showed before.
                holder.imgArrow.setImageDrawable(null);
            }
        }
    }

    @Override
    public DateRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout parameters from the
        // RecyclerView without adding it, which the RecyclerView does itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_stock_ranking, parent, false);
        return new DateRecyclerViewHolder(itemView);
    }

    /**
     * Fields are package-private and not final so that the ViewBinder in this package can assign
     * them and later null them.
     */
    class DateRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView txtLast;
        ImageView imgArrow;
        TextView txtChange;
        TextView txtChangePercent;
        TextView txtVolume;
        TextView txtClose;
        TextView txtHigh;
        TextView txtLow;
        TextView txtOpen;
        TextView txtFreq;
        TextView txtValue;

        public DateRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
