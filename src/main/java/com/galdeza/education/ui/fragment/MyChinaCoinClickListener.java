/*
 * Sends debounced clicks on a MyChinaCoinFragment view to the fragment's onClick, passing the
 * clicked view so the shared handler can branch on it.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyChinaCoinClickListener extends DebouncingOnClickListener {
    final MyChinaCoinFragment$$ViewBinder binder;
    final MyChinaCoinFragment target;

    MyChinaCoinClickListener(MyChinaCoinFragment$$ViewBinder binder, MyChinaCoinFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
