/*
 * Base class for the app's screen tests. Before each test it clears the static singletons of the
 * app and the ad SDK, ButterKnife's click debounce and the EventBus default instance. It then
 * starts a fresh BackendServer and points AppConstants.BACKEND at it; after each test it lets
 * Retrofit requests still in flight finish before stopping the server. Subclasses start the app
 * with startApp, or open a started activity with open, wait with settle or await, and read the
 * screen with texts, find and screenshot. Every wait alternates short real sleeps with main-looper
 * runs, because the backend answers on other threads.
 */
package com.galdeza.education;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvaren.galdeza.ad.AdPrefs;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.ui.MainActivity;
import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.util.SubscriptionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import de.greenrobot.event.EventBus;

/**
 * What the screen tests share: the backend replacement started for each test with the address setting pointed at it,
 * the app's singletons started over, the app started from its launcher activity, and ways to wait, read the screen
 * and look at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ScreenTest {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Each listed class keeps its singleton in a static field named instance; nulling it by
        // reflection means the previous test's object is not reused. A class without that field
        // makes getDeclaredField throw, failing every test.
        for (Class<?> c : new Class<?>[]{GreenDaoHelper.class, SubscriptionManager.class, PreferenceHelper.class,
                AccountSession.class, AdPrefs.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // ButterKnife's click debounce is static: a click whose re-enabling a finished test never ran would swallow the next
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With defaultInstance null, EventBus.getDefault makes a new bus, so subscribers
        // registered by an earlier test's activities receive nothing.
        bus.set(null, null);
        // Port 0 picks a free port, and url() gives the address actually bound.
        backend = BackendServer.start(0);
        System.setProperty(AppConstants.BACKEND, backend.url());
    }

    @After
    public void stopBackend() throws InterruptedException {
        // Answers still on their way belong to this test: they arrive while its app stands, not in the next test.
        for (int i = 0; i < 200 && (i < 2 || requestsInFlight()); i++) {
            Thread.sleep(10);
            idle();
        }
        System.clearProperty(AppConstants.BACKEND);
        backend.stop();
    }

    /** Waits until the app's requests are answered and their callbacks have run, as a user who looks before a tap. */
    protected static void settle() throws InterruptedException {
        await(() -> !requestsInFlight());
        // A request can end just before its callback is posted, so one more sleep and looper run
        // follow.
        Thread.sleep(10);
        idle();
    }

    /** Retrofit names its threads after the request that they run, and "Retrofit-Idle" between requests. */
    private static boolean requestsInFlight() {
        // Checks every live thread's name: any Retrofit thread not named Retrofit-Idle counts as a
        // request under way.
        return Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getName().startsWith("Retrofit-") && !t.getName().equals("Retrofit-Idle"));
    }

    /** The app's start: the launcher activity, created, started and resumed, with its settings (getSplash) in. */
    protected MainActivity startApp() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start counts as done once the settings answer has stored video_probe_freq; while it
        // is still empty, the answer has not arrived.
        await(() -> !PreferenceHelper.getInstance(main).getString("video_probe_freq").isEmpty());
        return main;
    }

    /** Builds the activity that the code asked to start, from its own Intent, and shows it. */
    protected <A extends Activity> A open(Intent intent) throws ClassNotFoundException {
        assertNotNull("no activity was started", intent);
        // The class is loaded from the Intent's component name, so Intents built by app code work
        // as well as ones built by tests; an Intent without a component fails here.
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        @SuppressWarnings("unchecked")
        A activity = (A) Robolectric.buildActivity(c, intent).setup().get();
        idle();
        return activity;
    }

    /** The Intent that the activity last started, or null. */
    protected static Intent started(Activity activity) {
        // getNextStartedActivity removes the Intent it returns, so each call gives the next
        // started activity, and null once none remain.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (the backend answers on other threads), at most 10 seconds. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // done is checked before each sleep, so the wait returns at once if it already holds, and
        // it is checked once more after the deadline for the assertion.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("waited 10 s in vain", done.getAsBoolean());
    }

    /** The texts of the visible text views under root, in screen order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // A null views list means only the strings are gathered.
        collect(root, out, null);
        return out;
    }

    /** The first visible text view under root that shows text, or null. */
    protected static TextView find(View root, String text) {
        List<TextView> views = new ArrayList<>();
        // Gathers text views in the same order as texts, then compares each whole text exactly, so
        // a partial match is not found.
        collect(root, new ArrayList<>(), views);
        for (TextView view : views) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        return null;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts, List<TextView> views) {
        // A view that is not visible hides its whole subtree, so its children are skipped; unlike
        // AppStart, views outside the window's visible area are still counted.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
            if (views != null) {
                views.add((TextView) view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, views);
            }
        }
    }

    /** Lays the window out at 480x800 and writes it to target/&lt;name&gt;.png, to look at. */
    protected static void screenshot(Activity activity, String name) throws Exception {
        // Uses the same 480x800 frame as AppStart; target/ must already exist.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
