/*
 * Fills the three row views of AddStockListAdapter.ViewHolder from the inflated
 * list_item_stock_add row by id, casting each to ImageView or TextView, and unbind nulls the same
 * three fields.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class AddStockListAdapter$ViewHolder$$ViewBinder<T extends AddStockListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, T holder, Object paramObject) {
        // Each field is looked up in paramObject, the row view handed to ButterKnife.bind by the
        // holder constructor, and a missing id raises an error naming the field.
        holder.imgSelected = ((ImageView) finder.castView((View) finder.findRequiredView(paramObject, (int) R.id.img_selected, (String) "field 'imgSelected'"), (int) R.id.img_selected, (String) "field 'imgSelected'"));
        holder.txtCode = ((TextView) finder.castView((View) finder.findRequiredView(paramObject, (int) R.id.txt_code, (String) "field 'txtCode'"), (int) R.id.txt_code, (String) "field 'txtCode'"));
        holder.txtName = ((TextView) finder.castView((View) finder.findRequiredView(paramObject, (int) R.id.txt_name, (String) "field 'txtName'"), (int) R.id.txt_name, (String) "field 'txtName'"));
    }

    public void unbind(T holder) {
        holder.imgSelected = null;
        holder.txtCode = null;
        holder.txtName = null;
    }
}
