/*
 * Debounced click handler that passes the clicked view to the login fragment's shared OnClick
 * method.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserLoginLinkClickListener extends DebouncingOnClickListener {
    final UserLoginFragment$$ViewBinder binder;
    final UserLoginFragment fragment;

    UserLoginLinkClickListener(UserLoginFragment$$ViewBinder binder, UserLoginFragment userLoginFragment) {
        this.binder = binder;
        this.fragment = userLoginFragment;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded so OnClick can tell which control fired.
        fragment.OnClick(view);
    }
}
