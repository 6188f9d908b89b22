/*
 * Keeps an in-memory list of Watchlist objects and draws each one as a row with a name and a stock
 * count. Callers change the list through addObjects, clearObjects or setObject, and each of these
 * ends in notifyDataSetChanged so the attached list redraws. getView then reads the list by
 * position and reuses recycled rows through the ViewHolder stored in their tag.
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
 * Saved watchlists with their stock counts, for the edit and rename screens.
 */
public class EditStockViewListAdapter extends BaseAdapter {

    private List<Watchlist> objects = new ArrayList<>();
    private LayoutInflater mInflater;

    public EditStockViewListAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends after the current items rather than replacing them, so a refresh needs clearObjects
     * first; a null list makes addAll throw.
     */
    public void addObjects(List<Watchlist> objects) {
        this.objects.addAll(objects);

        notifyDataSetChanged();
    }

    public void clearObjects() {
        objects.clear();

        notifyDataSetChanged();
    }

    /**
     * Replaces the item at position and redraws.
     */
    public void setObject(int position, Watchlist object) {
        // Throws IndexOutOfBoundsException unless 0 <= position < getCount(); nothing is inserted.
        objects.set(position, object);

        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<Watchlist> getObjects() {
        return objects;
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
        // The id is just the position, so it names a slot in the list, not a particular watchlist.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder bound only when there is no recycled view; a
        // recycled view already carries its holder in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_edit_stock_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Watchlist item = getItem(position);
        if (item != null) {
            holder.txtName.setText(item.getName());
            // Example: a watchlist with 3 stocks shows "3 Stock".
            holder.txtCount.setText(String.valueOf(item.getStocks().size()) + " Stock");
        }

        return convertView;
    }

    static class ViewHolder {
        TextView txtName;
        TextView txtCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
