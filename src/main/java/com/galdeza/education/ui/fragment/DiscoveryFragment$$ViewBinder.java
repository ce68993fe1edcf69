/*
 * Binds the discovery RecyclerView to rvDiscoveryList and routes debounced clicks on the search
 * icon to onSearchClick. unbind clears only the list field, since the search icon has no field.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class DiscoveryFragment$$ViewBinder<T extends DiscoveryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_list, "field 'rvDiscoveryList'");
    target.rvDiscoveryList = finder.castView(view, R.id.home_list, "field 'rvDiscoveryList'");
    view = finder.findRequiredView(source, R.id.iv_main_search, "method 'onSearchClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSearchClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.rvDiscoveryList = null;
  }
}
