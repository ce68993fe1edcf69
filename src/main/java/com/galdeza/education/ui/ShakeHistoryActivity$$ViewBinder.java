/*
 * Binds the optional shake toolbar into a ShakeHistoryActivity after the base binder's fields and
 * clears it on unbind. If the layout lacks that view, the field stays null.
 */
package com.galdeza.education.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity$$ViewBinder;

public class ShakeHistoryActivity$$ViewBinder<T extends ShakeHistoryActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findOptionalView(source, R.id.shake_toolbar, null);
        target.mToolbar = finder.castView(view, R.id.shake_toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mToolbar = null;
    }
}
