/*
 * Runs the app once under Robolectric so a person can look at the result; nothing is asserted.
 * start launches a BackendServer on a free port, points AppConstants.BACKEND at it and always
 * stops it afterwards, even on failure. launch takes the launcher activity from the package
 * manager, builds it, and waits as a user would through the splash ad and the home page's loading.
 * It then draws the window into target/screenshot.png and prints every visible text; if the
 * launcher class cannot be loaded, only the application is started.
 */
package com.galdeza.education;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command (start.sh): starts the backend replacement, creates the application under
 * Robolectric, launches the manifest's launcher activity, writes target/screenshot.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(0);
        // Set before any activity is built, so every request the app makes goes to this backend.
        System.setProperty(AppConstants.BACKEND, backend.url());
        System.out.println("Backend replacement on " + backend.url());
        try {
            launch();
        } finally {
            backend.stop();
        }
    }

    private void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application started: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest's launcher Intent, so the run follows whichever
        // activity the manifest names.
        String launcher = launch.getComponent().getClassName();
        Class<? extends Activity> activityClass;
        try {
            activityClass = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println(launcher + " is not in the build yet: the application alone was started.");
            return;
        }
        // setup creates, starts, resumes and shows the activity, and the launch Intent is given to
        // it as its own.
        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        ShadowLooper.idleMainLooper();
        waitLikeAUser(activity);
        View decor = activity.getWindow().getDecorView();
        // Measured and laid out by hand at 480x800, so the drawing has a known size that matches
        // the bitmap.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream creates no directories, so target/ must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Launched " + launcher + "; screenshot: target/screenshot.png; texts on screen:");
        printTexts(decor);
    }

    /**
     * What a user does before the home page shows: sits out the splash ad's countdown and waits (at most 10 s)
     * for the home tab's channel page to fill with the backend's answer.
     */
    private static void waitLikeAUser(Activity activity) throws InterruptedException {
        View splash = activity.findViewById(R.id.welcomeAdView);
        // At most 30 steps of one second of looper time while the splash is still visible, so a
        // countdown of up to 30 s is sat out.
        for (int s = 0; s < 30 && splash.getVisibility() == View.VISIBLE; s++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            RecyclerView page = activity.findViewById(R.id.home_list);
            // The page counts as filled once its adapter holds more than one item.
            if (page != null && page.getAdapter() != null && page.getAdapter().getItemCount() > 1) {
                break;
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // One more run, so callbacks queued by the last answer finish before the window is drawn.
        ShadowLooper.idleMainLooper();
    }

    private static void printTexts(View view) {
        // A view outside the window (a pager's next page) is not on screen.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Only text views that show text are printed; groups are walked depth first in child
        // order, so the output follows the view tree.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
