/*
 * Runs when the shake animation ends and chooses the next state from the network type. A non-zero
 * type shows the loading layout. A zero type hides it and posts message 0 to the activity's
 * handler after 2000 ms.
 */
package com.galdeza.education.ui;

import android.view.View;
import android.view.animation.Animation;

import com.galdeza.education.util.ConnectivityChangeReceiver;

class ConnectivityAnimationListener implements Animation.AnimationListener {
  final ShakeAnimationListener rotateListener;

  ConnectivityAnimationListener(ShakeAnimationListener listener) {
    rotateListener = listener;
  }

  public void onAnimationStart(Animation animation) {
  }

  public void onAnimationEnd(Animation animation) {
    // Reaches the activity through the ShakeAnimationListener that wraps this listener.
    if (ConnectivityChangeReceiver.getNetworkType(rotateListener.activity) != 0) {
      rotateListener.activity.mRelativeLayout_shake_load.setVisibility(View.VISIBLE);
    } else {
      rotateListener.activity.handler.sendEmptyMessageDelayed(0, 2000);
      rotateListener.activity.mRelativeLayout_shake_load.setVisibility(View.GONE);
    }
  }

  public void onAnimationRepeat(Animation animation) {
  }
}
