/*
 * Passes each sensor direction to the fragment's onOrientationChanged, which applies the
 * back-stack and player checks before requesting it.
 */
package com.galdeza.education.ui.base;

import com.galdeza.education.ui.widget.player.OrientationSensor;

/**
 * Forwards sensor orientation changes to the player fragment
 *
 */
class PlayerVisibilityListener implements OrientationSensor.OrientationListener {
	final BaseLoadPlayerFragment fragment;

	PlayerVisibilityListener(BaseLoadPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onOrientationChanged(int direction) {
		fragment.onOrientationChanged(direction);
	}
}
