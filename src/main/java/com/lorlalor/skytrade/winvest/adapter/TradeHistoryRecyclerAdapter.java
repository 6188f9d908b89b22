/*
 * Shows a list of ContactProfile entries as trade history rows in a RecyclerView. All methods
 * share one list: the add and clear methods change it, and onBindViewHolder reads it by position.
 * onCreateViewHolder inflates recycler_item_trade_history_right, and each holder gets its seven
 * text views from ButterKnife. Only addObjects calls notifyDataSetChanged, so changes made through
 * addObject or clearObjects appear only after a later notify call.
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

public class TradeHistoryRecyclerAdapter extends RecyclerView.Adapter<TradeHistoryRecyclerAdapter.MyRecyclerViewHolder> {

    private List<ContactProfile> objects;

    public TradeHistoryRecyclerAdapter() {
        objects = new ArrayList<>();
    }

    public void addObject(ContactProfile contact) {
        objects.add(contact);
    }

    public void addObjects(List<ContactProfile> contacts) {
        objects.addAll(contacts);
        notifyDataSetChanged();
    }

    public void clearObjects() {
        objects.clear();
    }

    /**
     * Reads straight from the list, so a position outside 0 to size minus one throws
     * IndexOutOfBoundsException.
     */
    public ContactProfile getItem(int position) {
        return objects.get(position);
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_trade_history_right, parent, false);
        return new MyRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {

        ContactProfile contact = objects.get(position);
        // A null entry is skipped, and the recycled holder keeps the text and colors it showed
        // last.
        if(contact != null){
            holder.txtPrice.setText(contact.getWard());
            holder.txtQty.setText(contact.getQuantity());
            holder.txtAmount.setText(contact.getProvince());
            holder.txtMkt.setText(contact.getDescription());
            holder.txtTrade.setText(contact.getEmail2());
            holder.txtOrder.setText(contact.getPhone());
            // isActive picks the command label: true shows Buy, and false shows Sell.
            if(contact.isActive()){
                holder.txtCmd.setText("Buy");
            } else {
                holder.txtCmd.setText("Sell");
            }

            // getLevel is passed to setTextColor, so it is used as a color int, and the same color
            // is applied to all seven cells, including the command label.
            holder.txtPrice.setTextColor(contact.getLevel());
            holder.txtQty.setTextColor(contact.getLevel());
            holder.txtAmount.setTextColor(contact.getLevel());
            holder.txtMkt.setTextColor(contact.getLevel());
            holder.txtTrade.setTextColor(contact.getLevel());
            holder.txtOrder.setTextColor(contact.getLevel());
            holder.txtCmd.setTextColor(contact.getLevel());
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    class MyRecyclerViewHolder extends RecyclerView.ViewHolder {

        /**
         * The fields are package-private so that the ViewBinder in this package can assign them
         * directly.
         */
        TextView txtCmd;
        TextView txtQty;
        TextView txtPrice;
        TextView txtAmount;
        TextView txtMkt;
        TextView txtTrade;
        TextView txtOrder;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
