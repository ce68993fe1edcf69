/*
 * Binds the nested RecyclerView with id item_recycler_view into
 * HolderProgramHorizontal.recyclerView. findRequiredView fails if that view is absent, and unbind
 * sets the field back to null.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderProgramHorizontal$$ViewBinder<T extends HolderProgramHorizontal> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.item_recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {

        target.recyclerView = null;
    }
}
