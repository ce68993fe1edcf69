/*
 * Binds HomeFragment's tab bar, pager and toolbar after the base binder's views, and forwards
 * debounced taps on the channel-settings button to onChannelSeting; unbind clears the same three
 * fields.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import com.galdeza.education.R;

public class HomeFragment$$ViewBinder<T extends com.galdeza.education.ui.fragment.HomeFragment> extends com.galdeza.education.ui.base.BaseLoadFragment$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.home_toolbar, "field 'home_toolbar'");
    target.home_toolbar = finder.castView(view, R.id.home_toolbar, "field 'home_toolbar'");
    // This button has no field; its id is only used to attach the click handler, and a missing
    // view still makes bind throw.
    view = finder.findRequiredView(source, R.id.channel_seting, "method 'onChannelSeting'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onChannelSeting();
        }
      });
  }

  @Override public void unbind(T target) {
    // Only these three fields are nulled here; code reached after unbind must not rely on them.
    super.unbind(target);
    target.tabLayout = null;
    target.viewPager = null;
    target.home_toolbar = null;
  }
}
