/*
 * Handles a tap on a red-package chat message. It checks the current account session first, so the
 * message's link is only acted on for a logged-in user; otherwise the login screen opens.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Intent;
import android.view.View;

import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.eventbus.EventRedPackageClick;
import com.galdeza.education.ui.UserLoginActivity;
import com.galdeza.education.ui.adapter.recycler.item.MessageItem;

import de.greenrobot.event.EventBus;

class ChatRedPackageClickListener implements View.OnClickListener {
  final MessageItem messageItem;
  final HolderChatSendRedPackage holder;

  ChatRedPackageClickListener(HolderChatSendRedPackage holder1, MessageItem messageItem1) {
    this.holder = holder1;
    this.messageItem = messageItem1;
  }

  @Override
  public void onClick(View v) {
    // a uid of 0 means no user is logged in
    if (AccountSession.getInstance(v.getContext()).getProfile().getUid() == 0) {
      // The login screen is started from the clicked view's context. No red-package event is
      // posted on this path, so the user must tap again after logging in.
      v.getContext().startActivity(new Intent(v.getContext(), UserLoginActivity.class));
    } else {
      // Logged-in users emit an EventRedPackageClick carrying the message's click URL to
      // EventBus.getDefault().post.
      EventBus.getDefault().post(new EventRedPackageClick(messageItem.getMessage().getClick_url()));
    }
  }
}
