/*
 * Forwards each touch on the bound view to RecordVideoFragment.onTouch and returns its result, so
 * the fragment alone decides whether the event is consumed.
 */
package com.galdeza.education.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class RecordVideoTouchListener implements View.OnTouchListener {
    final RecordVideoFragment$$ViewBinder binder;
    final RecordVideoFragment fragment;

    RecordVideoTouchListener(RecordVideoFragment$$ViewBinder viewBinder, RecordVideoFragment target) {
        binder = viewBinder;
        fragment = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return fragment.onTouch(view, event);
    }
}
