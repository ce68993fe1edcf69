/*
 * Click handler for the feedback screen's submit view: the debouncing base class drops rapid
 * repeat clicks, then doClick forwards to FeedbackActivity.submitClick.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackSubmitListener extends DebouncingOnClickListener {
    final FeedbackActivity$$ViewBinder binder;
    final FeedbackActivity activity;

    FeedbackSubmitListener(FeedbackActivity$$ViewBinder binder, FeedbackActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.submitClick();
    }
}
