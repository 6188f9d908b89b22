/*
 * Finds the price, arrow and eight other views of a stock row by id and stores them in a
 * StockRecyclerAdapter row holder, then nulls them again on unbind. ButterKnife.bind, called from
 * the holder's constructor, reaches this class by the holder's class name with the $$ViewBinder
 * suffix, so the holder is filled before its constructor returns.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

/**
 * The bound on T lets bind assign these fields on any subclass of the holder as well.
 */
public class StockRecyclerAdapter$DateRecyclerViewHolder$$ViewBinder<T extends StockRecyclerAdapter.DateRecyclerViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws, naming the field, when the id is absent from the row layout.
    target.txtPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'"), R.id.txt_price, "field 'txtPrice'"));
    // imgArrow is the only view cast to ImageView; if the layout puts another view class under
    // img_arrow, castView throws naming the field.
    target.imgArrow = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'"), R.id.img_arrow, "field 'imgArrow'"));
    target.txtChange = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_change, "field 'txtChange'"), R.id.txt_change, "field 'txtChange'"));
    target.txtChangePercent = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_change_percent, "field 'txtChangePercent'"), R.id.txt_change_percent, "field 'txtChangePercent'"));
    target.txtVolume = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_volume, "field 'txtVolume'"), R.id.txt_volume, "field 'txtVolume'"));
    target.txtValue = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_value, "field 'txtValue'"), R.id.txt_value, "field 'txtValue'"));
    target.txtBid = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_bid, "field 'txtBid'"), R.id.txt_bid, "field 'txtBid'"));
    target.txtOffer = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_offer, "field 'txtOffer'"), R.id.txt_offer, "field 'txtOffer'"));
    target.txtHigh = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_high, "field 'txtHigh'"), R.id.txt_high, "field 'txtHigh'"));
    target.txtLow = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_low, "field 'txtLow'"), R.id.txt_low, "field 'txtLow'"));
  }
  
  /**
   * Nulls the same ten fields that bind set, so the holder no longer references the row's views.
   */
  @Override
  public void unbind(T target)
  {
    target.txtPrice = null;
    target.imgArrow = null;
    target.txtChange = null;
    target.txtChangePercent = null;
    target.txtVolume = null;
    target.txtValue = null;
    target.txtBid = null;
    target.txtOffer = null;
    target.txtHigh = null;
    target.txtLow = null;
  }
}
