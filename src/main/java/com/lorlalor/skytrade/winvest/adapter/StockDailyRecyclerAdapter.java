/*
 * Feeds a RecyclerView from an in-memory list of ContactProfile items, one inflated
 * recycler_item_stock_daily row each. Callers fill the list through addObject, addObjects and
 * clearObjects, and getItemCount reports its size. onBindViewHolder copies text and color ints
 * from the item at a position into the holder's ButterKnife-bound views. The item's level value
 * colors three fields and also picks the arrow icon.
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

public class StockDailyRecyclerAdapter extends RecyclerView.Adapter<StockDailyRecyclerAdapter.DateRecyclerViewHolder> {

    /**
     * Backing list owned by the adapter; an index into it is the RecyclerView adapter position.
     */
    private List<ContactProfile> objects;

    public StockDailyRecyclerAdapter() {
        objects = new ArrayList<ContactProfile>();
    }

    /**
     * Appends without calling notifyDataSetChanged, so the RecyclerView shows the new item only
     * after a later notify, such as the one in addObjects.
     */
    public void addObject(ContactProfile object) {
        objects.add(object);
    }

    public void addObjects(List<ContactProfile> objects) {
        this.objects.addAll(objects);

        notifyDataSetChanged();
    }

    public void clearObjects() {
        objects.clear();
    }

    @Override
    public DateRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_stock_daily, parent, false);
        DateRecyclerViewHolder holder = new DateRecyclerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DateRecyclerViewHolder holder, int position) {
        int i = position;
        ContactProfile object = objects.get(i);

        if (object != null) {
            holder.txtClose.setText(object.getNote());
            holder.txtChange.setText(object.getState());
            holder.txtChangePercent.setText(object.getCountry());
            holder.txtVolume.setText(object.getVolume());
            holder.txtValue.setText(object.getProvince());

            holder.txtOpen.setText(object.getOpen());
            holder.txtHigh.setText(object.getSummary());
            holder.txtLow.setText(object.getExtra());

            // getLevel is used here as an ARGB color int, and the same value chooses the arrow
            // below.
            holder.txtClose.setTextColor(object.getLevel());
            holder.txtChange.setTextColor(object.getLevel());
            holder.txtChangePercent.setTextColor(object.getLevel());

            holder.txtOpen.setTextColor(object.getRank());
            holder.txtHigh.setTextColor(object.getMaxLength());
            holder.txtLow.setTextColor(object.getWeight());

            // This is an exact match against two color values, and any other level, including
            // zero, shows the unchanged icon. For example, a level of 0xFF00C800 gives
            // ic_triangle_up.
            if (object.getLevel() == 0xFF00C800) {
                holder.imgArrow.setImageResource(R.drawable.ic_triangle_up);
            } else if (object.getLevel() == 0xFFE10000) {
                holder.imgArrow.setImageResource(R.drawable.ic_triangle_down);
            } else {
                holder.imgArrow.setImageResource(R.drawable.ic_unchange);
            }
        }
    }

    @Override
    public int getItemCount() {
        //returns the number of elements the adapter will display
        return objects.size();
    }

    class DateRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView txtClose;
        ImageView imgArrow;
        TextView txtChange;
        TextView txtChangePercent;
        TextView txtVolume;
        TextView txtValue;
        TextView txtOpen;
        TextView txtHigh;
        TextView txtLow;

        public DateRecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
