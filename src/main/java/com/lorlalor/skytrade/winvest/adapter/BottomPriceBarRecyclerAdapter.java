/*
 * Feeds a RecyclerView with rows that each show an order detail's title beside a progress bar.
 * addObjects appends items and redraws the whole list. onCreateViewHolder inflates the row, and
 * its holder binds the widgets through ButterKnife. onBindViewHolder then fills the text, the
 * progress and the colors from the item at that position. The item's count value is both the text
 * color and the key that picks the bar drawable.
 */
package com.lorlalor.skytrade.winvest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import model.OrderDetail;

public class BottomPriceBarRecyclerAdapter extends RecyclerView.Adapter<BottomPriceBarRecyclerAdapter.BottomPriceBarRecyclerViewHolder> {

    /**
     * The context is used only to reach resources for the bar drawables.
     */
    private Context context;
    private List<OrderDetail> objects;

    public BottomPriceBarRecyclerAdapter(Context context) {
        this.context = context;
        objects = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each entry twice.
     */
    public void addObjects(List<OrderDetail> details) {
        this.objects.addAll(details);

        notifyDataSetChanged();
    }

    public OrderDetail getItem(int position) {
        return objects.get(position);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public void onBindViewHolder(BottomPriceBarRecyclerViewHolder viewHolder, int i) {
        OrderDetail item = objects.get(i);
        if (item != null) {
            viewHolder.txtValue.setText(item.getTitle());
            // getQuantity becomes the bar's progress, and ProgressBar clamps it to its own range.
            viewHolder.progressBar.setProgress(item.getQuantity());

            viewHolder.txtValue.setTextColor(item.getCount());

            // The bar drawable follows the text color: green, red, anything else yellow
            if (item.getCount() == -16726016) {
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar_green));
            } else if (item.getCount() == -2031616) {
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar_red));
            } else {
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar_yellow));
            }
        }
    }

    @Override
    public BottomPriceBarRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycler_item_price_bar_bottom, viewGroup, false);

        return new BottomPriceBarRecyclerViewHolder(itemView);
    }

    class BottomPriceBarRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtValue;
        ProgressBar progressBar;

        public BottomPriceBarRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
