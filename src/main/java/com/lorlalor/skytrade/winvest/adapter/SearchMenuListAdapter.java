/*
 * Shows a filterable list of ListEntry titles for a search menu. The list passed to the
 * constructor is kept as the full set, while getCount, getItem and getView read from a second list
 * that the filter replaces. Calling getFilter().filter(text) runs ItemFilter, which builds a new
 * list of entries whose title contains the text, ignoring case. It then swaps that list in and
 * refreshes the view.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.ListEntry;

public class SearchMenuListAdapter extends BaseAdapter implements Filterable {

    private LayoutInflater mInflater;
    private List<ListEntry> originalObjects;
    private List<ListEntry> filteredObjects;
    private ItemFilter mFilter;


    /**
     * Both lists start as the same reference, so every entry shows before any filtering; the
     * caller's list is not copied.
     */
    public SearchMenuListAdapter(Context context, List<ListEntry> objects){
        originalObjects = objects;
        filteredObjects = objects;
        mFilter = new ItemFilter();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
    public ListEntry getItem(int position) {
        return filteredObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.list_item_search_menu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        ListEntry ro = getItem(position);
        if (ro != null){
            holder.txtTitle.setText(ro.getTitle());
        }

        return convertView;
    }

    /**
     * performFiltering runs off the UI thread and only reads originalObjects; publishResults runs
     * on the UI thread and is the only place filteredObjects is replaced.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Lower-casing both sides makes the match case-insensitive, so "bb" matches the title
            // "ABBA". An empty string matches every title and restores the full list. constraint
            // must not be null here.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            int count = originalObjects.size();
            // Sized to the full count so adding matches never needs to grow the list.
            final ArrayList<ListEntry> nlist = new ArrayList<ListEntry>(count);

            for (int i = 0; i < originalObjects.size(); i++) {
                if (originalObjects.get(i).getTitle().toLowerCase().contains(filterString)) {
                    nlist.add(originalObjects.get(i));
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering always stores an ArrayList<ListEntry> in
            // values.
            filteredObjects = (ArrayList<ListEntry>) results.values;
            notifyDataSetChanged();
        }
    }

    class ViewHolder{
        TextView txtTitle;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
