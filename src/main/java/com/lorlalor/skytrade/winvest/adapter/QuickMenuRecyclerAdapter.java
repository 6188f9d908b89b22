/*
 * Holds a growable list of ListEntry items for a RecyclerView that shows each entry's title in one
 * text view. addObject, addObjects, removeObject and clearAll change the list and then ask for a
 * full rebind, while getItem and getObjects hand entries to callers.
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

import model.ListEntry;

public class QuickMenuRecyclerAdapter extends RecyclerView.Adapter<QuickMenuRecyclerAdapter.MyRecyclerViewHolder> {

	private List<ListEntry> objects = new ArrayList<ListEntry>();

	public void addObject(ListEntry object) {
		this.objects.add(object);
		notifyDataSetChanged();
	}
	
	public void addObjects(List<ListEntry> objects) {
		this.objects.addAll(objects);
		notifyDataSetChanged();
	}
	
	/**
	 * A new list is swapped in, so a list obtained earlier from getObjects keeps its old entries
	 * and no longer tracks this adapter.
	 */
	public void clearAll(){
		this.objects = new ArrayList<ListEntry>();
		this.objects.clear();
		notifyDataSetChanged();
	}
	
	public ListEntry getItem(int position){
		return objects.get(position);
	}
	
	@Override
	public int getItemCount() {
		return objects.size();
	}

	public List<ListEntry> getObjects() {
		return objects;
	}
	
	@Override
    public void onBindViewHolder(final MyRecyclerViewHolder holder, final int position) {
		ListEntry item = objects.get(position);
		if(item != null){
			holder.txtQuickMenu.setText(item.getTitle());
		}
    }
	
	@Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.recycler_item_quick_menu, parent, false);

		MyRecyclerViewHolder vh = new MyRecyclerViewHolder(itemView);
		return vh;
	}
	
	/**
	 * Later items shift down by one: with A, B, C, removing position 0 leaves B at 0 and C at 1.
	 */
	public void removeObject(int position){
		objects.remove(position);
		notifyDataSetChanged();
	}
	
	class MyRecyclerViewHolder extends RecyclerView.ViewHolder {

		TextView txtQuickMenu;
		
		public MyRecyclerViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
