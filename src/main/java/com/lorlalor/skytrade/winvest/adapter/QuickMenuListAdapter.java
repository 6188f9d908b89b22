/*
 * Shows ListEntry rows in a ListView, where an active flag turns the marker and title yellow, and
 * lets a Filter narrow the rows. The adapter keeps the full list and a filtered list; getCount,
 * getItem and getView read only the filtered one, while filtering always scans the full one.
 * setSection picks how the next filter pass matches, and setItem and clearAll change active flags
 * on the shared entries before a refresh.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.ListEntry;

public class QuickMenuListAdapter extends BaseAdapter implements Filterable {

	private Context context;
	private List<ListEntry> originalObjects;
	private List<ListEntry> filteredObjects;
	private LayoutInflater mInflater;
	private ItemFilter mFilter;
	private int section;
	
	
	public QuickMenuListAdapter(Context context, List<ListEntry> objects) {
		super();
		this.context = context;
		this.originalObjects = objects;
		// Both fields start as the same list object, so until the first filter result the rows are
		// the caller's list itself, which getObjects also returns.
		this.filteredObjects = originalObjects;
		mFilter = new ItemFilter();
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Both lists are walked because after filtering they are separate lists; they hold the same
	 * entry objects, so some are set inactive twice with the same result.
	 */
	public void clearAll() {

		if (originalObjects != null) {
			for (int i = 0; i < originalObjects.size(); i++) {
				originalObjects.get(i).setActive(false);
			}
		}
		if (filteredObjects != null) {
			for (int i = 0; i < filteredObjects.size(); i++) {
				filteredObjects.get(i).setActive(false);
			}
		}
		notifyDataSetChanged();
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

	public List<ListEntry> getObjects() {
		return originalObjects;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_quick_menu, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ListEntry item = getItem(position);
		if (item != null) {
			if (item.isActive()) {
				holder.imgSelected.setBackgroundColor(context.getResources().getColor(R.color.yellow));
				holder.txtTitle.setTextColor(context.getResources().getColor(R.color.yellow));
			} else {
				holder.imgSelected.setBackgroundColor(context.getResources().getColor(R.color.green));
				holder.txtTitle.setTextColor(context.getResources().getColor(R.color.color_text_2));
			}
			holder.txtTitle.setText(item.getTitle());
		}
		return convertView;
	}

	/**
	 * Position indexes the filtered list, matching what getView shows; after a filter leaves two
	 * rows, setItem(1) toggles the second visible entry whatever its index in the full list.
	 */
	public void setItem(int position) {
		ListEntry item = filteredObjects.get(position);
		if (item != null) {
			item.setActive(!item.isActive());
			notifyDataSetChanged();
		}
	}

	public void setSection(int section) {
		this.section = section;
	}

	private class ItemFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {

			// Matching lowers both sides, so it ignores case: constraint "EUR" matches a title
			// "eur/usd".
			String filterString = constraint.toString().toLowerCase();

			FilterResults results = new FilterResults();
			final List<ListEntry> list = new ArrayList<ListEntry>();
			// section -1 filters by title, otherwise by level
			if (section == -1) {
				for (int i = 0; i < originalObjects.size(); i++) {
					if (originalObjects.get(i).getTitle().toLowerCase().contains(filterString))
						list.add(originalObjects.get(i));
				}
			}
			else {
				// In level mode the constraint text is ignored and only entries whose level equals
				// section pass; section 2 keeps every level-2 entry.
				for (int i = 0; i < originalObjects.size(); i++) {
					if(originalObjects.get(i).getLevel() == section)
						list.add(originalObjects.get(i));
				}
			}
			results.values = list;
			results.count = list.size();

			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// The new list replaces filteredObjects and is detached from originalObjects, so later
			// positions refer to this list.
			filteredObjects = (ArrayList<ListEntry>) results.values;
			notifyDataSetChanged();
		}

	}
	
	class ViewHolder {
		
		ImageView imgSelected;
		
		TextView txtTitle;
		
		ViewHolder(View view){
			ButterKnife.bind(this, view);
		}
	}
	
}
