/*
 * Moves a VideoParentLayout sideways as a ValueAnimator runs. When the animation ends fully off
 * screen, it hides the layout and tells the layout's close listener.
 */
package com.galdeza.education.ui.view;

import android.animation.ValueAnimator;
import android.view.View;

class SlideAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final VideoParentLayout layout;
    final int offset;

    SlideAnimatorListener(VideoParentLayout layout, int offset) {
        this.layout = layout;
        this.offset = offset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float x = (Float) animation.getAnimatedValue();
        layout.setX(x);
        // Only the final frame counts, and only if X rounds to exactly -width or offset + width.
        // For example, with width 300 and offset 720 the layout hides at -300 or 1020; any other
        // end point leaves it shown.
        if (animation.getAnimatedFraction() >= 1f
                && (Math.round(x) == -layout.getWidth() || Math.round(x) == offset + layout.getWidth())) {
            layout.setVisibility(View.GONE);
            if (layout.closeListener != null) {
                layout.closeListener.onSmallVideoDismiss();
            }
        }
    }
}
