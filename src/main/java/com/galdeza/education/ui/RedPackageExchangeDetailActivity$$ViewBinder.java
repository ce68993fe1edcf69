/*
 * Binds the amount TextView to the withdrawal detail activity and routes finish-button clicks
 * through a debouncing listener to finishClick. unbind clears only the stored count view.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity$$ViewBinder;

public class RedPackageExchangeDetailActivity$$ViewBinder<T extends RedPackageExchangeDetailActivity> extends BaseActivity$$ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // If the layout lacks R.id.count, binding fails with the field description given here.
        view = finder.findRequiredView(source, R.id.count, "field 'count'");
        target.count = finder.castView(view, R.id.count, "field 'count'");
        view = finder.findRequiredView(source, R.id.btn_finish, "method 'finishClick'");
        // Debouncing keeps a quick double tap from calling finishClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.finishClick();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.count = null;
    }
}
