/*
 * Fills a list view with the default watchlist rows from a list of ContactProfile items.
 * addObjects appends and notifies, clearObjects empties, and getObjects exposes the same list to
 * callers. getView inflates list_item_default_watchlist only for a new row and reuses the tagged
 * ViewHolder otherwise. Each row shows four getters' text, tints three of those views, and picks
 * the arrow icon from the trend colour.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

public class WatchlistListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ContactProfile> objects = new ArrayList<ContactProfile>();

    public WatchlistListAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null list makes ArrayList.addAll throw; an empty list still triggers a redraw.
     */
    public void addObjects(List<ContactProfile> list) {
        if (objects != null) {
            objects.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Only addObjects calls notifyDataSetChanged, so a clear takes effect on screen at the next
     * addObjects.
     */
    public void clearObjects() {
        objects.clear();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public ContactProfile getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it reach getCount and
     * getView directly, but no notifyDataSetChanged is sent.
     */
    public List<ContactProfile> getObjects() {
        return objects;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only views this adapter inflated carry a ViewHolder tag, so the cast in the else branch
        // depends on the list view handing back its own rows.
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_default_watchlist, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ContactProfile item = getItem(i);
        if (item != null) {
            holder.txtCode.setText(item.getFirstName());
            // Here getWard goes to txtValue, whereas the bar and chart adapters put it in txtPrice
            // and fill txtValue from getProvince.
            holder.txtValue.setText(item.getWard());
            holder.txtChange.setText(item.getState());
            holder.txtChangePercent.setText(item.getCountry());
            holder.txtValue.setTextColor(item.getTrendColor());
            holder.txtChange.setTextColor(item.getTrendColor());
            holder.txtChangePercent.setTextColor(item.getTrendColor());

            // The trend colour decides which arrow icon is shown
            if (item.getTrendColor() == 0xFF00C800)
                holder.imgChange.setImageResource(R.mipmap.ic_triangle_up);
            else if (item.getTrendColor() == 0xFFE10000)
                holder.imgChange.setImageResource(R.mipmap.ic_triangle_down);
            else
                holder.imgChange.setImageResource(R.mipmap.ic_unchange);
        }
        return view;
    }

    static class ViewHolder {
        TextView txtCode;
        TextView txtValue;
        ImageView imgChange;
        TextView txtChange;
        TextView txtChangePercent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
