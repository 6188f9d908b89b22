/*
 * Binds the header row's txt_abjad view into HeaderViewHolder.txtAbjad and clears that field on
 * unbind; a missing view makes findRequiredView fail with the field named in the message.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class AddStockListAdapter$HeaderViewHolder$$ViewBinder<T extends AddStockListAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, T holder, Object paramObject) {
        holder.txtAbjad = ((TextView) finder.castView((View) finder.findRequiredView(paramObject, (int) R.id.txt_abjad, (String) "field 'txtAbjad'"), (int) R.id.txt_abjad, (String) "field 'txtAbjad'"));
    }

    public void unbind(T holder) {
        holder.txtAbjad = null;
    }
}
