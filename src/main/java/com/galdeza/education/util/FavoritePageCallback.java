/*
 * Retrofit callback for one page of favorites. On errorCode "0" it posts an EventLocalUpdate PULL
 * event with FLAG_BACK_SUCCESS, the page data and next_cursor, so the subscriber can ask for the
 * following page. Any other code, a null body or a network failure posts PULL with FLAG_BACK_FAIL
 * and no data.
 */
package com.galdeza.education.util;

import com.galdeza.education.model.FavoritePage;
import com.galdeza.education.model.eventbus.EventLocalUpdate;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import de.greenrobot.event.EventBus;

final class FavoritePageCallback implements Callback {
    @Override
    public void success(Object o, Response response) {
        handleFavoritePage((FavoritePage) o, response);
    }

    public void handleFavoritePage(FavoritePage result, Response response) {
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
