/*
 * Animates a control bar in or out over 200 ms by fading alpha and sliding it by 50 px.
 * VisibilityAnimatorListener then sets the final visibility once the animation ends.
 */
package com.galdeza.education.ui.widget.player;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galdeza.education.R;

final class VisibilityAnimator implements ButterKnife.Setter<View, Integer> {
	@Override
	public void set(View view, Integer visibility, int index) {
		applyVisibility(view, visibility,index);
	}

	public void applyVisibility(View toView, Integer visibility, int index) {
		boolean display = visibility == View.VISIBLE;

		// The view must be visible for either animation to be seen; hiding takes effect only at
		// the end.
		if (toView.getVisibility() != View.VISIBLE) {
			toView.setVisibility(View.VISIBLE);
		}

		ObjectAnimator alpha = ObjectAnimator.ofFloat(toView, "alpha", display ? 0f : 1f, display ? 1f : 0f);
		ObjectAnimator trans = null;
		// The top bar slides on Y from -50, the right bar on X from +50 and the bottom bar on Y
		// from +50; showing moves toward 0 and hiding moves away from it.
		switch (toView.getId()) {
			case R.id.top_layout:
				trans = ObjectAnimator.ofFloat(toView, "translationY", display ? -50 : 0, !display ? -50 : 0);
				break;
			case R.id.right_layout:
				trans = ObjectAnimator.ofFloat(toView, "translationX", display ? 50 : 0, !display ? 50 : 0);
				break;
			case R.id.bottom_layout:
				trans = ObjectAnimator.ofFloat(toView, "translationY", display ? 50 : 0, !display ? 50 : 0);
				break;
		}
		// The view is cast to ViewGroup. Its children are disabled while hiding, so a fading bar
		// takes no taps.
		for(int i=0;i<((ViewGroup) toView).getChildCount();i++){
			((ViewGroup) toView).getChildAt(i).setEnabled(display);
		}
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(200);
		animatorSet.playTogether(alpha,trans);
		animatorSet.addListener(new VisibilityAnimatorListener(this, toView, visibility));
		animatorSet.start();
	}
}
