/*
 * Shows order details in a RecyclerView as rows of a value and a change percent. addObjects
 * appends items and redraws all rows. onCreateViewHolder inflates the row layout and binds its
 * widgets. onBindViewHolder copies the item's title and note into the two text views. Both texts
 * take the item's count as their color, so one value tints the whole row.
 */
package com.lorlalor.skytrade.winvest.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import model.OrderDetail;

public class BottomPriceRecyclerAdapter extends RecyclerView.Adapter<BottomPriceRecyclerAdapter.BottomPriceRecyclerViewHolder> {

    private List<OrderDetail> objects;

    public BottomPriceRecyclerAdapter() {
        objects = new ArrayList<OrderDetail>();
    }

    /**
     * Appends to the end, and the class offers no removal, so the list only grows.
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
    public void onBindViewHolder(BottomPriceRecyclerViewHolder myRecyclerViewHolder, int i) {
        OrderDetail item = objects.get(i);

        // A null element leaves the recycled holder showing whatever it last displayed.
        if (item != null) {
            myRecyclerViewHolder.txtValue.setText(item.getTitle());
            myRecyclerViewHolder.txtChangePercent.setText(item.getNote());

            myRecyclerViewHolder.txtValue.setTextColor(item.getCount());
            myRecyclerViewHolder.txtChangePercent.setTextColor(item.getCount());
        }
    }

    @Override
    public BottomPriceRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycler_item_price_bottom, viewGroup, false);

        return new BottomPriceRecyclerViewHolder(itemView);
    }

    class BottomPriceRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtValue;
        TextView txtChangePercent;

        public BottomPriceRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
