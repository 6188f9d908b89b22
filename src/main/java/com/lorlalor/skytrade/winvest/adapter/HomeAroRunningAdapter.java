/*
 * Shows ContactProfile rows in a ListView-style BaseAdapter, each row with time, code and volume
 * text. Items sit in an in-memory list owned by the adapter. addObjects appends to it, and addItem
 * pushes a row onto the top while dropping the bottom one, so the count stays the same. getView
 * draws each row through a ViewHolder cached in the row view's tag, with colours taken from the
 * MarketData singleton and keyed by the row's first name and volume string.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

import app.trading.MarketData;

public class HomeAroRunningAdapter extends BaseAdapter {
    private Context context;
    
    /**
     * Backing list that starts empty; positions index straight into it, so getItemId returns the
     * position itself.
     */
    private List<ContactProfile> objects;

    private LayoutInflater mInflater;

    public HomeAroRunningAdapter(Context context) {
        super();
        
        this.context = context;
        
        this.objects = new ArrayList<ContactProfile>();
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the row count constant: with rows [A,B,C], adding D removes C and gives [D,A,B]. On an
     * empty list remove(-1) throws, so nothing is added, the catch prints the trace and no refresh
     * happens.
     */
    public void addItem(ContactProfile item) {
        try {
            int idx = this.objects.size();
            
            this.objects.remove(idx-1);
            this.objects.add(0, item);
            
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Inserts at the top without removing a row or refreshing, so the list grows and the change
     * shows only after a later notifyDataSetChanged.
     */
    public void addNewItem(ContactProfile item) {
        try {
            this.objects.add(0, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // holder is stored in the tag; later recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.list_item_home_aro_running, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ContactProfile obj = getItem(position);
        if (obj != null) {
        	holder.txtTime.setText(obj.getTitle());
        	holder.txtCode.setText(obj.getFirstName());
        	// Only the shown text goes through normalizeSide; the colour checks below use the raw
        	// volume string.
        	holder.txtVolume.setText(MarketData.getInstance().normalizeSide(obj.getVolume()));
        	// A "NEUTRAL" volume gets black text, and any other value gets the colours saved at
        	// inflation. Both branches are needed because a recycled row may still be black from
        	// an earlier neutral item.
        	if(obj.getVolume().equals("NEUTRAL")) {
        	    holder.txtVolume.setTextColor(context.getResources().getColor(R.color.black));
        	} else {
        	    holder.txtVolume.setTextColor(holder.defaultVolumeColors);
        	}
        	
        	holder.txtCode.setTextColor(MarketData.getInstance().getSectorColor(context.getResources(), obj.getFirstName()));
        	holder.txtVolume.setBackgroundColor(MarketData.getInstance().getTradeSideColor(context.getResources(), obj.getVolume()));
        }

        return convertView;
    }

    class ViewHolder {

        TextView txtTime;
        
        TextView txtCode;
        
        TextView txtVolume;
        
        /**
         * Text colours the volume view had right after inflation, captured once so non-neutral
         * rows can be restored to them.
         */
        ColorStateList defaultVolumeColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Must run after bind, since txtVolume is null until the binder sets it.
            defaultVolumeColors = txtVolume.getTextColors();
        }
    }
}
