/*
 * Renders a heading row. bindData always sets the title. Only when DateUtils.isEmpty reports the
 * subtitle as non-empty does it show view_more and text_comment, with the subtitle as the comment
 * text.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.ui.adapter.recycler.item.TitleSubtitleItem;
import com.galdeza.education.util.DateUtils;

public class HolderDetailTitle extends BaseRecyclerHolder<TitleSubtitleItem> {
    @Bind(R.id.view_title)
    protected TextView title;
    @Bind(R.id.view_more)
    protected View view_more;
    @Bind(R.id.view_more_text)
    protected TextView view_more_text;
    @Bind(R.id.text_comment)
    protected TextView text_comment;

    public HolderDetailTitle(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(TitleSubtitleItem data) {
        title.setText(data.getTitle());
        final String subTitle = data.getSubtitle();
        // This branch only makes views visible. An empty subtitle leaves their visibility as it
        // already was.
        if (!DateUtils.isEmpty(subTitle)){
            view_more.setVisibility(View.VISIBLE);
            text_comment.setVisibility(View.VISIBLE);
            text_comment.setText(subTitle);
        }
    }

    @OnClick(R.id.view_more)
    protected void clickMore() {
    }
}
