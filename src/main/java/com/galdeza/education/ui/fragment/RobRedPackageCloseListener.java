/*
 * Calls close() on RobRedPackageFragment when the bound view is clicked; the
 * DebouncingOnClickListener base filters rapid repeat clicks before doClick is reached.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RobRedPackageCloseListener extends DebouncingOnClickListener {
    final RobRedPackageFragment$$ViewBinder binder;
    final RobRedPackageFragment fragment;

    RobRedPackageCloseListener(RobRedPackageFragment$$ViewBinder viewBinder, RobRedPackageFragment target) {
        binder = viewBinder;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.close();
    }
}
