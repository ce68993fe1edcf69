package com.galdeza.education.ui.adapter.recycler.holder;

import com.galdeza.education.model.ProgramSupport;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Carries which vote was sent, so the holder knows what succeeded.
 */
class DetailPageSupportCallback implements Callback {
    final HolderDetailPageTitle holder;
    final boolean supported;

    DetailPageSupportCallback(HolderDetailPageTitle holder, boolean supported) {
        this.holder = holder;
        this.supported = supported;
    }

    /**
     * Only error code "0" updates the holder; other codes and failures leave the UI as it was.
     */
    public void onSupportResult(ProgramSupport data, Response response) {
        if (data.getErrorCode().equals("0")) {
            holder.showSupport(supported, data);
        }
    }

    @Override
    public void failure(RetrofitError error) {
    }

    @Override
    public void success(Object data, Response response) {
        // The body is cast to ProgramSupport, so the request must return that type.
        onSupportResult((ProgramSupport) data, response);
    }
}
