/*
 * Binds the series list view from the inflated layout to the activity's field after the base
 * binder runs, and nulls that field on unbind.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity$$ViewBinder;

public class ProgramSeriesActivity$$ViewBinder<T extends ProgramSeriesActivity> extends BaseActivity$$ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with this description if the layout has no series_list view, so
        // the layout and field must stay in step.
        view = finder.findRequiredView(source, R.id.series_list, "field 'seriesList'");
        target.seriesList = finder.castView(view, R.id.series_list, "field 'seriesList'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.seriesList = null;
    }
}
