package com.galdeza.education.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class AboutUsActivity$$ViewBinder<T extends com.galdeza.education.ui.AboutUsActivity> extends com.galdeza.education.ui.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.about_app_name, "field 'appName'");
    target.appName = finder.castView(view, R.id.about_app_name, "field 'appName'");
    view = finder.findRequiredView(source, R.id.about_version, "field 'version'");
    target.version = finder.castView(view, R.id.about_version, "field 'version'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.appName = null;
    target.version = null;
  }
}
