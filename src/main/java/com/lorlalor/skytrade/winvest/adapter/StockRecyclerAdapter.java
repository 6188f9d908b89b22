/*
 * Shows ContactProfile entries as stock quote rows in a RecyclerView. Callers fill the public
 * objects list with addObject, addObjects or clearObject and can read it back through getCount and
 * getItem. onBindViewHolder copies nine of an entry's fields into the row's text views. It takes
 * the text colours and the arrow image straight from numeric fields of the entry, so no colour or
 * image is chosen here.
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

public class StockRecyclerAdapter extends RecyclerView.Adapter<StockRecyclerAdapter.DateRecyclerViewHolder> {
    public List<ContactProfile> objects = new ArrayList<>();

    /**
     * Appends without notifying; the RecyclerView sees the new row only after a later notify call,
     * such as the one in addObjects.
     */
    public void addObject(ContactProfile c) {
        this.objects.add(c);
    }
    public void addObjects(List<ContactProfile> listStock) {
        this.objects.addAll(listStock);
        this.notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the adapter.
     */
    public void clearObject() {
        objects.clear();
    }

    /**
     * Returns the same count as getItemCount.
     */
    public int getCount() {
        return this.objects.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getCount() minus 1.
     */
    public ContactProfile getItem(int index) {
        return (ContactProfile)this.objects.get(index);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public void onBindViewHolder(DateRecyclerViewHolder holder, int index) {
        ContactProfile item = objects.get(index);
        // A null entry leaves the reused holder showing whatever it was last bound to.
        if (item != null) {
            holder.txtPrice.setText(item.getWard());//last
            holder.txtChange.setText(item.getState());
            holder.txtChangePercent.setText(item.getCountry());
            holder.txtVolume.setText(item.getVolume());//vol
            holder.txtValue.setText(item.getProvince());//value
            holder.txtBid.setText(item.getDistrict());
            holder.txtOffer.setText(item.getRegion());//offer
            holder.txtHigh.setText(item.getSummary());//high
            holder.txtLow.setText(item.getExtra());

            // The level, maxLength and weight values are passed to setTextColor as ARGB colour
            // ints, so the model must hold full colours in them.
            holder.txtPrice.setTextColor(item.getLevel());//last
            holder.txtChange.setTextColor(item.getLevel());//last
            holder.txtChangePercent.setTextColor(item.getLevel());//last
            holder.txtHigh.setTextColor(item.getMaxLength());
            holder.txtLow.setTextColor(item.getWeight());

            // getCost is read as a drawable resource id for the arrow.
            holder.imgArrow.setImageResource(item.getCost());

        }
    }

    @Override
    public DateRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_stock, parent, false);

        return new DateRecyclerViewHolder(itemView);
    }

    class DateRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView txtPrice;
        ImageView imgArrow;
        TextView txtChange;
        TextView txtChangePercent;
        TextView txtVolume;
        TextView txtValue;
        TextView txtBid;
        TextView txtOffer;
        TextView txtHigh;
        TextView txtLow;

        public DateRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
