/*
 * Presents watchlists in a ListView for bulk deletion, each row showing a selection icon, the list
 * name and its stock count. Selection state lives on each Watchlist object, so selectAll and any
 * caller that flips isSelected change the same objects that getView reads. getObjects and getItems
 * both return the live backing list.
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

import model.Watchlist;

public class DeleteStockViewListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;

    private List<Watchlist> objects = new ArrayList<>();

    public DeleteStockViewListAdapter(Context context) {
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addObjects(List<Watchlist> objects) {
        if (this.objects != null) {
            this.objects.addAll(objects);
        }

        notifyDataSetChanged();
    }

    public void clearObjects() {
        objects.clear();
        notifyDataSetChanged();
    }

    public List<Watchlist> getObjects() {
        return objects;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Watchlist getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // The first call for a row inflates the layout and stores its holder as the tag, and later
        // calls with a recycled view reuse that holder.
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_delete_stockview, null);

            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Watchlist object = this.getItem(i);

        if (object != null) {
            // Selected rows get the orange check and the others get the grey one.
            holder.imgSelected.setImageResource(object.isSelected() ? R.mipmap.ic_checked_orange36 : R.mipmap.ic_checked_grey36);
            holder.txtName.setText(object.getName());
            // The label is the size of the stock list followed by " Stock", so a list of 3 reads
            // "3 Stock" and a single stock reads "1 Stock".
            holder.txtCount.setText(String.valueOf(object.getStocks().size()) + " Stock");
        }

        return view;
    }

    public List<Watchlist> getItems() {
        return objects;
    }

    /**
     * Sets every entry to the given flag and redraws, and an empty list only triggers the redraw.
     */
    public void selectAll(boolean bool) {
        if (bool) {
            for (Watchlist watchlist : this.objects) {
                watchlist.setSelected(true);
            }
        } else {
            for (Watchlist watchlist : this.objects) {
                watchlist.setSelected(false);
            }
        }

        notifyDataSetChanged();
    }

    class ViewHolder {
        ImageView imgSelected;

        TextView txtName;

        TextView txtCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
