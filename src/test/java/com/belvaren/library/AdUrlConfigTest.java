/*
 * Drives the ad SDK through AdUrlConfig and checks what it stores and shows: place ids, a pre-roll
 * video ad, a pause ad, a cut ad and behaviour uploads. The SDK talks to a local HTTP server that
 * AdServer fills with handlers. setUp starts that server on a free port and points the
 * AppConstants.BACKEND system property at it, so every SDK request goes there; tearDown releases
 * the SDK and clears the property. Each test calls AdUrlConfig.init first and usually waits for
 * the start place id, because the loaders work from the fetched place ids. Countdowns run on
 * Robolectric's paused main looper and are advanced with idleFor, so they are checked to the
 * second.
 */
package com.belvaren.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvaren.ad.cache.AdPlaceIds;
import com.belvaren.galdeza.ad.AdHelper;
import com.belvaren.galdeza.ad.AdPrefs;
import com.belvaren.galdeza.bean.AdCut;
import com.belvaren.galdeza.cutad.CutAdView;
import com.belvaren.galdeza.videoImageAd.ADVideoImageView;
import com.belvaren.galdeza.videoImageAd.AdImageListener;
import com.belvaren.galdeza.videoad.ADVideoView;
import com.belvaren.galdeza.videoad.VideoAdListener;
import com.belvaren.view.gif.GifImageView;
import com.galdeza.education.AppConstants;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import backend.AdServer;

/** The ad SDK as the app drives it, against the ad server's stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdUrlConfigTest {

    /**
     * A fresh folder for each test, so files the SDK cached in one test are never found in the
     * next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private String backend;
    private Context context;
    private String path;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; the port actually bound is read back once the
        // server exists.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AdServer.register(server);
        server.start();
        backend = "http://127.0.0.1:" + server.getAddress().getPort();
        // Set before init, so the SDK's base address for this test is the local server.
        System.setProperty(AppConstants.BACKEND, backend);
        // The static AdPrefs instance and the server's recorded behaviours are both cleared, so
        // nothing stored by an earlier test is read here.
        AdPrefs.instance = null;
        AdServer.BEHAVIORS.clear();
        context = RuntimeEnvironment.getApplication();
        // The SDK's cache directory, passed to init; the pre-roll test looks for the downloaded
        // creative under it.
        path = folder.getRoot() + "/adSdk/";
    }

    @After
    public void tearDown() {
        // Undoes setUp in reverse order: the SDK is released first, then the backend property is
        // cleared and the server is stopped.
        AdUrlConfig.getInstance().release(context);
        System.clearProperty(AppConstants.BACKEND);
        server.stop(0);
    }

    @Test
    public void placeIdsAreFetchedAndStored() throws Exception {
        // init returns at once, but the place ids come later from the server, so the test polls
        // until the start id is stored.
        assertTrue(AdUrlConfig.init(context, "test-key", path));
        await(() -> AdPlaceIds.getStartPlaceId(context) != null);

        // The expected ids are those the AdServer handlers answer: category c2 maps to the video
        // pre-roll place and c1 to the image cut place.
        assertEquals("start-1", AdPlaceIds.getStartPlaceId(context));
        assertEquals("preroll-video", AdPlaceIds.getPreVideoPlaceId(context, "c2"));
        assertEquals("cut-image", AdPlaceIds.getCutPlaceId(context, "c1"));
    }

    @Test
    public void preRollAdIsCachedAndFinishesAfterItsCountdown() throws Exception {
        AdUrlConfig.init(context, "test-key", path);
        await(() -> AdPlaceIds.getStartPlaceId(context) != null);
        ADVideoView view = new ADVideoView(context);
        AtomicBoolean complete = new AtomicBoolean();
        view.setVideoListener(new VideoAdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdComplete() {
                complete.set(true);
            }
        });

        // The view becomes visible only after the creative for category c1 has been fetched, which
        // is what the next await waits for.
        AdUrlConfig.getInstance().loadVideoAd(view, "c1");
        await(() -> view.getVisibility() == View.VISIBLE);

        String image = backend + "/203.0.113.10/creative/image.png";
        // A cached file is named by the hashCode of the creative's full URL, so a non-empty file
        // with that name shows the image was downloaded into path.
        assertTrue(new File(path, String.valueOf(image.hashCode())).length() > 0);
        // Three seconds of looper time leave the countdown running; two more, five in all, end it,
        // fire onAdComplete and hide the view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(complete.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(complete.get());
        assertEquals(View.GONE, view.getVisibility());

        // the player pauses and resumes its ad with the screen; a finished ad stays finished
        complete.set(false);
        view.pauseAd();
        view.resumeAd();
        // A full five seconds again, the ad's whole length, so a countdown restarted by resumeAd
        // would have set complete once more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(complete.get());
    }

    @Test
    public void preRollWithoutAPlaceFinishesAtOnce() throws Exception {
        AdUrlConfig.init(context, "test-key", path);
        await(() -> AdPlaceIds.getStartPlaceId(context) != null);
        ADVideoView view = new ADVideoView(context);
        AtomicBoolean complete = new AtomicBoolean();
        view.setVideoListener(new VideoAdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdComplete() {
                complete.set(true);
            }
        });

        // A category without a place id completes synchronously, with no looper run, so the
        // assertion follows without await.
        AdUrlConfig.getInstance().loadVideoAd(view, "no-such-category");

        assertTrue(complete.get());
    }

    @Test
    public void behaviourIsUploadedAndKeptWhileTheUploadFails() throws Exception {
        // No wait for place ids here, because recording behaviour does not depend on them.
        AdUrlConfig.init(context, "test-key", path);
        // Sent before the device has an id: the server refuses it (4012), and the device registers.
        AdHelper.recordBehavior("adclick", "102", "preroll-image");
        // Waits until the failed upload has left the click in the queue stored under ad_behaviors
        // and the device id has been stored.
        await(() -> AdPrefs.getInstance(context).getString("ad_behaviors").contains("adclick")
                && AdPrefs.getInstance(context).contains("ad_device_id"));
        // Nothing reached the server's list, because it refused the first upload.
        assertTrue(AdServer.BEHAVIORS.isEmpty());

        AdHelper.recordBehavior("adshowed", "102", "preroll-image");
        // With the device registered, the next record sends both queued entries, and the stored
        // queue becomes an empty JSON array.
        await(() -> "[]".equals(AdPrefs.getInstance(context).getString("ad_behaviors")));

        // The server receives the entries in the order they were recorded, so the kept click comes
        // first.
        assertEquals(2, AdServer.BEHAVIORS.size());
        assertEquals("adclick", AdServer.BEHAVIORS.get(0).getString("behavior"));
        assertEquals("adshowed", AdServer.BEHAVIORS.get(1).getString("behavior"));
    }

    @Test
    public void pauseAdShowsItsGifAndClosesOnItsButton() throws Exception {
        AdUrlConfig.init(context, "test-key", path);
        await(() -> AdPlaceIds.getStartPlaceId(context) != null);
        ADVideoImageView view = new ADVideoImageView(context);
        // Starts at zero size; loading the ad sets the height itself, which is why 180 is asserted
        // below.
        view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        AtomicInteger closed = new AtomicInteger();
        view.setADImageListener(new AdImageListener() {
            @Override
            public void onAdClosed() {
                closed.incrementAndGet();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdSizeLoaded(int widthpx, int heightpx) {
            }
        });

        AdUrlConfig.getInstance().loadPauseAd(view, "c1");
        // Two children appear once the creative has loaded: the GIF view and the close button.
        await(() -> view.getChildCount() == 2);

        assertTrue(view.getChildAt(0) instanceof GifImageView);
        assertEquals(180, view.getLayoutParams().height);
        ImageView close = (ImageView) view.getChildAt(1);
        assertNotNull(close.getDrawable());
        // A single click on close calls onAdClosed exactly once and hides the view.
        close.performClick();
        assertEquals(1, closed.get());
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void cutAdFitsItsBoundsAndFinishesAfterItsTime() throws Exception {
        AdUrlConfig.init(context, "test-key", path);
        await(() -> AdPlaceIds.getStartPlaceId(context) != null);
        CutAdView view = new CutAdView(context);
        List<AdCut> finished = new ArrayList<AdCut>();
        view.setCutAdEventListener(new CutAdView.OnCutAdListener() {
            @Override
            public void onAdClick(AdCut cutAd, int position) {
            }

            @Override
            public void onLotteryClick(AdCut cutAd) {
            }

            @Override
            public void onAdFinished(AdCut cutAd) {
                finished.add(cutAd);
            }

            @Override
            public void onAdClose() {
            }
        });

        // Here 200 is the width the creative must fit.
        AdUrlConfig.getInstance().loadCutAd(view, "c1", 150, 150, 200, 0);
        await(() -> view.getVisibility() == View.VISIBLE);

        // 300 x 100 made to fit 200 wide.
        ViewGroup.LayoutParams size = view.getChildAt(0).getLayoutParams();
        // The height scales with the width: 100 × 200 / 300 = 66.7, which is kept as 66, so it is
        // rounded down.
        assertEquals(200, size.width);
        assertEquals(66, size.height);
        // The cut ad lasts five seconds: after four nothing has finished, and at five the listener
        // gets the ad with id 106 and the view hides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(finished.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("106", finished.get(0).getId());
        assertEquals(View.GONE, view.getVisibility());
        // Called after the ad has already finished on its own; the test passes only if this does
        // not throw.
        view.hideAd();
    }

    /** Runs the main looper's due work until done holds, for up to ten seconds. */
    private static void await(Callable<Boolean> done) throws Exception {
        // Sleeps 20 ms of wall time per round, because the server answers on its own threads and
        // real time must pass between looper runs.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
        }
        // Reached only when done never held within the ten seconds.
        fail("timed out");
    }
}
