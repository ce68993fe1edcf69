/*
 * Retrofit callback for a star popularity vote. success casts the body to ErrorMessage, and
 * handleSuccess either bumps the holder's displayed popularity and shows "+1", or shows the
 * server's message. Transport failures are logged and show a fixed network message. Every toast is
 * centered on the screen using the holder's context.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.galdeza.education.model.ErrorMessage;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class StarHeaderPopularityCallback implements Callback {
    final HolderStarHeader holder;

    StarHeaderPopularityCallback(HolderStarHeader holder) {
        this.holder = holder;
    }

    public void handleSuccess(ErrorMessage errorMessage, Response response) {
        // error code "0" means the request succeeded
        if (errorMessage != null && errorMessage.getErrorCode().equals("0")) {
            Toast toast;
            Log.d("HolderStarHeader", "success: " + errorMessage.getErrorMessage());
            // holder.popularity is the count shown on screen and is bumped locally, with no
            // refetch. For example, 41 becomes 42 and shows "人气值：42".
            holder.popularity += 1;
            holder.star_popularity_tv.setText("人气值：" + holder.popularity);
            toast = Toast.makeText(holder.context, "+1", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            Toast toast;
            // A null body also lands in this branch and shows the same fixed message as failure,
            // because there is no server message to display.
            toast = Toast.makeText(holder.context, errorMessage != null ? errorMessage.getErrorMessage() : "请检查网络后重试，支持失败", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Only the error message is logged; the request is not retried, and the shown popularity
        // is left unchanged.
        Log.d("HolderStarHeader", "failure: " + error.getMessage());
        Toast toast = Toast.makeText(holder.context, "请检查网络后重试，支持失败", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void success(Object o, Response response) {
        // A body of any other type throws ClassCastException before handleSuccess runs.
        handleSuccess((ErrorMessage) o, response);
    }
}
