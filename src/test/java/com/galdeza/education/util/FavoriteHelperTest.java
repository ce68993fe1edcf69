/*
 * Exercises FavoriteHelper in both storage modes: uid 0 keeps favourites in the local greenDAO
 * table, and a non-zero uid sends them to a BackendServer whose url is placed in the
 * AppConstants.BACKEND system property. Results reach the test two ways: the RefreshCallback
 * records toggles and favourite-state answers, and EventBus delivers EventLocalUpdate posts to
 * onEvent, function 3 for a load and 4 for a delete, with flag 1 in these runs. Server work
 * finishes later, so await polls while draining the main looper.
 */
package com.galdeza.education.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.galdeza.education.AppConstants;
import com.galdeza.education.dao.Favorite;
import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.eventbus.EventLocalUpdate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class FavoriteHelperTest {
    /**
     * JUnit builds a new instance for each test, so the events list and the counters start empty
     * every time.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<EventLocalUpdate<Favorite>> events = new ArrayList<>();
    /**
     * The second constructor argument is what getMediaId returns, the id compared in the lists
     * below.
     */
    private final Program a = new Program("d1001", "m1001ab", "小学数学：分数的认识", "vod");
    private final Program b = new Program("d1002", "m1002ab", "小学数学：分数的大小", "vod");
    private BackendServer backend;
    /**
     * refreshed counts onRefresh calls, one per toggle; favorite stays null until a
     * queryFavoriteState answer arrives.
     */
    private int refreshed;
    private Boolean favorite;

    /** What the detail page and the player's favourite button are told. */
    private final RefreshCallback button = new RefreshCallback() {
        @Override
        public void onRefresh() {
            refreshed++;
        }

        @Override
        public void onLoadComplete(boolean isFavorite) {
            favorite = isFavorite;
        }
    };

    /**
     * EventBus finds this subscriber by the public onEvent method name once setUp registers it.
     */
    public void onEvent(EventLocalUpdate<Favorite> event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        LocalDataReset.singletons();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // The property is cleared so a later test in the same JVM does not send requests to a
        // stopped server.
        System.clearProperty(AppConstants.BACKEND);
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Polls every 10 ms for up to 10 s, idling the main looper each round so callbacks posted
     * there run; the final assert fails the test on timeout instead of hanging.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The favourites screen's list, as its load posts it. */
    private List<Favorite> load(int uid) throws InterruptedException {
        // The count is taken before the call, so an event left over from an earlier load cannot
        // satisfy the wait.
        int before = events.size();
        FavoriteHelper.refreshFavorites(app, uid, 1);
        await(() -> events.size() > before);
        // The newest event is taken as this load's answer; function 3 and flag 1 confirm that it
        // is one.
        EventLocalUpdate<Favorite> event = events.get(events.size() - 1);
        assertEquals(3, event.getFunction());
        assertEquals(1, event.getFlag());
        return event.getDatas();
    }

    private static List<String> ids(List<Favorite> favorites) {
        List<String> ids = new ArrayList<>();
        for (Favorite f : favorites) {
            ids.add(f.getMediaId());
        }
        return ids;
    }

    private void delete(int uid, List<Favorite> selected) throws InterruptedException {
        int before = events.size();
        FavoriteHelper.removeFavorites(app, uid, selected);
        await(() -> events.size() > before);
        assertEquals(4, events.get(events.size() - 1).getFunction());
        assertEquals(1, events.get(events.size() - 1).getFlag());
    }

    @Test
    public void signedOutTheyStayOnTheDevice() throws Exception {
        FavoriteHelper.toggleFavorite(app, a, 0, button);
        FavoriteHelper.toggleFavorite(app, b, 0, button);
        // Signed out, both onRefresh calls have happened by the time toggleFavorite returns, so no
        // await is needed.
        assertEquals(2, refreshed);
        FavoriteHelper.queryFavoriteState(app, a.getMediaId(), 0, button);
        assertTrue(favorite);

        List<Favorite> list = load(0);
        // Newest first: b was added after a, so m1002ab leads.
        assertEquals(Arrays.asList("m1002ab", "m1001ab"), ids(list));
        assertEquals("小学数学：分数的认识", list.get(1).getTitle());

        // list.get(1) is a, so only b remains.
        delete(0, Collections.singletonList(list.get(1)));
        assertEquals(Collections.singletonList("m1002ab"), ids(load(0)));

        // the button again takes it away
        FavoriteHelper.toggleFavorite(app, b, 0, button);
        FavoriteHelper.queryFavoriteState(app, b.getMediaId(), 0, button);
        assertFalse(favorite);
        assertTrue(load(0).isEmpty());
    }

    @Test
    public void signedInTheyAreTheAccountsOnTheServer() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty(AppConstants.BACKEND, backend.url());
        int uid = 1;

        FavoriteHelper.toggleFavorite(app, a, uid, button);
        // Signed in, onRefresh arrives later, so it is awaited, and the local table stays empty
        // because the favourite went to the server.
        await(() -> refreshed == 1);
        assertTrue(GreenDaoHelper.getInstance(app).getFavoriteDao().loadAll().isEmpty());
        FavoriteHelper.queryFavoriteState(app, a.getMediaId(), uid, button);
        await(() -> Boolean.TRUE.equals(favorite));

        // one kept on the device before signing in goes up with the sign-in, and leaves the device
        FavoriteHelper.toggleFavorite(app, b, 0, null);
        FavoriteHelper.uploadLocalFavorites(app, uid);
        await(() -> GreenDaoHelper.getInstance(app).getFavoriteDao().count() == 0);

        List<Favorite> list = load(uid);
        // The server's list also comes back newest first, since b reached it after a.
        assertEquals(Arrays.asList("m1002ab", "m1001ab"), ids(list));
        assertEquals("小学数学：分数的认识", list.get(1).getTitle());

        // The whole list is deleted in one call.
        delete(uid, list);
        assertTrue(load(uid).isEmpty());
        FavoriteHelper.queryFavoriteState(app, a.getMediaId(), uid, button);
        await(() -> Boolean.FALSE.equals(favorite));
    }
}
