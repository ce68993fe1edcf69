/*
 * Event with one boolean, isFullScreen, set by the constructor. The setter is named
 * setIsFullScreen, while the getter is isFullScreen.
 */
package com.galdeza.education.model.eventbus;

/**
 * 横竖屏切换
 */
public class EventHomeChangeScreen {
    private boolean isFullScreen;

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setIsFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public EventHomeChangeScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }
}
