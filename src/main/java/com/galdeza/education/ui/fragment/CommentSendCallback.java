/*
 * Handles the reply to posting a comment. Error code "0" counts as success: a positive count in
 * data gives a success toast, then the comments are reloaded and an EventProcessMessage carrying
 * the sent text is posted. Other codes show the server's error message, and a null reply or a
 * network failure shows a retry toast.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.R;
import com.galdeza.education.model.CommentErrorMessage;
import com.galdeza.education.model.eventbus.EventProcessMessage;
import com.galdeza.education.model.eventbus.EventSendMessage;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ToastUtils;
import com.galdeza.education.util.ToastUtils2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import de.greenrobot.event.EventBus;

class CommentSendCallback implements Callback {

    final PlayerProgramFragment fragment;
    final EventSendMessage message;

    CommentSendCallback(PlayerProgramFragment fragment, EventSendMessage message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void success(Object o, Response response) {
        handleCommentResult((CommentErrorMessage) o, response);
    }

    public void handleCommentResult(CommentErrorMessage commentErrorMessage, Response response) {
        if (commentErrorMessage!=null){
            if (commentErrorMessage.getErrorCode().equals("0")){
                try {
                    // Data that is not an integer throws and the exception is swallowed, so only
                    // this toast is skipped and the refresh below still runs.
                    if (Integer.parseInt(commentErrorMessage.getData())>0){
                        ToastUtils2.showCommentSuccessToast(R.string.toast_msg_share_success,
                                fragment.getActivity(),commentErrorMessage.getData());
                    }
                } catch (Exception e) {
                }
                // The comment list is reloaded, so the new comment appears without a manual
                // refresh.
                fragment.loadByAction(PlayerProgramFragment.LoadAction.RefreshComment);
                ToastUtils.showLongToast("insert comment success");
                // The text from the EventSendMessage given at construction is posted, so
                // subscribers know which message was processed.
                EventBus.getDefault().post(new EventProcessMessage("", message.getMessage(), true));
            }else{
                CommonUtils.showToast(fragment.getActivity(), commentErrorMessage.getErrorMessage());
            }
        }else {
            CommonUtils.showToast(fragment.getActivity(), "评论失败，请重试");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtils.showLongToast("insert comment fail");
        CommonUtils.showToast(fragment.getActivity(), "评论失败，请重试");
    }
}
