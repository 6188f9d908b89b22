/*
 * Connects each view field of FragmentCorporateActionNews to its view in the inflated layout, and
 * disconnects them again later. bind runs fifteen lookup-and-cast pairs against the source view.
 * unbind sets the same fifteen fields back to null, so a field added to one method must also be
 * added to the other.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentCorporateActionNews$$ViewBinder<T extends FragmentCorporateActionNews> implements ViewBinder<T> {
	/**
	 * findRequiredView fails with the quoted field description when the id is missing from the
	 * layout. castView converts the found view to the field's declared type and fails with the
	 * same description if the view belongs to another class. Each pair reuses the local view
	 * variable. The order of the pairs does not matter, because each pair touches only its own
	 * field.
	 */
	@Override public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.field_year, "field 'fieldYear'");
		target.fieldYear = finder.castView(view, R.id.field_year, "field 'fieldYear'");
		view = finder.findRequiredView(source, R.id.field_month, "field 'fieldMonth'");
		target.fieldMonth = finder.castView(view, R.id.field_month, "field 'fieldMonth'");
		view = finder.findRequiredView(source, R.id.field_type_1, "field 'fieldType1'");
		target.fieldType1 = finder.castView(view, R.id.field_type_1, "field 'fieldType1'");
		view = finder.findRequiredView(source, R.id.field_type_2, "field 'fieldType2'");
		target.fieldType2 = finder.castView(view, R.id.field_type_2, "field 'fieldType2'");
		view = finder.findRequiredView(source, R.id.rv_date, "field 'rvDate'");
		target.rvDate = finder.castView(view, R.id.rv_date, "field 'rvDate'");
		view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
		target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
		view = finder.findRequiredView(source, R.id.hsv_content, "field 'hsvContent'");
		target.hsvContent = finder.castView(view, R.id.hsv_content, "field 'hsvContent'");
		view = finder.findRequiredView(source, R.id.img_scroll_left, "field 'imgScrollLeft'");
		target.imgScrollLeft = finder.castView(view, R.id.img_scroll_left, "field 'imgScrollLeft'");
		view = finder.findRequiredView(source, R.id.img_scroll_right, "field 'imgScrollRight'");
		target.imgScrollRight = finder.castView(view, R.id.img_scroll_right, "field 'imgScrollRight'");
		view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
		target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
		view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
		target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
		view = finder.findRequiredView(source, R.id.spinner_year, "field 'spinnerYear'");
		target.spinnerYear = finder.castView(view, R.id.spinner_year, "field 'spinnerYear'");
		view = finder.findRequiredView(source, R.id.spinner_month, "field 'spinnerMonth'");
		target.spinnerMonth = finder.castView(view, R.id.spinner_month, "field 'spinnerMonth'");
		view = finder.findRequiredView(source, R.id.spinner_1, "field 'spinner1'");
		target.spinner1 = finder.castView(view, R.id.spinner_1, "field 'spinner1'");
		view = finder.findRequiredView(source, R.id.spinner_2, "field 'spinner2'");
		target.spinner2 = finder.castView(view, R.id.spinner_2, "field 'spinner2'");
	}

	/**
	 * Drops every reference so the fragment holds no views once its view is gone. The fragment
	 * reaches this method through ButterKnife.unbind in onDestroyView.
	 */
	@Override public void unbind(T target) {
		target.fieldYear = null;
		target.fieldMonth = null;
		target.fieldType1 = null;
		target.fieldType2 = null;
		target.rvDate = null;
		target.rvContent = null;
		target.hsvContent = null;
		target.imgScrollLeft = null;
		target.imgScrollRight = null;
		target.btnRefresh = null;
		target.txtTitle = null;
		target.spinnerYear = null;
		target.spinnerMonth = null;
		target.spinner1 = null;
		target.spinner2 = null;
	}
}
