/*
 * Debounced click handler for the live-screen flash button. Butter Knife's Finder casts the
 * clicked view to RotateableImageButton, and the names passed only label the error if the cast
 * fails. The button is then handed to CaptureLiveControl.onFlash.
 */
package com.galdeza.education.capture;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 *
 * 开播画面点击FlashuButton闪光灯监听
 *
 */
class LiveFlashClickListener extends DebouncingOnClickListener {

    final CaptureLiveControl$$ViewBinder binder;
    final CaptureLiveControl control;
    final ButterKnife.Finder finder;

    LiveFlashClickListener(CaptureLiveControl$$ViewBinder binder, CaptureLiveControl control, ButterKnife.Finder finder) {
        this.binder = binder;
        this.control = control;
        this.finder = finder;
    }

    public void doClick(View view) {
        RotateableImageButton button = this.finder.castParam(view, "doClick", 0, "onFlash", 0);
        this.control.onFlash(button);
    }

}
