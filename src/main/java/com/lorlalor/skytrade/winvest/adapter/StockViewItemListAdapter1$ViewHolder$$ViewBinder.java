/*
 * Binds the name text view of a row into a StockViewItemListAdapter1 holder and nulls it on
 * unbind; findRequiredView throws, naming the field, if txt_name is missing from the layout.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class StockViewItemListAdapter1$ViewHolder$$ViewBinder<T extends StockViewItemListAdapter1.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.txtName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_name, "field 'txtName'"), R.id.txt_name, "field 'txtName'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.txtName = null;
  }
}
