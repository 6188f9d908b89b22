/*
 * Finds the seven text views of a stock recommendation row by id and stores them in a
 * StockRecommendationRecyclerAdapter row holder, then nulls them on unbind. ButterKnife.bind,
 * called in the holder's constructor, reaches this class by the holder's class name plus
 * $$ViewBinder.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class StockRecommendationRecyclerAdapter$MyRecyclerViewHolder$$ViewBinder<T extends StockRecommendationRecyclerAdapter.MyRecyclerViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each lookup throws, quoting the field name, if the id is missing from the row layout or the
    // view there is not a TextView.
    target.txtRec = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_rec, "field 'txtRec'"), R.id.txt_rec, "field 'txtRec'"));
    target.txtTargetPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_target_price, "field 'txtTargetPrice'"), R.id.txt_target_price, "field 'txtTargetPrice'"));
    target.txtDate = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'"), R.id.txt_date, "field 'txtDate'"));
    target.txtLast = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_last, "field 'txtLast'"), R.id.txt_last, "field 'txtLast'"));
    target.txtChange = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_change, "field 'txtChange'"), R.id.txt_change, "field 'txtChange'"));
    target.txtPercent = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_percent, "field 'txtPercent'"), R.id.txt_percent, "field 'txtPercent'"));
    target.txtSource = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_source, "field 'txtSource'"), R.id.txt_source, "field 'txtSource'"));
  }
  
  /**
   * Undoes bind field by field; after this, every view field of the holder is null.
   */
  @Override
  public void unbind(T target)
  {
    target.txtRec = null;
    target.txtTargetPrice = null;
    target.txtDate = null;
    target.txtLast = null;
    target.txtChange = null;
    target.txtPercent = null;
    target.txtSource = null;
  }
}
