/*
 * Calls registerClick() on RegisterByMobileFragment when the bound view is clicked; the
 * DebouncingOnClickListener base filters rapid repeat clicks before doClick is reached.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterByMobileRegisterListener extends DebouncingOnClickListener {
    final RegisterByMobileFragment$$ViewBinder binder;
    final RegisterByMobileFragment fragment;

    RegisterByMobileRegisterListener(RegisterByMobileFragment$$ViewBinder viewBinder, RegisterByMobileFragment target) {
        binder = viewBinder;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.registerClick();
    }
}
