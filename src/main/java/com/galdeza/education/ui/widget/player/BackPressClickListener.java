/*
 * Debounced click listener that forwards a click to the player's onBackPress; it keeps the binder
 * that created it, but doClick only uses the player.
 */
package com.galdeza.education.ui.widget.player;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackPressClickListener
        extends DebouncingOnClickListener {
    final CNMediaPlayer$$ViewBinder binder;
    final CNMediaPlayer player;

    BackPressClickListener(CNMediaPlayer$$ViewBinder binder, CNMediaPlayer player) {
        this.binder = binder;
        this.player = player;
    }

    @Override
    public void doClick(View view)
    {
        player.onBackPress();
    }
}
