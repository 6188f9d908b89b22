/*
 * Backs a ListView of ContactProfile items that a text query can narrow. The full list given to
 * the constructor stays in originalObjects. ItemFilter collects the items whose first name
 * contains the query, ignoring case, and swaps that list into filteredObjects, which getCount,
 * getItem and getView read. Rows recycle their views through a ViewHolder stored as the view tag.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

public class StockIndexListAdapter extends BaseAdapter implements Filterable {
    private LayoutInflater mInflater;
    private List<ContactProfile> filteredObjects;
    private List<ContactProfile> originalObjects;
    private ItemFilter mFilter;
    private AlphabetIndexer mIndexer;

    public StockIndexListAdapter(Context context, List<ContactProfile> objects) {
        super();

        // Both fields start as the caller's own list, not a copy. Before any filtering the adapter
        // therefore shows every item, including changes the caller makes to that list.
        originalObjects = objects;
        filteredObjects = objects;
        mFilter = new ItemFilter();

        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return filteredObjects.size();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    @Override
    public ContactProfile getItem(int i) {
        return filteredObjects.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            // A recycled view skips inflation and reuses the holder kept in its tag.
            view = mInflater.inflate(R.layout.list_item_stock_index, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        ContactProfile object = getItem(i);
        if (object != null) {
            holder.txtCode.setText(object.getFirstName());
            holder.txtName.setText(object.getLastName());
        }

        return view;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // This runs on a worker thread of Filter. Matching is a case-insensitive substring
            // test, so the query "ba" matches the first names "BAY" and "Abab" but not "B A".
            String filterString = charSequence.toString().toLowerCase();

            FilterResults results = new FilterResults();

            List<ContactProfile> filteredList = new ArrayList<ContactProfile>();

            for (int i=0; i<originalObjects.size(); i++) {
                String email = originalObjects.get(i).getFirstName();

                if (email.toLowerCase().contains(filterString)) {
                    filteredList.add(originalObjects.get(i));
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // This runs on the UI thread, and the list is then redrawn from the new results. An
            // empty query matches every item.
            filteredObjects = (ArrayList<ContactProfile>)results.values;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        TextView txtCode;
        TextView txtName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
