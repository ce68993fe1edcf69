/*
 * A debounced ButterKnife click listener that calls exchangeClick on RedPackageExchangeActivity
 * for every click, whatever view fired it. Debouncing is left to DebouncingOnClickListener.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RedPackageExchangeClickListener extends DebouncingOnClickListener {
    final RedPackageExchangeActivity$$ViewBinder binder;
    final RedPackageExchangeActivity activity;

    RedPackageExchangeClickListener(RedPackageExchangeActivity$$ViewBinder redPackageExchangeActivity$$ViewBinder,
            RedPackageExchangeActivity redPackageExchangeActivity) {
        this.binder = redPackageExchangeActivity$$ViewBinder;
        this.activity = redPackageExchangeActivity;
    }

    public void doClick(View view) {
        activity.exchangeClick();
    }
}
