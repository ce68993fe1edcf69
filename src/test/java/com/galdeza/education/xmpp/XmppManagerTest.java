package com.galdeza.education.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.galdeza.education.AppConstants;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Needs the chat server of build/prosody.sh on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class XmppManagerTest {

    @After
    public void tearDown() {
        XmppManager.disconnect();
        System.clearProperty(AppConstants.BACKEND);
    }

    @Test
    public void joinsRoomAndReceivesOwnMessage() throws Exception {
        System.setProperty(AppConstants.BACKEND, "http://127.0.0.1:8089");
        MultiUserChat room = MultiUserChatManager.getInstanceFor(XmppManager.getConnection())
                .getMultiUserChat("lesson42" + XmppConfig.conferenceDomain);
        final BlockingQueue<Message> received = new LinkedBlockingQueue<>();
        room.addMessageListener(new MessageListener() {
            @Override
            public void processMessage(Message message) {
                received.add(message);
            }
        });
        room.join("Tom" + System.currentTimeMillis());
        room.sendMessage("hello room");
        // The room's subject comes first, as a message without a body.
        Message message;
        do {
            message = received.poll(10, TimeUnit.SECONDS);
            assertNotNull(message);
        } while (message.getBody() == null);
        assertEquals("hello room", message.getBody());
    }
}
