/*
 * Copies the views of one history row into a HistoryViewHolder and releases them. bind finds each
 * required view by id in the source and casts it to its field's type, so the layout must hold all
 * six ids with matching widget types. unbind sets the same six fields to null. No click listener
 * is attached here; HistoryListAdapter sets its own in onBindViewHolder.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HistoryListAdapter$HistoryViewHolder$$ViewBinder<T extends HistoryListAdapter.HistoryViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.delete_check, "field 'deleteCheck'");
        target.deleteCheck = finder.castView(view, R.id.delete_check, "field 'deleteCheck'");
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.sub_title, "field 'sub_title'");
        target.sub_title = finder.castView(view, R.id.sub_title, "field 'sub_title'");
        view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
        // itemLayout and catalog are declared as LinearLayout, so the views with these ids must be
        // LinearLayouts for the cast to succeed.
        target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
        view = finder.findRequiredView(source, R.id.catalog, "field 'catalog'");
        target.catalog = finder.castView(view, R.id.catalog, "field 'catalog'");
    }

    @Override
    public void unbind(T target) {
        target.deleteCheck = null;
        target.image = null;
        target.title = null;
        target.sub_title = null;
        target.itemLayout = null;
        target.catalog = null;
    }

}
