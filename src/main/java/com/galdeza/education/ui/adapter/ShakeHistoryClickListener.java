/*
 * Debounced click handler set up by ShakeHistoryAdapter$Holder$$ViewBinder. After the ButterKnife
 * base class filters rapid repeat clicks, doClick passes the clicked view to the holder's onClick.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShakeHistoryClickListener extends DebouncingOnClickListener {
    final ShakeHistoryAdapter$Holder$$ViewBinder binder;
    final ShakeHistoryAdapter.Holder holder;

    ShakeHistoryClickListener(ShakeHistoryAdapter$Holder$$ViewBinder binder, ShakeHistoryAdapter.Holder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View p0) {
        holder.onClick(p0);
    }
}
