/*
 * Debounced click handler that forwards a login button click to the fast-access fragment's
 * loginClick.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserFastAccessLoginListener extends DebouncingOnClickListener {
    final UserFastAccessFragment$$ViewBinder binder;
    final UserFastAccessFragment fragment;

    UserFastAccessLoginListener(UserFastAccessFragment$$ViewBinder binder, UserFastAccessFragment userFastAccessFragment) {
        this.binder = binder;
        this.fragment = userFastAccessFragment;
    }

    @Override
    public void doClick(View view) {
        // The view is dropped, because loginClick takes no arguments.
        fragment.loginClick();
    }
}
