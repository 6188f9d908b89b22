/*
 * Feeds SummaryItem rows into a RecyclerView, showing a title, two values and a percentage per
 * row. Items only ever accumulate, through addObjects, and each call is followed by a full
 * refresh. onCreateViewHolder inflates a row, and onBindViewHolder copies an item's four strings
 * into its views.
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

import model.SummaryItem;

public class HomeRecyclerAdapter extends RecyclerView.Adapter<HomeRecyclerAdapter.HomeRecyclerViewHolder>{

    /**
     * Backing list created with the adapter; nothing shown here removes items from it.
     */
    private List<SummaryItem> objects = new ArrayList<>();
    
    public void addObjects(List<SummaryItem> objects) {
        this.objects.addAll(objects);
        
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        return this.objects.size();
    }

    @Override
    public void onBindViewHolder(HomeRecyclerViewHolder holder, int position) {
        // A null entry skips the binding, so a recycled row keeps showing its previous item's
        // text.
        SummaryItem item = this.objects.get(position);
        if (item != null) {
            holder.txtTitle.setText(item.getTitle());
            holder.txtValue.setText(item.getValue());
            holder.txtValue1.setText(item.getValue1());
            holder.txtValuePercent.setText(item.getValuePercent());
        }
    }

    @Override
    public HomeRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, which attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_home, parent, false);
        return new HomeRecyclerViewHolder(itemView);
    }

    class HomeRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;

        TextView txtValue;
        
        TextView txtValue1;
        
        TextView txtValuePercent;
        
        public HomeRecyclerViewHolder(View view) {
            super(view);
            
            // Sets the four TextViews through the matching ViewBinder; onBindViewHolder relies on
            // them being non-null.
            ButterKnife.bind(this, view);
        }

    }
    
}
