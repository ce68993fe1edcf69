/*
 * Forwards each touch on the bound view to RecordLiveFragment.onTouch and returns its result, so
 * the fragment alone decides whether the event is consumed.
 */
package com.galdeza.education.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class RecordLiveTouchListener implements View.OnTouchListener {
    final RecordLiveFragment$$ViewBinder binder;
    final RecordLiveFragment fragment;

    RecordLiveTouchListener(RecordLiveFragment$$ViewBinder viewBinder, RecordLiveFragment target) {
        binder = viewBinder;
        fragment = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return fragment.onTouch(view, event);
    }
}
