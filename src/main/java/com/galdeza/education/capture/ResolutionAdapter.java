/*
 * Shows each item of a string list as one text row inflated from R.layout.spinner_item_text. It
 * keeps the CaptureControl that created it in a package-visible field.
 */
package com.galdeza.education.capture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdeza.education.R;
import com.galdeza.education.ui.adapter.ArrayListAdapter;

import java.util.List;

class ResolutionAdapter extends ArrayListAdapter<String> {

    final CaptureControl control;

    /**
     * The list is raw, so nothing checks at compile time that its items are Strings, yet getView
     * sets each item as text.
     */
    ResolutionAdapter(CaptureControl control, List items) {
        super(items);
        this.control = control;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Reuses convertView when one is given. The layout's root must be a TextView, because the
        // view is cast directly to set the item text.
        if(convertView == null) {
            // Inflated with the parent for layout params but with attachToRoot false, because the
            // adapter view adds the returned row itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item_text, parent, false);
        }

        ((TextView)view).setText(this.getItem(position));
        return view;
    }

}
