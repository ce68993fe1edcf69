/*
 * Binds three ClassificationFragment fields after the base binder runs: the list, the top summary
 * text and the empty-state layout. unbind nulls the same three after the base unbind, so the
 * fragment does not hold views once its layout is gone.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseLoadFragment$$ViewBinder;

public class ClassificationFragment$$ViewBinder<T extends ClassificationFragment> extends BaseLoadFragment$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'recyclerView'"), R.id.list, "field 'recyclerView'");
        target.topView = finder.castView((View) finder.findRequiredView(source, R.id.top_view, "field 'topView'"), R.id.top_view, "field 'topView'");
        // The empty view is looked up by the platform id android.R.id.empty, not an app id. The
        // layout must declare it under that id, or findRequiredView throws when binding.
        target.empty_view = finder.castView((View) finder.findRequiredView(source, android.R.id.empty, "field 'empty_view'"), android.R.id.empty, "field 'empty_view'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.recyclerView = null;
        target.topView = null;
        target.empty_view = null;
    }
}
