/*
 * On click, hands the adapter's item at the captured position to the charge listener.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

class MemberChargeClickListener implements View.OnClickListener {

    final MemberChargeAdapter adapter;
    final int position;

    MemberChargeClickListener(MemberChargeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is optional; with none set, a click does nothing.
        if (adapter.listener != null) {
            adapter.listener.onChargeClick(adapter.items.get(position));
        }
    }
}
