/*
 * Builds a sectioned menu from ListEntry items, where each entry's code picks one of three row
 * kinds: title, item or divider. getItemViewType maps the code to a kind and getViewTypeCount
 * reports three. The ListView then hands back only a recycled row of the same kind, so getView can
 * cast the tag to that kind's holder. Title and item rows cache a holder in the tag, while divider
 * rows are inflated each time.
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

import model.ListEntry;

public class MenuListAdapter extends BaseAdapter {
    /**
     * The three values must stay within 0..TYPE_COUNT-1, since ListView uses them as indexes into
     * its recycle bins.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_DIVIDER = 2;
    
    /**
     * Must equal the number of distinct types getItemViewType can return; a lower value would put
     * a type outside the recycler's range.
     */
    private static final int TYPE_COUNT = 3;
    
    private Context context;
    
    /**
     * Backing list created inline, so it is never null.
     */
    private List<ListEntry> objects = new ArrayList<ListEntry>();

    private LayoutInflater mInflater;

    public MenuListAdapter(Context context) {
        super();
        
        this.context = context;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addObjects(List<ListEntry> objects) {
        if (this.objects != null) {
            this.objects.addAll(objects);
        }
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
    public ListEntry getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    /**
     * Code 0 gives a title row, 1 an item row, and any other value, for example 2 or 7, a divider.
     */
    @Override
    public int getItemViewType(int position) {
        ListEntry item = getItem(position);
        
        if (item.getCode() == 0) {
            return TYPE_TITLE;
        } else if (item.getCode() == 1) {
            return TYPE_ITEM;
        } else {
            return TYPE_DIVIDER;
        }
    }
    
    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListEntry obj = getItem(position);
        
        if (obj != null) {
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_TITLE:
                    TitleViewHolder holderTitle;
                    // A null convertView means a fresh row. Otherwise the recycled view came from
                    // the title type and already carries a TitleViewHolder in its tag.
                    if (convertView == null) {
                        convertView = this.mInflater.inflate(R.layout.list_item_menu_title, null);
                        holderTitle = new TitleViewHolder(convertView);
                        convertView.setTag(holderTitle);
                    } else {
                        holderTitle = (TitleViewHolder) convertView.getTag();
                    }
                    
                    holderTitle.txtTitle.setText(obj.getTitle());
                    break;
                    
                case TYPE_ITEM:
                    ItemViewHolder holderItem;
                    // Same pattern as the title case, with the item layout and ItemViewHolder.
                    if (convertView == null) {
                        convertView = this.mInflater.inflate(R.layout.list_item_menu, null);
                        holderItem = new ItemViewHolder(convertView);
                        convertView.setTag(holderItem);
                    } else {
                        holderItem = (ItemViewHolder) convertView.getTag();
                    }
                    
                    holderItem.txtTitle.setText(obj.getTitle());
                    break;
                    
                // A divider has no holder and no text, and a new one is inflated even when
                // convertView is given.
                case TYPE_DIVIDER:
                    convertView = this.mInflater.inflate(R.layout.list_item_divider, null);
                    break;
            }
        }

        // When getItem returns null, convertView is returned as passed in, which may be null.
        return convertView;
    }

    /**
     * Holder for title rows; item rows use a separate class with the same field, so each kind has
     * its own binder.
     */
    static class TitleViewHolder {

        TextView txtTitle;
        
        TitleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    
    static class ItemViewHolder {
        TextView txtTitle;
        
        ItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
