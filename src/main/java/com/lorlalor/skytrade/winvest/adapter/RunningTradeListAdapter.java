/*
 * Backs a running-trade list with a list of ContactProfile rows, newest first. Callers fill it
 * with addObjects, then push rows with addItem, which drops the last row to keep the count, or
 * with addNewItem. The list view pulls rows through getCount, getItem and getView. getView reuses
 * row views through a ViewHolder kept in each view's tag, and copies profile fields and a colour
 * value into the row.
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

public class RunningTradeListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<ContactProfile> objects;

    public RunningTradeListAdapter(Context context){
        objects = new ArrayList();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends in the given order and refreshes the view; a null argument makes addAll throw.
     */
    public void addObjects(List<ContactProfile> objects){
        if (this.objects != null)
            this.objects.addAll(objects);

        notifyDataSetChanged();
    }

    /**
     * Keeps the row count fixed by dropping the last row and inserting ro at the top. For 20 rows,
     * count is 20, index 19 is removed, and ro becomes index 0, so there are still 20 rows. On an
     * empty list remove(-1) throws; the exception is caught and printed, and ro is not added.
     */
    public void addItem(ContactProfile ro){
        try {
            int count = objects.size();
            objects.remove(count-1);
            objects.add(0, ro);
            notifyDataSetChanged();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Grows the list by one at the top without notifying, so the view shows the row only after a
     * later notifyDataSetChanged.
     */
    public void addNewItem(ContactProfile ro){
        try {
            objects.add(0, ro);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Empties the list without notifying the view.
     */
    public void clearObjects(){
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
        // The id is just the position, so ids shift whenever a row is inserted at the top.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no recycled row, so one is inflated and its holder is
        // stored in the tag; otherwise the holder stored earlier is reused.
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.list_item_running_trade, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        ContactProfile ro = getItem(position);
        if (ro != null){
            holder.txtTime.setText(ro.getEmail());
            holder.txtCode.setText(ro.getFirstName());
            holder.txtPrice.setText(ro.getWard());
            holder.txtVolume.setText(ro.getTradeVolume());
            holder.txtChg.setText(ro.getState());
            holder.txtChgPersen.setText(ro.getCountry());

            // getLevel is used directly as a colour int for the price and both change fields, and
            // it also picks the arrow below.
            holder.txtPrice.setTextColor(ro.getLevel());
            holder.txtChg.setTextColor(ro.getLevel());
            holder.txtChgPersen.setTextColor(ro.getLevel());

            if (ro.getLevel() == 0xFF00C800) {
                holder.imgArrow.setImageResource(R.mipmap.ic_triangle_up);
            }else if (ro.getLevel() == 0xFFE10000) {
                holder.imgArrow.setImageResource(R.mipmap.ic_triangle_down);
            }else if (ro.getWard() != null && ro.getWard().length() > 0){
                holder.imgArrow.setImageResource(R.mipmap.ic_unchange);
            }else{
                holder.imgArrow.setImageDrawable(null);
            }
        }

        return convertView;
    }

    class ViewHolder{
        TextView txtTime;
        TextView txtCode;
        TextView txtPrice;
        TextView txtVolume;
        TextView txtChg;
        TextView txtChgPersen;
        ImageView imgArrow;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
