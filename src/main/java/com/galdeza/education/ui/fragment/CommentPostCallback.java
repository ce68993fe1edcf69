/*
 * Handles the server's reply to posting a comment from the star detail fragment. Retrofit calls
 * success or failure, and success passes the parsed body to onCommentPosted. An error code of "0"
 * counts as accepted: the fragment is reset to page 1 and reloads its list. Any other code, a null
 * body or a network failure only shows a toast.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.R;
import com.galdeza.education.model.CommentErrorMessage;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ToastUtils;
import com.galdeza.education.util.ToastUtils2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CommentPostCallback implements Callback<CommentErrorMessage> {
    /**
     * The fragment whose page field, loadData method and activity are used for the reload and the
     * toasts.
     */
    final StarDetailFragment fragment;

    CommentPostCallback(StarDetailFragment starDetailFragment) {
        this.fragment = starDetailFragment;
    }

    /**
     * Successful HTTP response.
     */
    @Override
    public void success(CommentErrorMessage commentErrorMessage, Response response) {
        onCommentPosted(commentErrorMessage, response);
    }

    public void onCommentPosted(CommentErrorMessage result, retrofit.client.Response response) {
        if (result != null) {
            if (result.getErrorCode().equals("0")) {
                try {
                    // The data field is read as a number. A positive value such as "5" is passed
                    // to the success toast. "0", a negative value or non-numeric text shows
                    // nothing, because the parse exception is swallowed and the reload below still
                    // runs.
                    if (Integer.parseInt(result.getData()) > 0) {
                        ToastUtils2.showCommentSuccessToast(R.string.toast_msg_share_success, fragment.getActivity(), result.getData());
                    }
                } catch (Exception ex) {
                }
                // Setting page to 1 before loadData makes the reload start from the first page of
                // comments.
                fragment.page = 1;
                fragment.loadData();
                ToastUtils.showLongToast("insert comment success");
            } else {
                CommonUtils.showToast(fragment.getActivity(), result.getErrorMessage());
            }
        } else {
            CommonUtils.showToast(fragment.getActivity(), "评论失败，请重试");
        }
    }

    /**
     * Unsuccessful HTTP response due to network failure, non-2XX status code, or unexpected
     * exception.
     */
    @Override
    public void failure(RetrofitError error) {
        CommonUtils.showToast(fragment.getActivity(), "评论失败，请重试");
    }
}
