/*
 * Binds HolderProgramTwo's two covers, two titles, two descriptions and the second column's layout
 * by id. Each cover gets its own click listener object, built from this binder and the holder, and
 * unbind nulls all seven fields. findRequiredView makes every one of these views mandatory in the
 * layout.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderProgramTwo$$ViewBinder<T extends HolderProgramTwo> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_1, "field 'view_1' and method 'onClick'");
        target.view_1 = finder.castView(view, R.id.view_1, "field 'view_1'");
        // view is reassigned on the next line, so the listener must be set here or it would land
        // on view_2 instead.
        view.setOnClickListener(new ProgramTwoClickListener(this, target));
        view = finder.findRequiredView(source, R.id.view_2, "field 'view_2' and method 'onClick'");
        target.view_2 = finder.castView(view, R.id.view_2, "field 'view_2'");
        view.setOnClickListener(new ProgramTwoClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.title_1, "field 'title_1'");
        target.title_1 = finder.castView(view, R.id.title_1, "field 'title_1'");
        view = finder.findRequiredView(source, R.id.title_2, "field 'title_2'");
        target.title_2 = finder.castView(view, R.id.title_2, "field 'title_2'");
        view = finder.findRequiredView(source, R.id.desc_1, "field 'desc_1'");
        target.desc_1 = finder.castView(view, R.id.desc_1, "field 'desc_1'");
        view = finder.findRequiredView(source, R.id.desc_2, "field 'desc_2'");
        target.desc_2 = finder.castView(view, R.id.desc_2, "field 'desc_2'");
        // layout_2 is kept as a field so the holder can hide the whole second column when there is
        // no second program.
        view = finder.findRequiredView(source, R.id.layout_2, "field 'layout_2'");
        target.layout_2 = finder.castView(view, R.id.layout_2, "field 'layout_2'");
    }

    @Override
    public void unbind(T target) {

        target.view_1 = null;
        target.view_2 = null;
        target.title_1 = null;
        target.title_2 = null;
        target.desc_1 = null;
        target.desc_2 = null;
        target.layout_2 = null;
    }
}
