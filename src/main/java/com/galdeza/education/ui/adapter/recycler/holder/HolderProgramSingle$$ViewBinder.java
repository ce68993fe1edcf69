/*
 * Binds HolderProgramSingle's cover image, title and subtitle by id and gives the cover a click
 * listener built from this binder and the holder. unbind nulls the three fields.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderProgramSingle$$ViewBinder<T extends HolderProgramSingle> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_1, "field 'view_1' and method 'onClick'");
        target.view_1 = finder.castView(view, R.id.view_1, "field 'view_1'");
        // Only view_1 receives a listener here; the title and subtitle get none.
        view.setOnClickListener(new ProgramSingleClickListener(this, target));
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.subTitle, "field 'subTitle'");
        target.subTitle = finder.castView(view, R.id.subTitle, "field 'subTitle'");
    }

    @Override
    public void unbind(T target) {

        target.view_1 = null;
        target.title = null;
        target.subTitle = null;
    }
}
