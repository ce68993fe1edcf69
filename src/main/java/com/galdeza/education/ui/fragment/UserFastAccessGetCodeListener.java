/*
 * Debounced click handler that starts a verification code request by calling the fast-access
 * fragment's getMobileIdentifyCodeClick.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserFastAccessGetCodeListener extends DebouncingOnClickListener {
    final UserFastAccessFragment$$ViewBinder binder;
    final UserFastAccessFragment fragment;

    UserFastAccessGetCodeListener(UserFastAccessFragment$$ViewBinder binder, UserFastAccessFragment userFastAccessFragment) {
        this.binder = binder;
        this.fragment = userFastAccessFragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on, because the fragment's method takes no arguments.
        fragment.getMobileIdentifyCodeClick();
    }
}
