/*
 * Feeds a list view with watchlist rows built from a list of ContactProfile items. addObjects
 * appends a batch and notifies, and getCount and getItem read the same list by position. getView
 * inflates list_item_bar_watchlist only when no recycled row is given, and keeps a ViewHolder in
 * the row's tag so later calls reuse its views. Each row shows text from five getters, tints three
 * of those views with the item's trend colour, and uses that colour to pick the arrow icon.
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

public class WatchlistBarListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ContactProfile> objects = new ArrayList<ContactProfile>();

    public WatchlistBarListAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The list must be non-null because ArrayList.addAll rejects null; one notifyDataSetChanged
     * covers the whole batch.
     */
    public void addObjects(List<ContactProfile> list) {
        if (objects != null) {
            objects.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Only addObjects notifies, so a clear followed by addObjects redraws the list once, with the
     * new rows.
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
        // The id is the position, so after clearObjects the same id refers to a different item.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view was inflated here earlier and carries its ViewHolder as its tag, so the
        // six view lookups are skipped on reuse.
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_bar_watchlist, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ContactProfile item = getItem(i);
        if (item != null) {
            holder.txtCode.setText(item.getFirstName());
            holder.txtPrice.setText(item.getWard());
            holder.txtChange.setText(item.getState());
            holder.txtChangePercent.setText(item.getCountry());
            holder.txtValue.setText(item.getProvince());
            // The one trend colour int tints the price, change and percent views; txtCode and
            // txtValue keep the layout's colour.
            holder.txtPrice.setTextColor(item.getTrendColor());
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
        TextView txtPrice;
        ImageView imgChange;
        TextView txtChange;
        TextView txtChangePercent;
        TextView txtValue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
