/*
 * Shows a RecyclerView of toggle items as pattern tiles whose tint marks their checked state.
 * addObjects appends items, setItem checks one position and resetAll clears every check, and each
 * of these redraws the whole list. onBindViewHolder paints the tile background and the title red
 * when an item is checked and green otherwise. Binding sets only colors, never the title text or
 * the image.
 */
package com.lorlalor.skytrade.winvest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.PatternImageView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import model.ToggleItem;

public class CandleRecyclerAdapter
        extends RecyclerView.Adapter<CandleRecyclerAdapter.MyRecyclerViewHolder> {

    private List<ToggleItem> objects = new ArrayList<ToggleItem>();
    private Context context;

    public CandleRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void addObjects(List<ToggleItem> toggleItems) {
        objects.addAll(toggleItems);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder myRecyclerViewHolder, int i) {
        // The checked state lives on the shared ToggleItem objects, not on the holders, so it
        // survives row recycling.
        ToggleItem item = objects.get(i);

        if (item != null) {
            if (item.isChecked()) {
                myRecyclerViewHolder.imgPattern.setBackgroundColor(context.getResources().getColor(R.color.red));
                myRecyclerViewHolder.txtTitle.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                myRecyclerViewHolder.imgPattern.setBackgroundColor(context.getResources().getColor(R.color.green));
                myRecyclerViewHolder.txtTitle.setTextColor(context.getResources().getColor(R.color.green));
            }
        }
    }

    @Override
    public CandleRecyclerAdapter.MyRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycler_item_pattern, viewGroup, false);

        return new MyRecyclerViewHolder(itemView);
    }

    class MyRecyclerViewHolder extends RecyclerView.ViewHolder {

        PatternImageView imgPattern;
        TextView txtTitle;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Unchecks each item in place. Calling it before setItem leaves a single checked tile.
     */
    public void resetAll() {
        for (int i = 0; i < objects.size(); i++) {
            objects.get(i).setChecked(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Does not uncheck the other items, so repeated calls without resetAll leave several tiles
     * red. A position out of range throws from List.get.
     */
    public void setItem(int position) {
        ToggleItem item = objects.get(position);
        if (item != null) {
            item.setChecked(true);
        }

        notifyDataSetChanged();
    }
}
