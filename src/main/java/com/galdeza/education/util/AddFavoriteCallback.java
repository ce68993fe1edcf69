/*
 * Retrofit callback for an add-favorite request. The body is read as an ErrorMessage, and
 * errorCode "0" counts as success: the listener is told to refresh, and favorites are cleared
 * through FavoriteHelper when refresh is set. Any other code, a null body or a network failure
 * counts as failure. Only the "addOrDel" operation also shows CommonUtils toasts with the server's
 * text or a retry message.
 */
package com.galdeza.education.util;

import android.content.Context;
import android.text.TextUtils;

import com.galdeza.education.model.ErrorMessage;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class AddFavoriteCallback implements Callback {

    /**
     * May be null; a null listener is simply not notified.
     */
    final RefreshCallback listener;
    final String operation;
    final Context context;
    /**
     * When true, a successful add also calls FavoriteHelper.clearFavorites.
     */
    final boolean refresh;

    AddFavoriteCallback(String operation, Context context, RefreshCallback listener, boolean refresh) {
        this.operation = operation;
        this.context = context;
        this.listener = listener;
        this.refresh = refresh;
    }

    @Override
    public void success(Object o, Response response) {
        // The body must be an ErrorMessage, or this cast throws ClassCastException.
        handleAddFavorite((ErrorMessage) o, response);
    }

    public void handleAddFavorite(ErrorMessage result, Response response) {

        if (result != null && result.getErrorCode().equals("0")) {
            ToastUtils.showToast("添加收藏成功！");
            // On success the server's message is shown only if it is non-empty.
            if (operation.equals("addOrDel") && !TextUtils.isEmpty(result.getErrorMessage())) {
                CommonUtils.showToast(context, result.getErrorMessage());
            }
            if (listener != null) {
                listener.onRefresh();
            }
            if (refresh) {
                FavoriteHelper.clearFavorites(context);
            }
        } else {
            ToastUtils.showToast("添加收藏失败！");
            if (operation.equals("addOrDel")) {
                // Falls back to the fixed retry text when result is null or its message is empty.
                CommonUtils.showToast(context, result == null || TextUtils.isEmpty(result.getErrorMessage()) ? "收藏失败，请重试！" : result.getErrorMessage());
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtils.showToast("添加收藏失败！");
        if (operation.equals("addOrDel")) {
            CommonUtils.showToast(context, "收藏失败，请重试！");
        }
    }
}
