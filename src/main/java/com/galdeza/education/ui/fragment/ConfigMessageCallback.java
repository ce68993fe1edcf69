package com.galdeza.education.ui.fragment;

import com.galdeza.education.R;
import com.galdeza.education.model.ConfigContent;
import com.galdeza.education.model.MyNewMessage;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ConfigMessageCallback implements Callback {

    final ConfigFragment fragment;

    ConfigMessageCallback(ConfigFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(Object o, Response response) {
        handleMessageDetail((MyNewMessage) o, response);
    }

    @Override
    public void failure(RetrofitError error) {

    }

    /**
     * On error code "0" the row at messageIndex is replaced by a fresh "my messages" entry holding
     * the returned data, and the whole list is handed back to the adapter; otherwise the list
     * stays as is.
     */
    public void handleMessageDetail(MyNewMessage myNewMessage, Response response) {
        if (myNewMessage!=null&&myNewMessage.getErrorCode().equals("0")) {
            fragment.contents.set(fragment.messageIndex,
                    new ConfigContent("E", 1, "我的消息", R.drawable.ic_config_message, myNewMessage.getData()));
            fragment.adapter.replaceItems(fragment.contents);
        }
    }
}
