/*
 * Sends clicks on the link control of MyRedPackageFragment to its linkClick method, through
 * ButterKnife's DebouncingOnClickListener, so repeated taps within the debounce window are
 * dropped.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyRedPackageLinkClickListener extends DebouncingOnClickListener {
    final MyRedPackageFragment$$ViewBinder binder;
    final MyRedPackageFragment target;

    MyRedPackageLinkClickListener(MyRedPackageFragment$$ViewBinder binder, MyRedPackageFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.linkClick();
    }
}
