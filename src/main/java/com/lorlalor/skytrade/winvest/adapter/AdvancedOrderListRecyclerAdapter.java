/*
 * Feeds a RecyclerView with ContactProfile rows drawn as advanced order list items. Rows are
 * inflated from recycler_item_advanced_order_list, each holder binds its seven TextViews through
 * ButterKnife, and onBindViewHolder copies seven profile fields into them and paints every cell in
 * the color from getLevel. Only addObjects notifies the RecyclerView of changes.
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

public class AdvancedOrderListRecyclerAdapter extends RecyclerView.Adapter<AdvancedOrderListRecyclerAdapter.OrderListRecyclerViewHolder> {

    private List<ContactProfile> objects = new ArrayList<ContactProfile>();

    /**
     * Appends without notifying, so the new row appears only after the caller or a later
     * addObjects triggers notifyDataSetChanged.
     */
    public void addObbject(ContactProfile object) {
        objects.add(object);
    }

    public void addObjects(List<ContactProfile> objects) {
        this.objects.addAll(objects);

        notifyDataSetChanged();
    }

    /**
     * Also silent: the view keeps showing the old rows until a notify call, for example addObjects
     * with the replacement list.
     */
    public void clearObjects() {
        objects.clear();
    }

    public ContactProfile getItem(int position) {
        return objects.get(position);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public void onBindViewHolder(final OrderListRecyclerViewHolder holder, final int position) {


        // Field mapping: getWard to txtPrice, getQty to txtQty, getSubtitle to txtDonePrice,
        // getColor to txtDoneQty, getDescription to txtMkt, getFooter to txtInputUser and getPhone
        // to txtIdx.
        ContactProfile object = objects.get(position);

        // The getLevel value is applied as the text color of all seven cells, so a row renders in
        // a single color; a null entry leaves the recycled holder showing the text of its previous
        // row.
        if ( object != null ) {
            ( (OrderListRecyclerViewHolder) holder ).txtPrice.setText( object.getWard() );
            ( (OrderListRecyclerViewHolder) holder ).txtQty.setText( object.getQty() );
            ( (OrderListRecyclerViewHolder) holder ).txtDonePrice.setText( object.getSubtitle() );
            ( (OrderListRecyclerViewHolder) holder ).txtDoneQty.setText( object.getColor() );
            ( (OrderListRecyclerViewHolder) holder ).txtMkt.setText( object.getDescription() );
            ( (OrderListRecyclerViewHolder) holder ).txtInputUser.setText( object.getFooter() );
            ( (OrderListRecyclerViewHolder) holder ).txtIdx.setText( object.getPhone() );

            ( (OrderListRecyclerViewHolder) holder ).txtPrice.setTextColor( object.getLevel() );
            ( (OrderListRecyclerViewHolder) holder ).txtQty.setTextColor( object.getLevel() );
            ( (OrderListRecyclerViewHolder) holder ).txtDonePrice.setTextColor( object.getLevel() );
            ( (OrderListRecyclerViewHolder) holder ).txtDoneQty.setTextColor( object.getLevel() );
            ( (OrderListRecyclerViewHolder) holder ).txtMkt.setTextColor( object.getLevel() );
            ( (OrderListRecyclerViewHolder) holder ).txtInputUser.setTextColor( object.getLevel() );
            ( (OrderListRecyclerViewHolder) holder ).txtIdx.setTextColor( object.getLevel() );

        }
    }

    @Override
    public OrderListRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_advanced_order_list, parent, false);
        OrderListRecyclerViewHolder vh = new OrderListRecyclerViewHolder(v);

        return vh;
    }

    class OrderListRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView txtPrice;
        TextView txtQty;
        TextView txtDonePrice;
        TextView txtDoneQty;
        TextView txtMkt;
        TextView txtInputUser;
        TextView txtIdx;

        public OrderListRecyclerViewHolder(View v) {
            super(v);

            ButterKnife.bind( this, v );
        }
    }
}
