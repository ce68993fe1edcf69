/*
 * Retrofit callback for a comment praise request. A successful body goes to onPraiseSuccess, which
 * updates the holder's count text, the comment model and the praise icon, then shows a toast; a
 * transport failure only shows a toast.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.widget.ImageView;

import com.galdeza.education.R;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class DetailCommentPraiseCallback implements Callback {
    final HolderDetailComment holder;
    final ImageView praiseIcon;

    DetailCommentPraiseCallback(HolderDetailComment holder, ImageView praiseIcon) {
        this.holder = holder;
        this.praiseIcon = praiseIcon;
    }

    public void onPraiseSuccess(ErrorMessage data, Response response) {
        // Any error code other than "0" leaves the view and the model unchanged and shows no
        // message.
        if (data.getErrorCode().equals("0")) {
            // The text is built from the old count before the model is incremented, so screen and
            // model end at the same value; for example, 5 shows "6" and the model becomes 6.
            holder.rating.setText(holder.comment.getPraise() + 1 + "");
            holder.comment.setPraised(true);
            holder.comment.setPraise(holder.comment.getPraise() + 1);
            praiseIcon.setImageResource(R.drawable.vod_comment_on);
            ToastUtils.showLongToast("praise success");
        }

    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtils.showLongToast("praise faile");
    }

    @Override
    public void success(Object data, Response response) {
        // The cast assumes the request returns an ErrorMessage body; a body of any other type
        // throws ClassCastException here.
        onPraiseSuccess((ErrorMessage) data, response);
    }
}
