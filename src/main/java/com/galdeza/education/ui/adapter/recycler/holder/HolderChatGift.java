/*
 * Shows a gift chat message: the sender's name and avatar, a line made of the sender name followed
 * by 送了, and a picture of the gift.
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

public class HolderChatGift extends BaseRecyclerHolder<MessageItem> {
    @Bind(R.id.message) protected EmojiconTextView message;
    @Bind(R.id.icon) protected SimpleDraweeView vIcon;
    @Bind(R.id.message_icon) protected SimpleDraweeView mMessageIcon;
    @Bind(R.id.name) protected TextView vName;

    public HolderChatGift(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(MessageItem messageItem) {
        // The avatar address is a fixed request string with the sender's uid appended, so it is
        // never empty and the isEmpty check below always passes the URL itself.
        String Iconurl = "http://open.chat-service.example/TVPLive/readHDUserAvatarByNick.action?plat=x&dev=a&uid=" + messageItem.getMessage().getFromUid();
        vName.setText(messageItem.getMessage().getFrom());
        message.setText(messageItem.getMessage().getFrom() + " 送了");
        vIcon.setImageURI(Uri.parse(TextUtils.isEmpty(Iconurl) ? "" : Iconurl));
        // The gift id fills the %s slot, so each gift id maps to its own png path.
        String giftUrl = String.format("http://img.media-service.example:8080/hd/gift/%s.png", messageItem.getMessage().getGift_id());
        mMessageIcon.setImageURI(Uri.parse(giftUrl));
    }
}
