/*
 * Looks up each of ten views by id in the given source view and stores it in the matching
 * package-visible field of the portfolio fragment, and unbind sets those fields back to null. The
 * fragment calls bind right after inflating its layout and unbind when its view is destroyed, so
 * the fields are only usable between those two calls.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;
import com.lorlalor.skytrade.winvest.widget.MyTabLayout;

public class FragmentMyPortfolio$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.portfolio.FragmentMyPortfolio> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with an error naming the quoted field if the id is absent from
		// the layout, so every one of these ids must exist in the inflated layout.
		view = finder.findRequiredView(source, R.id.btn_account, "field 'btnAccount'");
		// castView converts the found view to the declared field type; a layout whose view has a
		// different class fails here with the same field description.
		target.btnAccount = finder.castView(view, R.id.btn_account, "field 'btnAccount'");
		view = finder.findRequiredView(source, R.id.tab_my_portfolio, "field 'tabMyPortfolio'");
		target.tabMyPortfolio = finder.castView(view, R.id.tab_my_portfolio, "field 'tabMyPortfolio'");
		view = finder.findRequiredView(source, R.id.img_scroll_left, "field 'imgScrollLeft'");
		target.imgScrollLeft = finder.castView(view, R.id.img_scroll_left, "field 'imgScrollLeft'");
		view = finder.findRequiredView(source, R.id.img_scroll_right, "field 'imgScrollRight'");
		target.imgScrollRight = finder.castView(view, R.id.img_scroll_right, "field 'imgScrollRight'");
		view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
		target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
		view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
		target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
		view = finder.findRequiredView(source, R.id.hsv, "field 'hsv'");
		target.hsv = finder.castView(view, R.id.hsv, "field 'hsv'");
		view = finder.findRequiredView(source, R.id.btn_setting, "field 'btnSetting'");
		target.btnSetting = finder.castView(view, R.id.btn_setting, "field 'btnSetting'");
		view = finder.findRequiredView(source, R.id.txt_account, "field 'txtAccount'");
		target.txtAccount = finder.castView(view, R.id.txt_account, "field 'txtAccount'");
		view = finder.findRequiredView(source, R.id.txt_cash, "field 'txtCash'");
		target.txtCash = finder.castView(view, R.id.txt_cash, "field 'txtCash'");
	}

	@Override
	public void unbind(T target) {
		// Clearing every field lets the destroyed view hierarchy be released while the fragment
		// instance lives on.
		target.btnAccount = null;
		target.tabMyPortfolio = null;
		target.imgScrollLeft = null;
		target.imgScrollRight = null;
		target.btnRefresh = null;
		target.txtTitle = null;
		target.hsv = null;
		target.btnSetting = null;
		target.txtAccount = null;
		target.txtCash = null;
	}
}
