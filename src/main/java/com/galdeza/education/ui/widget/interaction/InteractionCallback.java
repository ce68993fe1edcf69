/*
 * Base Retrofit callback for interaction requests. A success body is cast to T and routed by its
 * error code: "0" goes to onLoaded, and any other code, like a network failure, goes to the
 * optional onLoadError hook.
 */
package com.galdeza.education.ui.widget.interaction;

import android.util.Log;

import com.galdeza.education.model.ErrorMessage;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class InteractionCallback<T extends ErrorMessage> implements Callback {
    @Override
    public void success(Object o, Response response) {
        // T erases to ErrorMessage, so a body of another type fails here with ClassCastException.
        onResponse((T) o, response);
    }

    public void onResponse(T responseObject, Response response) {
        if (responseObject.getErrorCode().equals("0")) {
            onLoaded(responseObject);
        } else {
            Log.e("Interaction", "Load error " + responseObject.getErrorCode() + " : " + responseObject.getErrorMessage());
            onLoadError();
        }
    }

    public abstract void onLoaded(T responseModel);

    /**
     * Empty by default, so subclasses that only care about success need not override it.
     */
    public void onLoadError() {}

    @Override
    public void failure(RetrofitError error) {
        Log.e("Interaction", "Load error");
        onLoadError();
    }
}
