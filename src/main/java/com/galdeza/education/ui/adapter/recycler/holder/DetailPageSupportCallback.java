/*
 * Retrofit callback for the detail page's support counts. A ProgramSupport body whose error code
 * is "0" is passed, together with the stored resetVote flag, to HolderDetailPageTitle.showSupport.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import com.galdeza.education.model.ProgramSupport;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Carries whether the vote icons are reset when the counts arrive (another media was bound).
 */
class DetailPageSupportCallback implements Callback {
    final HolderDetailPageTitle holder;
    final boolean resetVote;

    DetailPageSupportCallback(HolderDetailPageTitle holder, boolean resetVote) {
        this.holder = holder;
        this.resetVote = resetVote;
    }

    public void onSupportResult(ProgramSupport data, Response response) {
        // Other error codes are dropped silently, and the counts on screen stay as they were.
        if (data.getErrorCode().equals("0")) {
            holder.showSupport(resetVote, data);
        }
    }

    /**
     * Network failures are ignored, leaving the previously shown counts and icons in place.
     */
    @Override
    public void failure(RetrofitError error) {
    }

    @Override
    public void success(Object data, Response response) {
        onSupportResult((ProgramSupport) data, response);
    }
}
