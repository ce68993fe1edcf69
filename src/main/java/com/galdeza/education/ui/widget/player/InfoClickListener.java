/*
 * Debounced click listener that passes the clicked view to CNInteractionItemInfo.onClick; the
 * binder reference is stored but never read here.
 */
package com.galdeza.education.ui.widget.player;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoClickListener
        extends DebouncingOnClickListener {
    final CNInteractionItemInfo$$ViewBinder binder;
    final CNInteractionItemInfo info;

    InfoClickListener(CNInteractionItemInfo$$ViewBinder binder, CNInteractionItemInfo info) {
        this.binder = binder;
        this.info = info;
    }

    @Override
    public void doClick(View view)
    {
        info.onClick(view);
    }
}
