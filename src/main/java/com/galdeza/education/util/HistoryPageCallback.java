/*
 * Retrofit callback for one page of remote play history. On errorCode "0" it posts an
 * EventLocalUpdate PULL event with FLAG_BACK_SUCCESS, the page data and next_cursor, in the same
 * shape as the local load in HistoryManager. Any other code, a null body or a network failure
 * posts PULL with FLAG_BACK_FAIL.
 */
package com.galdeza.education.util;

import com.galdeza.education.model.HistoryPage;
import com.galdeza.education.model.eventbus.EventLocalUpdate;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import de.greenrobot.event.EventBus;

final class HistoryPageCallback implements Callback {
    @Override
    public void success(Object o, Response response) {
        handleHistoryPage((HistoryPage) o, response);
    }

    public void handleHistoryPage(HistoryPage result, Response response) {
        if (result != null && result.getErrorCode().equals("0")) {
            EventBus.getDefault().post(new EventLocalUpdate(EventLocalUpdate.PULL, EventLocalUpdate.FLAG_BACK_SUCCESS, result.getData(), result.getNext_cursor()));
        } else {
            EventBus.getDefault().post(new EventLocalUpdate(EventLocalUpdate.PULL, EventLocalUpdate.FLAG_BACK_FAIL));
        }
    }

    @Override
    public void failure(RetrofitError error) {
        EventBus.getDefault().post(new EventLocalUpdate(EventLocalUpdate.PULL, EventLocalUpdate.FLAG_BACK_FAIL));
    }
}
