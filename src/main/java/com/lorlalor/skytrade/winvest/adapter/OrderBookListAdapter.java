/*
 * Renders ContactProfile items as four-column order-book rows in a ListView. Items are added one
 * at a time with addItem or in bulk with addObjects, and only the bulk call refreshes the view.
 * getView recycles rows through the ViewHolder tag and fills each column from a ContactProfile
 * getter. It colours the first two columns with getLevel and the last two with getWeight.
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

public class OrderBookListAdapter extends BaseAdapter {
    private List<ContactProfile> objects = new ArrayList<>();
    private LayoutInflater mInflater;

    static class ViewHolder {
        TextView txtPrice;
        TextView txtFreq;
        TextView txtVolume;
        TextView txtValue;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public OrderBookListAdapter(Context context) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public ContactProfile getItem(int position) {
        return objects.get(position);
    }

    public void addItem(ContactProfile object){
        objects.add(object);
    }

    public void addObjects(List<ContactProfile> objects){
        if(this.objects != null){
            this.objects.addAll(objects);
        }
        notifyDataSetChanged();
    }

    /**
     * Any exception from clear is caught and dropped, and no refresh follows, so callers call
     * notifyDataSetChanged afterwards.
     */
    public void clearObjects(){
        try {
            objects.clear();
        }
        catch (Exception e){

        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if(null == view){
            view = mInflater.inflate(R.layout.list_item_order_book, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else
            holder = (ViewHolder) view.getTag();

        ContactProfile item = getItem(position);
        // A null item leaves all four columns with the previous row's text and colours.
        if(item != null){
            holder.txtPrice.setText(item.getWard());
            holder.txtFreq.setText(item.getHeader());
            holder.txtVolume.setText(item.getQuantity());
            holder.txtValue.setText(item.getProvince());
            // setTextColor takes a packed ARGB int, not a resource id, so getLevel and getWeight
            // must hold colour values; for example, 0xFFFF0000 gives red text.
            holder.txtPrice.setTextColor(item.getLevel());
            holder.txtFreq.setTextColor(item.getLevel());
            holder.txtVolume.setTextColor(item.getWeight());
            holder.txtValue.setTextColor(item.getWeight());
        }
        return view;
    }
}
