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
 * Bottom-ten rows of the ten-order screen: each profile's code (firstName) and name (lastName).
 */
public class BottomTenListAdapter extends BaseAdapter {

    private List<ContactProfile> objects = new ArrayList<>();
    private LayoutInflater mInflater;

    public BottomTenListAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_bottom_ten, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ContactProfile item = getItem(position);
        if (item != null) {
            holder.txtCode.setText(item.getFirstName());
            holder.txtName.setText(item.getLastName());
        }

        return convertView;
    }

    static class ViewHolder {
        TextView txtCode;
        TextView txtName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
