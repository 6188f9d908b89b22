/*
 * Feeds a RecyclerView from an in-memory list of ContactProfile entries, one row per entry.
 * onCreateViewHolder inflates recycler_item_foreign, and the holder's constructor fills its four
 * text fields through ButterKnife. onBindViewHolder then copies four text values and one color
 * from the entry at that position into those views. addObjects appends and refreshes every row.
 * addObject and clearObjects only change the list, so the view shows their change after a later
 * notify call, such as the one addObjects makes.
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

public class ForeignRecyclerAdapter extends RecyclerView.Adapter<ForeignRecyclerAdapter.DateRecyclerViewHolder> {

    private List<ContactProfile> objects = new ArrayList<>();

    @Override
    public DateRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_foreign, parent, false);
        return new DateRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateRecyclerViewHolder holder, int position) {
        // When the entry at this position is null, the row is left untouched and keeps the text
        // from whatever item it last showed.
        ContactProfile müqeddes = objects.get(position);
        if(müqeddes != null) {
            holder.txtForeignBuy.setText(müqeddes.getAltPhone());
            holder.txtForeignSell.setText(müqeddes.getFax());
            holder.txtNetBuy.setText(müqeddes.getTag());
            holder.txtTotal.setText(müqeddes.getProvince());
            // getLevel is used as a color int, so the net-buy text takes whatever ARGB value it
            // holds.
            holder.txtNetBuy.setTextColor(müqeddes.getLevel());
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

    class DateRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtForeignBuy;
        TextView txtForeignSell;
        TextView txtNetBuy;
        TextView txtTotal;

        public DateRecyclerViewHolder(View itemView) {
            super(itemView);
            // Fills the four fields through the matching ViewBinder, which fails if the inflated
            // layout lacks any of the four ids.
            ButterKnife.bind(this, itemView);
        }
    }

}
