/*
 * Shows a list of orders as rows of name, price over volume, and a Buy or Sell label. Items come
 * in one at a time through addObject or in batches through addObjects, and getView reads them by
 * position. Rows are inflated from list_item_withdraw_all once and then reused through the
 * ViewHolder kept in each row's tag.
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

public class WithdrawListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ContactProfile> objects = new ArrayList<ContactProfile>();

    public WithdrawListAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Unlike addObjects this does not notify, so after single adds the caller must call
     * notifyDataSetChanged for the rows to appear.
     */
    public void addObject(ContactProfile object) {
        objects.add(object);
    }

    public void addObjects(List<ContactProfile> list) {
        if (objects != null) {
            objects.addAll(list);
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
    public ContactProfile getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * A null item leaves a reused row's views unbound for that position.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_withdraw_all, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ContactProfile item = getItem(i);
        if (item != null) {
            holder.txtName.setText(item.getFirstName());
            // String concatenation stacks the two values on two lines: a ward of "1,500" and a
            // volume of 200 give "1,500", then "200" below it.
            holder.txtPriceVolume.setText(item.getWard() + "\n" + item.getVolume());
            // isActive true gives "Buy" and false gives "Sell"; the label's colour comes only from
            // getTrendColor, not from this flag.
            if (item.isActive())
                holder.txtSide.setText("Buy");
            else
                holder.txtSide.setText("Sell");
            holder.txtSide.setTextColor(item.getTrendColor());
        }
        return view;
    }

    /**
     * As a non-static inner class, each holder keeps a reference to the adapter that created it.
     */
    class ViewHolder {
        TextView txtName;
        TextView txtPriceVolume;
        TextView txtSide;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
