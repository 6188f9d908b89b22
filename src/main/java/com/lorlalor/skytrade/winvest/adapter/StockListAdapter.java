/*
 * Backs a ListView of ContactProfile items, one list_item_stock row each, from a public list that
 * callers fill through addObjects or empty with clearObjects. getView reuses a recycled row
 * through the ViewHolder in its tag and copies five text values from the item. It also places a
 * small icon left of the change text, chosen by the sign of the item's level.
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

import model.ContactProfile;

public class StockListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * This list is public and mutable, so code that changes it directly must call
     * notifyDataSetChanged itself, as addObjects and clearObjects do.
     */
    public List<ContactProfile> objects;

    public StockListAdapter(Context context) {
        objects = new ArrayList<ContactProfile>();

        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addObjects(List<ContactProfile> objects) {
        // The null check covers only this.objects, so the argument list must itself be non-null
        // for addAll.
        if (this.objects != null)
            this.objects.addAll(objects);

        notifyDataSetChanged();
    }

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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_stock, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        ContactProfile object = getItem(i);
        if (object != null) {
            holder.txtTime.setText(object.getEmail());
            holder.txtIndex.setText(object.getProvince());
            holder.txtChange.setText(object.getState());
            holder.txtChangePercent.setText(object.getCountry());
            holder.txtVolume.setText(object.getVolume());

            // Only the sign of level matters here: level 5 gives the up triangle, -2 the down
            // triangle and 0 the unchanged mark. The three zeros leave the top, right and bottom
            // without a drawable.
            if (object.getLevel() > 0) {
                holder.txtChange.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_triangle_up36, 0, 0, 0);
            } else if (object.getLevel() < 0) {
                holder.txtChange.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_triangle_down36, 0, 0, 0);
            } else {
                holder.txtChange.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_unchange36, 0, 0, 0);
            }
        }

        return view;
    }

    class ViewHolder {
        TextView txtTime;
        TextView txtIndex;
        TextView txtChange;
        TextView txtChangePercent;
        TextView txtVolume;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
