/*
 * Backs a ListView of ContactProfile items, one list_item_stock_portfolio row each, combining item
 * fields with lookups in the MarketData singleton. getView reuses a recycled row through its
 * tagged ViewHolder and writes six text values from the item. It asks MarketData for compact flags
 * and a code-text color, both keyed by the item's first name, and colors two fields with the
 * item's level.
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

import app.trading.MarketData;

public class StockPortfolioListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ContactProfile> objects;
    /**
     * Used only to reach resources for MarketData.getSectorColor during getView.
     */
    private Context context;

    public StockPortfolioListAdapter(Context context) {
        this.context = context;
        objects = new ArrayList<ContactProfile>();
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends without notifying, so the row appears after a later notifyDataSetChanged, such as
     * the one addObjects makes.
     */
    public void addObject(ContactProfile object) {
        objects.add(object);
    }

    public void addObjects(List<ContactProfile> objects) {
        if (this.objects != null)
            this.objects.addAll(objects);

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

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_stock_portfolio, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        ContactProfile object = getItem(i);
        if (object != null) {
            holder.txtCode.setText(object.getFirstName());

            // Flags are looked up by the same first name shown in txtCode, and a null or empty
            // result gives a blank signal. For example, flags "XD" display as "(N: XD)".
            String note = MarketData.getInstance().getCompactFlags(object.getFirstName());
            if (note != null && note.length() > 0)
                holder.txtSignal.setText("(N: " + note + ")");
            else
                holder.txtSignal.setText("");

            holder.txtAvg.setText(object.getSubtitle());
            holder.txtValue.setText(object.getProvince());
            holder.txtLast.setText(object.getCity());
            holder.txtPts.setText(object.getState());
            holder.txtLot.setText(object.getIcon());
            holder.txtPercent.setText(object.getCountry());

            // The code color comes from MarketData and the resources, while the points and percent
            // texts share the item's level as their color int.
            holder.txtCode.setTextColor(MarketData.getInstance().getSectorColor(context.getResources(), object.getFirstName()));
            holder.txtPts.setTextColor(object.getLevel());
            holder.txtPercent.setTextColor(object.getLevel());
        }

        return view;
    }

    class ViewHolder {
        TextView txtCode;
        TextView txtSignal;
        TextView txtAvg;
        TextView txtValue;
        TextView txtLast;
        TextView txtPts;
        TextView txtLot;
        TextView txtPercent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
