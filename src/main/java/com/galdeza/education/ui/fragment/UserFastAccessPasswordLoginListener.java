/*
 * Debounced click handler that forwards a click to the fast-access password fragment's loginClick.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserFastAccessPasswordLoginListener extends DebouncingOnClickListener {
    final UserFastAccessPasswordFragment$$ViewBinder binder;
    final UserFastAccessPasswordFragment fragment;

    UserFastAccessPasswordLoginListener(UserFastAccessPasswordFragment$$ViewBinder binder, UserFastAccessPasswordFragment userFastAccessPasswordFragment) {
        this.binder = binder;
        this.fragment = userFastAccessPasswordFragment;
    }

    @Override
    public void doClick(View view) {
        // The view is dropped, because loginClick takes no arguments and decides its own action.
        fragment.loginClick();
    }
}
