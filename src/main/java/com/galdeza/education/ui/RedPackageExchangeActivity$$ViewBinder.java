/*
 * Binds the amount field and the minimum-amount text view to the exchange activity, and wires the
 * next button to exchangeClick. unbind nulls the two stored views but does not remove the button's
 * listener.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity$$ViewBinder;

public class RedPackageExchangeActivity$$ViewBinder<T extends RedPackageExchangeActivity> extends BaseActivity$$ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.et_count, "field 'et_count'");
        target.et_count = finder.castView(view, R.id.et_count, "field 'et_count'");
        view = finder.findRequiredView(source, R.id.limit_redpackage, "field 'limit_redpackage'");
        target.limit_redpackage = finder.castView(view, R.id.limit_redpackage, "field 'limit_redpackage'");
        // The button is looked up only to attach its listener; it is not stored on the activity.
        view = finder.findRequiredView(source, R.id.btn_next, "method 'exchangeClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run its next
        // posted message, so a fast double tap calls exchangeClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.exchangeClick();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.et_count = null;
        target.limit_redpackage = null;
    }
}
