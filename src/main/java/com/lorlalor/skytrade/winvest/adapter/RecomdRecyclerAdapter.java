/*
 * Fills a RecyclerView with ContactProfile rows, copying seven of the profile's text fields into
 * the row's text views. addObjects appends and triggers a full rebind; onCreateViewHolder inflates
 * a row whose holder binds its views, and onBindViewHolder copies the profile at that position
 * into them.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

public class RecomdRecyclerAdapter extends RecyclerView.Adapter<RecomdRecyclerAdapter.RecomdRecyclerViewHolder> {

	private List<ContactProfile> objects = new ArrayList<ContactProfile>();

	public RecomdRecyclerAdapter() {
		super();
	}

	/**
	 * Appends to the existing entries; this class has no way to remove any, so the list only grows
	 * over the adapter's lifetime.
	 */
	public void addObjects(List<ContactProfile> objects) {
		this.objects.addAll(objects);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return objects.size();
	}

	@Override
	public void onBindViewHolder(final RecomdRecyclerViewHolder holder, final int position) {
		ContactProfile spotItem = objects.get(position);
		// A null profile leaves the recycled row showing its previous profile's text; imgArrow is
		// never set here, so it keeps what the layout gave it.
		if (spotItem != null) {
			holder.txtRec.setText(spotItem.getAlias());
			holder.txtTargetPrice.setText(spotItem.getNickname());
			
			
			holder.txtDate.setText(spotItem.getZip());
			holder.txtLast.setText(spotItem.getCity());
			
			holder.txtChange.setText(spotItem.getState());
			holder.txtChangePercent.setText(spotItem.getCountry());
			holder.txtSource.setText(spotItem.getMiddleName());
		}
	}

	@Override
	public RecomdRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_recomd, parent, false);

		RecomdRecyclerViewHolder vh = new RecomdRecyclerViewHolder(itemView);
		return vh;
	}
	
	class RecomdRecyclerViewHolder extends RecyclerView.ViewHolder {

		TextView txtRec;
		
		TextView txtTargetPrice;
		
		TextView txtDate;
		
		TextView txtLast;
		
		ImageView imgArrow;
		
		TextView txtChange;
		
		TextView txtChangePercent;
		
		TextView txtSource;
		
		public RecomdRecyclerViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	
}
