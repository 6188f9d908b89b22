/*
 * Shows ContactProfile items in a RecyclerView as eight-column order rows. Items are appended by
 * addObbject or addObjects and removed by clearObjects, and only addObjects calls
 * notifyDataSetChanged. onCreateViewHolder inflates recycler_item_order_list and binds its eight
 * TextViews. onBindViewHolder copies eight ContactProfile getters into them and gives every column
 * the same text colour from getLevel. getItem lets callers read back the record at a row position.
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

public class OrderListRecyclerAdapter extends RecyclerView.Adapter<OrderListRecyclerAdapter.OrderListRecyclerViewHolder> {
   private List<ContactProfile> objects = new ArrayList<>();

   @Override
   public OrderListRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.recycler_item_order_list, parent, false);
      OrderListRecyclerViewHolder viewHolder = new OrderListRecyclerViewHolder(view);
      return viewHolder;
   }

   @Override
   public void onBindViewHolder(OrderListRecyclerViewHolder holder, int position) {
     ContactProfile item = objects.get(position);
      // A null item leaves all eight columns with the previous item's text and colour.
      if(item != null){
         holder.txtPrice.setText(item.getWard());
         holder.txtQty.setText(item.getQuantity());
         holder.txtDonePrice.setText(item.getSubtitle());
         holder.txtDoneQty.setText(item.getIcon());
         holder.txtRestQty.setText(item.getColor());
         holder.txtMkt.setText(item.getDescription());
         holder.txtInputUser.setText(item.getFooter());
         holder.txtIdx.setText(item.getPhone());

         // One colour serves the whole row, and it must be an ARGB int: 0xFF00FF00, for example,
         // turns all eight columns green.
         holder.txtPrice.setTextColor(item.getLevel());
         holder.txtQty.setTextColor(item.getLevel());
         holder.txtDonePrice.setTextColor(item.getLevel());
         holder.txtDoneQty.setTextColor(item.getLevel());
         holder.txtRestQty.setTextColor(item.getLevel());
         holder.txtMkt.setTextColor(item.getLevel());
         holder.txtInputUser.setTextColor(item.getLevel());
         holder.txtIdx.setTextColor(item.getLevel());
      }
   }

   @Override
   public int getItemCount() {
      return objects.size();
   }

   /**
    * Does not notify; follow a batch of these with one notifyDataSetChanged.
    */
   public void addObbject(ContactProfile object){
      objects.add(object);
   }

   public void addObjects(List<ContactProfile> objects){
      this.objects.addAll(objects);
      notifyDataSetChanged();
   }

   public void clearObjects(){
      objects.clear();
   }

   /**
    * Reads the same list and indices as onBindViewHolder, so position n returns the record drawn
    * in row n, and an out-of-range position throws IndexOutOfBoundsException.
    */
   public ContactProfile getItem(int position){
      return objects.get(position);
   }

   class OrderListRecyclerViewHolder extends RecyclerView.ViewHolder {
      TextView txtPrice;
      TextView txtQty;
      TextView txtDonePrice;
      TextView txtDoneQty;
      TextView txtRestQty;
      TextView txtMkt;
      TextView txtInputUser;
      TextView txtIdx;

      public OrderListRecyclerViewHolder(View itemView) {
         super(itemView);
         ButterKnife.bind(this, itemView);
      }
   }
}
