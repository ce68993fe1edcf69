/*
 * Builds the short animations the capture controls use: a half-second spin about the view's centre
 * and a half-second fade from fully transparent to fully opaque.
 */
package com.galdeza.education.capture;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class AnimationHelper {

    public static Animation createRotateAnimation(int fromAngle, int toAngle) {
        Animation result = new RotateAnimation(
                fromAngle,
                toAngle,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        result.setDuration(500);
        // With fill-after off, the view does not keep the end angle once the spin finishes.
        result.setFillAfter(false);
        return result;
    }


    public static Animation createFadeAnimation() {
        Animation result = new AlphaAnimation(0, 1);
        result.setDuration(500);
        return result;
    }

}
