/*
 * Debounced click handler that passes the clicked view to the VIP fragment's shared onClick
 * method.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipThirdClickListener extends DebouncingOnClickListener {
    final VipFragment$$ViewBinder binder;
    final VipFragment fragment;

    VipThirdClickListener(VipFragment$$ViewBinder it, VipFragment vipFragment) {
        this.binder = it;
        this.fragment = vipFragment;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded so onClick can branch on it.
        fragment.onClick(view);
    }
}
