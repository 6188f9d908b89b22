/*
 * Lists world index rows, each showing a code, last value, change, date-time text and an arrow
 * image. Items are appended through addObjects or the public objects list, and getCount, getItem
 * and getView read them by position. Unlike the watchlist adapters, clearObjects also notifies.
 * The arrow is not chosen here from the trend colour: its drawable id comes straight from the
 * item.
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

public class WorldIndexListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Public, so callers can change it directly; such changes show on screen only after a
     * notifyDataSetChanged.
     */
    public List<ContactProfile> objects = new ArrayList<ContactProfile>();

    public WorldIndexListAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addObjects(List<ContactProfile> list) {
        if (objects != null) {
            objects.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Notifying here empties the list view at once, even before new rows are added.
     */
    public void clearObjects() {
        objects.clear();
        notifyDataSetChanged();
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
        // Ids are positions, so the same id names a new item after a clear and refill.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_world_indices, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }
        ContactProfile item = getItem(i);
        if (item != null) {
            holder.txtCode.setText(item.getFirstName());
            holder.txtLast.setText(item.getCity());
            holder.txtChange.setText(item.getState());
            // getZip supplies the date-time text, and getCity supplies the last value above.
            holder.txtDateTime.setText(item.getZip());
            holder.txtLast.setTextColor(item.getTrendColor());
            holder.txtChange.setTextColor(item.getTrendColor());
            // getCost must return a drawable resource id, because setImageResource treats the int
            // as one.
            holder.imgArrow.setImageResource(item.getCost());
        }
        return view;
    }

    static class ViewHolder {
        TextView txtCode;
        TextView txtLast;
        TextView txtChange;
        TextView txtDateTime;
        ImageView imgArrow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
