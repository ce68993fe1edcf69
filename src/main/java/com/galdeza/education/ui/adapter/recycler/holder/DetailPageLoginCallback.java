/*
 * When ShareHelper calls onShare, reports the share for the program bound to
 * HolderDetailPageTitle, using its media id and activity id.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Context;

import com.galdeza.education.util.ShareHelper;

class DetailPageLoginCallback implements ShareHelper.ShareCallback {
    final HolderDetailPageTitle holder;
    final Context context;

    DetailPageLoginCallback(HolderDetailPageTitle holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onShare() {
        // holder.program is read when the callback runs, so if the holder is rebound before the
        // share finishes, the newer program is reported.
        ShareHelper.reportShare(context, holder.program.getMediaId(), holder.program.getActivityId());
    }
}
