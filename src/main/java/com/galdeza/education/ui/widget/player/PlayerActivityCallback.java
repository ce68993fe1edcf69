/*
 * After a share completes, reports it with the media and activity ids of the controller view's
 * program, which must be set by then.
 */
package com.galdeza.education.ui.widget.player;

import com.galdeza.education.util.ShareHelper;

class PlayerActivityCallback implements ShareHelper.ShareCallback {
    final CNControllerView view;

    PlayerActivityCallback(CNControllerView target) {
        this.view = target;
    }

    @Override
    public void onShare() {
        ShareHelper.reportShare(view.getContext(), view.program.getMediaId(), view
                .program.getActivityId());
    }

}
