/*
 * Lists StockInfo items in a RecyclerView, writing each item's name into a txt_date row. The list
 * is filled by addObject or addObjects and emptied by clearObjects. Only addObjects calls
 * notifyDataSetChanged, so after addObject or clearObjects the caller must notify the adapter
 * before the view shows the new contents.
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

import model.StockInfo;

public class NewsDateRecyclerAdapter extends RecyclerView.Adapter<NewsDateRecyclerAdapter.DateRecyclerViewHolder> {
   private List<StockInfo> objects = new ArrayList<>();

   @Override
   public DateRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.recycler_item_date, parent, false);
      DateRecyclerViewHolder viewHolder = new DateRecyclerViewHolder(view);
      return viewHolder;
   }

   @Override
   public void onBindViewHolder(DateRecyclerViewHolder holder, int position) {
     StockInfo item = objects.get(position);
      // A null item leaves the recycled row showing its previous text.
      if(item != null){
         holder.txtDate.setText(item.getName());
      }
   }

   @Override
   public int getItemCount() {
      return objects.size();
   }

   /**
    * Does not notify, so several calls can be batched and followed by one refresh.
    */
   public void addObject(StockInfo object){
      objects.add(object);
   }

   public void addObjects(List<StockInfo> objects){
      this.objects.addAll(objects);
      notifyDataSetChanged();
   }

   public void clearObjects(){
      objects.clear();
   }

   class DateRecyclerViewHolder extends RecyclerView.ViewHolder {
      TextView txtDate;

      public DateRecyclerViewHolder(View itemView) {
         super(itemView);
         ButterKnife.bind(this, itemView);
      }
   }
}
