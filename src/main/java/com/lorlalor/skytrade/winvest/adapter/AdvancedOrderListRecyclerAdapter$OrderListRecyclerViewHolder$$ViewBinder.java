/*
 * Binds the seven TextViews of an advanced order list row into OrderListRecyclerViewHolder by id
 * and nulls them all again on unbind. Each lookup goes through findRequiredView, so a row layout
 * that lacks any of these ids fails at bind time with the field name in the message. castView
 * fails the same way when the view it finds is not a TextView. The values shown in these fields
 * come from the adapter's own mapping in onBindViewHolder.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class AdvancedOrderListRecyclerAdapter$OrderListRecyclerViewHolder$$ViewBinder<T extends AdvancedOrderListRecyclerAdapter.OrderListRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, T holder, Object paramObject) {
        holder.txtPrice = ((TextView) finder.castView((View) finder.findRequiredView(paramObject, (int) R.id.txt_price, (String) "field 'txtPrice'"), (int) R.id.txt_price, (String) "field 'txtPrice'"));
        holder.txtQty = ((TextView) finder.castView((View) finder.findRequiredView(paramObject, (int) R.id.txt_qty, (String) "field 'txtQty'"), (int) R.id.txt_qty, (String) "field 'txtQty'"));
        holder.txtDonePrice = ((TextView) finder.castView((View) finder.findRequiredView(paramObject, (int) R.id.txt_done_price, (String) "field 'txtDonePrice'"), (int) R.id.txt_done_price, (String) "field 'txtDonePrice'"));
        holder.txtDoneQty = ((TextView) finder.castView((View) finder.findRequiredView(paramObject, (int) R.id.txt_done_qty, (String) "field 'txtDoneQty'"), (int) R.id.txt_done_qty, (String) "field 'txtDoneQty'"));
        holder.txtMkt = ((TextView) finder.castView((View) finder.findRequiredView(paramObject, (int) R.id.txt_mkt, (String) "field 'txtMkt'"), (int) R.id.txt_mkt, (String) "field 'txtMkt'"));
        holder.txtInputUser = ((TextView) finder.castView((View) finder.findRequiredView(paramObject, (int) R.id.txt_input_user, (String) "field 'txtInputUser'"), (int) R.id.txt_input_user, (String) "field 'txtInputUser'"));
        holder.txtIdx = ((TextView) finder.castView((View) finder.findRequiredView(paramObject, (int) R.id.txt_idx, (String) "field 'txtIdx'"), (int) R.id.txt_idx, (String) "field 'txtIdx'"));
    }

    /**
     * Clearing the fields releases the row views held by the holder.
     */
    public void unbind(T holder) {
        holder.txtPrice = null;
        holder.txtQty = null;
        holder.txtDonePrice = null;
        holder.txtDoneQty = null;
        holder.txtMkt = null;
        holder.txtInputUser = null;
        holder.txtIdx = null;
    }
}
