/*
 * Implements the ButterKnife view binder for the running trade filter screen. bind looks up each
 * of the twenty-four required views in the source by resource id, casts it to the type of the
 * matching target field and assigns it. unbind sets the same twenty-four fields to null. The
 * quoted field name passed with each id names the field in the error ButterKnife raises when a
 * view is missing or has the wrong type.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class ActRunningTradeFilter$$ViewBinder<T extends ActRunningTradeFilter> implements ButterKnife.ViewBinder<T> {
  /**
   * Each find-and-cast pair stands alone, so the order of lookups does not change the result. A
   * new view needs one pair here and one matching null assignment in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The close field comes from the btn_refresh id, which is why the activity's onClick treats
    // btn_refresh as close.
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_refresh, "field 'btnClose'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.radio_all_stock, "field 'radioAllStock'");
    target.radioAllStock = finder.castView(view, R.id.radio_all_stock, "field 'radioAllStock'");
    view = finder.findRequiredView(source, R.id.radio_favorite_stock, "field 'radioFavoriteStock'");
    target.radioFavoriteStock = finder.castView(view, R.id.radio_favorite_stock, "field 'radioFavoriteStock'");
    view = finder.findRequiredView(source, R.id.radio_sectorial, "field 'radioSectorial'");
    target.radioSectorial = finder.castView(view, R.id.radio_sectorial, "field 'radioSectorial'");
    // The sector "all" control is cast to a TextView, while the favorite "all" control below is
    // cast to a LinearLayout. The layout's views must match these field types, or castView fails.
    view = finder.findRequiredView(source, R.id.btn_sectorial_all, "field 'btnSectorialAll'");
    target.btnSectorialAll = finder.castView(view, R.id.btn_sectorial_all, "field 'btnSectorialAll'");
    view = finder.findRequiredView(source, R.id.lv_sectorial, "field 'lvSectorial'");
    target.lvSectorial = finder.castView(view, R.id.lv_sectorial, "field 'lvSectorial'");
    view = finder.findRequiredView(source, R.id.ll_sectorial, "field 'llSectorial'");
    target.llSectorial = finder.castView(view, R.id.ll_sectorial, "field 'llSectorial'");
    view = finder.findRequiredView(source, R.id.btn_favorite_all, "field 'btnFavoriteAll'");
    target.btnFavoriteAll = finder.castView(view, R.id.btn_favorite_all, "field 'btnFavoriteAll'");
    view = finder.findRequiredView(source, R.id.lv_favorite, "field 'lvFavorite'");
    target.lvFavorite = finder.castView(view, R.id.lv_favorite, "field 'lvFavorite'");
    view = finder.findRequiredView(source, R.id.ll_favorite, "field 'llFavorite'");
    target.llFavorite = finder.castView(view, R.id.ll_favorite, "field 'llFavorite'");
    // These three checkboxes each gate one min/max pair of the edit fields bound further down.
    view = finder.findRequiredView(source, R.id.cb_price, "field 'cbPrice'");
    target.cbPrice = finder.castView(view, R.id.cb_price, "field 'cbPrice'");
    view = finder.findRequiredView(source, R.id.cb_change_percent, "field 'cbChangePercent'");
    target.cbChangePercent = finder.castView(view, R.id.cb_change_percent, "field 'cbChangePercent'");
    view = finder.findRequiredView(source, R.id.cb_vol, "field 'cbVol'");
    target.cbVol = finder.castView(view, R.id.cb_vol, "field 'cbVol'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.btn_default, "field 'btnDefault'");
    target.btnDefault = finder.castView(view, R.id.btn_default, "field 'btnDefault'");
    view = finder.findRequiredView(source, R.id.radio_type, "field 'radioType'");
    target.radioType = finder.castView(view, R.id.radio_type, "field 'radioType'");
    // The six fields form three min/max pairs for price, change percent and volume. The activity
    // enables or clears each pair through its checkbox.
    view = finder.findRequiredView(source, R.id.field_price_min, "field 'fieldPriceMin'");
    target.fieldPriceMin = finder.castView(view, R.id.field_price_min, "field 'fieldPriceMin'");
    view = finder.findRequiredView(source, R.id.field_price_max, "field 'fieldPriceMax'");
    target.fieldPriceMax = finder.castView(view, R.id.field_price_max, "field 'fieldPriceMax'");
    view = finder.findRequiredView(source, R.id.field_change_min, "field 'fieldChangeMin'");
    target.fieldChangeMin = finder.castView(view, R.id.field_change_min, "field 'fieldChangeMin'");
    view = finder.findRequiredView(source, R.id.field_change_max, "field 'fieldChangeMax'");
    target.fieldChangeMax = finder.castView(view, R.id.field_change_max, "field 'fieldChangeMax'");
    view = finder.findRequiredView(source, R.id.field_vol_min, "field 'fieldVolMin'");
    target.fieldVolMin = finder.castView(view, R.id.field_vol_min, "field 'fieldVolMin'");
    view = finder.findRequiredView(source, R.id.field_vol_max, "field 'fieldVolMax'");
    target.fieldVolMax = finder.castView(view, R.id.field_vol_max, "field 'fieldVolMax'");
  }

  /**
   * Mirrors bind field for field, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnClose = null;
    target.txtTitle = null;
    target.radioAllStock = null;
    target.radioFavoriteStock = null;
    target.radioSectorial = null;
    target.btnSectorialAll = null;
    target.lvSectorial = null;
    target.llSectorial = null;
    target.btnFavoriteAll = null;
    target.lvFavorite = null;
    target.llFavorite = null;
    target.cbPrice = null;
    target.cbChangePercent = null;
    target.cbVol = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.btnDefault = null;
    target.radioType = null;
    target.fieldPriceMin = null;
    target.fieldPriceMax = null;
    target.fieldChangeMin = null;
    target.fieldChangeMax = null;
    target.fieldVolMin = null;
    target.fieldVolMax = null;
  }
}
