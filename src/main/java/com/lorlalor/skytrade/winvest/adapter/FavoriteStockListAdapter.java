/*
 * Lists watchlists, each with a check mark the user can toggle per row or for all rows at once.
 * Selection lives in each Watchlist object, not in the adapter: selectAll and setobject change
 * isSelected on the entries and call notifyDataSetChanged. getView reads the flag back to choose
 * the check image and the text colour. Each row shows the watchlist name and how many stocks it
 * holds.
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

import model.Watchlist;

public class FavoriteStockListAdapter extends BaseAdapter {

    private List<Watchlist> objects;
    /**
     * Kept so getView can resolve colour resources into colour values.
     */
    private Context context;
    private LayoutInflater mInflater;

    public FavoriteStockListAdapter(Context context) {
        this.context = context;
        objects = new ArrayList<Watchlist>();
        mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    public void addObjects(List<Watchlist> objs) {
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
    public Watchlist getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<Watchlist> getObjects() {
        return objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_favorite_stock, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Watchlist wl = getItem(position);
        if (wl != null) {

            holder.txtCode.setText(wl.getName());
            // A watchlist with three stocks shows "3"; one whose stocks list is null shows an
            // empty count rather than 0.
            if (wl.getStocks() != null)
                holder.txtNumOfStock.setText(String.valueOf(wl.getStocks().size()));
            else
                holder.txtNumOfStock.setText("");

            // colorRes holds a resource id here; it becomes a colour value only through getColor
            // below.
            int colorRes;
            // Both branches set the image and the colour, so a recycled row never keeps the
            // previous row's selection look.
            if (wl.isSelected()) {
                holder.imgCheck.setImageResource(R.mipmap.ic_checked_orange36);
                colorRes = R.color.azure;
            } else {
                holder.imgCheck.setImageResource(R.mipmap.ic_checked_grey36);
                colorRes = android.R.color.white;
            }

            // Name and count share the chosen colour: azure when selected, white otherwise.
            holder.txtCode.setTextColor(context.getResources().getColor(colorRes));
            holder.txtNumOfStock.setTextColor(context.getResources().getColor(colorRes));
        }

        return convertView;
    }

    class ViewHolder {
        ImageView imgCheck;
        TextView txtCode;
        TextView txtNumOfStock;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Passing true selects every watchlist and false clears every one. The loop runs even when
     * nothing changes, and a single refresh then redraws all rows.
     */
    public void selectAll(boolean on) {
        for (int i = 0; i < objects.size(); i++) {
            Watchlist wl = objects.get(i);
            if (on) {
                wl.setSelected(true);
            } else {
                wl.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Flips the selection of the entry at position, so a selected entry becomes unselected and the
     * reverse. A position outside the list throws from getItem, and a null entry is ignored with
     * no refresh.
     */
    public void setobject(int position) {
        Watchlist wl = getItem(position);

        if (wl != null) {
            boolean on = wl.isSelected();

            wl.setSelected(!on);

            notifyDataSetChanged();
        }
    }
}
