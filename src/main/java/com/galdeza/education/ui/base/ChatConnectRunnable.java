/*
 * Joins the chat room of a BaseChatFragment over the shared XMPP connection. It looks up the
 * multi-user chat for the fragment's chat id plus the conference domain, stores it in the
 * fragment, registers the fragment as message listener and then joins under the given nickname.
 */
package com.galdeza.education.ui.base;

import android.util.Log;

import com.galdeza.education.xmpp.XmppConfig;
import com.galdeza.education.xmpp.XmppManager;

import org.jivesoftware.smackx.muc.MultiUserChatManager;

// Runnable to connect the chat-room multi user chat. If success, call chat room join
class ChatConnectRunnable implements Runnable {
    final BaseChatFragment fragment;
    final String nickname;

    ChatConnectRunnable(BaseChatFragment fragment, String nickname) {
        this.fragment = fragment;
        this.nickname = nickname;
    }

    @Override
    public void run() {
        // Skipped entirely when getActivity() returns null.
        if (fragment.getActivity() != null) {
            try {
                MultiUserChatManager mMultiUserChatManager = MultiUserChatManager.getInstanceFor(XmppManager.getConnection());
                fragment.chatRoom = mMultiUserChatManager.getMultiUserChat(fragment.getChatId() + XmppConfig.conferenceDomain);
                fragment.chatRoom.addMessageListener(fragment);
                fragment.joinRoom(nickname);
            } catch (Exception e) {
                fragment.showRetryState("connect");
            	Log.e("Smack", "Error : ", e);
            }
        }
    }
}
