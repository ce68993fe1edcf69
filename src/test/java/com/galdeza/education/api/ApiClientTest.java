/*
 * Calls each group of ApiClient services the way the app does, against one BackendServer started
 * for the whole class, with AppConstants.BACKEND pointed at it. The await helper turns Retrofit's
 * callback style into a plain return value. It passes in a callback, keeps whichever result
 * arrives, runs the main looper until then, and rethrows a failure as an AssertionError.
 */
package com.galdeza.education.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.galdeza.education.AppConstants;
import com.galdeza.education.model.ChannelPage;
import com.galdeza.education.model.ChannelTabList;
import com.galdeza.education.model.LiveMoreProgramPage;
import com.galdeza.education.model.MVodDetail;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import backend.BackendServer;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** Each service group through ApiClient as the app calls it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty(AppConstants.BACKEND, backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty(AppConstants.BACKEND);
        backend.stop();
    }

    /** Runs an asynchronous call and gives its result once Retrofit's callback has run on the main looper. */
    static <T> T await(Consumer<Callback<T>> call) throws InterruptedException {
        // Typed Object rather than T, so a success value and a RetrofitError share one slot; null
        // means nothing has arrived yet.
        AtomicReference<Object> result = new AtomicReference<>();
        call.accept(new Callback<T>() {
            @Override
            public void success(T t, Response response) {
                result.set(t);
            }

            @Override
            public void failure(RetrofitError error) {
                result.set(error);
            }
        });
        // Gives up after ten seconds; if nothing has arrived by then, null is returned rather than
        // an error.
        for (long end = System.currentTimeMillis() + 10000; result.get() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (result.get() instanceof RetrofitError) {
            // The RetrofitError becomes the assertion's cause, so its details show in the failure.
            throw new AssertionError((RetrofitError) result.get());
        }
        @SuppressWarnings("unchecked") T t = (T) result.get();
        return t;
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void contentListsAndPagesPrograms() throws Exception {
        Context context = context();
        ChannelTabList tabs = await(cb -> ApiClient.getInstance(context).getChannelTabs(AppConstants.HOME_CID, null, cb));
        assertEquals("tuijian", tabs.getChannels().get(0).getCid());
        ChannelPage page = await(cb -> ApiClient.getInstance(context).getChannel("tuijian", AppConstants.HOME_CID, cb));
        assertEquals("xiaoxue", page.getChannels().get(0).getPrograms().get(0).getCid());

        // Page 1 with a page size of 3 starts with d1004 and gives next cursor 2; asking from
        // cursor 2 returns the single remaining program and cursor 0.
        LiveMoreProgramPage first = await(cb -> ApiClient.getInstance().requestPrograms("xiaoxue", 1, 3, "new", AppConstants.APP_CHANNEL, cb));
        assertEquals("d1004", first.getPrograms().get(0).getDocID());
        assertEquals(2, (int) first.getNext_cursor());
        LiveMoreProgramPage last = await(cb -> ApiClient.getInstance().requestPrograms("xiaoxue", first.getNext_cursor(), 3, "new", AppConstants.APP_CHANNEL, cb));
        assertEquals(1, last.getPrograms().size());
        assertEquals(0, (int) last.getNext_cursor());

        // fetchRelated is synchronous: it returns the list directly, with no callback or looper
        // run.
        List<MVodDetail> related = ApiClient.getRelatedApi().fetchRelated("d1001", AppConstants.appKey);
        assertEquals(3, related.size());
    }

    @Test
    public void statsAreAccepted() throws Exception {
        // The stats service is built by ApiClient.create on its own base address instead of the
        // backend property; only the HTTP status of the answer is checked.
        Response response = await(cb -> ApiClient.create("http://app.sta.example", StatsApi.class).probeApp("3.3", AppConstants.APP_ID,
                1L, "", "003_hdedu", "hdedu", 1, "1.0", "id", 0, "a", cb));
        assertEquals(200, response.getStatus());
    }
}
