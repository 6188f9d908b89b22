package com.lorlalor.skytrade.winvest.adapter;

import a0.a_2;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

/**
 * Fills txtName of StockViewItemListAdapter1.ViewHolder from txt_name, and unbind clears that same
 * field.
 */
public class StockViewItemListAdapter1$ViewHolder$$ViewBinder<T extends StockViewItemListAdapter1.ViewHolder>
  implements a_2.c_2<T>
{
  @Override
  public void bind(a_2.b_2 finder, T target, Object source)
  {
    target.txtName = ((TextView)finder.a((View)finder.c(source, R.id.txt_name, "field 'txtName'"), R.id.txt_name, "field 'txtName'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.txtName = null;
  }
}
