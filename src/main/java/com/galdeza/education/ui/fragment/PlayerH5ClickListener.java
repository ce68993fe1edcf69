/*
 * Sends clicks on a PlayerH5Fragment view to its click method, through ButterKnife's
 * DebouncingOnClickListener, so rapid repeat taps produce one call to the fragment.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerH5ClickListener extends DebouncingOnClickListener {
    final PlayerH5Fragment$$ViewBinder binder;
    final PlayerH5Fragment target;

    PlayerH5ClickListener(PlayerH5Fragment$$ViewBinder binder,
                          PlayerH5Fragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.click();
    }
}
