/*
 * Binds the shake screen's views into a ShakeActivity and releases them again. bind first lets the
 * base binder fill the inherited fields. It then looks up each view ID in the source and casts the
 * view into the matching target field; the quoted field names only label errors. Four of the views
 * must exist, while the toolbar is optional. unbind clears the same five fields after the base
 * class clears its own.
 */
package com.galdeza.education.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity$$ViewBinder;

public class ShakeActivity$$ViewBinder<T extends ShakeActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.relativeLayout, "field 'mRelativeLayout'");
        target.mRelativeLayout = finder.castView(view, R.id.relativeLayout, "field 'mRelativeLayout'");
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        view = finder.findRequiredView(source, R.id.relativeLayout_shake_load, "field 'mRelativeLayout_shake_load'");
        target.mRelativeLayout_shake_load = finder.castView(view, R.id.relativeLayout_shake_load, "field 'mRelativeLayout_shake_load'");
        // No description is passed because a missing toolbar is allowed; the field then stays
        // null, and setupToolbar checks for that.
        view = finder.findOptionalView(source, R.id.shake_toolbar, null);
        target.mToolbar = finder.castView(view, R.id.shake_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.shake_image, "field 'shake_image'");
        target.shake_image = finder.castView(view, R.id.shake_image, "field 'shake_image'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mRelativeLayout = null;
        target.container = null;
        target.mRelativeLayout_shake_load = null;
        target.mToolbar = null;
        target.shake_image = null;
    }
}
