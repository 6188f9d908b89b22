/*
 * Connects the GTC order confirmation dialog to its layout: bind resolves ten required views by
 * resource id, covering the title, the checkbox, both buttons and six order detail texts, and
 * stores each in the dialog field of the same role. unbind sets the same ten fields back to null.
 * The dialog's onCreate triggers bind right after setContentView, and setData depends on the text
 * fields being set.
 */
package com.lorlalor.skytrade.winvest.dialog;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class DialogGtcBuySellConfirmation$$ViewBinder<T extends DialogGtcBuySellConfirmation> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// Each lookup throws with the quoted field description when the layout lacks the id, so a
		// renamed id in dialog_gtc_buy_sell_confirmation surfaces at bind time rather than later.
		target.txtTitle = finder.castView((View) finder.findRequiredView((Object) source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
		target.cbDoNotShowAgain = finder.castView((View) finder.findRequiredView((Object) source, R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'"), R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'");
		target.btnCancel = finder.castView((View) finder.findRequiredView((Object) source, R.id.btn_cancel, "field 'btnCancel'"), R.id.btn_cancel, "field 'btnCancel'");
		target.btnConfirm = finder.castView((View) finder.findRequiredView((Object) source, R.id.btn_confirm, "field 'btnConfirm'"), R.id.btn_confirm, "field 'btnConfirm'");
		target.txtStock = finder.castView((View) finder.findRequiredView((Object) source, R.id.txt_stock, "field 'txtStock'"), R.id.txt_stock, "field 'txtStock'");
		target.txtPrice = finder.castView((View) finder.findRequiredView((Object) source, R.id.txt_price, "field 'txtPrice'"), R.id.txt_price, "field 'txtPrice'");
		target.txtVolume = finder.castView((View) finder.findRequiredView((Object) source, R.id.txt_volume, "field 'txtVolume'"), R.id.txt_volume, "field 'txtVolume'");
		target.txtTotal = finder.castView((View) finder.findRequiredView((Object) source, R.id.txt_total, "field 'txtTotal'"), R.id.txt_total, "field 'txtTotal'");
		target.txtIf = finder.castView((View) finder.findRequiredView((Object) source, R.id.txt_if, "field 'txtIf'"), R.id.txt_if, "field 'txtIf'");
		target.txtTill = finder.castView((View) finder.findRequiredView((Object) source, R.id.txt_till, "field 'txtTill'"), R.id.txt_till, "field 'txtTill'");
	}

	@Override
	public void unbind(T target) {
		// After unbind the fields are null; setTitle checks for that, while setData only survives
		// through its catch block.
		target.txtTitle = null;
		target.cbDoNotShowAgain = null;
		target.btnCancel = null;
		target.btnConfirm = null;
		target.txtStock = null;
		target.txtPrice = null;
		target.txtVolume = null;
		target.txtTotal = null;
		target.txtIf = null;
		target.txtTill = null;
	}

}
