/*
 * Shows MovingAverage objects as rows of a name and two values, each passed to setText just as the
 * getters return it. addObjects appends and calls notifyDataSetChanged. The list view then asks
 * for getCount and getView, and getView reuses recycled rows through the ViewHolder kept in their
 * tag.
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

import model.MovingAverage;

/**
 * Moving averages of a stock: the average's name and its two values.
 */
public class MovingAverageListAdapter extends BaseAdapter {

    private List<MovingAverage> objects = new ArrayList<>();
    private LayoutInflater mInflater;

    public MovingAverageListAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Adds to the end without clearing, and no method removes items, so every call grows the list.
     * A null list makes addAll throw.
     */
    public void addObjects(List<MovingAverage> objects) {
        this.objects.addAll(objects);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public MovingAverage getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh inflation creates and tags a holder; a recycled view reuses the one in its
        // tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_moving_average, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MovingAverage item = getItem(position);
        if (item != null) {
            holder.txtName.setText(item.getName());
            holder.txtValue.setText(item.getValue());
            holder.txtValue1.setText(item.getValue1());
        }

        return convertView;
    }

    static class ViewHolder {
        TextView txtName;
        TextView txtValue;
        TextView txtValue1;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
