/*
 * Sends clicks on the close control of LotterryH5Fragment to its close method, with ButterKnife's
 * debouncing, so repeat taps close once.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LotterryH5CloseListener extends DebouncingOnClickListener {
    final LotterryH5Fragment$$ViewBinder binder;
    final LotterryH5Fragment target;

    LotterryH5CloseListener(LotterryH5Fragment$$ViewBinder binder, LotterryH5Fragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.close();
    }
}
