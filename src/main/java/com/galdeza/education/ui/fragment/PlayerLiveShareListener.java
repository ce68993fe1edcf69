/*
 * After a share from the live player, reports it with the current program's media id and activity
 * id, using the fragment's context.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.util.ShareHelper;

class PlayerLiveShareListener implements ShareHelper.ShareCallback{

    final PlayerLiveFragment fragment;

    PlayerLiveShareListener(PlayerLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShare() {
        ShareHelper.reportShare(fragment.getContext(),fragment.program.getMediaId(),fragment.program.getActivityId());
    }
}
