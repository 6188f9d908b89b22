/*
 * Fills a dialog ListView with ContactProfile entries shown as open-order rows. getView reuses row
 * views through a holder kept in the view tag, writes four values into the texts and paints all
 * four in the entry's level colour. Entries come in through addObbject and addObjects, and only
 * addObjects redraws the list.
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

public class DialogOpenOrderAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;

    private List<ContactProfile> objects;

    public DialogOpenOrderAdapter(Context context) {
        this.context = context;
        objects = new ArrayList<ContactProfile>();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends without notifying, so the list updates only after a later notify.
     */
    public void addObbject(ContactProfile object) {
        objects.add(object);
    }

    public void addObjects(List<ContactProfile> objects) {
        if (this.objects != null) {
            this.objects.addAll(objects);
        }

        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying, although getCount already reports 0 after this.
     */
    public void clearObjects() {
        objects.clear();
    }

    public List<ContactProfile> getObjects() {
        return objects;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // A null view means a new row, so the layout is inflated and its holder kept in the tag
        // for later reuse.
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_open_order, null);

            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ContactProfile object = this.getItem(i);

        if (object != null) {

            holder.txtCode.setText(object.getFirstName());
            holder.txtLast.setText(object.getWard());
            holder.txtAvg.setText(object.getAverage());
            // An active entry is labelled Buy and any other is labelled Sell.
            holder.txtAvlLot.setText(object.isActive() ? "Buy" : "Sell");

            // setTextColor takes a packed ARGB colour, so getLevel must return a colour value
            // rather than a resource id.
            holder.txtAvg.setTextColor(object.getLevel());
            holder.txtAvlLot.setTextColor(object.getLevel());
            holder.txtLast.setTextColor(object.getLevel());
            holder.txtCode.setTextColor(object.getLevel());
        }

        return view;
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
