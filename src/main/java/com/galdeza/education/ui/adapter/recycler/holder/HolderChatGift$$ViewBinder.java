/*
 * Connects HolderChatGift's message text, sender avatar, gift icon and sender name to their views
 * by id. The field names differ from the ids (icon becomes vIcon, message_icon becomes
 * mMessageIcon, name becomes vName), and the quoted strings name the fields. unbind clears all
 * four fields.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderChatGift$$ViewBinder<T extends HolderChatGift> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with its quoted field name if the id is absent or the view has a
        // different type.
        view = finder.findRequiredView(source, R.id.message, "field \'message\'");
        target.message = finder.castView(view, R.id.message, "field \'message\'");
        view = finder.findRequiredView(source, R.id.icon, "field \'vIcon\'");
        target.vIcon = finder.castView(view, R.id.icon, "field \'vIcon\'");
        view = finder.findRequiredView(source, R.id.message_icon, "field \'mMessageIcon\'");
        target.mMessageIcon = finder.castView(view, R.id.message_icon, "field \'mMessageIcon\'");
        view = finder.findRequiredView(source, R.id.name, "field \'vName\'");
        target.vName = finder.castView(view, R.id.name, "field \'vName\'");
    }

    @Override
    public void unbind(T target) {
        target.message = null;
        target.vIcon = null;
        target.mMessageIcon = null;
        target.vName = null;
    }

}
