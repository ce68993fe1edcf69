package com.galdeza.education.ui.base;

// Runnable to set orientation
class OrientationRunnable implements Runnable {
    final BaseLoadPlayerFragment fragment;
    final int orientation;

    OrientationRunnable(BaseLoadPlayerFragment fragment, int orientation) {
        this.fragment = fragment;
        this.orientation = orientation;
    }

    @Override
    public void run() {
        if (fragment.j() != null) {
            // requestedOrientation changes only when the request is applied, and not at all when
            // j() returns null.
            fragment.j().setRequestedOrientation(fragment.requestedOrientation = orientation);
        }
    }
}
