/*
 * Appends one page of comments to the star detail fragment's list. On page 1 it first adds a title
 * row with the formatted total and a spacer. It then builds one CommentItem per comment, adds the
 * batch to both detailItems and the adapter, chooses the footer text and sets page to the server's
 * next cursor. A failure only hides the progress view and refreshes the adapter.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import com.galdeza.education.model.Comment;
import com.galdeza.education.model.CommentList;
import com.galdeza.education.ui.adapter.recycler.item.CommentItem;
import com.galdeza.education.ui.adapter.recycler.item.SpacerItem;
import com.galdeza.education.ui.adapter.recycler.item.TitleSubtitleItem;
import com.galdeza.education.util.CommonUtils;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class StarDetailCommentCallback implements Callback<CommentList> {
    final StarDetailFragment fragment;

    StarDetailCommentCallback(StarDetailFragment starDetailFragment) {
        this.fragment = starDetailFragment;
    }

    /**
     * Successful HTTP response.
     */
    @Override
    public void success(CommentList t, Response response) {
        onCommentsLoaded(t, response);
    }

    public void onCommentsLoaded(CommentList result, Response response) {
        // A new list for each response holds only this batch, so adapter.addItems receives the new
        // rows and not earlier pages.
        fragment.items = new ArrayList<>();
        if (fragment.page == 1) {
            String countText = CommonUtils.formatCount(result.getTotal_columns());
            fragment.items.add(new TitleSubtitleItem("留言", "" + countText));
            // totalCount is the size of detailItems before this batch is added, which is the
            // number of rows that come before the comment section.
            fragment.totalCount = fragment.detailItems.size();
            fragment.showComment(countText);
            fragment.items.add(new SpacerItem());
        }
        if (result.getComments() != null) {
            for (Comment comment : result.getComments()) {
                CommentItem item = new CommentItem(comment);
                fragment.items.add(item);
            }
        }
        if (fragment.items.size() > 0) {
            fragment.detailItems.addAll(fragment.items);
        }
        // Page 1 with no comments shows the empty-state text. Otherwise a next cursor below 2,
        // such as 0 or 1, shows the no-more text, and 2 or above leaves the footer blank.
        if (fragment.page == 1 && (result.getComments() == null || result.getComments().size() == 0)) {
            fragment.footerItem.setText("咦，还木有人评论，赶紧抢沙发~");
        } else {
            if (result.getNext_cursor() < 2) {
                fragment.footerItem.setText("- 没有更多评论了 -");
            } else {
                fragment.footerItem.setText("");
            }
        }
        fragment.adapter.addItems(fragment.items);
        // The next cursor becomes the page for the following request, which is why page is read
        // above before it is overwritten here.
        fragment.page = result.getNext_cursor();
        fragment.load_progress.setVisibility(View.GONE);
        fragment.refreshAdapter();
    }

    /**
     * Unsuccessful HTTP response due to network failure, non-2XX status code, or unexpected
     * exception.
     */
    @Override
    public void failure(RetrofitError error) {
        fragment.load_progress.setVisibility(View.GONE);
        fragment.refreshAdapter();
    }
}
