/*
 * Receives the lottery draw response and passes its message text to the player's handleLottery, or
 * null if the request fails. It reaches the player through the CutAdListener that sent the
 * request.
 */
package com.galdeza.education.ui.widget.player;

import com.galdeza.education.model.ErrorMessage;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CutAdCallback
        implements Callback {
    final CutAdListener listener;

    CutAdCallback(CutAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(Object result, Response response) {
        handleResponse((ErrorMessage) result, response);
    }

    public void handleResponse(ErrorMessage message, Response response) {
        listener.player.handleLottery(message.getErrorMessage());
    }

    @Override
    public void failure(RetrofitError error) {
        listener.player.handleLottery(null);
    }
}
