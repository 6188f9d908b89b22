/*
 * Feeds a RecyclerView with PinItem rows, each a pattern image and title tinted by the item's
 * pinned flag. Items arrive through addObjects, which appends and refreshes. onCreateViewHolder
 * inflates a row whose holder binds its views, and onBindViewHolder colors them red when pinned
 * and green otherwise. setObject clears the pinned flag on every item and then sets it on the
 * chosen one.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.PatternImageView;

import java.util.ArrayList;
import java.util.List;

import model.PinItem;

public class PatternRecyclerAdapter extends RecyclerView.Adapter<PatternRecyclerAdapter.MyRecyclerViewHolder> {

	private Context context;
	private List<PinItem> objects = new ArrayList<PinItem>();

	public PatternRecyclerAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Appends rather than replaces, so passing the same list twice shows each entry twice; a full
	 * refresh follows because no changed range is tracked.
	 */
	public void addObjects(List<PinItem> objects) {
		this.objects.addAll(objects);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return objects.size();
	}

	@Override
	public void onBindViewHolder(final MyRecyclerViewHolder holder, final int position) {
		// A null item skips coloring, so the row keeps whatever colors its recycled holder last
		// had; the title text is never set here.
		PinItem item = objects.get(position);
		if(item != null){
			if(item.isPinned()){
				holder.imgPattern.setBackgroundColor(context.getResources().getColor(R.color.red));
				holder.txtTitle.setTextColor(context.getResources().getColor(R.color.red));
			}
			else{
				holder.imgPattern.setBackgroundColor(context.getResources().getColor(R.color.green));
				holder.txtTitle.setTextColor(context.getResources().getColor(R.color.green));
			}
		}
	}

	@Override
	public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with attachToRoot false lets the RecyclerView add the row itself while the
		// parent's layout params still apply.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_pattern, parent, false);

		MyRecyclerViewHolder vh = new MyRecyclerViewHolder(itemView);
		return vh;
	}	
	
	class MyRecyclerViewHolder extends RecyclerView.ViewHolder {

			PatternImageView imgPattern;
			
			TextView txtTitle;
		
			public MyRecyclerViewHolder(View view) {
				super(view);
				ButterKnife.bind(this, view);
			}
		}


	/**
	 * An out-of-range position throws before any flag changes; with three items and position 1,
	 * items 0 and 2 end unpinned and item 1 pinned, so row 1 turns red and the rest green.
	 */
	public void setObject(int position) {
		PinItem item = objects.get(position);
		if(item != null){
			for (int i = 0; i < objects.size(); i++) {
				objects.get(i).setPinned(false);
			}
			objects.get(position).setPinned(true);
		}
		notifyDataSetChanged();
	}
	
}
