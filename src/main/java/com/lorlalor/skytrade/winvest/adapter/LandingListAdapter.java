/*
 * Renders ContactProfile rows as title, price and change, with the change area tinted by the row's
 * level value. The list is public and is filled by addObject, addObjects or direct access. getView
 * binds each row through a ViewHolder kept in the row view's tag.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

public class LandingListAdapter extends BaseAdapter {

    /**
     * Public backing list; positions index straight into it, and getItemId returns the position.
     */
    public List<ContactProfile> objects;
    private Context context;
    private LayoutInflater mInflater;

    public LandingListAdapter(Context context) {
        super();

        this.objects = new ArrayList<ContactProfile>();
        this.context = context;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends without a refresh; the row shows after a notifyDataSetChanged, such as the one
     * addObjects makes.
     */
    public void addObject(ContactProfile obj) {
        objects.add(obj);
    }

    public void addObjects(List<ContactProfile> objects) {
        if (this.objects != null) {
            this.objects.addAll(objects);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list without a refresh call.
     */
    public void clearObjects() {
        objects.clear();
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.list_item_indices, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ContactProfile obj = getItem(position);
        if (obj != null) {
        	// The last name is what appears as the row's title.
        	holder.txtTitle.setText(obj.getLastName());
        	holder.txtPrice.setText(obj.getWard()); // price
        	holder.txtChange.setText(obj.getState()); //change
        	// getLevel is passed directly as a colour int, so it must hold a packed colour value,
        	// not a resource id.
        	holder.llChange.setBackgroundColor(obj.getLevel());
        }

        return convertView;
    }

    static class ViewHolder {

        TextView txtTitle;
        
        TextView txtPrice;
        
        TextView txtChange;

        LinearLayout llChange;
        
        
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
