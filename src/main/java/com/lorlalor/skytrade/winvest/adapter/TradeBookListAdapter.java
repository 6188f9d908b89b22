/*
 * Backs a ListView of trade-book rows built from ContactProfile records. Ward, header, volume and
 * province fill the price, frequency, volume and value texts, and the profile's level colours all
 * four. addObjects appends and notifies, while addItem and clearObjects change the list without
 * notifying.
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

public class TradeBookListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<ContactProfile>  objects;

	public TradeBookListAdapter(Context context) {
		objects = new ArrayList<ContactProfile>();
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * No notify follows, so several addItem calls can be batched and then shown by one later
	 * notifyDataSetChanged.
	 */
	public void addItem(ContactProfile object) {
		objects.add(object);
	}
	
	public void addObjects(List<ContactProfile> objects) {
		if (this.objects != null) {
			this.objects.addAll(objects);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Any exception from clear is swallowed, and the ListView keeps its old count until a notify
	 * call follows.
	 */
	public void clearObjects() {
		try {
			objects.clear();
		} catch (Exception e) { }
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
		if (view == null) {
			view = mInflater.inflate(R.layout.list_item_trade_book, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else
			holder = (ViewHolder) view.getTag();
		
		ContactProfile o = getItem(position);
		if (o != null) {
			holder.txtPrice.setText(o.getWard());
			holder.txtFreq.setText(o.getHeader());
			holder.txtVolume.setText(o.getVolume());
			holder.txtValue.setText(o.getProvince());
			// Level is passed as a colour int, so one value tints the whole row.
			holder.txtPrice.setTextColor(o.getLevel());
			holder.txtFreq.setTextColor(o.getLevel());
			holder.txtVolume.setTextColor(o.getLevel());
			holder.txtValue.setTextColor(o.getLevel());
		}
		return view;
	}
	
	static class ViewHolder {
		TextView txtPrice;
		TextView txtFreq;
		TextView txtVolume;
		TextView txtValue;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
