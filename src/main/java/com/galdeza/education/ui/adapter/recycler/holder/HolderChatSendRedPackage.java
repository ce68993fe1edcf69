/*
 * Shows a sent red-package chat message: the sender's name and avatar and the package's
 * description. They sit inside a container sized from the screen width and made clickable with the
 * bound message.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.ui.adapter.recycler.item.MessageItem;
import com.galdeza.education.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 聊天 -- 发送红包内容
 */
public class HolderChatSendRedPackage extends BaseRecyclerHolder<MessageItem> {
    @Bind(R.id.message) protected TextView message;
    @Bind(R.id.icon) protected SimpleDraweeView vIcon;
    @Bind(R.id.name) protected TextView vName;
    @Bind(R.id.redpackage_layout) View layout;

    public HolderChatSendRedPackage(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(MessageItem messageItem) {
        String url = "http://open.chat-service.example/TVPLive/readHDUserAvatarByNick.action?plat=x&dev=a&uid=" + messageItem.getMessage().getFromUid();
        vName.setText(messageItem.getMessage().getFrom());
        message.setText(messageItem.getMessage().getDescript());
        vIcon.setImageURI(Uri.parse(TextUtils.isEmpty(url) ? "" : url));

        // Sizes the container on each bind; with a 1080 px screen, width = 1080 * 5 / 8 = 675 and
        // height = 1080 * 5 * 145 / 2816 = 278 after integer division.
        int width = ScreenUtil.getScreenWidth(layout.getContext());
        layout.getLayoutParams().width = width * 5 / 8;
        layout.getLayoutParams().height = width * 5 * 145 / 2816;

        // Every bind sets a new listener that holds this message, which replaces the listener left
        // from the row's previous message.
        layout.setOnClickListener(new ChatRedPackageClickListener(this, messageItem));
    }
}
