package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.eventbus.EventShowInput;
import com.galdeza.education.ui.adapter.recycler.item.SpacerItem;
import c.a.b.c_2;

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
     * c_2.a().c.
     */
    @OnClick(R.id.input)
    protected void onShowInputView() {
        c_2.a().c(new EventShowInput(EventShowInput.MsgType.Comment, false));
    }
}
