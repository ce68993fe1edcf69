/*
 * Handles the reply to a points request. When the error code is "0", it tells the user how many
 * points they earned, using the count given at construction. Failures and other codes show
 * nothing.
 */
package com.galdeza.education.ui.widget.player;

import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.util.CommonUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PointsCallback
        implements Callback {
    final CNMediaPlayer player;
    final int points;

    PointsCallback(CNMediaPlayer player, int points) {
        this.player = player;
        this.points = points;
    }

    @Override
    public void success(Object result, Response response) {
        showPointsToast((ErrorMessage) result, response);
    }

    public void showPointsToast(ErrorMessage code, Response response) {
        // A null response body is treated like any non-zero code and shows nothing.
        if ((code != null) && (code.getErrorCode().equals("0"))) {
            CommonUtils.showToast(player.getContext(), "已获得" + points + "积分,请到“我的钱包”查看");
        }
    }

    @Override
    public void failure(RetrofitError error) {

    }
}
