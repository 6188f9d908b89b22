/*
 * Connects the stock ranking screen's widget fields to views in an inflated layout, and
 * disconnects them again. ButterKnife calls bind when the fragment binds its view and unbind when
 * it unbinds it, so bind must run before any of these fields are used and unbind runs after the
 * last use. Each field is looked up by a resource id and cast to its declared widget type, and
 * unbind resets the same eleven fields to null.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import butterknife.ButterKnife;

public class FragmentStockRanking$$ViewBinder<T extends FragmentStockRanking> implements ButterKnife.ViewBinder<T> {

	/**
	 * Each lookup goes through findRequiredView, which fails with an exception naming the field
	 * when the id is missing from the layout. castView then converts the view to the field's
	 * widget type, so a layout whose id points at a different widget kind also fails here rather
	 * than later.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		target.fieldType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.field_type, "field 'fieldType'"), R.id.field_type, "field 'fieldType'");
		target.fieldType1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.field_type_1, "field 'fieldType1'"), R.id.field_type_1, "field 'fieldType1'");
		target.rvCode = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_code, "field 'rvCode'"), R.id.rv_code, "field 'rvCode'");
		target.rvContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"), R.id.rv_content, "field 'rvContent'");
		target.hsvContent = (MyHorizontalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.hsv_content, "field 'hsvContent'"), R.id.hsv_content, "field 'hsvContent'");
		target.imgScrollLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_scroll_left, "field 'imgScrollLeft'"), R.id.img_scroll_left, "field 'imgScrollLeft'");
		target.imgScrollRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_scroll_right, "field 'imgScrollRight'"), R.id.img_scroll_right, "field 'imgScrollRight'");
		target.btnRefresh = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'"), R.id.btn_refresh, "field 'btnRefresh'");
		target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
		target.spinnerLeft = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_left, "field 'spinnerLeft'"), R.id.spinner_left, "field 'spinnerLeft'");
		target.spinnerRight = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_right, "field 'spinnerRight'"), R.id.spinner_right, "field 'spinnerRight'");
	}

	/**
	 * Sets every bound field back to null so the fragment holds no reference to views that are
	 * being destroyed.
	 */
	@Override
	public void unbind(T target) {
		target.fieldType = null;
		target.fieldType1 = null;
		target.rvCode = null;
		target.rvContent = null;
		target.hsvContent = null;
		target.imgScrollLeft = null;
		target.imgScrollRight = null;
		target.btnRefresh = null;
		target.txtTitle = null;
		target.spinnerLeft = null;
		target.spinnerRight = null;
	}
}
