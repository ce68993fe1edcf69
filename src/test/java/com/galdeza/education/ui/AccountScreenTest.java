/*
 * Base class for the account-screen tests. It starts the app on its My tab, signs in through the
 * real sign-in screen, and taps views by the text they show, falling back to a list's item click.
 * It also reads the latest dialog and toast, and sends a finger's slide as raw touch events. The
 * qualifiers fix the screen at 480×800 dp, so the view positions that slideLeft and the touch taps
 * compute stay the same from run to run. Every tap or slide ends with idle(), so work the app
 * posts has run before the caller asserts.
 */
package com.galdeza.education.ui;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.Toast;

import com.galdeza.education.R;
import com.galdeza.education.ScreenTest;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the account screens' tests share: the My tab, taps on what shows a text, the fields of the
 * fragment on show, the latest dialog and toast, a slide, and signing in as the backend's user.
 */
@Config(qualifiers = "w480dp-h800dp")
abstract class AccountScreenTest extends ScreenTest {

    /** The app started and its My tab (the config tab) chosen, as a tap on it does. */
    protected MainActivity myTab() throws InterruptedException {
        MainActivity main = startApp();
        // Robolectric's TabHost keeps its tabs itself: choosing one is the tap.
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("config");
        // Lets the tab's content build before callers look for its texts.
        idle();
        return main;
    }

    /** Signs in as the backend's user zhangsan through the sign-in screen. */
    protected void signIn() throws Exception {
        // The backend's user signs in with this name and password; the other tests count on the
        // uid and nickname it gets.
        MainActivity main = myTab();
        click(main, "点击登录");
        UserLoginActivity login = open(started(main));
        type(login, R.id.input_user_name, "zhangsan");
        type(login, R.id.input_password, "123456");
        // Waiting for the sign-in screen to finish is how success shows; a failed sign-in leaves
        // it open and the wait does not end.
        click(login, "登录", R.id.btn_login);
        await(login::isFinishing);
    }

    static void click(Activity activity, String text) {
        // Searches the whole window, menu and action bar included.
        click(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view that shows text: the nearest one that takes taps, or its row in a list. */
    static void click(View root, String text) {
        View view = find(root, text);
        // On a miss, the message lists every text on screen.
        assertNotNull(text + " not on screen: " + texts(root), view);
        while (true) {
            // The nearest ancestor that takes taps wins, so a clickable row gets performClick even
            // inside a list.
            if (view.hasOnClickListeners() || view.isClickable()) {
                view.performClick();
                break;
            }
            // A plain child of a list takes taps through the list's item click, with its position
            // and id, as a touch on it would.
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                break;
            }
            // With neither found up to the root, the cast fails, so the text must be inside
            // something tappable.
            view = (View) view.getParent();
        }
        idle();
    }

    /** Taps the button id of the fragment on show, that shows text. */
    static void click(FragmentActivity activity, String text, int id) {
        View button = top(activity, id);
        // Checking the label catches a tap on the button of a hidden fragment with the same id.
        org.junit.Assert.assertEquals(text, ((android.widget.TextView) button).getText().toString());
        button.performClick();
        idle();
    }

    /** The view id of the fragment on show in R.id.container (the ones replaced stay, hidden). */
    static View top(FragmentActivity activity, int id) {
        // A plain findViewById on the activity could return the same id from a hidden fragment;
        // asking the fragment manager for the container's current fragment picks the one on show.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(id);
    }

    /**
     * The text is set directly, with no key events; watchers on the field still see the change.
     */
    static void type(FragmentActivity activity, int id, String text) {
        ((EditText) top(activity, id)).setText(text);
    }

    /** The latest dialog, showing. */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once when no dialog was ever shown or the latest one was dismissed, rather than
        // searching an empty window.
        assertNotNull("no dialog", dialog);
        org.junit.Assert.assertTrue("the dialog is closed", dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** The texts of the latest toast (the app's toasts are views of their own), or "". */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // "" when no toast has been shown, so a wait comparing texts does not fail on null.
        return toast == null ? "" : String.join(" ", texts(toast.getView()));
    }

    /** A finger's slide to the left across row, in list. */
    static void slideLeft(View list, View row) {
        int[] at = new int[2];
        int[] origin = new int[2];
        row.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // The row's vertical middle, measured from the list's top.
        float y = at[1] - origin[1] + row.getHeight() / 2f;
        // Starting 10 px inside the right edge leaves room for a 400 px slide; on a list 480 px
        // wide it runs from 470 to 70.
        float x = list.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 40 px, 10 ms apart, then the lift at t + 120, so the speed and distance
        // read as a slide and not as a tap.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 400, y, 0));
        idle();
    }
}
