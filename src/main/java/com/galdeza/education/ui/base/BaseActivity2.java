/*
 * Routes every title setter to setCustomTitle and every key-down event to handleKeyDown; TitleBar
 * reads the title back from the customTitle view it shares with BaseActivity.
 */
package com.galdeza.education.ui.base;

import android.view.KeyEvent;

/**
 * Base of the screens whose title sits in BaseActivity's toolbar (R.id.toolbar_title). The screens
 * name the title setter in three ways; all three write that same title. Key presses reach
 * subclasses through handleKeyDown, on key down only.
 */
public abstract class BaseActivity2 extends BaseActivity {

    /**
     * One instance for the activity; it keeps no text of its own and reads customTitle on each
     * call, so it always reports the current title.
     */
    private final TitleBar titleBar = new TitleBar();

    public void setToolbarTitle(String title) {
        setCustomTitle(title);
    }

    public void setTitleText(String title) {
        setCustomTitle(title);
    }

    public void setHeaderTitle(String title) {
        setCustomTitle(title);
    }

    /**
     * Null when the layout has no toolbar title view.
     */
    public TitleBar getTitleBar() {
        return customTitle != null ? titleBar : null;
    }

    /**
     * Only the key down goes to handleKeyDown, so a consumed key does not act again on its key up.
     */
    @Override
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // Any other action, such as ACTION_UP, returns false without calling handleKeyDown.
        return event.getAction() == KeyEvent.ACTION_DOWN && handleKeyDown(keyCode, event);
    }

    /**
     * Hook for subclasses; return true to consume the key.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * The toolbar's title as the screen shows it.
     */
    public class TitleBar {
        public CharSequence getTitleText() {
            return customTitle != null ? customTitle.getText() : null;
        }
    }
}
