/*
 * Lists ContactProfile stock codes with a check mark per row, where each profile's expanded flag
 * serves as its selected state. addObjects and clearObjects change the list and refresh the view.
 * selectAll sets every flag and setobject toggles one, and both then refresh. getView reads the
 * flag to pick the check icon and text colour, and getObjects hands out the live list so callers
 * can read the flags.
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

public class SectorialStockListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private List<ContactProfile> objects;

    public SectorialStockListAdapter(Context context){
        this.context = context;
        objects = new ArrayList();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends after the existing rows; calling it twice with the same list duplicates the rows.
     */
    public void addObjects(List<ContactProfile> objects){
        if (this.objects != null)
            this.objects.addAll(objects);

        notifyDataSetChanged();
    }

    public void clearObjects(){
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

    /**
     * Returns the internal list itself, so changes made through it bypass notifyDataSetChanged.
     */
    public List<ContactProfile> getObjects(){
        return objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.list_item_stock_code, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        ContactProfile ro = getItem(position);
        if (ro != null){
            holder.txtCode.setText(ro.getFirstName());
            // Both branches set the icon and the colour, so a recycled row never keeps the
            // previous row's checked look.
            if (ro.isExpanded()) {
                holder.imgCheck.setImageResource(R.mipmap.ic_checked_orange36);
                holder.txtCode.setTextColor(context.getResources().getColor(R.color.azure));
            }else{
                holder.imgCheck.setImageResource(R.mipmap.ic_checked_grey36);
                holder.txtCode.setTextColor(context.getResources().getColor(android.R.color.white));
            }
        }

        return convertView;
    }

    /**
     * Sets the flag of each row to selected, then refreshes once after the loop.
     */
    public void selectAll(boolean selected){
        for (int i = 0; i < objects.size(); i++){
            ContactProfile cp = objects.get(i);

            if (selected)
                cp.setExpanded(true);
            else
                cp.setExpanded(false);
        }

        notifyDataSetChanged();
    }

    /**
     * Toggles one row, so a selected row at position 2 becomes unselected and an unselected one
     * becomes selected. An out-of-range position throws from getItem.
     */
    public void setobject(int position){
        ContactProfile c = getItem(position);
        if (c != null){
            c.setExpanded(!c.isExpanded());

            notifyDataSetChanged();
        }
    }

    static class ViewHolder{
        ImageView imgCheck;
        TextView txtCode;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
