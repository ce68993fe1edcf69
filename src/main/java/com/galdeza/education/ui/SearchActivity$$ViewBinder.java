/*
 * Looks up the search input, search button and clear icon, stores them on SearchActivity, and
 * nulls all three on unbind. No click handlers are set here; the activity attaches its own
 * listeners in bindListeners.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity$$ViewBinder;

public class SearchActivity$$ViewBinder<T extends SearchActivity> extends BaseActivity$$ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Every lookup is required, so the layout must contain all three ids or binding fails.
        view = finder.findRequiredView(source, R.id.search_input, "field 'search_input'");
        target.search_input = finder.castView(view, R.id.search_input, "field 'search_input'");
        view = finder.findRequiredView(source, R.id.search_btn, "field 'search_btn'");
        target.search_btn = finder.castView(view, R.id.search_btn, "field 'search_btn'");
        view = finder.findRequiredView(source, R.id.clear_search, "field 'clear_search'");
        target.clear_search = finder.castView(view, R.id.clear_search, "field 'clear_search'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.search_input = null;
        target.search_btn = null;
        target.clear_search = null;
    }
}
