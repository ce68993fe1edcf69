/*
 * Shows the text of a TextItem and keeps it current. bindData registers the holder as the item's
 * TextChangeListener, so later onTextChanged calls rewrite the title without another bind.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.ui.adapter.recycler.item.TextItem;

public class HolderDetailCommentEnd extends BaseRecyclerHolder<TextItem> implements TextItem.TextChangeListener {

    @Bind(R.id.title)
    protected TextView title;

    public HolderDetailCommentEnd(View view) {
        super(view);
    }

    @Override
    public void bindData(TextItem item) {
        item.setListener(this);
        title.setText(item.getText());
    }

    @Override
    public void onTextChanged(String text) {
        title.setText(text);
    }
}
