/*
 * Turns one received XMPP chat message into a row of a BaseChatFragment. The sender comes from the
 * part of the from address after the slash, and the time from the first extension's stamp when it
 * can be parsed. The row is marked as the user's own when the sender equals the fragment's
 * nickname.
 */
package com.galdeza.education.ui.base;

import android.util.Log;

import com.galdeza.education.util.DateUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;

class ChatMessageRunnable implements Runnable {
    final BaseChatFragment fragment;
    final Message message;

    ChatMessageRunnable(BaseChatFragment fragment, Message message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        // Messages with an empty body add nothing.
        if (!DateUtils.isEmpty(message.getBody())) {
            String messageBody = message.getBody();
            // Sender is the text after the first '/'; with no '/', indexOf gives -1 and the whole
            // address is used.
            String user = message.getFrom().substring((message.getFrom().indexOf("/") + 1));
            Date time = new Date();
            // Take the message time from the stamp of the first extension, if present
            List<ExtensionElement> element = message.getExtensions();
            if (element != null && element.size() != 0) {
                String timestamp = element.get(0).toXML().toString();
                if (timestamp.contains("stamp=") && timestamp.contains("from")) {
                    // Start is 7 characters past the index of stamp=', its length; the end is one
                    // character before where "from" begins.
                    String dateString = timestamp.substring(timestamp.indexOf("stamp='") + 7, timestamp.indexOf("from") - 1);
                    try {

                        time = BaseChatFragment.DATE_FORMAT.parse(dateString);
                    } catch (ParseException e) {
                        Log.e("Message", "Error ", e);
                    }
                }
            }
            boolean isMe = user.equals(fragment.nickname);
            fragment.addMessage(user, messageBody, time, isMe);
        }
    }
}
