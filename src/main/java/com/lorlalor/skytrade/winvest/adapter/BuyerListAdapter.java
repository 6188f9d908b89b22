/*
 * Lists buyer order details in a ListView. Data comes in through addObjects, which notifies, or
 * through addOject and clearObjects, which do not. getView inflates or reuses a row and takes its
 * holder from the view tag. It then writes the item's status into the code column and its name
 * into the volume column.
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
import model.OrderDetail;

public class BuyerListAdapter extends BaseAdapter {

    private List<OrderDetail> objects = new ArrayList<>();
    private LayoutInflater mInflater;

    public BuyerListAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addObjects(List<OrderDetail> buyers) {
        if (objects != null) {
            objects.addAll(buyers);
        }

        notifyDataSetChanged();
    }

    /**
     * There is no notify here, so several calls followed by one notify redraw the list once.
     */
    public void addOject(OrderDetail detail) {
        objects.add(detail);
    }

    public void clearObjects() {
        objects.clear();
    }


    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public OrderDetail getItem(int i) {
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
            // Reuses the seller row layout, so that layout must keep txt_code and txt_volume for
            // buyer rows to bind.
            convertView = mInflater.inflate(R.layout.list_item_seller, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderDetail object = getItem(i);
        // A null item leaves a recycled row showing its previous texts.
        if (object != null) {
            holder.txtCode.setText(object.getStatus());
            holder.txtVolume.setText(object.getName());
        }

        return convertView;
    }

    static class ViewHolder {

        TextView txtCode;
        TextView txtVolume;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
