/*
 * Binds MainActivity's three view fields on top of whatever the base binder binds: bind looks up
 * each required view by id in the source and casts it into the matching target field. unbind calls
 * the base unbind and then nulls the same three fields.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class MainActivity$$ViewBinder<T extends com.galdeza.education.ui.MainActivity> extends com.galdeza.education.ui.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.guide_pager, "field 'guidePager'");
    target.guidePager = finder.castView(view, R.id.guide_pager, "field 'guidePager'");
    view = finder.findRequiredView(source, R.id.welcomeAdView, "field 'welcomeAdView'");
    target.welcomeAdView = finder.castView(view, R.id.welcomeAdView, "field 'welcomeAdView'");
    // The tab host is found by the platform's tabhost id, not an app resource id.
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
    target.mTabHost = finder.castView(view, android.R.id.tabhost, "field 'mTabHost'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.guidePager = null;
    target.welcomeAdView = null;
    target.mTabHost = null;
  }
}
