/*
 * Lists QuoteRecord entries in a RecyclerView using recycler_item_2 rows. It keeps the same
 * append-and-refresh list as the other quote adapter but shows different fields: bid, ask, bid
 * size and ask size. These are set onto four text views that ButterKnife assigns when each holder
 * is constructed.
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

import model.QuoteRecord;

public class Value2RecyclerAdapter extends RecyclerView.Adapter<Value2RecyclerAdapter.DateRecyclerViewHolder> {

    private List<QuoteRecord> objects;

    public Value2RecyclerAdapter() {
        objects = new ArrayList<>();
    }

    public void addObjects(List<QuoteRecord> quoteRecords) {
        objects.addAll(quoteRecords);
        notifyDataSetChanged();
    }

    @Override
    public DateRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_2, parent, false);
        return new DateRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateRecyclerViewHolder holder, int position) {

        QuoteRecord quote = objects.get(position);
        if(quote != null){
            // Bid goes to txtValue0, ask to txtValue25, bid size to txtValue50 and ask size to
            // txtValue75. When the record is null nothing is set, and the recycled holder shows
            // its previous values.
            holder.txtValue0.setText(quote.getBid());
            holder.txtValue25.setText(quote.getAsk());
            holder.txtValue50.setText(quote.getBidSize());
            holder.txtValue75.setText(quote.getAskSize());
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    class DateRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtValue0;
        TextView txtValue25;
        TextView txtValue50;
        TextView txtValue75;

        public DateRecyclerViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
