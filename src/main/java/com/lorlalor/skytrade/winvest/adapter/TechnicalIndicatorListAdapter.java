/*
 * Shows QuoteRecord objects as rows of code, name and kind, each copied from its getter.
 * addObjects appends and calls notifyDataSetChanged. The list view then reads getCount and
 * getView, which reuses recycled rows through the ViewHolder stored as the row tag.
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

import model.QuoteRecord;

/**
 * Technical indicators of a stock: indicator (code), value (name) and signal (kind).
 */
public class TechnicalIndicatorListAdapter extends BaseAdapter {

    private List<QuoteRecord> objects = new ArrayList<>();
    private LayoutInflater mInflater;

    public TechnicalIndicatorListAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends only, and no method removes items, so repeated loads repeat rows. A null list makes
     * addAll throw.
     */
    public void addObjects(List<QuoteRecord> objects) {
        this.objects.addAll(objects);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public QuoteRecord getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating and tagging happen together, so every view that reaches the else branch
        // carries a ViewHolder tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_technical_indicator, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        QuoteRecord item = getItem(position);
        // A null item skips the setText calls and leaves a recycled row's earlier texts.
        if (item != null) {
            holder.txtCode.setText(item.getCode());
            holder.txtName.setText(item.getName());
            holder.txtKind.setText(item.getKind());
        }

        return convertView;
    }

    static class ViewHolder {
        TextView txtCode;
        TextView txtName;
        TextView txtKind;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
