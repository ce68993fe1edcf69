/*
 * Connects HolderChatSendRedPackage's text, avatar and name fields and its red-package container
 * to the row's views by id; unbind clears all four.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderChatSendRedPackage$$ViewBinder<T extends HolderChatSendRedPackage> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.message, "field \'message\'");
        target.message = finder.castView(view, R.id.message, "field \'message\'");
        view = finder.findRequiredView(source, R.id.icon, "field \'vIcon\'");
        target.vIcon = finder.castView(view, R.id.icon, "field \'vIcon\'");
        view = finder.findRequiredView(source, R.id.name, "field \'vName\'");
        target.vName = finder.castView(view, R.id.name, "field \'vName\'");
        // The container is kept as a plain View, so no castView step is needed; like the other
        // lookups, findRequiredView fails with the quoted name if the id is missing.
        view = finder.findRequiredView(source, R.id.redpackage_layout, "field \'layout\'");
        target.layout = view;
    }

    @Override
    public void unbind(T target) {
        target.message = null;
        target.vIcon = null;
        target.vName = null;
        target.layout = null;
    }

}
