/*
 * Shows the code of each QuoteRecord in a RecyclerView, one txt_name row per record. Records
 * accumulate in one list through addObjects. onCreateViewHolder inflates a row and binds its
 * holder, and onBindViewHolder writes the record at that position into it.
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

import model.QuoteRecord;

public class NameRecyclerAdapter extends RecyclerView.Adapter<NameRecyclerAdapter.DateRecyclerViewHolder> {
   private List<QuoteRecord> objects = new ArrayList<>();

   @Override
   public DateRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Passing parent with attachToRoot false lets the row take layout params from the
      // RecyclerView without adding it, since RecyclerView attaches rows itself.
      View view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.recycler_item_name, parent, false);
      DateRecyclerViewHolder viewHolder = new DateRecyclerViewHolder(view);
      return viewHolder;
   }

   @Override
   public void onBindViewHolder(DateRecyclerViewHolder holder, int position) {
     QuoteRecord record = objects.get(position);
      // A null record leaves the holder's text as it was from its last use.
      if(record != null){
         holder.txtName.setText(record.getCode());
      }
   }

   @Override
   public int getItemCount() {
      return objects.size();
   }

   public void addObjects(List<QuoteRecord> objects){
      // Appends and then refreshes every row.
      this.objects.addAll(objects);
      notifyDataSetChanged();
   }

   class DateRecyclerViewHolder extends RecyclerView.ViewHolder {
      TextView txtName;

      public DateRecyclerViewHolder(View itemView) {
         super(itemView);
         ButterKnife.bind(this, itemView);
      }
   }
}
