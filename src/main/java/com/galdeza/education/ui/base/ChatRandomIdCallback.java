/*
 * Picks the guest nickname for joining a chat room from the result of a random-id request.
 */
package com.galdeza.education.ui.base;

import com.galdeza.education.model.ErrorMessage;

import java.util.Random;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ChatRandomIdCallback implements Callback {
    final BaseChatFragment fragment;

    ChatRandomIdCallback(BaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(Object o, Response response) {
        // The cast assumes the response body is an ErrorMessage.
        handleRandomIdResponse((ErrorMessage) o, response);
    }

    public void handleRandomIdResponse(ErrorMessage bean, Response response) {
        // Error code "0" means the id in getErrorMessage() is saved under chatRoomRandomId and
        // used after the 游客 prefix.
        if (bean.getErrorCode().equals("0")) {
            fragment.preferences.putString("chatRoomRandomId", bean.getErrorMessage());
            fragment.joinWithNickname("游客" + bean.getErrorMessage());
        } else {
            // Any other code, and a failed request, use a fresh Random int, which can be negative.
            fragment.joinWithNickname("游客" + new Random().nextInt());
        }
    }

    @Override
    public void failure(final RetrofitError error) {
        fragment.joinWithNickname("游客" + new Random().nextInt());
    }
}
