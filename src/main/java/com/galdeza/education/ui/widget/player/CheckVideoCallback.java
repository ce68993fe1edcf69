package com.galdeza.education.ui.widget.player;

import com.galdeza.education.model.CheckVideoPage;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Casts a successful response to CheckVideoPage and passes it to CNVipView.handleCheckResult;
 * failures do nothing, so the view keeps its state.
 */
class CheckVideoCallback implements Callback {
    final CNVipView vipView;

    CheckVideoCallback(CNVipView vipView) {
        this.vipView = vipView;
    }

    @Override
    public void success(Object o, Response response) {
        // The cast requires the request's body type to be CheckVideoPage.
        handleCheckResult((CheckVideoPage) o, response);
    }

    public void handleCheckResult(CheckVideoPage result, Response response) {
        vipView.handleCheckResult(result);
    }

    @Override
    public void failure(RetrofitError error) {
    }
}
