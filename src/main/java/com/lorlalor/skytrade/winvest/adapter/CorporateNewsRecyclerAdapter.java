/*
 * Shows a list of StockInfo entries in a RecyclerView, one recycler_item_corporate_news row each.
 * Callers fill the backing list through the add and clear methods. onCreateViewHolder inflates a
 * row and has its holder bind the three text views, and onBindViewHolder copies three StockInfo
 * fields into them for a position.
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

import model.StockInfo;

public class CorporateNewsRecyclerAdapter extends RecyclerView.Adapter<CorporateNewsRecyclerAdapter.DateRecyclerViewHolder> {

    private List<StockInfo> objects = new ArrayList<>();

    /**
     * Appends without notifying the RecyclerView, so a notify call must follow before the new
     * entry is drawn.
     */
    public void addObject(StockInfo object) {
        objects.add(object);
    }

    public void addObjects(List<StockInfo> objects) {
        this.objects.addAll(objects);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying, although getItemCount already returns 0 after this call.
     */
    public void clearObjects() {
        this.objects.clear();
    }

    @Override
    public DateRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v = inflater.inflate(R.layout.recycler_item_corporate_news, viewGroup, false);
        return new DateRecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DateRecyclerViewHolder viewHolder, int i) {
        StockInfo object = objects.get(i);
        // A null entry is skipped, so a recycled holder keeps the text of the row it showed
        // before.
        if (object != null) {
            viewHolder.txtStockName.setText(object.getBoard());
            viewHolder.txtCorName.setText(object.getSymbol());
            viewHolder.txtCode.setText(object.getSector());
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() minus one.
     */
    public StockInfo getObject(int pos) {
        return objects.get(pos);
    }

    class DateRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtStockName;

        TextView txtCorName;

        TextView txtCode;

        public DateRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
