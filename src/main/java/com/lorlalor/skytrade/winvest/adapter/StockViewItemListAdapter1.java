/*
 * Lists watchlists in an AdapterView and highlights the one whose id matches selectedStockView.
 * addObjects copies the given list into a new one and sets the selected flag on each watchlist
 * whose id matches. getView then draws selected rows in azure and the others in the normal text
 * colour.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.Watchlist;

/**
 * Resources.getColor(int), used in getView, is deprecated on newer platform levels; this
 * annotation silences that warning.
 */
@SuppressWarnings("deprecation")
public class StockViewItemListAdapter1 extends BaseAdapter {
    private List<Watchlist>objects = new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Compared by id with every watchlist handed to addObjects, so it must not be null.
     */
    private Watchlist selectedStockView;

    public StockViewItemListAdapter1(Context context, Watchlist selectedStockView) {
        this.context = context;
        this.selectedStockView = selectedStockView;
        mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only sets flags and never clears them here: a watchlist already flagged selected keeps its
     * flag even when its id differs. A null data list throws NullPointerException from addAll.
     */
    public void addObjects(List<Watchlist>data) {
        if(objects!=null){
            objects = new ArrayList<>();
            objects.addAll(data);
        }

        for(Watchlist stockView: objects){
            if(stockView.getId()==selectedStockView.getId()) {
                stockView.setSelected(true);
            }
        }
        this.notifyDataSetChanged();
    }
    public void clearObjects() {
        objects.clear();
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return objects.size();
    }
    @Override
    public Watchlist getItem(int position) {
        return objects.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they shift when the list is replaced.
        return position;
    }
    public List<Watchlist> getObjects() {
        return objects;
    }
    static class ViewHolder {
        TextView txtName;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // New rows are inflated and tagged with their holder; recycled rows reuse the tagged
        // holder, so views are looked up only once per row.
        if (convertView == null ) {
            convertView = mInflater.inflate(R.layout.list_item_watchlist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }
        Watchlist item = getItem(position);
        if (item != null) {
            if (item.isSelected()) {
                holder.txtName.setTextColor(context.getResources().getColor(R.color.azure));
            } else {
                holder.txtName.setTextColor(context.getResources().getColor(R.color.color_text_1));
            }
            holder.txtName.setText(item.getName());
        }
        return convertView;
    }
}
