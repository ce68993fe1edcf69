/*
 * Routes a tap on a host-message row to that holder's onItemClick, after ButterKnife's debouncing
 * has dropped rapid repeat clicks.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HostMessageClickListener extends DebouncingOnClickListener {
    final HolderHostMessage$$ViewBinder binder;
    final HolderHostMessage message;

    HostMessageClickListener(HolderHostMessage$$ViewBinder binder, HolderHostMessage message) {
        this.binder = binder;
        this.message = message;
    }

    @Override
    public void doClick(View view) {
        message.onItemClick();
    }
}
