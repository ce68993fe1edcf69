/*
 * Runs UI work for PlayerLiveFragment on the handler's thread, chosen by msg.what: 1 leaves the
 * screen as if back were pressed, and 2 hides a gift layout. Any other value is ignored.
 */
package com.galdeza.education.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PlayerLiveHandler extends Handler {
    final PlayerLiveFragment fragment;

    PlayerLiveHandler(PlayerLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // If the activity is gone, getActivity() returns null and the exception is swallowed,
            // so a late message does nothing.
            case 1:
                try {
                    fragment.getActivity().onBackPressed();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 2:
                // msg.obj tells whether the portrait or the landscape gift layout is hidden
                if (((Boolean) msg.obj).booleanValue()) {
                    // A layout that was never bound is null and is skipped instead of throwing.
                    if (fragment.gift_layout_port != null) {
                        fragment.gift_layout_port.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } else if (fragment.gift_layout_land != null) {
                    fragment.gift_layout_land.setVisibility(View.GONE);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
