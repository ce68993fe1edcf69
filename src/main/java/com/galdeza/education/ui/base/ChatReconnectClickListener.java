/*
 * On click, closes the XMPP connection through XmppManager and then posts an EventReconnect of
 * type reconnect on the default EventBus, so subscribers receive it only after the disconnect call
 * has returned.
 */
package com.galdeza.education.ui.base;

import android.view.View;

import com.galdeza.education.model.eventbus.EventReconnect;
import com.galdeza.education.xmpp.XmppManager;

import de.greenrobot.event.EventBus;

class ChatReconnectClickListener implements View.OnClickListener {
    final BaseChatFragment fragment;

    ChatReconnectClickListener(BaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        XmppManager.disconnect();
        EventBus.getDefault().post(new EventReconnect(EventReconnect.Type.reconnect));
    }
}
