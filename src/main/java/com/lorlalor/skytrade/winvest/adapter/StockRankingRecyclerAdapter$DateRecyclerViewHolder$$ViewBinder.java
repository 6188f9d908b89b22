/*
 * Looks up each view of a stock ranking row by its resource id and stores it in the matching field
 * of a StockRankingRecyclerAdapter row holder, then clears those fields again on unbind.
 * ButterKnife.bind, called from the holder's constructor, finds this class by the holder's class
 * name plus the $$ViewBinder suffix and passes the holder's item view as the source, so every
 * field is filled before the constructor returns.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

/**
 * The bound on T means T is always a DateRecyclerViewHolder or a subclass, so every field assigned
 * below exists with the type it is cast to.
 */
public class StockRankingRecyclerAdapter$DateRecyclerViewHolder$$ViewBinder<T extends StockRankingRecyclerAdapter.DateRecyclerViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws if the id is absent from the row layout, and castView throws if the
    // view found has another class; the quoted field name goes into either error message.
    target.txtLast = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_last, "field 'txtLast'"), R.id.txt_last, "field 'txtLast'"));
    target.imgArrow = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'"), R.id.img_arrow, "field 'imgArrow'"));
    target.txtChange = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_change, "field 'txtChange'"), R.id.txt_change, "field 'txtChange'"));
    target.txtChangePercent = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_change_percent, "field 'txtChangePercent'"), R.id.txt_change_percent, "field 'txtChangePercent'"));
    target.txtVolume = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_volume, "field 'txtVolume'"), R.id.txt_volume, "field 'txtVolume'"));
    target.txtClose = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_close, "field 'txtClose'"), R.id.txt_close, "field 'txtClose'"));
    target.txtHigh = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_high, "field 'txtHigh'"), R.id.txt_high, "field 'txtHigh'"));
    target.txtLow = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_low, "field 'txtLow'"), R.id.txt_low, "field 'txtLow'"));
    target.txtOpen = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_open, "field 'txtOpen'"), R.id.txt_open, "field 'txtOpen'"));
    target.txtFreq = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_freq, "field 'txtFreq'"), R.id.txt_freq, "field 'txtFreq'"));
    target.txtValue = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_value, "field 'txtValue'"), R.id.txt_value, "field 'txtValue'"));
  }
  
  /**
   * Sets every field that bind filled back to null, so afterwards the holder keeps no view
   * references and any later use of one of them throws NullPointerException.
   */
  @Override
  public void unbind(T target)
  {
    target.txtLast = null;
    target.imgArrow = null;
    target.txtChange = null;
    target.txtChangePercent = null;
    target.txtVolume = null;
    target.txtClose = null;
    target.txtHigh = null;
    target.txtLow = null;
    target.txtOpen = null;
    target.txtFreq = null;
    target.txtValue = null;
  }
}
