/*
 * Backs a ListView menu that mixes title rows and selectable item rows held in one MenuItem2 list.
 * getItemViewType splits rows by mode, where mode 0 is a title, and getView inflates the matching
 * layout, reusing holders only for item rows. setObject toggles an item's enabled flag and moves
 * it: enabled items go in front of the first title and disabled ones to the end.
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

import model.MenuItem2;

public class CustomMenuListAdapter extends BaseAdapter {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Two view types, title and item; ListView relies on this count to hand back only a
     * convertView of the matching type.
     */
    private static final int TYPE_COUNT = TYPE_ITEM + 1;
    private Context context;
    private LayoutInflater mInflater;

    private List<MenuItem2> objects = new ArrayList<>();

    public CustomMenuListAdapter(Context context) {
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addObject(MenuItem2 object) {
        if (objects != null)
            objects.add(objects.size(), object);
        notifyDataSetChanged();
    }

    public void addObjects(List<MenuItem2> objects) {
        if (this.objects != null)
            this.objects.addAll(objects);
        notifyDataSetChanged();
    }

    public List<MenuItem2> getObjects() {
        return objects;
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
    public MenuItem2 getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        MenuItem2 menuItem = getItem(position);

        // Any mode other than 0 counts as an item row.
        if (menuItem.getMode() == 0) {
            return TYPE_TITLE;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MenuItem2 menuItem = getItem(i);
        if (menuItem != null) {
            int mode = getItemViewType(i);

            if (mode == TYPE_TITLE) {

                // Title rows are inflated fresh on every call, the passed view is ignored, and no
                // holder tag is set.
                view = mInflater.inflate(R.layout.list_item_stock_price_title, null);

            } else if (mode == TYPE_ITEM) {

                ItemViewHolder holder;

                // Because getViewTypeCount reports two types, a non-null view here came from an
                // item row and carries an ItemViewHolder tag.
                if (view == null) {
                    view = mInflater.inflate(R.layout.list_item_stock_price_menu, null);

                    holder = new ItemViewHolder(view);
                    view.setTag(holder);

                } else {
                    holder = (ItemViewHolder) view.getTag();
                }

                holder.txtTitle.setText(menuItem.getLabel());

                boolean isChecked = menuItem.isEnabled();
                // Enabled items draw in azure, disabled ones in color_text_2.
                holder.txtTitle.setTextColor(context.getResources().getColor(isChecked ? R.color.azure : R.color.color_text_2));
            }
        }
        return view;
    }

    /**
     * Returns the index of the first mode-0 row, or 0 when there is no title, which sends
     * re-enabled items to the front.
     */
    public int getTitlePosition() {
        for (int i = 0; i < objects.size(); i++) {
            if (objects.get(i).getMode() == 0) {
                return i;
            }
        }
        return 0;
    }

    // Toggles the item: disabled items move to the end, enabled ones to the title's position.
    public void setObject(int position) {
        // Example with [A on, B on, T title, C off]: tapping position 0 disables A and appends it,
        // giving [B, T, C, A]. Tapping C at position 2 then enables it, and removing it leaves [B,
        // T, A]. It is inserted at title index 1, giving [B, C, T, A]. The title index is read
        // after the removal. Title rows are left unchanged.
        MenuItem2 menuItem = this.getItem(position);
        if (menuItem != null) {
            if (menuItem.getMode() != 0) {
                if (menuItem.isEnabled()) {
                    menuItem.setEnabled(false);
                    this.objects.remove(position);
                    this.objects.add(objects.size(), menuItem);
                } else {
                    menuItem.setEnabled(true);
                    this.objects.remove(position);
                    this.objects.add(getTitlePosition(), menuItem);
                }
                notifyDataSetChanged();
            }
        }
    }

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
