/*
 * Calls nullClick() on SearchResultFragment when the bound view is clicked; the
 * DebouncingOnClickListener base filters rapid repeat clicks before doClick is reached.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchResultNullClickListener extends DebouncingOnClickListener {
    final SearchResultFragment$$ViewBinder binder;
    final SearchResultFragment fragment;

    SearchResultNullClickListener(SearchResultFragment$$ViewBinder viewBinder, SearchResultFragment target) {
        binder = viewBinder;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.nullClick();
    }
}
