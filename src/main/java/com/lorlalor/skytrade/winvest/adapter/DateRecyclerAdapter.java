/*
 * Lists ContactProfile entries in a RecyclerView as recycler_item_date rows, each showing the
 * entry's zip value in txtDate. The list is filled through addObject and addObjects, and only
 * addObjects notifies the view of the change.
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

public class DateRecyclerAdapter extends RecyclerView.Adapter<DateRecyclerAdapter.DateRecyclerViewHolder> {

    private List<ContactProfile> objects = new ArrayList<>();

    /**
     * No notify call follows, so the RecyclerView shows the entry only after a later notify.
     */
    public void addObject(ContactProfile object) {
        objects.add(object);
    }

    public void addObjects(List<ContactProfile> objects) {
        this.objects.addAll(objects);
        notifyDataSetChanged();
    }

    /**
     * Clears without notifying, and getItemCount drops to 0 at once, so a notify must follow
     * before the view redraws.
     */
    public void clearObjects() {
        this.objects.clear();
    }

    @Override
    public DateRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v = inflater.inflate(R.layout.recycler_item_date, viewGroup, false);
        return new DateRecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DateRecyclerViewHolder viewHolder, int i) {
        ContactProfile object = objects.get(i);
        // A null entry leaves the recycled holder's old text in place.
        if (object != null) {
            viewHolder.txtDate.setText(object.getZip());
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    class DateRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtDate;

        public DateRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
