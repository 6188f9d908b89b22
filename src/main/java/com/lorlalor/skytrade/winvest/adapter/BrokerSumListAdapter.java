/*
 * Backs a ListView of broker sum rows from ContactProfile items, with four text columns per row.
 * Rows are recycled through a static holder kept in each view's tag. getView copies the item's
 * icon, image, url and color strings into the first volume, buyer, seller and second volume
 * columns. Only addObjects notifies the list; addObject and clearObjects change the data without a
 * redraw.
 */
package com.lorlalor.skytrade.winvest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import model.ContactProfile;

public class BrokerSumListAdapter extends BaseAdapter {

    private List<ContactProfile> objects = new ArrayList<>();
    private LayoutInflater mInflater;

    public BrokerSumListAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addObject(ContactProfile broker) {
        objects.add(broker);
    }

    public void addObjects(List<ContactProfile> brokers) {
        if (objects != null) {
            objects.addAll(brokers);
        }

        notifyDataSetChanged();
    }

    /**
     * Leaves the view stale until the next notify, so pair it with addObjects or call
     * notifyDataSetChanged after clearing.
     */
    public  void clearObjects() {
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

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with no parent means the inflater does not apply the row root's layout
            // attributes from XML.
            convertView = mInflater.inflate(R.layout.list_item_broker_sum, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ContactProfile object = getItem(i);
        if (object != null) {
            holder.txtVolume1.setText(object.getIcon());
            holder.txtBuyer.setText(object.getImage());
            holder.txtSeller.setText(object.getUrl());
            holder.txtVolume2.setText(object.getColor());
        }

        return convertView;
    }

    static class ViewHolder {

        TextView txtVolume1;
        TextView txtBuyer;
        TextView txtSeller;
        TextView txtVolume2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
