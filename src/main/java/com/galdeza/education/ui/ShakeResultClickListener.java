/*
 * Opens the shake result's URL in WebViewActivity, with an empty title, when the result card is
 * tapped. It reaches the activity through the callback's ShakeFailTask.
 */
package com.galdeza.education.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galdeza.education.model.ShakeResult;

class ShakeResultClickListener implements View.OnClickListener {
  final ShakeResultCallback resultCallback;
  final ShakeResult result;

  ShakeResultClickListener(ShakeResultCallback callback, ShakeResult result) {
    resultCallback = callback;
    this.result = result;
  }

  @Override
  public void onClick(View v) {
    // This listener is attached only when the URL is non-null, so Uri.parse always gets a value.
    Intent intent = new Intent(resultCallback.shakeTask.activity, WebViewActivity.class).putExtra("title", "")
            .setData(Uri.parse(result.getData().getUrl()));
    resultCallback.shakeTask.activity.startActivity(intent);
  }
}
