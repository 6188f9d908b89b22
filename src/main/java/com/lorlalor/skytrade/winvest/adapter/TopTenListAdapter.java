/*
 * Backs a ListView of OrderDetail rows with four texts: name and account coloured by count, status
 * and date coloured by total. A row view is reused through the ViewHolder kept in its tag. Tapping
 * the account or status text passes that row's item to the ItemListener given to setItemListener.
 * The listener may be set at any time, because the click handlers read the field only when
 * clicked.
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

import model.OrderDetail;

public class TopTenListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<OrderDetail>  objects;

	/**
	 * Null until setItemListener is called, and clicks are ignored while it is null.
	 */
	private ItemListener itemListener;

	public TopTenListAdapter(Context context) {
		objects = new ArrayList<OrderDetail>();
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void addObjects(List<OrderDetail> orderDetails) {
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
	public OrderDetail getItem(int position) {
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
			view = mInflater.inflate(R.layout.list_item_ten_top, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else
			holder = (ViewHolder) view.getTag();
		
		final OrderDetail o = getItem(position);
		if (o != null) {
			holder.txtValue1.setText(o.getName());
			holder.txtValue2.setText(o.getAccount());
			holder.txtValue1.setTextColor(o.getCount());
			holder.txtValue2.setTextColor(o.getCount());
			holder.txtValue3.setText(o.getStatus());
			holder.txtValue4.setText(o.getDate());
			holder.txtValue3.setTextColor(o.getTotal());
			holder.txtValue4.setTextColor(o.getTotal());

			// The click listener is replaced on every bind, so a recycled row reports the item it
			// currently shows and not the one it was created for. o is final so the anonymous
			// class can capture it.
			holder.txtValue2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemListener != null) {
						itemListener.onSelected(o);
					}
				}
			});

			holder.txtValue3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemListener != null) {
						itemListener.onSelected(o);
					}
				}
			});
		}
		return view;
	}

	public void setItemListener(ItemListener itemListener) {
		this.itemListener = itemListener;
	}

	/**
	 * Receives the OrderDetail of the row whose account or status text was tapped.
	 */
	public interface ItemListener {
		public void onSelected(OrderDetail value);
	}
	
	class ViewHolder {
		TextView txtValue1;
		TextView txtValue2;
		TextView txtValue3;
		TextView txtValue4;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
