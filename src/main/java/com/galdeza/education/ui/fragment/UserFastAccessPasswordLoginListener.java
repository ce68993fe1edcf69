package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the password-login button. Rapid repeat taps are dropped before reaching
 * loginClick.
 */
class UserFastAccessPasswordLoginListener extends DebouncingOnClickListener {
    final UserFastAccessPasswordFragment$$ViewBinder binder;
    final UserFastAccessPasswordFragment fragment;

    UserFastAccessPasswordLoginListener(UserFastAccessPasswordFragment$$ViewBinder ib, UserFastAccessPasswordFragment userFastAccessPasswordFragment) {
        this.binder = ib;
        this.fragment = userFastAccessPasswordFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.loginClick();
    }
}
