/*
 * Binds ConfigFragment's configList field to the config_list view and clears it on unbind. It has
 * no base binder, so it implements the binder interface directly.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class ConfigFragment$$ViewBinder<T extends ConfigFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.configList = finder.castView((View) finder.findRequiredView(source, R.id.config_list, "field 'configList'"), R.id.config_list, "field 'configList'");
    }

    @Override public void unbind(T target) {
        target.configList = null;
    }
}
