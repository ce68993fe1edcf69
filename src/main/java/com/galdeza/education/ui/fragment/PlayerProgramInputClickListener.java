/*
 * Sends debounced clicks on the PlayerProgramFragment input control to onShowInputView, so rapid
 * taps open the input once.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerProgramInputClickListener extends DebouncingOnClickListener {
    final PlayerProgramFragment$$ViewBinder binder;
    final PlayerProgramFragment target;

    PlayerProgramInputClickListener(PlayerProgramFragment$$ViewBinder binder, PlayerProgramFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onShowInputView();
    }
}
