/*
 * Lists ContactProfile stock codes where each profile's expanded flag marks it as selected, shown
 * only by text colour. Callers fill and clear the list, select all rows, remove single profiles,
 * read back the selected and unselected subsets, or ask whether anything is selected. Each method
 * here that changes the list or the flags ends with notifyDataSetChanged; changes made through
 * getObjects do not.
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

public class StockCodeListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private List<ContactProfile> objects;

    public StockCodeListAdapter(Context context){
        this.context = context;
        objects = new ArrayList();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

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
     * Returns the live internal list, not a copy, so edits through it are seen by the adapter but
     * do not refresh the view.
     */
    public List<ContactProfile> getObjects(){
        return objects;
    }

    /**
     * Builds a new list of flagged profiles in list order; with getUnSelectedObjects it splits the
     * list into two disjoint parts. With rows A, B and C and only B flagged, this returns [B] and
     * the other returns [A, C].
     */
    public List<ContactProfile> getSelectedObjects(){
        List<ContactProfile> results = new ArrayList<>();

        if (objects != null){
            for (ContactProfile c : objects){
                if (c.isExpanded())
                    results.add(c);
            }
        }

        return results;
    }

    public List<ContactProfile> getUnSelectedObjects(){
        List<ContactProfile> results = new ArrayList<>();

        if (objects != null){
            for (ContactProfile c : objects){
                if (!c.isExpanded())
                    results.add(c);
            }
        }

        return results;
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
            // Both branches set a colour, so a recycled row does not keep the previous row's
            // colour.
            if (ro.isExpanded()) {
                holder.txtCode.setTextColor(context.getResources().getColor(R.color.azure));
            }else{
                holder.txtCode.setTextColor(context.getResources().getColor(android.R.color.white));
            }
        }

        return convertView;
    }

    /**
     * Stops at the first flagged profile; an empty list gives false.
     */
    public boolean isItemSelected(){
        if (objects != null){
            for (ContactProfile cp : objects){
                if (cp.isExpanded())
                    return true;
            }
        }

        return false;
    }

    /**
     * List.remove matches by equals and drops only the first match; if the profile is absent
     * nothing changes, but the view still refreshes.
     */
    public void removeObject(ContactProfile object){
        if (objects != null){
            objects.remove(object);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets every flag to true; clearing flags is left to callers, for example through getObjects.
     */
    public void selectAll(){
        for (int i = 0; i < objects.size(); i++){
            ContactProfile cp = objects.get(i);

            cp.setExpanded(true);
        }

        notifyDataSetChanged();
    }

    static class ViewHolder{
        TextView txtCode;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
