/*
 * Shows ContactProfile entries in a RecyclerView as rows of time and code text, both drawn in the
 * colour held by the entry's level. addObjects appends and refreshes. addObject and clearObjects
 * change the list without notifying, so the caller must refresh afterwards. getItem exposes an
 * entry by index.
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

public class LeftTradeHistoryRecyclerAdapter extends RecyclerView.Adapter<LeftTradeHistoryRecyclerAdapter.MyRecyclerViewHolder>{

    private List<ContactProfile> objects = new ArrayList<>();
    
    /**
     * Appends without notifying the RecyclerView.
     */
    public void addObject(ContactProfile obj) {
        this.objects.add(obj);
    }
    
    public void addObjects(List<ContactProfile> objects) {
        this.objects.addAll(objects);
        
        notifyDataSetChanged();
    }
    
    public void clearObjects() {
        // Clears without notifying, so the RecyclerView keeps its old count until a refresh.
        this.objects.clear();
    }
    
    /**
     * An index outside 0..size-1 makes the list's get throw.
     */
    public ContactProfile getItem(int idx) {
        return this.objects.get(idx);
    }
    
    @Override
    public int getItemCount() {
        return this.objects.size();
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {
        ContactProfile item = this.objects.get(position);
        if (item != null) {
            // Email fills the time column and first name the code column.
            holder.txtTime.setText(item.getEmail());
            holder.txtCode.setText(item.getFirstName());
            // Level is applied as a packed colour int to both texts.
            holder.txtTime.setTextColor(item.getLevel());
            holder.txtCode.setTextColor(item.getLevel());
        }
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to the parent.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_trade_history_left, parent, false);
        return new MyRecyclerViewHolder(itemView);
    }

    class MyRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtTime;

        TextView txtCode;
        
        public MyRecyclerViewHolder(View view) {
            super(view);
            
            ButterKnife.bind(this, view);
        }

    }
    
}
