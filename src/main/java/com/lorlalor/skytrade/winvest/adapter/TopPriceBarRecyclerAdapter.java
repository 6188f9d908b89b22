/*
 * Feeds a RecyclerView with OrderDetail rows, each drawn as a title text over a progress bar.
 * addObjects appends and notifies. onBindViewHolder sets the bar level from the quantity and uses
 * the count both as the text colour and to choose the bar drawable. The Context from the
 * constructor is kept only to load those drawables from resources.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.OrderDetail;

public class TopPriceBarRecyclerAdapter extends RecyclerView.Adapter<TopPriceBarRecyclerAdapter.TopPriceBarRecyclerViewHolder> {

	private Context context;
	private List<OrderDetail> objects;
	
	
	public TopPriceBarRecyclerAdapter(Context context) {
		this.context = context;
		objects = new ArrayList<OrderDetail>();
	}
	
	public void addObjects(List<OrderDetail> objects) {
		this.objects.addAll(objects);
		notifyDataSetChanged();
	}
	
	public OrderDetail getItem(int position) {
		return objects.get(position);
	}
	
	@Override
	public int getItemCount() {
		return objects.size();
	}

    @Override
    public void onBindViewHolder(TopPriceBarRecyclerViewHolder holder, int position) {
    	OrderDetail object = objects.get(position);
    	if (object != null) {
    		holder.txtValue.setText(object.getTitle());
    		// Quantity goes straight into setProgress, so it is read against the bar's max from
    		// the layout.
    		holder.progressBar.setProgress(object.getQuantity());
    		holder.txtValue.setTextColor(object.getCount());
    		// The bar drawable follows the text colour: green, red, otherwise yellow
    		if (object.getCount() == -16726016) 
    			holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar_green));
    		else if (object.getCount() == -2031616) 
    			holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar_red));
    		else
    			holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar_yellow));
    	}
    }

	@Override
	public TopPriceBarRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with the parent but attachToRoot false lets the row take the parent's layout
		// params while RecyclerView attaches it itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_price_bar_top, parent, false);
        return new TopPriceBarRecyclerViewHolder(view);
	}
	
	class TopPriceBarRecyclerViewHolder extends RecyclerView.ViewHolder {

		TextView txtValue;
		ProgressBar progressBar;
		
		public TopPriceBarRecyclerViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
		
	}
}
