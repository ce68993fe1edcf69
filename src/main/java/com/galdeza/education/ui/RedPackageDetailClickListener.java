/*
 * A debounced ButterKnife click listener that calls finishClick on
 * RedPackageExchangeDetailActivity for any click. Which view was tapped makes no difference, and
 * debouncing is left to DebouncingOnClickListener.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RedPackageDetailClickListener extends DebouncingOnClickListener {
    final RedPackageExchangeDetailActivity$$ViewBinder binder;
    final RedPackageExchangeDetailActivity activity;

    RedPackageDetailClickListener(RedPackageExchangeDetailActivity$$ViewBinder redPackageExchangeDetailActivity$$ViewBinder,
            RedPackageExchangeDetailActivity redPackageExchangeDetailActivity) {
        this.binder = redPackageExchangeDetailActivity$$ViewBinder;
        this.activity = redPackageExchangeDetailActivity;
    }

    public void doClick(View view) {
        activity.finishClick();
    }
}
