/*
 * Debounced click listener for CNVipView: each accepted click passes the clicked view to
 * onVipTimeClick, and the ButterKnife base class drops rapid repeats.
 */
package com.galdeza.education.ui.widget.player;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipTimeClickHandler2 extends DebouncingOnClickListener {
    final CNVipView$$ViewBinder binder;
    final CNVipView vipView;

    VipTimeClickHandler2(CNVipView$$ViewBinder binder, CNVipView vipView) {
        this.binder = binder;
        this.vipView = vipView;
    }

    @Override
    public void doClick(View view) {
        vipView.onVipTimeClick(view);
    }
}
