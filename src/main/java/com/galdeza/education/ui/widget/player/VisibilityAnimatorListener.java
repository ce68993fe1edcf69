/*
 * When the show or hide animation ends, applies the requested visibility, so a faded-out bar ends
 * up really hidden, e.g. GONE.
 */
package com.galdeza.education.ui.widget.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    final VisibilityAnimator animator;
    final View view;
    final Integer visibility;

    VisibilityAnimatorListener(VisibilityAnimator animator, View view, Integer visibility) {
        this.animator = animator;
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Unboxes the Integer, and writes only when the visibility differs.
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
