/*
 * Shows a chat message from another user: the sender's name, the message body and an avatar
 * requested by the sender's uid.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.ui.adapter.recycler.item.MessageItem;
import com.galdeza.education.ui.widget.emoj.EmojiconTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class HolderChatOther extends BaseRecyclerHolder<MessageItem> {
    @Bind(R.id.message) protected EmojiconTextView message;
    @Bind(R.id.icon) protected SimpleDraweeView vIcon;
    @Bind(R.id.name) protected TextView vName;

    public HolderChatOther(View itemView) {
        super(itemView);
    }



    @Override
    public void bindData(MessageItem messageItem) {
        // getFromUid() is appended to a fixed request string, so the URL is never empty and the
        // isEmpty branch below never chooses the empty string.
        String url = "http://open.chat-service.example/TVPLive/readHDUserAvatarByNick.action?plat=x&dev=a&uid=" + messageItem.getMessage().getFromUid();
        vName.setText(messageItem.getMessage().getFrom());
        message.setText(messageItem.getMessage().getMbody());
        vIcon.setImageURI(Uri.parse(TextUtils.isEmpty(url) ? "" : url));
    }
}
