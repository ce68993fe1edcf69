/*
 * Event carrying one int orientation, set by the constructor and read through getOrientation.
 */
package com.galdeza.education.model.eventbus;

public class EventScreenLandscape {
    private int orientation;

    public EventScreenLandscape(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
