/*
 * Rebuilds the whole program detail list after comments load, as an Rx action. Header rows,
 * content rows and the first comment page become allRows, which replace the adapter's items. The
 * footer and pageNum are set from the comment list, and typeToIndex and the play queue are
 * rebuilt. The related list is set up again and, if it exists, told to continue after the current
 * media.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.model.Comment;
import com.galdeza.education.model.CommentList;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;
import com.galdeza.education.ui.adapter.recycler.item.CommentItem;
import com.galdeza.education.ui.adapter.recycler.item.SpacerItem;
import com.galdeza.education.ui.adapter.recycler.item.TitleSubtitleItem;
import com.galdeza.education.util.CommonUtils;

import java.util.ArrayList;

import rx.functions.Action1;

class PlayerProgramCommentsLoaded implements Action1 {
    final PlayerProgramFragment fragment;

    PlayerProgramCommentsLoaded(PlayerProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object commentList) {
        handleComments((CommentList) commentList);
    }

    /**
     * Does nothing once getActivity() returns null. Rebuilds rows in the order headerRows,
     * contentRows, comment header, spacer, comments, then resets the related list and play queue.
     */
    public void handleComments(CommentList commentList) {
        if (fragment.getActivity() != null) {
            fragment.hideEmptyView();
            fragment.stopRefreshing();
            // A new list is built on each load, so rows from an earlier load never remain.
            fragment.allRows = new ArrayList();
            fragment.allRows.addAll(fragment.headerRows);
            fragment.allRows.addAll(fragment.contentRows);
            // commentLimit marks where the comment section starts: with 3 header rows and 4 content
            // rows it is 7.
            fragment.commentLimit = fragment.allRows.size();
            // The footer is cleared first, so a null comment list leaves it empty and not with the
            // previous text.
            fragment.footerItem.setText("");
            if (commentList != null) {
                String totalText = CommonUtils.formatCount(commentList.getTotal_columns());
                fragment.showCommentTitle(totalText);
                fragment.pageNum = commentList.getNext_cursor();
                fragment.allRows.add(new TitleSubtitleItem("评  论", "" + totalText));
                fragment.allRows.add(new SpacerItem());
                if (commentList.getComments() != null) {
                    for (Comment comment : commentList.getComments()) {
                        CommentItem item = new CommentItem(comment);
                        fragment.allRows.add(item);
                    }
                }
                if (commentList.getComments() == null || commentList.getComments().size() == 0) {
                    fragment.footerItem.setText("咦，还木有人评论，赶紧抢沙发~");
                } else if (fragment.pageNum < 2) {
                    fragment.footerItem.setText("- 没有更多评论了 -");
                } else {
                    fragment.footerItem.setText("");
                }
            }
            fragment.adapter.replaceItems(fragment.allRows);
            // The related list is reset before buildPlayQueue and updateRelatedList, so only a
            // list built from this load can receive playNext.
            fragment.relatedList = null;
            fragment.playQueue.clear();
            // Maps each row type to its index in contentRows: types 3 and 5 at rows 0 and 1 give
            // {3:0, 5:1}. A type seen again is overwritten by the later put.
            fragment.typeToIndex.clear();
            for (RecyclerItem row : fragment.contentRows) {
                fragment.typeToIndex.put(row.getType(), fragment.contentRows.indexOf(row));
            }
            fragment.buildPlayQueue();
            fragment.updateRelatedList();
            if (fragment.relatedList != null) {
                fragment.relatedList.playNext(fragment.data.getMediaId());
            }
        }
    }
}
