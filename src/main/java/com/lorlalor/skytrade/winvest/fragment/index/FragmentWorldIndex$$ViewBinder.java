/*
 * Looks up the two list views of a FragmentWorldIndex layout by id and stores them in the
 * fragment's fields; findRequiredView fails if either id is missing from the layout.
 */
package com.lorlalor.skytrade.winvest.fragment.index;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ListView;

import com.lorlalor.skytrade.winvest.R;

public class FragmentWorldIndex$$ViewBinder<T extends FragmentWorldIndex> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lv_world_indices, "field 'lvWorldIndices'");
        target.lvWorldIndices = (ListView) finder.castView(view, R.id.lv_world_indices, "field 'lvWorldIndices'");
        view = (View) finder.findRequiredView(source, R.id.lv_currencies, "field 'lvCurrencies'");
        target.lvCurrencies = (ListView) finder.castView(view, R.id.lv_currencies, "field 'lvCurrencies'");
    }

    /**
     * Clears both fields so the fragment holds no views after its view is torn down.
     */
    @Override public void unbind(T target) {
        target.lvWorldIndices = null;
        target.lvCurrencies = null;
    }
}
