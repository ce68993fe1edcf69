/*
 * Links HolderChatSelf's message, vIcon and vName fields to the row's message, icon and name
 * views. Each lookup fails, naming the quoted field, when the id is absent or the type differs,
 * and unbind nulls the same three fields.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderChatSelf$$ViewBinder<T extends HolderChatSelf> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.message, "field \'message\'");
        target.message = finder.castView(view, R.id.message, "field \'message\'");
        view = finder.findRequiredView(source, R.id.icon, "field \'vIcon\'");
        target.vIcon = finder.castView(view, R.id.icon, "field \'vIcon\'");
        view = finder.findRequiredView(source, R.id.name, "field \'vName\'");
        target.vName = finder.castView(view, R.id.name, "field \'vName\'");
    }

    @Override
    public void unbind(T target) {
        target.message = null;
        target.vIcon = null;
        target.vName = null;
    }

}
