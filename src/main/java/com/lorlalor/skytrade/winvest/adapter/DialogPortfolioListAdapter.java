/*
 * Fills a list view with ContactProfile rows, each showing a code, last value, average and volume,
 * with the average drawn in the entry's level colour. The adapter owns an in-memory list that
 * callers fill through the add methods and read back through getObjects. getView inflates
 * list_item_portfolio only when there is no row to reuse, and caches a ViewHolder in the view's
 * tag so that later calls only rewrite the text.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.app.Activity;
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

public class DialogPortfolioListAdapter extends BaseAdapter {

    private List<ContactProfile> objects;
    private Context context;
    private LayoutInflater mInflater;

    public DialogPortfolioListAdapter(Context context) {
        this.context = context;
        objects = new ArrayList<ContactProfile>();
        mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends without calling notifyDataSetChanged, so the new entry only appears after a later
     * refresh, for example from addObjects.
     */
    public void addObbject(ContactProfile contactProfile) {
        objects.add(contactProfile);
    }

    public void addObjects(List<ContactProfile> objs) {
        if (objects != null)
            objects.addAll(objs);

        notifyDataSetChanged();
    }

    /**
     * Does not notify either; clearing and then calling addObjects gives a single refresh.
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

    /**
     * Returns the backing list itself, so changes made through it change what the adapter shows.
     */
    public List<ContactProfile> getObjects() {
        return objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its holder is
        // stored in the tag. Otherwise the tag already holds the holder set up here earlier.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_portfolio, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ContactProfile cp = getItem(position);
        // A null entry is skipped, so a reused row keeps the text it showed before.
        if (cp != null) {

            holder.txtCode.setText(cp.getCode());
            holder.txtLast.setText(cp.getLast());
            holder.txtAvg.setText(cp.getAverage());
            holder.txtAvlLot.setText(cp.getVolume());

            // Only the average takes the level colour; code, last and volume are not recoloured
            // here.
            holder.txtAvg.setTextColor(cp.getLevel());
        }


        return convertView;
    }

    class ViewHolder {
        TextView txtCode;
        TextView txtLast;
        TextView txtAvg;
        TextView txtAvlLot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
