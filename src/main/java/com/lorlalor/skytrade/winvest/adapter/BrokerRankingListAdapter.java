/*
 * Backs a ListView of broker ranking rows built from ContactProfile items. Items arrive through
 * addObject or addObjects and are dropped by clearObjects. getView reuses recycled rows through
 * the holder stored in the view's tag. It fills each row's five texts from the item at that
 * position, plus a rank number computed from the position.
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

public class BrokerRankingListAdapter extends BaseAdapter {

    /**
     * The list is public, so outside code can change it directly, but such changes appear only
     * after the next notify.
     */
    public List<ContactProfile> objects = new ArrayList<ContactProfile>();
    private LayoutInflater mInflater;

    public BrokerRankingListAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Adds without notifying, so the list redraws only after a later addObjects, clearObjects or
     * explicit notify.
     */
    public void addObject(ContactProfile broker) {
        objects.add(broker);
    }

    public void addObjects(List<ContactProfile> brokers) {
        if (objects != null) objects.addAll(brokers);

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
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_broker_ranking, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ContactProfile object = getItem(i);
        if (object != null) {
            // The rank is the zero-based position plus one, so position 0 shows 1 and position 9
            // shows 10.
            holder.txtNum.setText(String.valueOf(i + 1));
            holder.txtBk.setText(object.getLastName());
            holder.txtFreq.setText(object.getHeader());
            holder.txtVolume.setText(object.getVolume());
            holder.txtValue.setText(object.getProvince());
        }

        return convertView;
    }

    class ViewHolder {

        TextView txtNum;
        TextView txtBk;
        TextView txtFreq;
        TextView txtVolume;
        TextView txtValue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
