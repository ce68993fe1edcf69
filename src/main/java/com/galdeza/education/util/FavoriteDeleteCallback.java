/*
 * Retrofit callback for a favorite delete, reporting the outcome as an EventLocalUpdate DELETE
 * event on the default EventBus. FLAG_BACK_SUCCESS is posted when the ErrorMessage body has
 * errorCode "0". FLAG_BACK_FAIL is posted for any other code, a null body or a network failure, so
 * subscribers get exactly one event per request.
 */
package com.galdeza.education.util;

import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.eventbus.EventLocalUpdate;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import de.greenrobot.event.EventBus;

final class FavoriteDeleteCallback implements Callback {
    @Override
    public void success(Object o, Response response) {
        handleResult((ErrorMessage) o, response);
    }

    public void handleResult(ErrorMessage result, Response response) {
        if (result != null && result.getErrorCode().equals("0"))
            EventBus.getDefault().post(new EventLocalUpdate(EventLocalUpdate.DELETE, EventLocalUpdate.FLAG_BACK_SUCCESS));
        else
            EventBus.getDefault().post(new EventLocalUpdate(EventLocalUpdate.DELETE, EventLocalUpdate.FLAG_BACK_FAIL));
    }

    @Override
    public void failure(RetrofitError error) {
        EventBus.getDefault().post(new EventLocalUpdate(EventLocalUpdate.DELETE, EventLocalUpdate.FLAG_BACK_FAIL));
    }
}
