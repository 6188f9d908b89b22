/*
 * Shows SummaryItem objects as rows of four texts, copied straight from the item's getters with no
 * formatting done here. addObjects appends to the list and calls notifyDataSetChanged. getView
 * then fills a recycled or newly inflated row, finding its TextViews through the ViewHolder stored
 * as the row's tag.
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

import model.SummaryItem;

/**
 * Summary rows of the home screen, the list twin of HomeRecyclerAdapter: title, two values and
 * a percent, all ready-formatted.
 */
public class HomeListAdapter extends BaseAdapter {

    private List<SummaryItem> objects = new ArrayList<>();
    private LayoutInflater mInflater;

    public HomeListAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends, and items already present stay, so reloading the same data duplicates the rows. A
     * null list makes addAll throw.
     */
    public void addObjects(List<SummaryItem> objects) {
        this.objects.addAll(objects);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public SummaryItem getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change meaning whenever items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The tag is set only on freshly inflated rows, and that is what lets the else branch cast
        // it back to a ViewHolder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_home, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SummaryItem item = getItem(position);
        if (item != null) {
            holder.txtTitle.setText(item.getTitle());
            holder.txtValue.setText(item.getValue());
            holder.txtValue1.setText(item.getValue1());
            holder.txtValuePercent.setText(item.getValuePercent());
        }

        return convertView;
    }

    static class ViewHolder {
        TextView txtTitle;
        TextView txtValue;
        TextView txtValue1;
        TextView txtValuePercent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
