/*
 * Wires a HolderProgramVertical to its layout. bind looks up each poster, title and the second and
 * third layouts by resource id, casts them into the holder's fields, and gives all three layouts
 * click listeners. unbind clears the fields again. Binding must happen before setData, which
 * writes into these views. findRequiredView receives a description that names what is missing when
 * an id is absent.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderProgramVertical$$ViewBinder<T extends HolderProgramVertical> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_1, "field 'image_1'");
        target.image_1 = finder.castView(view, R.id.image_1, "field 'image_1'");
        view = finder.findRequiredView(source, R.id.image_2, "field 'image_2'");
        target.image_2 = finder.castView(view, R.id.image_2, "field 'image_2'");
        view = finder.findRequiredView(source, R.id.image_3, "field 'image_3'");
        target.image_3 = finder.castView(view, R.id.image_3, "field 'image_3'");
        view = finder.findRequiredView(source, R.id.title_1, "field 'title_1'");
        target.title_1 = finder.castView(view, R.id.title_1, "field 'title_1'");
        view = finder.findRequiredView(source, R.id.title_2, "field 'title_2'");
        target.title_2 = finder.castView(view, R.id.title_2, "field 'title_2'");
        view = finder.findRequiredView(source, R.id.title_3, "field 'title_3'");
        target.title_3 = finder.castView(view, R.id.title_3, "field 'title_3'");
        view = finder.findRequiredView(source, R.id.layout_2, "field 'layout_2' and method 'onClick'");
        target.layout_2 = finder.castView(view, R.id.layout_2, "field 'layout_2'");
        // layout_2 is both stored and made clickable, so the holder can toggle its visibility and
        // also receive taps from it.
        view.setOnClickListener(new ProgramVerticalClickListener(this, target));
        view = finder.findRequiredView(source, R.id.layout_3, "field 'layout_3' and method 'onClick'");
        target.layout_3 = finder.castView(view, R.id.layout_3, "field 'layout_3'");
        view.setOnClickListener(new ProgramVerticalClickListenerB(this, target));
        // layout_1 gets only a listener and no field, since the holder never changes its
        // visibility.
        view = finder.findRequiredView(source, R.id.layout_1, "method 'onClick'");
        view.setOnClickListener(new ProgramVerticalClickListenerC(this, target));
    }

    /**
     * Only the fields are cleared here; the listeners attached in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.image_1 = null;
        target.image_2 = null;
        target.image_3 = null;
        target.title_1 = null;
        target.title_2 = null;
        target.title_3 = null;
        target.layout_2 = null;
        target.layout_3 = null;
    }
}
