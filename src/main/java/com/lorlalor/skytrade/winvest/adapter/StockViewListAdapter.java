/*
 * Backs a ListView with an in-memory list of ContactProfile records, putting profile fields into
 * the code, last, change, change-percent and volume texts of each row. addObjects appends rows and
 * clearObjects empties the list, and each then calls notifyDataSetChanged so the list redraws.
 * getView reuses a row's ViewHolder through the view tag and picks an arrow icon from the numeric
 * sign of the state field.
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

import model.ContactProfile;

public class StockViewListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<ContactProfile>  objects;

	public StockViewListAdapter(Context context) {
		objects = new ArrayList<ContactProfile>();
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void addObjects(List<ContactProfile> orderDetails) {
		if (objects != null) {
			objects.addAll(orderDetails);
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
	public ContactProfile getItem(int position) {
		return objects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its holder stored as the tag only when no recycled view is
		// offered. Otherwise the holder saved earlier is read back, so the view lookups happen
		// once per row view.
		if (view == null) {
			view = mInflater.inflate(R.layout.list_item_stock_view, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else
			holder = (ViewHolder) view.getTag();
		
		ContactProfile o = getItem(position);
		if (o != null) {
			holder.txtCode.setText(o.getFirstName());
			holder.txtLast.setText(o.getCity());
			holder.txtChg.setText(o.getState());
			holder.txtChgPersen.setText(o.getCountry());
			holder.txtVolume.setText(o.getVolume());
			// The level value is used directly as a colour int for the last, change and
			// change-percent texts, while code and volume keep the layout's colour.
			holder.txtLast.setTextColor(o.getLevel());
			holder.txtChg.setTextColor(o.getLevel());
			holder.txtChgPersen.setTextColor(o.getLevel());
			try {
				// Commas are stripped first, so "-1,250" parses to -1250 and shows the down arrow.
				// A null or non-numeric state shows no arrow.
				double value = Double.parseDouble(o.getState().replaceAll(",", ""));
				// A value of zero, such as "0" or "0.00", falls through to the unchanged icon.
				if (value > 0)
					holder.imgArrow.setImageResource(R.mipmap.ic_triangle_up);
				else if (value < 0)
					holder.imgArrow.setImageResource(R.mipmap.ic_triangle_down);
				else
					holder.imgArrow.setImageResource(R.mipmap.ic_unchange);
			} catch(Exception e) {
				// Clearing the image matters because a recycled row may still show the previous
				// item's arrow.
				holder.imgArrow.setImageDrawable(null);
			}
		}
		return view;
	}

	/**
	 * Static holder for one row's views. Its fields are filled by ButterKnife.bind through the
	 * matching ViewBinder class.
	 */
	static class ViewHolder {
		TextView txtCode;
		TextView txtLast;
		TextView txtChg;
		TextView txtChgPersen;
		TextView txtVolume;
		ImageView imgArrow;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
