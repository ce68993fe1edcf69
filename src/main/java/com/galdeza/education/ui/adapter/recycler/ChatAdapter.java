/*
 * Shows chat messages in a list, picking a row layout and holder from each MessageItem's type code
 * (31 to 36). getItemViewType hands that code to RecyclerView, which passes it to
 * onCreateViewHolder to inflate a layout and build a holder. onBindViewHolder switches on the same
 * code and casts the holder back to the class created for it, so a new message kind needs a
 * matching case in both switches. Gift rows (33, 34) share HolderChatGift, and red-package rows
 * (35, 36) share HolderChatSendRedPackage.
 */
package com.galdeza.education.ui.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdeza.education.R;
import com.galdeza.education.ui.adapter.recycler.holder.BaseRecyclerHolder;
import com.galdeza.education.ui.adapter.recycler.holder.HolderChatGift;
import com.galdeza.education.ui.adapter.recycler.holder.HolderChatOther;
import com.galdeza.education.ui.adapter.recycler.holder.HolderChatSelf;
import com.galdeza.education.ui.adapter.recycler.holder.HolderChatSendRedPackage;
import com.galdeza.education.ui.adapter.recycler.item.MessageItem;
import com.galdeza.education.ui.base.BaseListAdapter;

/**
 * 互动消息适配器
 */
public class ChatAdapter extends BaseListAdapter<MessageItem> {

    /**
     * Built once in the constructor and reused for every holder this adapter inflates.
     */
    private LayoutInflater inflater;

    public ChatAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The message's own type code is the view type, so RecyclerView only reuses a holder for
        // rows with the same code.
        return getItem(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerHolder<MessageItem> holder = null;
        switch (viewType) {
            case 31:
                // Passing the parent with false gives the row its layout params from the list,
                // while RecyclerView attaches the view itself.
                View selfView = inflater.inflate(R.layout.recycler_item_chat_self, parent, false);
                holder = new HolderChatSelf(selfView);
                break;
            case 32:
                View othersView = inflater.inflate(R.layout.recycler_item_chat_others, parent, false);
                holder = new HolderChatOther(othersView);
                break;
            case 33:
                View giftView = inflater.inflate(R.layout.recycler_item_chat_gift_others, parent, false);
                holder = new HolderChatGift(giftView);
                break;
            case 34:
                View giftView_self = inflater.inflate(R.layout.recycler_item_chat_gift_others, parent, false);
                holder = new HolderChatGift(giftView_self);
                break;
            case 35:
                // Codes 35 and 36 build the same holder class but inflate different layouts, one
                // for the other side and one for the user's own side.
                View redPackageReplyView = inflater.inflate(R.layout.recycler_item_chat_redpackage_others, parent, false);
                holder = new HolderChatSendRedPackage(redPackageReplyView);
                break;
            case 36:
                View redPackageReplyViewMy = inflater.inflate(R.layout.recycler_item_chat_redpackage_self, parent, false);
                holder = new HolderChatSendRedPackage(redPackageReplyViewMy);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MessageItem item = getItem(position);
        // Each cast holds because RecyclerView passes back a holder made in onCreateViewHolder for
        // this same code.
        switch (getItemViewType(position)) {
            case 31:
                ((HolderChatSelf) viewHolder).bindData(item);
                break;
            case 32:
                ((HolderChatOther) viewHolder).bindData(item);
                break;
            case 33:
                ((HolderChatGift) viewHolder).bindData(item);
                break;
            case 34:
                ((HolderChatGift) viewHolder).bindData(item);
                break;
            case 35:
                ((HolderChatSendRedPackage) viewHolder).bindData(item);
                break;
            case 36:
                ((HolderChatSendRedPackage) viewHolder).bindData(item);
                break;
        }
    }

}
