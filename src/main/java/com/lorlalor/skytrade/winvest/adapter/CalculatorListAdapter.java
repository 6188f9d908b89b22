/*
 * Feeds a list view with ContactProfile rows, each shown in a row_calculator layout as price,
 * percent and volume text. Price and percent are coloured by the profile's level. Row views are
 * recycled, and each keeps its ViewHolder in its tag so the views are looked up only once.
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

/**
 * Order-book ladder of the calculator: rows 0-9 are the bids from b9 up to b0, rows 10-19 the
 * offers o0 to o9. Price and percent take the row's level as their colour.
 */
public class CalculatorListAdapter extends BaseAdapter {

    private List<ContactProfile> objects = new ArrayList<>();
    private LayoutInflater mInflater;

    public CalculatorListAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows every row twice. It then
     * tells the list view to redraw.
     */
    public void addObjects(List<ContactProfile> objects) {
        this.objects.addAll(objects);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public ContactProfile getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow order, not content.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound once. A recycled row reuses the holder stored in its
        // tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_calculator, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ContactProfile item = getItem(position);
        // A null item leaves the views as they are, which for a recycled row means the previous
        // row's text.
        if (item != null) {
            // Ward fills the price text, country the percent text, and key the volume text.
            holder.txtPrice.setText(item.getWard());
            holder.txtPercent.setText(item.getCountry());
            holder.txtVolume.setText(item.getKey());
            // level is a colour value, not a resource id.
            holder.txtPrice.setTextColor(item.getLevel());
            holder.txtPercent.setTextColor(item.getLevel());
        }

        return convertView;
    }

    static class ViewHolder {
        TextView txtPrice;
        TextView txtPercent;
        TextView txtVolume;

        ViewHolder(View view) {
            // ButterKnife fills the three fields through
            // CalculatorListAdapter$ViewHolder$$ViewBinder.
            ButterKnife.bind(this, view);
        }
    }
}
