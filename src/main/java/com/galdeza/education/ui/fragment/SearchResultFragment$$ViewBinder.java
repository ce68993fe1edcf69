/*
 * Connects the search result fragment to its layout after the base binder runs: it binds the view
 * pager, the tab indicator and the empty-result text, and makes the empty-result text call back
 * into the target on click. unbind clears the three fields after the base unbind.
 */
package com.galdeza.education.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseLoadFragment$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class SearchResultFragment$$ViewBinder<T extends SearchResultFragment> extends BaseLoadFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'viewpager_indicator'");
    target.viewpager_indicator = finder.castView(view, R.id.indicator, "field 'viewpager_indicator'");
    view = finder.findRequiredView(source, R.id.empty_text_null, "field 'empty_text_null' and method 'nullClick'");
    target.empty_text_null = finder.castView(view, R.id.empty_text_null, "field 'empty_text_null'");
    // The listener holds this binder and the target; the description string names both the field
    // and the method nullClick.
    view.setOnClickListener(new SearchResultNullClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.viewpager = null;
    target.viewpager_indicator = null;
    target.empty_text_null = null;
  }
}
