/*
 * Binds the settings screen's list view onto its settingList field after the base binding, and
 * clears that field again on unbind.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class SettingActivity$$ViewBinder<T extends com.galdeza.education.ui.SettingActivity>
        extends com.galdeza.education.ui.base.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.settingList = finder.castView((View) finder.findRequiredView(source, R.id.setting_list, "field 'settingList'"), R.id.setting_list, "field 'settingList'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.settingList = null;
    }
}
