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
        if (fragment.getActivity() != null) {
            // requestedOrientation changes only when the request is applied, and not at all when
            // getActivity() returns null.
            fragment.getActivity().setRequestedOrientation(fragment.requestedOrientation = orientation);
        }
    }
}
