/*
 * Shows one user comment (avatar, nickname, praise count and text) and lets the user praise it.
 * bindData keeps the Comment in a field. praiseClick later reads it to choose between a toast and
 * a network request whose result goes to DetailCommentPraiseCallback.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.model.Comment;
import com.galdeza.education.ui.adapter.recycler.item.CommentItem;
import com.galdeza.education.ui.widget.emoj.EmojiconTextView;
import com.galdeza.education.util.ApiUrlBuilder;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ConnectivityChangeReceiver;
import com.facebook.drawee.view.SimpleDraweeView;

public class HolderDetailComment extends BaseRecyclerHolder<CommentItem> {

    @Bind(R.id.image)
    SimpleDraweeView image;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.rating)
    TextView rating;
    @Bind(R.id.content)
    EmojiconTextView content;

    /**
     * Set by bindData and read by praiseClick, so a click before the first bind has no comment to
     * check.
     */
    Comment comment;

    public HolderDetailComment(View itemView) {
        super(itemView);
    }


    @Override
    public void bindData(CommentItem item) {
        comment = item.getComment();
        // Null or empty face paths are swapped for an empty string, because Uri.parse does not
        // accept null.
        image.setImageURI(Uri.parse(TextUtils.isEmpty(comment.getFacepath())?"":comment.getFacepath()));
        title.setText(comment.getNick());
        rating.setText("" + comment.getPraise());
        content.setText(comment.getContent());
    }

    @OnClick(R.id.rating_img)
    public void praiseClick(ImageView view1) {
        // An already praised comment only gets a toast. Otherwise a network type of 0 is treated
        // as offline and shows the no-network message instead of sending the request.
        if (!comment.isPraised()) {
            if (ConnectivityChangeReceiver.getNetworkType(context) == 0) {
                CommonUtils.showToast(context, R.string.toast_msg_no_network);
            } else {
                ApiClient.getApi().praiseComment("003_011", ApiUrlBuilder.buildCommentDeleteParams(view1.getContext(), comment.getPid(), comment.getId()), new DetailCommentPraiseCallback(this, view1));
            }
        } else {
            CommonUtils.showToast(view1.getContext(), "已赞");
        }

    }
}
