/*
 * Binds HolderProgramEnd's title field to the R.id.title view and clears it on unbind.
 * findRequiredView fails at bind time if the layout lacks that view.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderProgramEnd$$ViewBinder<T extends HolderProgramEnd> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");

    }

    @Override
    public void unbind(T target) {

        target.title = null;
    }
}
