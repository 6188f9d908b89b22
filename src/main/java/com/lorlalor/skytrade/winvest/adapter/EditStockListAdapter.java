/*
 * Shows a reorderable list of ContactProfile codes, each row holding the code plus up and down
 * controls. getView binds the row and installs click listeners that swap the row's entry with its
 * neighbour in the backing list and then notify. The refresh redraws every row with fresh
 * listeners for the new positions. The resulting order is read back through getObjects.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.app.Activity;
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

public class EditStockListAdapter extends BaseAdapter {

    private List<ContactProfile> objects;
    private LayoutInflater mInflater;

    public EditStockListAdapter(Context context) {
        objects = new ArrayList<ContactProfile>();
        mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    public void addObjects(List<ContactProfile> objs) {
        if (objects != null)
            objects.addAll(objs);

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
    public ContactProfile getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the backing list itself, so it reflects the order after any up or down moves.
     */
    public List<ContactProfile> getObjects() {
        return objects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_stock_code_1, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ContactProfile cp = getItem(position);
        if (cp != null) {

            holder.txtCode.setText(cp.getCode());

            // setOnClickListener replaces any listener left on a recycled row. The listener
            // captures position and cp at bind time, and each swap calls notifyDataSetChanged, so
            // rows are rebound with the updated values after every move.
            holder.btnDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The last row has no neighbour below, so its down click does nothing.
                    if (position == objects.size() - 1)
                        return;

                    // Swaps with the next entry: for position 2, [A,B,C,D] becomes [A,B,D,C].
                    ContactProfile obj = getItem(position + 1);
                    objects.set(position, obj);
                    objects.set(position + 1, cp);
                    notifyDataSetChanged();

                }
            });

            holder.btnUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first row has nothing above it, so its up click does nothing.
                    if (position == 0)
                        return;

                    // Mirrors the down swap: for position 2, [A,B,C,D] becomes [A,C,B,D].
                    ContactProfile obj = getItem(position - 1);
                    objects.set(position, obj);
                    objects.set(position - 1, cp);
                    notifyDataSetChanged();

                }
            });
        }

        return convertView;
    }

    static class ViewHolder {
        TextView txtCode;
        ImageView btnUp;
        ImageView btnDown;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
