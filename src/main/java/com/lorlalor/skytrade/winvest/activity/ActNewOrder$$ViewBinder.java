/*
 * Connects each view field of an ActNewOrder to its view in the inflated layout through
 * ButterKnife, and releases those references again. bind runs one findRequiredView/castView pair
 * per field, in the same order the fields are declared in ActNewOrder, and unbind clears the same
 * set of fields to null. Every lookup is required, so bind must run after the activity's content
 * view is set, which ActNewOrder.onCreate does just before calling ButterKnife.bind.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

/**
 * The type parameter lets this binder serve ActNewOrder or any subclass of it, since every field
 * it writes is declared on ActNewOrder with package access.
 */
public class ActNewOrder$$ViewBinder<T extends ActNewOrder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object handed to ButterKnife.bind (here the activity itself), and finder looks
   * views up in it. Each lookup passes a description such as field 'btnClose' that ButterKnife
   * puts into its error message. A layout missing an ID, or holding a view of the wrong type,
   * therefore fails here with the field named, rather than later with a NullPointerException.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // btnClose is looked up by R.id.btn_refresh, not by an ID of its own name. This must stay
    // matched to the @Bind(R.id.btn_refresh) annotation on the field, because ActNewOrder.onClick
    // also dispatches on R.id.btn_refresh to close the screen.
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnClose'");
    // castView returns the found view as the field's declared type, here LinearLayout. If the
    // layout holds a different view class under this ID, the cast fails and reports the field
    // description.
    target.btnClose = finder.castView(view, R.id.btn_refresh, "field 'btnClose'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
    view = finder.findRequiredView(source, R.id.txt_buy, "field 'txtBuy'");
    target.txtBuy = finder.castView(view, R.id.txt_buy, "field 'txtBuy'");
    view = finder.findRequiredView(source, R.id.line_buy, "field 'lineBuy'");
    // lineBuy is declared as a plain View, so the found view is assigned directly with no cast
    // step; the same holds for lineSell.
    target.lineBuy = view;
    view = finder.findRequiredView(source, R.id.tab_buy, "field 'tabBuy'");
    target.tabBuy = finder.castView(view, R.id.tab_buy, "field 'tabBuy'");
    view = finder.findRequiredView(source, R.id.txt_sell, "field 'txtSell'");
    target.txtSell = finder.castView(view, R.id.txt_sell, "field 'txtSell'");
    view = finder.findRequiredView(source, R.id.line_sell, "field 'lineSell'");
    target.lineSell = view;
    view = finder.findRequiredView(source, R.id.tab_sell, "field 'tabSell'");
    target.tabSell = finder.castView(view, R.id.tab_sell, "field 'tabSell'");
    view = finder.findRequiredView(source, R.id.txt_calendar, "field 'txtCalendar'");
    target.txtCalendar = finder.castView(view, R.id.txt_calendar, "field 'txtCalendar'");
    view = finder.findRequiredView(source, R.id.field_sell_type, "field 'fieldSellType'");
    target.fieldSellType = finder.castView(view, R.id.field_sell_type, "field 'fieldSellType'");
    view = finder.findRequiredView(source, R.id.txt_set_condition, "field 'txtSetCondition'");
    target.txtSetCondition = finder.castView(view, R.id.txt_set_condition, "field 'txtSetCondition'");
    view = finder.findRequiredView(source, R.id.radio_condition_top, "field 'radioConditionTop'");
    target.radioConditionTop = finder.castView(view, R.id.radio_condition_top, "field 'radioConditionTop'");
    view = finder.findRequiredView(source, R.id.radio_condition_bottom, "field 'radioConditionBottom'");
    target.radioConditionBottom = finder.castView(view, R.id.radio_condition_bottom, "field 'radioConditionBottom'");
    view = finder.findRequiredView(source, R.id.field_condition_type, "field 'fieldConditionType'");
    target.fieldConditionType = finder.castView(view, R.id.field_condition_type, "field 'fieldConditionType'");
    view = finder.findRequiredView(source, R.id.field_condition_status, "field 'fieldConditionStatus'");
    target.fieldConditionStatus = finder.castView(view, R.id.field_condition_status, "field 'fieldConditionStatus'");
    view = finder.findRequiredView(source, R.id.field_calculator_1, "field 'fieldCalculator1'");
    target.fieldCalculator1 = finder.castView(view, R.id.field_calculator_1, "field 'fieldCalculator1'");
    view = finder.findRequiredView(source, R.id.field_calculator_2, "field 'fieldCalculator2'");
    target.fieldCalculator2 = finder.castView(view, R.id.field_calculator_2, "field 'fieldCalculator2'");
    view = finder.findRequiredView(source, R.id.txt_set_order, "field 'txtSetOrder'");
    target.txtSetOrder = finder.castView(view, R.id.txt_set_order, "field 'txtSetOrder'");
    view = finder.findRequiredView(source, R.id.radio_order_qty_1, "field 'radioOrderQty1'");
    target.radioOrderQty1 = finder.castView(view, R.id.radio_order_qty_1, "field 'radioOrderQty1'");
    view = finder.findRequiredView(source, R.id.field_calculator_3, "field 'fieldCalculator3'");
    target.fieldCalculator3 = finder.castView(view, R.id.field_calculator_3, "field 'fieldCalculator3'");
    view = finder.findRequiredView(source, R.id.radio_order_qty_2, "field 'radioOrderQty2'");
    target.radioOrderQty2 = finder.castView(view, R.id.radio_order_qty_2, "field 'radioOrderQty2'");
    view = finder.findRequiredView(source, R.id.field_calculator_4, "field 'fieldCalculator4'");
    target.fieldCalculator4 = finder.castView(view, R.id.field_calculator_4, "field 'fieldCalculator4'");
    view = finder.findRequiredView(source, R.id.radio_order_price_1, "field 'radioOrderPrice1'");
    target.radioOrderPrice1 = finder.castView(view, R.id.radio_order_price_1, "field 'radioOrderPrice1'");
    view = finder.findRequiredView(source, R.id.field_order_price, "field 'fieldOrderPrice'");
    target.fieldOrderPrice = finder.castView(view, R.id.field_order_price, "field 'fieldOrderPrice'");
    view = finder.findRequiredView(source, R.id.radio_order_price_2, "field 'radioOrderPrice2'");
    target.radioOrderPrice2 = finder.castView(view, R.id.radio_order_price_2, "field 'radioOrderPrice2'");
    view = finder.findRequiredView(source, R.id.field_calculator_5, "field 'fieldCalculator5'");
    target.fieldCalculator5 = finder.castView(view, R.id.field_calculator_5, "field 'fieldCalculator5'");
    view = finder.findRequiredView(source, R.id.btn_done, "field 'btnDone'");
    target.btnDone = finder.castView(view, R.id.btn_done, "field 'btnDone'");
    view = finder.findRequiredView(source, R.id.txt_auto_sell, "field 'txtAutoSell'");
    target.txtAutoSell = finder.castView(view, R.id.txt_auto_sell, "field 'txtAutoSell'");
    // The ID is spelled radio_grup_condition, and the lookup succeeds only while the layout uses
    // that exact spelling.
    view = finder.findRequiredView(source, R.id.radio_grup_condition, "field 'radioGrupCondition'");
    target.radioGrupCondition = finder.castView(view, R.id.radio_grup_condition, "field 'radioGrupCondition'");
    view = finder.findRequiredView(source, R.id.radio_group_qty, "field 'radioGroupQty'");
    target.radioGroupQty = finder.castView(view, R.id.radio_group_qty, "field 'radioGroupQty'");
    view = finder.findRequiredView(source, R.id.radio_group_price, "field 'radioGroupPrice'");
    target.radioGroupPrice = finder.castView(view, R.id.radio_group_price, "field 'radioGroupPrice'");
    // The four spinners are bound last. ActNewOrder.onCreate attaches adapters and listeners to
    // them right after bind returns, so all four must exist in the layout.
    view = finder.findRequiredView(source, R.id.spinner_sell_type, "field 'spinnerSellType'");
    target.spinnerSellType = finder.castView(view, R.id.spinner_sell_type, "field 'spinnerSellType'");
    view = finder.findRequiredView(source, R.id.spinner_condition_type, "field 'spinnerConditionType'");
    target.spinnerConditionType = finder.castView(view, R.id.spinner_condition_type, "field 'spinnerConditionType'");
    view = finder.findRequiredView(source, R.id.spinner_condition_status, "field 'spinnerConditionStatus'");
    target.spinnerConditionStatus = finder.castView(view, R.id.spinner_condition_status, "field 'spinnerConditionStatus'");
    view = finder.findRequiredView(source, R.id.spinner_order_price, "field 'spinnerOrderPrice'");
    target.spinnerOrderPrice = finder.castView(view, R.id.spinner_order_price, "field 'spinnerOrderPrice'");
  }

  /**
   * Drops every view reference that bind set, in the same order, so these fields no longer keep
   * the view tree reachable. Any of these fields read after this is null, so code touching the
   * views must not run after unbind.
   */
  @Override public void unbind(T target) {
    target.btnClose = null;
    target.txtTitle = null;
    target.txtCode = null;
    target.txtBuy = null;
    target.lineBuy = null;
    target.tabBuy = null;
    target.txtSell = null;
    target.lineSell = null;
    target.tabSell = null;
    target.txtCalendar = null;
    target.fieldSellType = null;
    target.txtSetCondition = null;
    target.radioConditionTop = null;
    target.radioConditionBottom = null;
    target.fieldConditionType = null;
    target.fieldConditionStatus = null;
    target.fieldCalculator1 = null;
    target.fieldCalculator2 = null;
    target.txtSetOrder = null;
    target.radioOrderQty1 = null;
    target.fieldCalculator3 = null;
    target.radioOrderQty2 = null;
    target.fieldCalculator4 = null;
    target.radioOrderPrice1 = null;
    target.fieldOrderPrice = null;
    target.radioOrderPrice2 = null;
    target.fieldCalculator5 = null;
    target.btnDone = null;
    target.txtAutoSell = null;
    target.radioGrupCondition = null;
    target.radioGroupQty = null;
    target.radioGroupPrice = null;
    target.spinnerSellType = null;
    target.spinnerConditionType = null;
    target.spinnerConditionStatus = null;
    target.spinnerOrderPrice = null;
  }
}
