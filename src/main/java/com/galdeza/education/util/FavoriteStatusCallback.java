/*
 * Retrofit callback for a favorite-status query. When errorCode is "0" and data holds at least one
 * element, it passes that first element to onLoadComplete. In every other case, including an empty
 * list and a network failure, it reports false. With a null callback the result is dropped.
 */
package com.galdeza.education.util;

import com.galdeza.education.model.IsFavorite;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class FavoriteStatusCallback implements Callback {
    final RefreshCallback callback;

    FavoriteStatusCallback(RefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void success(Object o, Response response) {
        handleIsFavorite((IsFavorite) o, response);
    }

    public void handleIsFavorite(IsFavorite result, Response response) {
        if (result != null && result.getErrorCode().equals("0") && result.getData() != null && result.getData().size() > 0) {
            if (this.callback != null)
                this.callback.onLoadComplete(result.getData().get(0));
        } else {
            if (this.callback != null)
                this.callback.onLoadComplete(false);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (this.callback != null)
            this.callback.onLoadComplete(false);
    }
}
