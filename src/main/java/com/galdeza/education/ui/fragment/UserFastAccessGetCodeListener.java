package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the get-code button. Rapid repeat taps are dropped before reaching
 * getMobileIdentifyCodeClick.
 */
class UserFastAccessGetCodeListener extends DebouncingOnClickListener {
    final UserFastAccessFragment$$ViewBinder binder;
    final UserFastAccessFragment fragment;

    UserFastAccessGetCodeListener(UserFastAccessFragment$$ViewBinder ib, UserFastAccessFragment userFastAccessFragment) {
        this.binder = ib;
        this.fragment = userFastAccessFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.getMobileIdentifyCodeClick();
    }
}
