/*
 * Binds HolderProgramLive's three views by id: R.id.image goes to imageview, and msg_1 and msg_2
 * go to the fields of the same names. Each lookup goes through findRequiredView, so a layout
 * missing any of them fails at bind time. unbind nulls all three fields.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderProgramLive$$ViewBinder<T extends HolderProgramLive> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'imageview'");
        target.imageview = finder.castView(view, R.id.image, "field 'imageview'");
        view = finder.findRequiredView(source, R.id.msg_1, "field 'msg_1'");
        target.msg_1 = finder.castView(view, R.id.msg_1, "field 'msg_1'");
        view = finder.findRequiredView(source, R.id.msg_2, "field 'msg_2'");
        target.msg_2 = finder.castView(view, R.id.msg_2, "field 'msg_2'");
    }

    @Override
    public void unbind(T target) {

        target.imageview = null;
        target.msg_1 = null;
        target.msg_2 = null;
    }
}
