/*
 * Backs a ListView of OrderDetail rows, each showing code, name, a progress bar of the quantity
 * and one of three extra panels. getView reuses a recycled row through the ViewHolder kept in its
 * tag, tints backgrounds by row position and shows the panel chosen by pos, which adjustView sets
 * before forcing a redraw. addObjects appends and clearObjects empties the list, each followed by
 * a refresh.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.OrderDetail;

public class PriceListAdapter extends BaseAdapter {

	private Context context;
	private List<OrderDetail> objects = new ArrayList<OrderDetail>();
	private LayoutInflater mInflater;
	/**
	 * Panel shown in every row: 0 the llBg bar, 1 txtAdd, 2 txtChangePercent; it starts at 0, and
	 * any other value leaves visibility as the recycled row had it.
	 */
	private int pos;
	public PriceListAdapter(Context context) {
		this.context = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void addObjects(List<OrderDetail> objects) {
		if(this.objects != null){
			this.objects.addAll(objects);
		}
		notifyDataSetChanged();
	}
	
	public void adjustView(int pos){
		this.pos = pos;
		notifyDataSetChanged();
	}
	
	public void clearObjects(){
		this.objects.clear();
		notifyDataSetChanged();
	}
	
	
	@Override
	public int getCount() {
		return objects.size();
	}
	
	@Override
	public OrderDetail getItem(int position) {
		return objects.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// Ids are positions, so an id names a slot rather than an OrderDetail; after clearObjects
		// and a new addObjects the same id points at a different item.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A fresh row is inflated without a parent and its holder cached in the tag, so later
		// calls for recycled rows skip the view lookups.
		if(convertView == null){
			convertView  = mInflater.inflate(R.layout.list_item_price, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder)convertView.getTag();
		}
		OrderDetail item = getItem(position);
		// Positions 0 to 9 get the green tint and 10 onward the red one; for example position 9 is
		// green and position 10 red.
		if(position > 9){
			holder.llBg.setBackgroundColor(context.getResources().getColor(R.color.red_alpha));
			holder.txtAdd.setBackgroundColor(context.getResources().getColor(R.color.red_alpha));
			holder.txtChangePercent.setBackgroundColor(context.getResources().getColor(R.color.red_alpha));
		}
		else {
			holder.llBg.setBackgroundColor(context.getResources().getColor(R.color.green_alpha));
			holder.txtAdd.setBackgroundColor(context.getResources().getColor(R.color.green_alpha));
			holder.txtChangePercent.setBackgroundColor(context.getResources().getColor(R.color.green_alpha));
		}
		if(pos == 0){
			holder.llBg.setVisibility(View.VISIBLE);
			holder.txtAdd.setVisibility(View.GONE);
			holder.txtChangePercent.setVisibility(View.GONE);
		}
		else if(pos == 1){
			holder.llBg.setVisibility(View.GONE);
			holder.txtAdd.setVisibility(View.VISIBLE);
			holder.txtChangePercent.setVisibility(View.GONE);
		}
		else if(pos == 2){
			holder.llBg.setVisibility(View.GONE);
			holder.txtAdd.setVisibility(View.GONE);
			holder.txtChangePercent.setVisibility(View.VISIBLE);
		}
		
		// A null item leaves text, progress and colors from whatever item the recycled row showed
		// last.
		if(item != null){
			holder.txtValue.setText(item.getCode());
			holder.txtVolume.setText(item.getName());
			holder.progressBar.setProgress(item.getQuantity());
			// Always shows the item's date, whatever the recycled view showed before.
			holder.txtAdd.setText(item.getDate());
			
			holder.txtChangePercent.setText(item.getNote());
			
			holder.txtVolume.setTextColor(context.getResources().getColor(R.color.white));
			// The item's getCount value is used directly as a color int for both text views, and
			// the same value is then compared against two fixed ints to choose the drawable.
			holder.txtValue.setTextColor(item.getCount());
			holder.txtChangePercent.setTextColor(item.getCount());
			
			// the item's color picks the progress bar drawable
			if(item.getCount() == -16726016)
				holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar_green));
			else if(item.getCount() == -2031616)
				holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar_red));
			else
				holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar_yellow));
			
		}
		
		return convertView;
	}
	
	
	
	class ViewHolder {
		
		TextView txtValue;
		
		TextView txtVolume;
		
		ProgressBar progressBar;
		
		LinearLayout llBg;
		
		TextView txtAdd;
		
		TextView txtChangePercent;
		
		
		ViewHolder(View view){
			ButterKnife.bind(this, view);
		}
	}
	
}
