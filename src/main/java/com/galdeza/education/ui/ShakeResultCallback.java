/*
 * Handles the shake request response. On error code "0" it fills the result card, makes the card
 * clickable when a URL exists, shows the popup near the bottom and plays the sound stored under
 * key 1. Each path then hides the loading layout and re-registers the shake sensor so the next
 * shake can fire. A network failure shows a toast and does the same reset.
 */
package com.galdeza.education.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.galdeza.education.model.ShakeResult;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ToastUtils2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ShakeResultCallback implements Callback {
  final ShakeFailTask shakeTask;

  ShakeResultCallback(ShakeFailTask task) {
    shakeTask = task;
  }

  @Override public void success(Object obj, Response response) {
    handleResult((ShakeResult) obj, response);
  }

  @Override public void failure(RetrofitError error) {
    ToastUtils2.makeToast(shakeTask.activity, "网络加载失败，请检查网络后重试");
    shakeTask.activity.mRelativeLayout_shake_load.setVisibility(View.GONE);
    shakeTask.activity.shakeDetector.registerSensor();
  }

  public void handleResult(ShakeResult result, Response response) {
    Log.e("ShakeActivity", "success: " + response.getUrl());
    // Checking the code for null first keeps equals from being called on null.
    if (null != result.getErrorCode() && result.getErrorCode().equals("0")) {

      // An empty image falls back to an empty string, which Uri.parse still accepts.
      shakeTask.activity.itemImage.setImageURI(Uri.parse(TextUtils.isEmpty(result.getData().getImage()) ? "" : result.getData().getImage()));
      shakeTask.activity.itemTitle.setText(result.getData().getTitle());
      shakeTask.activity.itemContent.setText(result.getData().getDescript());
      // Without a URL, this path leaves the info button's visibility and the layout's click
      // listener unchanged.
      if (result.getData().getUrl() != null) {
        shakeTask.activity.toInfoButton.setVisibility(View.VISIBLE);
        shakeTask.activity.itemLayout.setOnClickListener(new ShakeResultClickListener(this, result));
      }
      // Showing a popup on a finishing activity fails for lack of a valid window. Returning here
      // also skips the loading reset and sensor re-registration below.
      if (shakeTask.activity.isFinishing()) {
        return;
      }
      // The vertical offset is 48 dp converted by dip2px plus the popup content's measured height,
      // measured from the bottom edge.
      shakeTask.activity.popupWindow.showAtLocation(shakeTask.activity.container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
          CommonUtils.dip2px(shakeTask.activity, 48) + shakeTask.activity.popupWindow.getContentView().getMeasuredHeight());
      // 声效播放
      shakeTask.activity.soundPool.play(shakeTask.activity.soundIds.get(1), 1, 1, 0, 0, 1);
      Log.d("ShakeActivity", "success: " + result.getErrorMessage());
    }
    shakeTask.activity.mRelativeLayout_shake_load.setVisibility(View.GONE);
    shakeTask.activity.shakeDetector.registerSensor();
  }
}
