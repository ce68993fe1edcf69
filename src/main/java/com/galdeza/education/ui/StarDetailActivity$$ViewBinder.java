/*
 * Binds the required little_line view into StarDetailActivity's view field after the base binder
 * and clears it on unbind. It is stored as a plain View, so no cast is made.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity$$ViewBinder;

public class StarDetailActivity$$ViewBinder<T extends StarDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.little_line, "field 'view'");
        target.view = view;
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.view = null;
    }
}
