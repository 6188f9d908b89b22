/*
 * Fills the ten view fields of FragmentStockRecommendation from an inflated layout and clears them
 * again. bind looks up each id in the source, and unbind sets the same fields back to null. The
 * fragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so the
 * fields are only set while its view exists.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

public class FragmentStockRecommendation$$ViewBinder<T extends FragmentStockRecommendation> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the given description if the id is absent from the layout, and
    // castView converts the found view to the field's type, again reporting the description on a
    // mismatch.
    target.btnRefresh = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'"),
        R.id.btn_refresh, "field 'btnRefresh'");
    target.rvCode = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_code, "field 'rvCode'"),
        R.id.rv_code, "field 'rvCode'");
    target.rvContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"),
        R.id.rv_content, "field 'rvContent'");
    target.hsvContent = (MyHorizontalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.hsv_content, "field 'hsvContent'"),
        R.id.hsv_content, "field 'hsvContent'");
    target.imgScrollLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_scroll_left, "field 'imgScrollLeft'"),
        R.id.img_scroll_left, "field 'imgScrollLeft'");
    target.imgScrollRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_scroll_right, "field 'imgScrollRight'"),
        R.id.img_scroll_right, "field 'imgScrollRight'");
    target.fieldSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.field_search, "field 'fieldSearch'"),
        R.id.field_search, "field 'fieldSearch'");
    target.btnSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'"),
        R.id.btn_search, "field 'btnSearch'");
    // viewBg is a plain View field, so no castView step is needed here.
    target.viewBg = (View) finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.lvCode = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_code, "field 'lvCode'"),
        R.id.lv_code, "field 'lvCode'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field stops the fragment from holding views after its view hierarchy
    // has been destroyed; any later access before the next bind gets null.
    target.btnRefresh = null;
    target.rvCode = null;
    target.rvContent = null;
    target.hsvContent = null;
    target.imgScrollLeft = null;
    target.imgScrollRight = null;
    target.fieldSearch = null;
    target.btnSearch = null;
    target.viewBg = null;
    target.lvCode = null;
  }
}
