/*
 * Lists ContactProfile entries as two-column rows from recycler_item_historical_left, showing a
 * date and a code for each entry. The holder binds its two text fields through ButterKnife when
 * created, and onBindViewHolder fills them from the entry at that position. addObjects appends and
 * refreshes the whole list, while addObject and clearObjects change only the backing list and need
 * a later notify before the view reflects them.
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

public class HistoricalLeftRecyclerAdapter extends RecyclerView.Adapter<HistoricalLeftRecyclerAdapter.MyRecyclerViewHolder> {

    private List<ContactProfile> objects = new ArrayList<>();

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_historical_left, parent, false);
        return new MyRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {
        ContactProfile profile = objects.get(position);

        if(profile != null) {
            // getZip feeds the date view and getFirstName the code view. A null entry skips both,
            // so the row keeps its last text.
            holder.txtDate.setText(profile.getZip());
            holder.txtCode.setText(profile.getFirstName());
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Appends without notifying, so several calls can be batched before one refresh.
     */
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

        TextView txtDate;
        TextView txtCode;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
