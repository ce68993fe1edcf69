/*
 * Retrofit callback for a play-history upload. errorCode "0" counts as success, and only then, if
 * clearAfterSuccess is set, is the local history table wiped. A rejected or failed upload
 * therefore keeps the local rows for a later try. HistoryManager passes true from syncHistory and
 * false from addHistory.
 */
package com.galdeza.education.util;

import android.content.Context;

import com.galdeza.education.model.ErrorMessage;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class AddHistoryCallback implements Callback {

    final boolean clearAfterSuccess;
    final Context context;

    AddHistoryCallback(boolean clearAfterSuccess, Context context) {
        this.clearAfterSuccess = clearAfterSuccess;
        this.context = context;
    }

    @Override
    public void success(Object o, Response response) {
        handleAddResult((ErrorMessage) o, response);
    }

    public void handleAddResult(ErrorMessage result, Response response) {

        if (result != null && result.getErrorCode().equals("0")) {
            ToastUtils.showToast("提交播放历史成功！");
            //远程同步成功后，清除本地数据库
            if (clearAfterSuccess)
                HistoryManager.clearHistory(context);
        } else {
            ToastUtils.showToast("提交播放历史失败！");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtils.showToast("提交播放历史失败！");
    }
}
