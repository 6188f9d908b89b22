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
 * Broker summary of one stock: rank (website), broker code (lastName), buy (icon), sell (color)
 * and net (key) values. objects is public because the screen sorts it in place; changes made
 * through it show after notifyDataSetChanged.
 */
public class StockBrokerSumListAdapter extends BaseAdapter {

    public List<ContactProfile> objects = new ArrayList<>();
    private LayoutInflater mInflater;

    public StockBrokerSumListAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Does not notify. The row appears after addObjects or another notifyDataSetChanged.
     */
    public void addObject(ContactProfile object) {
        objects.add(object);
    }

    public void addObjects(List<ContactProfile> objects) {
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
    public ContactProfile getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_stock_broker_sum, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ContactProfile item = getItem(position);
        if (item != null) {
            // The rank comes from the packet, so it stays with its broker when the list is sorted.
            holder.txtNum.setText(item.getWebsite());
            holder.txtBk.setText(item.getLastName());
            holder.txtBuy.setText(item.getIcon());
            holder.txtSell.setText(item.getColor());
            holder.txtNet.setText(item.getKey());
            holder.txtNet.setTextColor(item.getLevel());
        }

        return convertView;
    }

    static class ViewHolder {
        TextView txtNum;
        TextView txtBk;
        TextView txtBuy;
        TextView txtSell;
        TextView txtNet;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
