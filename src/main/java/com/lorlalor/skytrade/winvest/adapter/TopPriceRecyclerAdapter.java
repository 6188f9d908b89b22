/*
 * Feeds a RecyclerView with OrderDetail rows that show the title and the note as two texts, both
 * tinted with the count as a colour int. The list only grows, through addObjects, which notifies
 * the view. getItem lets callers read back an item by adapter position.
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

import model.OrderDetail;

public class TopPriceRecyclerAdapter extends RecyclerView.Adapter<TopPriceRecyclerAdapter.TopPriceRecyclerViewHolder> {

	private List<OrderDetail> objects;
	
	
	public TopPriceRecyclerAdapter() {
		objects = new ArrayList<OrderDetail>();
	}
	
	public void addObjects(List<OrderDetail> objects) {
		this.objects.addAll(objects);
		notifyDataSetChanged();
	}
	
	/**
	 * Throws IndexOutOfBoundsException for positions outside 0 to getItemCount() - 1.
	 */
	public OrderDetail getItem(int position) {
		return objects.get(position);
	}
	
	@Override
	public int getItemCount() {
		return objects.size();
	}

    @Override
    public void onBindViewHolder(TopPriceRecyclerViewHolder holder, int position) {
    	OrderDetail object = objects.get(position);
    	if (object != null) {
    		holder.txtValue.setText(object.getTitle());
    		holder.txtChangePercent.setText(object.getNote());
    		// The same count value colours both texts, so a row's title and percentage always
    		// share one colour.
    		holder.txtValue.setTextColor(object.getCount());
    		holder.txtChangePercent.setTextColor(object.getCount());
    	}
    }

	@Override
	public TopPriceRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_price_top, parent, false);
        return new TopPriceRecyclerViewHolder(view);
	}
	
	class TopPriceRecyclerViewHolder extends RecyclerView.ViewHolder {

		TextView txtValue;
		TextView txtChangePercent;
		
		public TopPriceRecyclerViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
		
	}
}
