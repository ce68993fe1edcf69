package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.eventbus.EventShowInput;
import com.galdeza.education.ui.adapter.recycler.item.SpacerItem;
import de.greenrobot.event.EventBus;

/**
 * 详情页底部评论按钮
 */
public class HolderDetailInputButton extends BaseRecyclerHolder<SpacerItem> {

    public HolderDetailInputButton(View view) {
        super(view);
    }

    /**
     * Nothing to bind; the row is just a button.
     */
    @Override
    public void bindData(SpacerItem item) {

    }
    /**
     * Builds a Comment-type EventShowInput with false as its second argument and passes it to
     * EventBus.getDefault().post.
     */
    @OnClick(R.id.input)
    protected void onShowInputView() {
        EventBus.getDefault().post(new EventShowInput(EventShowInput.MsgType.Comment, false));
    }
}
