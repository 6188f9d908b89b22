/*
 * Feeds a list widget with running-trade rows built from ContactProfile records. addNewItem and
 * addItem put new records at the head, addItem also drops the last one, and addObjects appends a
 * batch. getView inflates a row or reuses one, gets its ViewHolder from the row's tag and fills
 * it. Text colours come from each profile's level and from the MarketData singleton. addNewItem
 * and clearObjects do not call notifyDataSetChanged, so a caller must notify before those changes
 * show.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

import app.trading.MarketData;

public class AroRunningAdapter extends BaseAdapter {
    /**
     * Kept for the resources that getView passes to MarketData when it picks colours.
     */
    private Context context;
    private List<ContactProfile> objects;
    private LayoutInflater mInflater;

    public AroRunningAdapter(Context context) {
        this.context = context;

        objects = new ArrayList<>();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the row count fixed. With 20 rows, the row at index 19 is removed and profile is
     * inserted at 0, leaving 20. On an empty list remove(-1) throws, the catch prints the
     * exception, and profile is not added.
     */
    public void addItem(ContactProfile profile) {
        try {
            int pos = objects.size();
            objects.remove(pos - 1);
            objects.add(0, profile);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts at the head without notifying, so the row appears only after a later
     * notifyDataSetChanged.
     */
    public void addNewItem(ContactProfile profile) {
        try {
            objects.add(0, profile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addObjects(List<ContactProfile> profiles) {
        if (objects != null) {
            objects.addAll(profiles);
        }
        notifyDataSetChanged();
    }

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

    /**
     * The id equals the position, so addItem, which shifts every row down by one, changes the id
     * of each record.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent ignores the layout params on the row's root element.
            // The holder is stored as the row's tag so that a recycled convertView skips the
            // ButterKnife lookups.
            convertView = mInflater.inflate(R.layout.list_item_aro_running, null);
            convertView.setTag(holder = new ViewHolder(convertView));
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ContactProfile item = getItem(position);
        // A null item leaves a recycled row showing the previous record's text, colours and arrow.
        if (item != null) {
            holder.txtTime.setText(item.getTitle());
            holder.txtCode.setText(item.getFirstName());
            // The volume column shows the quantity after MarketData's normalizeSide, not the raw
            // value.
            holder.txtVolume.setText(MarketData.getInstance().normalizeSide(item.getQuantity()));
            holder.txtPrice.setText(item.getWard());
            holder.txtChg.setText(item.getState());
            holder.txtChgPersen.setText(item.getCountry());
            holder.txtPrice.setTextColor(item.getLevel());
            holder.txtChg.setTextColor(item.getLevel());
            holder.txtChgPersen.setTextColor(item.getLevel());
            // arrow follows the price colour: up, down, or unchanged when a price is shown
            if (item.getLevel() == 0xFF00C800) {
                holder.imgArrow.setImageResource(R.mipmap.ic_triangle_up);
            } else if (item.getLevel() == 0xFFE10000) {
                holder.imgArrow.setImageResource(R.mipmap.ic_triangle_down);
            } else if (item.getWard() != null && item.getWard().length() > 0) {
                holder.imgArrow.setImageResource(R.mipmap.ic_unchange);
            } else {
                // Clearing the image matters because a recycled row would otherwise keep the arrow
                // of the record it showed before.
                holder.imgArrow.setImageDrawable(null);
            }

            // Code and volume colours do not follow getLevel: MarketData picks them from the code
            // text and from the quantity, using the app resources taken from context.
            holder.txtCode.setTextColor(MarketData.getInstance().getSectorColor(context.getResources(), item.getFirstName()));
            holder.txtVolume.setTextColor(MarketData.getInstance().getTradeSideColor(context.getResources(), item.getQuantity()));
        }

        return convertView;
    }

    class ViewHolder {
        TextView txtTime;

        TextView txtCode;

        TextView txtPrice;

        TextView txtVolume;

        TextView txtChg;

        TextView txtChgPersen;

        ImageView imgArrow;

        ViewHolder(View view) {
            // ButterKnife.bind fills all seven fields from view. A missing id fails here, when the
            // row is first inflated, not later when a field is used.
            ButterKnife.bind(this, view);
        }
    }
}
