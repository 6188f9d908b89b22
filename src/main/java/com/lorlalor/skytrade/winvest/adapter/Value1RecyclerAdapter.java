/*
 * Lists QuoteRecord entries in a RecyclerView, one recycler_item_1 row per record. addObjects
 * appends to the list and refreshes the whole view. onBindViewHolder reads the record at the given
 * position and sets five of its fields as the text of the holder's views, which ButterKnife
 * assigns when the holder is built.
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

public class Value1RecyclerAdapter extends RecyclerView.Adapter<Value1RecyclerAdapter.DateRecyclerViewHolder> {

    private List<QuoteRecord> objects;

    public Value1RecyclerAdapter() {
        objects = new ArrayList<>();
    }

    /**
     * Only appends; nothing in this adapter replaces or removes entries.
     */
    public void addObjects(List<QuoteRecord> quoteRecords) {
        objects.addAll(quoteRecords);
        notifyDataSetChanged();
    }

    @Override
    public DateRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_1, parent, false);
        return new DateRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateRecyclerViewHolder holder, int position) {

        QuoteRecord quote = objects.get(position);
        if(quote != null){
            // start, end, open, high and low map onto txtValue0, txtValue20, txtValue40,
            // txtValue60 and txtValue80. A null record is skipped, so a recycled holder keeps its
            // earlier values.
            holder.txtValue0.setText(quote.getStart());
            holder.txtValue20.setText(quote.getEnd());
            holder.txtValue40.setText(quote.getOpen());
            holder.txtValue60.setText(quote.getHigh());
            holder.txtValue80.setText(quote.getLow());
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    class DateRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtValue0;
        TextView txtValue20;
        TextView txtValue40;
        TextView txtValue60;
        TextView txtValue80;

        public DateRecyclerViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
