/*
 * Shows ContactProfile records as rows of the amend/withdraw layout in a RecyclerView. Callers
 * fill the backing list through addObjects or addObbject, and getItemCount reports its size.
 * onCreateViewHolder inflates a row whose views the holder binds through ButterKnife.
 * onBindViewHolder copies one profile's fields into those views and colours them. The list is the
 * adapter's only state, and it is read on every bind.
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

public class AmendRecyclerAdapter extends RecyclerView.Adapter<AmendRecyclerAdapter.DateRecyclerViewHolder> {

    @Override
    public AmendRecyclerAdapter.DateRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // but leaves attaching it to the RecyclerView itself, which adds the row as a child later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_amend_withdraw, parent, false);
        return new AmendRecyclerAdapter.DateRecyclerViewHolder(view);
    }


    @Override
    public void onBindViewHolder(AmendRecyclerAdapter.DateRecyclerViewHolder holder, int position) {
        ContactProfile item = objects.get(position);
        // A null entry leaves the holder untouched, so a recycled row keeps the text and colours
        // of the profile it showed before.
        if (item != null) {
            // isActive picks the command label: true shows "Buy" and false shows "Sell". The other
            // columns reuse profile fields: ward as price, zip as rest quantity, email as time and
            // phone as order.
            holder.txtCmd.setText(item.isActive() ? "Buy" : "Sell");

            holder.txtPrice.setText(item.getWard());
            holder.txtQty.setText(item.getQuantity());
            holder.txtRestQty.setText(item.getZip());
            holder.txtTime.setText(item.getEmail());
            holder.txtOrder.setText(item.getPhone());
            // getLevel is applied as the text colour of all six columns, so each row is drawn in
            // one colour.
            holder.txtCmd.setTextColor(item.getLevel());
            holder.txtPrice.setTextColor(item.getLevel());
            holder.txtQty.setTextColor(item.getLevel());
            holder.txtRestQty.setTextColor(item.getLevel());
            holder.txtTime.setTextColor(item.getLevel());
            holder.txtOrder.setTextColor(item.getLevel());
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    class DateRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtCmd;

        TextView txtPrice;

        TextView txtQty;

        TextView txtRestQty;

        TextView txtTime;

        TextView txtOrder;

        public DateRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private List<ContactProfile> objects = new ArrayList<>();

    /**
     * Appends without notifying the RecyclerView, so the new row appears only after a later notify
     * call, such as the one addObjects makes.
     */
    public void addObbject(ContactProfile profile) {
        objects.add(profile);
    }

    public void addObjects(List<ContactProfile> objects) {
        this.objects.addAll(objects);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying, so the old rows stay on screen until the next notify
     * call.
     */
    public void clearObjects() {
        objects.clear();
    }

    /**
     * A position outside 0..size-1 throws IndexOutOfBoundsException, as ArrayList.get does.
     */
    public ContactProfile getItem(int position) {
        return objects.get(position);
    }
}
