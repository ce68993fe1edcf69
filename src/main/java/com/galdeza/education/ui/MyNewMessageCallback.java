/*
 * Updates MainActivity's red point view from the new-message query when the server returns error
 * code "0". Any other reply, a null body or a failed request leaves the view as it was.
 */
package com.galdeza.education.ui;

import android.view.View;

import com.galdeza.education.model.MyNewMessage;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class MyNewMessageCallback implements Callback {
    final MainActivity activity;

    MyNewMessageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object result, Response response) {
        this.handleNewMessage(((MyNewMessage) result), response);
    }

    public void handleNewMessage(com.galdeza.education.model.MyNewMessage message, Response response) {
        if((message != null) && (message.getErrorCode().equals("0"))) {
            // The red dot shows only when data is true.
            this.activity.redPointView.setVisibility(message.getData() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void failure(RetrofitError error) {
    }
}
