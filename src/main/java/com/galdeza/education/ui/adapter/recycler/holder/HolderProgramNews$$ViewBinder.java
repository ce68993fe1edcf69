/*
 * Binds HolderProgramNews's image, two message views and share button by id. It also attaches a
 * click listener, built from this binder and the holder, to the share button, and unbind clears
 * all four fields.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderProgramNews$$ViewBinder<T extends HolderProgramNews> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'imageview'");
        target.imageview = finder.castView(view, R.id.image, "field 'imageview'");
        view = finder.findRequiredView(source, R.id.msg_1, "field 'msg_1'");
        target.msg_1 = finder.castView(view, R.id.msg_1, "field 'msg_1'");
        view = finder.findRequiredView(source, R.id.msg_2, "field 'msg_2'");
        target.msg_2 = finder.castView(view, R.id.msg_2, "field 'msg_2'");
        // This one view is both stored as share and given the listener, so the field and the click
        // target are the same button.
        view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onShare'");
        target.share = finder.castView(view, R.id.share, "field 'share'");
        view.setOnClickListener(new ProgramNewsClickListener(this, target));
    }

    @Override
    public void unbind(T target) {

        target.imageview = null;
        target.msg_1 = null;
        target.msg_2 = null;
        target.share = null;
    }
}
