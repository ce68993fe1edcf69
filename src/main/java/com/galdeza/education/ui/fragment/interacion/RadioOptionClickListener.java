/*
 * Forwards a debounced click inside one InteractionRadioFragment.ViewSet to that ViewSet's
 * onClick, casting the view through ButterKnife's Finder on every click.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds clicks inside an InteractionRadioFragment.ViewSet. The Finder is kept because onClick
 * takes an ImageView, not a plain View.
 */
class RadioOptionClickListener extends DebouncingOnClickListener {
    /**
     * Held from binding time and used at every click, not only while binding.
     */
    final ButterKnife.Finder finder;
    final InteractionRadioFragment$ViewSet$$ViewBinder binder;
    final InteractionRadioFragment.ViewSet viewSet;

    /**
     * Each instance serves one ViewSet, so clicks in different sets reach different onClick
     * receivers.
     */
    RadioOptionClickListener(InteractionRadioFragment$ViewSet$$ViewBinder binder, InteractionRadioFragment.ViewSet viewSet, ButterKnife.Finder finder) {
        this.binder = binder;
        this.viewSet = viewSet;
        this.finder = finder;
    }

    @Override
    public void doClick(View view) {
        // castParam requires the clicked view to be an ImageView. The name and index arguments
        // only label the error raised when it is not.
        this.viewSet.onClick((ImageView) this.finder.castParam(view, "doClick", 0, "onClick", 0));
    }
}
