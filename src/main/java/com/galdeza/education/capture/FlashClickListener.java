/*
 * Debounced click handler for the flash button. Butter Knife's Finder casts the clicked view to
 * ImageButton, and the names passed only label the error if the cast fails. The button is then
 * handed to CaptureControl.flash_click.
 */
package com.galdeza.education.capture;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 *
 *打开Flash闪光灯监听
 *
 */
class FlashClickListener extends DebouncingOnClickListener {

    final CaptureControl$$ViewBinder binder;

    final CaptureControl control;

    final ButterKnife.Finder finder;

    FlashClickListener(CaptureControl$$ViewBinder binder, CaptureControl control, ButterKnife.Finder finder) {
        this.binder = binder;
        this.control = control;
        this.finder = finder;
    }

    public void doClick(View view) {
        ImageButton button = this.finder.castParam(view, "doClick", 0, "flash_click", 0);
        this.control.flash_click(button);
    }

}
