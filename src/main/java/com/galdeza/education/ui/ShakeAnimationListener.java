/*
 * Chains a second swing onto the end of a shake animation on ShakeActivity's shake_image, and
 * hands its end on to ConnectivityAnimationListener.
 */
package com.galdeza.education.ui;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

class ShakeAnimationListener implements Animation.AnimationListener {
  final ShakeActivity activity;

  ShakeAnimationListener(ShakeActivity activity) {
    this.activity = activity;
  }

  public void onAnimationStart(Animation animation) {
  }

  public void onAnimationEnd(Animation animation) {
    // Swings from 15 to -15 degrees around the middle of the image's bottom edge (0.5 and 1.0 of
    // its own size), over 200 ms.
    RotateAnimation rotate = new RotateAnimation(15, -15, Animation.RELATIVE_TO_SELF, 0.5F,
        Animation.RELATIVE_TO_SELF, 1.0F);
    rotate.setDuration(200);
    activity.shake_image.startAnimation(rotate);
    rotate.setAnimationListener(new ConnectivityAnimationListener(this));
  }

  public void onAnimationRepeat(Animation animation) {
  }
}
