/*
 * Connects FragmentForum's fieldType and rvForum to the views with ids field_type and rv_forum,
 * failing with the quoted description when one is missing or of the wrong type. unbind clears both
 * fields once the view is gone.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lorlalor.skytrade.winvest.R;

public class FragmentForum$$ViewBinder<T extends FragmentForum> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.field_type, "field 'fieldType'");
        target.fieldType = finder.castView(view, R.id.field_type, "field 'fieldType'");
        view = finder.findRequiredView(source, R.id.rv_forum, "field 'rvForum'");
        target.rvForum = finder.castView(view, R.id.rv_forum, "field 'rvForum'");
    }

    @Override
    public void unbind(T target) {
        target.fieldType = null;
        target.rvForum = null;
    }
}
