/*
 * Binds ActiveListFragment's recyclerView field to the view with id list after the base binder has
 * bound its own fields, and clears it again after the base unbind, so the fragment keeps no
 * detached view.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseLoadFragment$$ViewBinder;

public class ActiveListFragment$$ViewBinder<T extends ActiveListFragment> extends BaseLoadFragment$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'recyclerView'"), R.id.list, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.recyclerView = null;
    }
}
