/*
 * Turns one page of comments from the network into list rows. On the first page it adds a title
 * row with the formatted total, records where comments start, updates the comment title and adds a
 * spacer. On every page it appends the comments not already shown, sets the footer text and stores
 * the next cursor in pageNum. A failed request only hides the progress view.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import com.galdeza.education.model.Comment;
import com.galdeza.education.model.CommentList;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;
import com.galdeza.education.ui.adapter.recycler.item.CommentItem;
import com.galdeza.education.ui.adapter.recycler.item.SpacerItem;
import com.galdeza.education.ui.adapter.recycler.item.TitleSubtitleItem;
import com.galdeza.education.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CommentListCallback implements Callback{

    final PlayerProgramFragment fragment;

    CommentListCallback(PlayerProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(Object o, Response response) {
        handleCommentList((CommentList) o, response);
    }

    @Override
    public void failure(RetrofitError error) {
        fragment.load_progress.setVisibility(View.GONE);
    }

    public void handleCommentList(CommentList commentList, Response response) {
        List<RecyclerItem> commentRows = new ArrayList<RecyclerItem>();
        // pageNum is 1 only for the first page, so the title and spacer are added once per comment
        // list.
        if (fragment.pageNum == 1) {
            String totalText = CommonUtils.formatCount(commentList.getTotal_columns());
            commentRows.add(new TitleSubtitleItem("评  论", totalText));
            // commentRows holds just the title here, so this is 1 + getItemCount() - 1, the
            // adapter's current count: an adapter reporting 7 gives a commentLimit of 7.
            fragment.commentLimit = commentRows.size() + fragment.adapter.getItemCount() - 1;
            fragment.showCommentTitle(totalText);
            commentRows.add(new SpacerItem());
        }

        if(commentList.getComments()!=null) {
            for (Comment comment : commentList.getComments()) {
                // Comments already in the adapter are skipped, so two pages that overlap do not
                // add the same comment twice.
                if (!fragment.containsComment(comment, fragment.adapter.getItems())) {
                    CommentItem item = new CommentItem(comment);
                    commentRows.add(item);
                }
            }
        }
        if (commentRows.size() > 0) {
            fragment.adapter.addItems(commentRows);
        }

        if (fragment.pageNum == 1 && (commentList.getComments()==null||commentList.getComments().size()==0)) {
            fragment.footerItem.setText("咦，还木有人评论，赶紧抢沙发~");
        } else {
            // A next cursor below 2 means no further page, so the footer reports the end of the
            // comments.
            if (commentList.getNext_cursor() < 2) {
                fragment.footerItem.setText("- 没有更多评论了 -");
            } else {
                fragment.footerItem.setText("");
            }
        }

        // The cursor is saved after the pageNum == 1 checks above, so those checks still saw the
        // page just loaded.
        fragment.pageNum = commentList.getNext_cursor();
        fragment.load_progress.setVisibility(View.GONE);
    }
}
