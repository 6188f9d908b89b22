/*
 * Shows OrderDetail entries as seller rows with two text columns. Rows are added one at a time or
 * in bulk, or cleared, and getView fills a recycled or new row from the item at the given
 * position.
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

import model.OrderDetail;

public class SellerListAdapter extends BaseAdapter {

    private List<OrderDetail> objects;
    private LayoutInflater mInflater;

    public SellerListAdapter(Context context){
        objects = new ArrayList();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Adds without notifying, so the view picks up the row only on a later notifyDataSetChanged,
     * such as the one in addObjects.
     */
    public void addObject(OrderDetail object){
        objects.add(object);
    }

    public void addObjects(List<OrderDetail> objects){
        if (this.objects != null)
            this.objects.addAll(objects);

        notifyDataSetChanged();
    }

    /**
     * Clears the list without notifying the view.
     */
    public void clearObjects(){
        objects.clear();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public OrderDetail getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.list_item_seller, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // The account goes into the txtCode column and the name into the txtVolume column.
        OrderDetail ro = getItem(position);
        if (ro != null){
           holder.txtCode.setText(ro.getAccount());
            holder.txtVolume.setText(ro.getName());
        }

        return convertView;
    }

    static class ViewHolder{
        TextView txtCode;
        TextView txtVolume;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
