/*
 * Supplies a RecyclerView with one date text per ContactProfile, taken from the profile's email
 * field. Items are kept in an in-memory list. onCreateViewHolder inflates recycler_item_date
 * against the parent without attaching it, and onBindViewHolder fills the text by position.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

public class TimeRecyclerAdapter extends RecyclerView.Adapter<TimeRecyclerAdapter.DateRecyclerViewHolder> {

	private List<ContactProfile> objects = new ArrayList<ContactProfile>();
	
	/**
	 * Appends one item without notifying the RecyclerView, so the item appears only after a later
	 * notify call, such as the one in addObjects.
	 */
	public void addObject(ContactProfile object) {
		objects.add(object);
	}
	
	public void addObjects(List<ContactProfile> objects) {
		this.objects.addAll(objects);
		notifyDataSetChanged();
	}
	
	/**
	 * Empties the list without notifying, so the RecyclerView still counts the old rows until a
	 * notify call follows.
	 */
	public void clearObjects() {
		objects.clear();
	}
	
	@Override
	public int getItemCount() {
		return objects.size();
	}

    @Override
    public void onBindViewHolder(DateRecyclerViewHolder holder, int position) {
    	ContactProfile object = objects.get(position);
    	if (object != null) {
    		holder.txtDate.setText(object.getEmail());
    	}
    }

	@Override
	public DateRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_date, parent, false);
        return new DateRecyclerViewHolder(view);
	}
	
	class DateRecyclerViewHolder extends RecyclerView.ViewHolder {

		TextView txtDate;
		
		public DateRecyclerViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
		
	}
}
