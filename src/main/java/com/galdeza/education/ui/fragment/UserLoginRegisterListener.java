/*
 * Debounced click handler that calls the login fragment's registerClick when its bound view is
 * tapped.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserLoginRegisterListener extends DebouncingOnClickListener {
    final UserLoginFragment$$ViewBinder binder;
    final UserLoginFragment fragment;

    UserLoginRegisterListener(UserLoginFragment$$ViewBinder binder, UserLoginFragment userLoginFragment) {
        this.binder = binder;
        this.fragment = userLoginFragment;
    }

    @Override
    public void doClick(View view) {
        // The view is not passed on.
        fragment.registerClick();
    }
}
