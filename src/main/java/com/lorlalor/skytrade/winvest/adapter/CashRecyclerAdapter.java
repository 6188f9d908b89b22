/*
 * Lists cash entries from order details in a RecyclerView, with two texts per row. addObjects
 * appends items and redraws everything. onCreateViewHolder inflates the cash row and binds it
 * through ButterKnife. onBindViewHolder puts the item's title in txtTanggal and its code in the
 * net amount column.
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

public class CashRecyclerAdapter
        extends RecyclerView.Adapter<CashRecyclerAdapter.DateRecyclerViewHolder> {

    private List<OrderDetail> objects;

    public CashRecyclerAdapter() {
        objects = new ArrayList<OrderDetail>();
    }

    /**
     * Appends only, and the class has no clear, so the list grows with every call.
     */
    public void addObjects(List<OrderDetail> details) {
        this.objects.addAll(details);

        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to getItemCount minus one.
     */
    public OrderDetail getItem(int position) {
        return objects.get(position);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public void onBindViewHolder(DateRecyclerViewHolder myRecyclerViewHolder, int i) {
        OrderDetail item = objects.get(i);

        // Null entries are skipped, which leaves the recycled row's old texts in place.
        if (item != null) {
            myRecyclerViewHolder.txtTanggal.setText(item.getTitle());
            myRecyclerViewHolder.txtNetAmount.setText(item.getCode());
        }
    }

    @Override
    public DateRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycler_item_cash, viewGroup, false);

        return new DateRecyclerViewHolder(itemView);
    }

    class DateRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtTanggal;
        TextView txtNetAmount;

        public DateRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
