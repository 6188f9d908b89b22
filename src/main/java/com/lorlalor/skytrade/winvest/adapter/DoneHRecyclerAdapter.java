/*
 * Supplies a RecyclerView with rows built from ContactProfile entries held in its own list.
 * onCreateViewHolder inflates recycler_item_done_h and binds its views into a
 * DateRecyclerViewHolder. onBindViewHolder then writes the entry's close, change, change percent,
 * volume and four values, colours the first three by the entry's level, and sets the arrow image.
 * Of the list-changing methods, only addObjects tells the RecyclerView to refresh.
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

public class DoneHRecyclerAdapter extends RecyclerView.Adapter<DoneHRecyclerAdapter.DateRecyclerViewHolder> {

    private List<ContactProfile> objects = new ArrayList<>();

    public DoneHRecyclerAdapter() {

    }

    /**
     * Adds without notifying; the row appears after the next notifyDataSetChanged.
     */
    public void addObject(ContactProfile contactProfile) {
        objects.add(contactProfile);
    }

    public void addObjects(List<ContactProfile> objs) {
        objects.addAll(objs);
        notifyDataSetChanged();
    }

    public void clearObjects() {
        // Clears without notifying, so the RecyclerView keeps its old rows until the next refresh.
        objects.clear();
    }

    @Override
    public int getItemCount() {

        return objects.size();
    }

    @Override
    public void onBindViewHolder(DateRecyclerViewHolder holder, int position) {
        ContactProfile cp = objects.get(position);
        // Null entries are skipped, so a reused holder keeps the previous row's text and colours.
        if (cp != null) {

            holder.txtClose.setText(cp.getClose());

            holder.txtChange.setText(cp.getChange());
            holder.txtChangePercent.setText(cp.getChangePercent());
            holder.txtVolume.setText(cp.getVolume());
            holder.txtValue1.setText(cp.getValue1());
            holder.txtValue2.setText(cp.getValue2());
            holder.txtValue3.setText(cp.getValue3());
            holder.txtValue4.setText(cp.getValue4());

            // Close, change and change percent share one level colour; volume and the four values
            // are not recoloured.
            holder.txtClose.setTextColor(cp.getLevel());
            holder.txtChange.setTextColor(cp.getLevel());
            holder.txtChangePercent.setTextColor(cp.getLevel());
            // getArrowResource is handed to setImageResource, so it is read as a drawable resource
            // id.
            holder.imgArrow.setImageResource(cp.getArrowResource());
        }

    }

    @Override
    public DateRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params, while the RecyclerView does the attaching itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_done_h, parent, false);

        return new DateRecyclerViewHolder(view);
    }

    class DateRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtClose;
        ImageView imgArrow;
        TextView txtChange;
        TextView txtChangePercent;
        TextView txtVolume;

        TextView txtValue1;
        TextView txtValue2;
        TextView txtValue3;
        TextView txtValue4;

        public DateRecyclerViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
}
