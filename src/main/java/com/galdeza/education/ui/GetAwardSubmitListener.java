/*
 * Click handler for the award screen's submit view: the debouncing base class drops rapid repeat
 * clicks, then doClick forwards to GetAwardActivity.submitClick.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetAwardSubmitListener extends DebouncingOnClickListener {
    final GetAwardActivity$$ViewBinder binder;
    final GetAwardActivity activity;

    GetAwardSubmitListener(GetAwardActivity$$ViewBinder binder, GetAwardActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.submitClick();
    }
}
