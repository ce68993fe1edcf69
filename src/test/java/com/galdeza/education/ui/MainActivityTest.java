/*
 * Drives MainActivity through the ScreenTest helpers startApp, await, idle, texts, started and the
 * requests that backend records. Each test starts the app and waits until a condition holds that
 * only the stub backend's answers can make true. It then checks the views that are shown, the
 * Intent that was started and the request parameters that were recorded. Timed behaviour, such as
 * the ad-market poll and the splash countdown, is advanced with ShadowLooper.idleMainLooper, so
 * those assertions follow the main looper's clock rather than wall time. Notification tests post
 * through NotificationHelper and then replay the contentIntent that a tap would deliver.
 */
package com.galdeza.education.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.belvaren.ad.cache.AdPlaceIds;
import com.belvaren.download.AppPaths;
import com.belvaren.view.WelcomeAdLayout;
import com.galdeza.education.R;
import com.galdeza.education.ScreenTest;
import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.dao.NotificationMessage;
import com.galdeza.education.model.eventbus.EventMarketReceive;
import com.galdeza.education.notification.NotificationHelper;
import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.util.SubscriptionManager;
import com.galdeza.education.util.UpdateChecker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import backend.AdServer;

/** MainActivity: the app's start, its four tabs and what it does on the way (push message, splash ad, update). */
public class MainActivityTest extends ScreenTest {

    /**
     * Collects every text of each tab indicator in TabWidget order, so the list follows the tab
     * order; an indicator with several texts adds all of them in sequence.
     */
    private static List<String> tabLabels(MainActivity main) {
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            labels.addAll(texts(tabs.getChildTabViewAt(i)));
        }
        return labels;
    }

    @Test
    public void startShowsTheFourTabsAndTheHomePagesPrograms() throws Exception {
        MainActivity main = startApp();
        // The home page fills asynchronously, so the test waits for a program title from the
        // backend's answer before it reads any views.
        await(() -> texts(main).contains("小学数学：分数的大小"));

        assertEquals(Arrays.asList("首页", "直播", "发现", "我的"), tabLabels(main));
        TabLayout channels = main.findViewById(R.id.tab_layout);
        assertEquals(Arrays.asList("推荐", "小学", "中学", "资讯"), texts(channels));
        // The subscription store holds four selected channels, matching the four labels of the tab
        // layout.
        assertEquals(4, SubscriptionManager.getInstance(main).getSelectedItems(true).size());
        // the recommended channel's page: its banner, its marquee, its sections' program grids
        await(() -> texts(main.findViewById(R.id.view_pager))
                .containsAll(Arrays.asList("分数", "新学期课程上线", "小学", "小学数学：分数的认识", "第1集")));
        // Index 1 is the second recorded getChannel request, and that request carries the
        // recommended channel's cid.
        assertEquals("tuijian", backend.received("getChannel").get(1).get("cid"));
        // the start's other calls: splash settings, ad market, version, unread messages
        for (String path : new String[]{"getSplash", "getAdMarket", "checkVersion", "getMyNewMessage"}) {
            // Each path is awaited on its own because these calls complete asynchronously and in
            // no fixed order.
            await(() -> !backend.received(path).isEmpty());
        }
        screenshot(main, "main-home");
    }

    /** The ad market's answers that the app took in. */
    public static class MarketAnswers {
        /**
         * Counts each EventMarketReceive posted on the default EventBus, which finds onEvent by
         * its name and parameter type; the test thread reads it inside await.
         */
        int count;

        public void onEvent(EventMarketReceive event) {
            count++;
        }
    }

    @Test
    public void adMarketIsPolledAgainAfterTheServersInterval() throws Exception {
        MarketAnswers answers = new MarketAnswers();
        // Registered before the start so the first market answer is counted; the shown code never
        // unregisters it.
        EventBus.getDefault().register(answers);
        startApp();
        await(() -> answers.count == 1); // the answer is in, and with it the next poll's time
        // data.json: shown 5 s, every 60 s
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals(1, backend.received("getAdMarket").size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The second request reaches the backend asynchronously, so it is awaited rather than
        // asserted directly.
        await(() -> backend.received("getAdMarket").size() == 2);
    }

    @Test
    public void pushMessageWaitingAtTheStartOpensItsProgram() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Posted before any MainActivity exists, so the message waits in the store until the start
        // picks it up.
        NotificationHelper.showNotification(app, message("m1002ab", "d1002", "小学数学：分数的大小"));

        MainActivity main = startApp();
        // The guide pager is hidden, so the start goes straight to the waiting message's program.
        assertEquals(View.GONE, main.findViewById(R.id.guide_pager).getVisibility());
        Intent program = started(main);
        assertEquals(PlayerActivity.class.getName(), program.getComponent().getClassName());
        assertEquals("m1002ab", program.getStringExtra("mediaID"));
        // Opening the program removes the stored message (count 0), which is why the second start
        // below opens nothing.
        assertEquals(0, GreenDaoHelper.getInstance(app).getNotificationMessageDao().count());

        assertNull(started(startApp())); // a second start finds no message
    }

    @Test
    public void tappedNotificationOpensItsProgramOrTheListOfSeveral() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create and resume, so later messages arrive through
        // newIntent rather than through a start.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();

        NotificationHelper.showNotification(app, message("m2001cd", "d2001", "初中英语：一般现在时"));
        // Delivers the saved Intent of the newest notification, as tapping that notification
        // would.
        controller.newIntent(tapped(app));
        Intent program = started(controller.get());
        assertEquals(PlayerActivity.class.getName(), program.getComponent().getClassName());
        assertEquals("d2001", program.getStringExtra("docID"));
        // With the single message opened, the stored unread count is back to 0.
        assertEquals(0, PreferenceHelper.getInstance(app).getInt("NotificationAmount"));

        // a tap without a new message opens nothing
        controller.newIntent(tapped(app));
        assertNull(started(controller.get()));

        NotificationHelper.showNotification(app, message("m1001ab", "d1001", "小学数学：分数的认识"));
        NotificationHelper.showNotification(app, message("m1003ab", "d1003", "小学数学：分数的加减"));
        controller.newIntent(tapped(app));
        // With two messages waiting, the tap opens the list screen instead of a player, and both
        // messages stay stored for that list (count 2).
        assertEquals(NotificationActivity.class.getName(), started(controller.get()).getComponent().getClassName());
        assertEquals(2, GreenDaoHelper.getInstance(app).getNotificationMessageDao().count());
    }

    /**
     * Builds a message of type program; its content is the title with a fixed prefix.
     */
    private static NotificationMessage message(String mediaId, String docId, String title) {
        NotificationMessage m = new NotificationMessage();
        m.setType("program");
        m.setMediaId(mediaId);
        m.setDocID(docId);
        m.setTitle(title);
        m.setContent("新课程：" + title);
        return m;
    }

    /** The Intent of the last notification shown, as tapping it delivers it. */
    private static Intent tapped(Context context) {
        // The last notification that the shadow NotificationManager lists is taken as the newest;
        // with none shown, get(size - 1) throws.
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        return shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
    }

    @Test
    public void updateIsOfferedForAHigherVersionCodeOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // installed: the server's version (data.json: 1)
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // apkUrl is static and survives between starts; clearing it makes the await below wait for
        // this start's check.
        UpdateChecker.apkUrl = null;
        MainActivity same = startApp();
        await(() -> UpdateChecker.apkUrl != null);
        // Threads are kept when their name starts with RxNewThreadScheduler and they were absent
        // before. Once none of them is alive the check has finished, so a missing dialog is a real
        // result.
        List<Thread> checks = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("RxNewThreadScheduler") && !before.contains(t)).collect(Collectors.toList());
        await(() -> checks.stream().noneMatch(Thread::isAlive));
        idle();
        assertNull(ShadowDialog.getLatestDialog());

        // installed: an older one
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        MainActivity older = startApp();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        View content = offer.getWindow().getDecorView();
        assertEquals(Arrays.asList("发现新版本", "新增课程推荐，修复已知问题。", "下次再说", "去看看"), texts(content));
        // The expected suffix is derived from the app's channel name in the same way that the APK
        // address is built.
        assertTrue(UpdateChecker.apkUrl.endsWith("/media.example/app_" + channel(app) + ".apk"));
        screenshot(older, "main-update");
        // A click on btn_left must dismiss the offer.
        content.findViewById(R.id.btn_left).performClick();
        assertFalse(offer.isShowing());
    }

    private static String channel(Context context) {
        return com.galdeza.education.util.ChannelUtil.getChannelName(context);
    }

    @Test
    public void splashAdShowsTheAdServersCreativeUntilItsCountdownEnds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // first run: the ad SDK learns its places; second run: it fetches the next splash ad
        startApp();
        await(() -> AdPlaceIds.getStartPlaceId(app) != null);
        startApp();
        File creative = new File("stubs/backend/ad/image.png");
        // The download counts as done only when the local file's length equals the stub image's,
        // not merely when the record exists.
        await(() -> AppPaths.getSplashAd(app, "start-1") != null
                && new File(AppPaths.getSplashAd(app, "start-1").getString("local_path")).length() == creative.length());

        // third run: the splash ad covers the start for its 3 seconds
        MainActivity main = startApp();
        WelcomeAdLayout splash = main.findViewById(R.id.welcomeAdView);
        assertEquals(View.VISIBLE, splash.getVisibility());
        // Child 0 of the splash layout is its image and child 1 its countdown; sameAs compares
        // pixels with the served PNG decoded here.
        Bitmap shown = ((BitmapDrawable) ((ImageView) splash.getChildAt(0)).getDrawable()).getBitmap();
        byte[] png = Files.readAllBytes(creative.toPath());
        Bitmap served = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertTrue(shown.sameAs(served));
        assertEquals("3", ((TextView) splash.getChildAt(1)).getText().toString());
        screenshot(main, "main-splash");
        // The ad server logs an adshowed behavior for ad 101 once the splash is displayed.
        await(() -> AdServer.BEHAVIORS.stream().anyMatch(b -> "adshowed".equals(b.getString("behavior"))
                && "101".equals(b.getString("adId"))));

        // The countdown starts at 3: after 2 seconds it reads 1, and the third second hides the
        // splash so the home page shows.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("1", ((TextView) splash.getChildAt(1)).getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, splash.getVisibility());
        await(() -> texts(main).contains("小学数学：分数的大小"));
    }

}
