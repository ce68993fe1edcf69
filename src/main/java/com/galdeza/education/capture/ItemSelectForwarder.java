/*
 * Adapter item-click listener that passes parent, view, position and id unchanged to
 * CaptureControl.onItemClick. It is not a debouncing listener, so every item click is forwarded.
 */
package com.galdeza.education.capture;

import android.view.View;
import android.widget.AdapterView;

class ItemSelectForwarder implements AdapterView.OnItemClickListener {

    final CaptureControl$$ViewBinder binder;

    final CaptureControl control;

    ItemSelectForwarder(CaptureControl$$ViewBinder binder, CaptureControl control) {
        this.binder = binder;
        this.control = control;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.control.onItemClick(parent, view, position, id);
    }

}
