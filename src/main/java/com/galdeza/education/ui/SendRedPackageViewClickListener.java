/*
 * A debounced ButterKnife click listener that passes the clicked view unchanged to
 * SendRedPackageActivity.onClick, which chooses the action.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SendRedPackageViewClickListener extends DebouncingOnClickListener {
    final SendRedPackageActivity$$ViewBinder binder;
    final SendRedPackageActivity activity;

    SendRedPackageViewClickListener(SendRedPackageActivity$$ViewBinder sendRedPackageActivity$$ViewBinder,
            SendRedPackageActivity sendRedPackageActivity) {
        this.binder = sendRedPackageActivity$$ViewBinder;
        this.activity = sendRedPackageActivity;
    }

    public void doClick(View view) {
        activity.onClick(view);
    }
}
