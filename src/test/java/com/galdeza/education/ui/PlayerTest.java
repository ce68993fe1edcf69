/*
 * Covers PlayerActivity and the screens around it, each one reached from MainActivity as a user
 * would reach it: a home banner, the live tab, a channel page or the news list. Playback runs on
 * Robolectric's ShadowMediaPlayer. media() registers a 60-second stream for a program's URL, the
 * create listener installed in device() keeps every shadow player, and playing() looks for one in
 * STARTED state on that URL. The overriding open() builds each activity with its manifest
 * orientation and remembers the controller, which rotate() needs in order to apply a configuration
 * change. Backend answers arrive asynchronously, so most steps wait with await, and shown() lays
 * the window out so that lists bind their rows before texts are read.
 */
package com.galdeza.education.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.SeekBar;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.galdeza.education.R;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.b.DownloadHelper;
import com.galdeza.education.b.DownloadManager2;
import com.galdeza.education.dao.Download;
import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.dao.LiveAlert;
import com.galdeza.education.util.AlarmReceiver;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.ui.widget.player.CNMediaPlayer;

import com.belvaren.ad.cache.AdPlaceIds;
import com.belvaren.download.AppPaths;
import com.belvaren.library.AdBrowser;
import com.galdeza.education.ScreenTest;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

import backend.AdServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The player's jobs from the app's start: VOD detail and playback, comments, live with its EPG and reservations,
 * the player's ads, the paywall, the star page and the news list. The device's player is Robolectric's MediaPlayer
 * with the backend's video files registered (media()).
 */
public class PlayerTest extends ScreenTest {
    /** The controller of the activity that open() showed last. */
    private ActivityController<? extends Activity> controller;
    /** The platform players that have buffered their stream. */
    private final Set<Object> bufferedPlayers = new HashSet<>();
    /** The platform players made so far (the device's), newest last. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * Runs before each test: it clears static state held over from the previous test and prepares
     * the device's settings and the hook on its players.
     */
    @Before
    public void device() throws Exception {
        // the download helpers keep the database of the app's last start (a new one each test)
        for (Class<?> c : new Class<?>[]{DownloadHelper.class, DownloadManager2.class}) {
            // downloadDao is static, so set(null, null) clears it on the class, and neither helper
            // keeps the previous test's DAO.
            Field dao = c.getDeclaredField("downloadDao");
            dao.setAccessible(true);
            dao.set(null, null);
        }
        // Gives the system brightness a defined value, 128 on the platform's 0 to 255 scale, for
        // any code that reads it.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        // Every platform player made during the test is appended, newest last, for playing() to
        // search.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void programOpenedFromHomePlays() throws Exception {
        // Registered before the player opens, so the URL is known when the player sets its data
        // source.
        String media = media("m1001ab");
        PlayerActivity player = openBanner("小学数学：分数的认识");
        await(() -> shown(player).contains("相关视频"));
        screenshot(player, "player");
        List<String> texts = shown(player);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("小学数学：分数的认识", "第1集", "小学数学：分数的大小")));
        await(() -> playing(media));
        // its share names its channel and links its page
        player.findViewById(R.id.btn_share).performClick();
        idle();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The share popup's fields are read by reflection: programName holds the channel's name,
        // not the program's title.
        assertEquals("小学", ReflectionHelpers.getField(share, "programName"));
        assertEquals(backend.url() + "/web.example/vod/d1001.html", ReflectionHelpers.getField(share, "linkUrl"));
        // a series picked in the related list plays, and so does an episode picked in its series list
        String series = media("m1004ab"), episode = media("m1005ab");
        ((View) find(player.getWindow().getDecorView(), "相关视频").getParent()).findViewById(R.id.view_more).performClick();
        pick(player, "小学数学：分数应用题");
        await(() -> playing(series) && shown(player).contains("分数的应用题。"));
        // title_layout starts the series' episode list, and the label 2 stands for the second
        // episode.
        player.findViewById(R.id.title_layout).performClick();
        pick(player, "2");
        await(() -> playing(episode));
        // so does a program picked in the more lists of 往期回看 and 本期看点
        String first = media("m1001ab"), second = media("m1002ab");
        ((View) find(player.getWindow().getDecorView(), "往期回看").getParent()).findViewById(R.id.view_more).performClick();
        pick(player, "小学数学：分数的认识");
        // scrolledDown brings the later sections into the laid-out range so that the next find can
        // reach their titles.
        await(() -> playing(first) && scrolledDown(player.findViewById(R.id.recyclerview)) && shown(player).contains("本期看点"));
        ((View) find(player.getWindow().getDecorView(), "本期看点").getParent()).findViewById(R.id.view_more).performClick();
        pick(player, "小学数学：分数的大小");
        await(() -> playing(second));
    }

    /** In the list that the player started for result, the item of that text is tapped; its result goes back. */
    private void pick(PlayerActivity player, String text) throws Exception {
        // The list is opened from the Intent that the player started; the item is tapped and its
        // result code and data are handed back under the same request.
        Intent request = started(player);
        Activity list = open(request);
        await(() -> find(list.getWindow().getDecorView(), text) != null);
        tap(find(list.getWindow().getDecorView(), text));
        // Robolectric does not carry the list's result back to the player on its own, so the test
        // delivers it.
        shadowOf(player).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle();
    }

    @Test
    public void postedCommentAppearsInTheList() throws Exception {
        signIn();
        media("m1001ab");
        PlayerActivity player = openBanner("小学数学：分数的认识");
        RecyclerView list = player.findViewById(R.id.recyclerview);
        // Scrolling to the end brings the comment section into range, and the empty-list text
        // proves that no comment exists before the post.
        await(() -> scrolledDown(list) && shown(player).contains("咦，还木有人评论，赶紧抢沙发~"));
        find(player.getWindow().getDecorView(), "说点什么吧…").performClick();
        idle();
        EditText input = player.findViewById(R.id.chat_content);
        input.setText("讲得很清楚");
        player.findViewById(R.id.post_button).performClick();
        await(() -> scrolledDown(list) && shown(player).contains("张三"));
        screenshot(player, "player-comment");
        List<String> texts = shown(player);
        // In a comment row the comment's text comes two texts after the user's display name.
        assertEquals(texts.get(texts.indexOf("张三") + 2), "讲得很清楚");
        // The text right after the comments header is the count, which is now 1.
        assertEquals("1", texts.get(texts.indexOf("评  论") + 1));
        assertEquals("讲得很清楚", backend.received("insertComment").get(0).get("comment"));
        assertEquals("d1001", backend.received("insertComment").get(0).get("id"));
        // and it runs over the video in the barrage
        IDanmakus barrage = ReflectionHelpers.getField(player.findViewById(R.id.danmaku), "danmakus");
        BaseDanmaku comment = barrage.sub(0, Long.MAX_VALUE).get(0);
        // The barrage text carries two spaces on each side of the comment.
        assertEquals("  讲得很清楚  ", comment.text.toString());
        // in full screen it runs in the app's style: the user's own comment within its border (BorderStyleDrawer's padding)
        player.findViewById(R.id.screen_change).performClick();
        // The full-screen click requests landscape, and rotate() applies it as a configuration
        // change, each step given a second of looper time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        rotate();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screenshot(player, "player-barrage");
        assertEquals(10, comment.padding);
    }

    @Test
    public void liveShowsItsEpgAReservationSetsItsAlarmAndItShares() throws Exception {
        media("l1001zb");
        MainActivity main = startApp();
        // The start is awaited until the ad SDK has a cut place id for this live media, before the
        // player is opened.
        await(() -> AdPlaceIds.getCutPlaceId(main, "l1001zb") != null);
        tap(((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1));
        await(() -> shown(main).contains("名师直播课堂"));
        ((View) find(main.getWindow().getDecorView(), "名师直播课堂").getParent()).findViewById(R.id.view_1).performClick();
        PlayerActivity player = open(started(main));
        await(() -> shown(player).contains("节目单"));
        tap(find(player.getWindow().getDecorView(), "节目单"));
        List<String> texts = shown(player);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("早间数学", "午间英语", "晚间答疑")));
        // The first view with the reserve text is clicked, and the stored alert shows which show
        // that was.
        CheckBox reserve = (CheckBox) find(player.getWindow().getDecorView(), "预约");
        reserve.performClick();
        idle();
        screenshot(player, "live");
        assertEquals("取消", reserve.getText().toString());
        LiveAlert alert = GreenDaoHelper.getInstance(player).getLiveAlertDao().loadAll().get(0);
        assertEquals("午间英语", alert.getName());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) player.getSystemService(Context.ALARM_SERVICE));
        // The scheduled alarm must fire exactly at the alert's stored time and target
        // AlarmReceiver.
        assertEquals(alert.getAlert_time().getTime(), alarms.peekNextScheduledAlarm().triggerAtTime);
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
        await(() -> playing(backend.url() + "/media.example/l1001zb.mp4"));
        // paused and playing on, the live shows its cut ad, its lottery: the draw wins the prize in stock
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The first click pauses and idle applies it; the second click resumes, and on resuming
        // the cut ad appears.
        player.findViewById(R.id.play).performClick();
        idle();
        player.findViewById(R.id.play).performClick();
        ViewGroup cutAd = player.findViewById(R.id.cut_ad_view);
        await(() -> cutAd.getChildCount() > 0 && cutAd.getVisibility() == View.VISIBLE);
        cutAd.getChildAt(0).performClick();
        await(() -> shown(player).contains("恭喜你抽中5元红包"));
        // Clicking the cut ad runs the draw, which the backend receives with the live's room as
        // activityId.
        assertEquals("room1", backend.received("draw").get(0).get("activityId"));
        // the share panel: a platform's share ends as cancelled (no platform client here)
        player.findViewById(R.id.share).performClick();
        idle();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(texts(share.getContentView()).containsAll(Arrays.asList("新浪微博", "QQ空间")));
        tap(find(share.getContentView(), "新浪微博"));
        await(() -> "分享已取消".equals(lastToast()));
        // opened again later, the show is still reserved: the EPG is the same on every request
        Thread.sleep(1000);
        ((View) find(main.getWindow().getDecorView(), "名师直播课堂").getParent()).findViewById(R.id.view_1).performClick();
        PlayerActivity again = open(started(main));
        await(() -> shown(again).contains("节目单"));
        tap(find(again.getWindow().getDecorView(), "节目单"));
        assertNotNull(find(again.getWindow().getDecorView(), "取消"));
        // the alarm: its notification names the channel, and opening it plays the live program again
        new AlarmReceiver().onReceive(player, shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent());
        Notification notice = shadowOf((NotificationManager) player.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("名师直播课堂", shadowOf(notice).getContentTitle());
        // The notification's saved Intent reaches the running MainActivity as a new intent, which
        // starts the player for the live program.
        main.onNewIntent(shadowOf(notice.contentIntent).getSavedIntent());
        Intent opened = started(main);
        assertEquals("z0001", opened.getStringExtra("docID"));
        assertEquals("l1001zb", opened.getStringExtra("mediaID"));
    }

    @Test
    public void preRollAdPlaysBeforeTheProgramThenPauseAndCutAds() throws Exception {
        // BEHAVIORS is static and builds up across tests; clearing it lets adBehaviors see only
        // this test's reports.
        AdServer.BEHAVIORS.clear();
        String media = media("m2001cd");
        PlayerActivity player = openBanner("初中英语：一般现在时", true);
        View ad = player.findViewById(R.id.advideoview);
        // The pre-roll view shows its countdown starting at 3 while the program is held back.
        await(() -> ad.getVisibility() == View.VISIBLE && shown(player).contains("3"));
        screenshot(player, "player-ad");
        assertFalse(playing(media));
        // a tap on the ad opens its page, and the ad server learns of it after the showing
        await(() -> AppPaths.getDeviceId(player) != null); // the ad SDK's device, registered on its first report
        ad.performClick();
        assertEquals(AdBrowser.class.getName(), started(player).getComponent().getClassName());
        // Both reports arrive asynchronously; once at least two are in, their exact order is
        // checked.
        await(() -> adBehaviors("102").size() >= 2);
        assertEquals(Arrays.asList("adshowed", "adclick"), adBehaviors("102"));
        // Five seconds of looper time end the pre-roll, after which the program plays and the ad
        // view is gone.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        await(() -> playing(media));
        assertEquals(View.GONE, ad.getVisibility());
        // Two seconds into the program, the pause click brings up the pause image ad.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        player.findViewById(R.id.play).performClick();
        ViewGroup pauseAd = player.findViewById(R.id.video_pause_ad);
        // paused: the pause image ad; playing on: the cut ad over the program
        await(() -> pauseAd.getChildCount() > 0 && pauseAd.getVisibility() == View.VISIBLE);
        screenshot(player, "ad-pause");
        assertFalse(playing(media));
        // idle settles the pause before the resume click, which brings the cut ad over the playing
        // program.
        idle();
        player.findViewById(R.id.play).performClick();
        ViewGroup cutAd = player.findViewById(R.id.cut_ad_view);
        await(() -> cutAd.getChildCount() > 0 && cutAd.getVisibility() == View.VISIBLE);
        screenshot(player, "ad-cut");
        assertTrue(playing(media));
        // paused again: a tap on the pause ad opens its page, and the program plays on without it
        player.findViewById(R.id.play).performClick();
        await(() -> pauseAd.getVisibility() == View.VISIBLE);
        // Clicking the pause ad opens its page and also resumes the program, hiding the pause ad.
        pauseAd.performClick();
        assertEquals(AdBrowser.class.getName(), started(player).getComponent().getClassName());
        assertTrue(playing(media));
        assertEquals(View.GONE, pauseAd.getVisibility());
    }

    @Test
    public void vipProgramStaysLockedAfterTheRefusal() throws Exception {
        // Two streams are registered: the locked program's and the banner program's that the
        // player opens first.
        String media = media("m1003ab");
        media("m1001ab");
        PlayerActivity player = openBanner("小学数学：分数的认识");
        await(() -> shown(player).contains("小学数学：分数的加减"));
        tap(find(player.getWindow().getDecorView(), "小学数学：分数的加减"));
        View vip = player.findViewById(R.id.layout_vipView);
        // refused: the trial's offer shows while the program plays
        await(() -> vip.getVisibility() == View.VISIBLE && playing(media)
                && shown(player).contains("您可以免费试看前30秒\n立即购买观看完整版"));
        // The first checkVideo request asks about product p1.
        assertEquals("p1", backend.received("checkVideo").get(0).get("prdId"));
        // the trial is looked at each second: past its 30 s the program is locked
        ShadowLooper.idleMainLooper(32, TimeUnit.SECONDS);
        screenshot(player, "player-vip");
        assertFalse(playing(media));
        assertTrue(shown(player).toString(), shown(player).containsAll(Arrays.asList("本节目需购买后观看", "￥3.0元", "单片购买")));
        // nor can it be downloaded
        player.findViewById(R.id.btn_download).performClick();
        idle();
        assertEquals("付费节目无法下载.", lastToast());
        // A paid program is refused before anything is stored, so the download table stays empty.
        assertEquals(0, GreenDaoHelper.getInstance(player).getDownloadDao().count());
    }

    @Test
    public void starPageShowsItsRecommendations() throws Exception {
        MainActivity main = startApp();
        // the home page's stars, at its end
        await(() -> scrolledDown(main.findViewById(R.id.home_list)) && shown(main).contains("王老师"));
        screenshot(main, "home-stars");
        ((View) find(main.getWindow().getDecorView(), "王老师").getParent()).findViewById(R.id.image).performClick();
        StarDetailActivity star = open(started(main));
        await(() -> shown(star).contains("相关视频"));
        screenshot(star, "star");
        List<String> texts = shown(star);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("王老师", "人气值:10", "小学数学名师",
                "小学数学：分数的认识", "小学数学：分数的大小", "李老师", "留言")));
        signIn();
        RecyclerView list = star.findViewById(R.id.home_list);
        await(() -> scrolledDown(list) && shown(star).contains("说点什么吧…"));
        tap(find(star.getWindow().getDecorView(), "说点什么吧…"));
        ((EditText) star.findViewById(R.id.chat_content)).setText("王老师讲得好");
        // Opening the emoji panel, laying it out so its grid binds, then tapping the first cell
        // puts that emoji's code at the front of the input.
        star.findViewById(R.id.emoticons_button).performClick();
        idle();
        shown(star);
        star.findViewById(R.id.emojicon_icon).performClick();
        idle();
        star.findViewById(R.id.post_button).performClick();
        // the emoji panel's cell inserts into the input of the star page too
        await(() -> scrolledDown(list) && shown(star).contains("[1f604]王老师讲得好"));
        // The comment is posted under the star's id s1, not a program's.
        assertEquals("s1", backend.received("insertComment").get(0).get("id"));

        // back on the home page, a vote for a star there keeps that row's plain 支持
        TextView vote = ((View) find(main.getWindow().getDecorView(), "王老师").getParent()).findViewById(R.id.button);
        // The vote shows a +1 toast while the button keeps its plain label.
        vote.performClick();
        await(() -> "+1".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支持", vote.getText().toString());
    }

    @Test
    public void newsListPlaysAnItemInPlace() throws Exception {
        String media = media("m3001ef");
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        await(() -> find(main.getWindow().getDecorView(), "资讯") != null); // the channel tabs
        tap(find(main.getWindow().getDecorView(), "资讯"));
        await(() -> shown(main).contains("新学期开学典礼"));
        // The row is the grandparent of the title text; its play button plays the item inside the
        // list.
        View row = (View) find(main.getWindow().getDecorView(), "新学期开学典礼").getParent().getParent();
        row.findViewById(R.id.play).performClick();
        await(() -> playing(media));
        screenshot(main, "news");
        View video = main.findViewById(R.id.video_parent_layout);
        // the page's search hint, and the player's controls as a program's
        assertTrue(shown(main).contains("开学"));
        assertNotNull(video.findViewById(R.id.video_progressbar));
        // Screen locations are compared: an equal y coordinate means that the player sits over the
        // row that plays.
        int[] at = new int[2], rowAt = new int[2];
        video.getLocationOnScreen(at);
        row.getLocationOnScreen(rowAt);
        // the player lies over the row that plays
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(rowAt[1], at[1]);
        // its full-screen button turns the screen
        video.findViewById(R.id.screen_change).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
    }

    @Test
    public void aStreamThatCannotBeOpenedIsReportedInADialog() throws Exception {
        MainActivity main = startApp(); // the device has no stream for the news item (no media())
        await(() -> find(main.getWindow().getDecorView(), "资讯") != null);
        tap(find(main.getWindow().getDecorView(), "资讯"));
        await(() -> shown(main).contains("新学期开学典礼"));
        ((View) find(main.getWindow().getDecorView(), "新学期开学典礼").getParent().getParent()).findViewById(R.id.play).performClick();
        // No stream is registered for the item's URL, so the device's player cannot open it, and
        // the dialog reports that.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(Arrays.asList("无法播放视频", "抱歉，无法播放此视频。", "确定"),
                texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()));
    }

    @Test
    public void detailActionsReachTheirServicesOnce() throws Exception {
        signIn();
        String media = media("m1001ab");
        PlayerActivity player = openBanner("小学数学：分数的认识");
        await(() -> shown(player).contains("相关视频") && playing(media));
        // a support vote counts once
        player.findViewById(R.id.good).performClick();
        // shown() lays the window out on each poll, so the count text is bound again before it is
        // read.
        await(() -> { shown(player); return "1".equals(((TextView) player.findViewById(R.id.good_text)).getText().toString()); });
        idle();
        // A second vote, on bad, is refused with a toast and sends no further postProgramSupport.
        player.findViewById(R.id.bad).performClick();
        idle();
        assertEquals("已参与", lastToast());
        assertEquals(1, backend.received("postProgramSupport").size());
        // the favourite reaches the user's collection
        player.findViewById(R.id.btn_favorite).performClick();
        await(() -> backend.received("updateMyCollection").size() > 0);
        assertEquals("m1001ab", backend.received("updateMyCollection").get(0).get("mediaID"));
        // the download goes to the download manager, once
        settle();
        shown(player);
        player.findViewById(R.id.btn_download).performClick();
        // The download is stored asynchronously in the download table, so the test waits for the
        // first row.
        await(() -> GreenDaoHelper.getInstance(player).getDownloadDao().count() > 0);
        List<Download> downloads = GreenDaoHelper.getInstance(player).getDownloadDao().loadAll();
        assertEquals(1, downloads.size());
        assertEquals(backend.url() + "/media.example/m1001ab.mp4", downloads.get(0).getDownloadUrl());
        idle();
        // A second click finds the existing record, adds nothing and only shows a toast.
        player.findViewById(R.id.btn_download).performClick();
        assertEquals("该视频已在下载列表中", lastToast());
        // two seconds in, a pause keeps the play record
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        player.findViewById(R.id.play).performClick();
        await(() -> backend.received("updateMyPlayRecord").size() > 0);
        // Two seconds of looper time before the pause give the recorded position 0:2.
        assertEquals("0:2", backend.received("updateMyPlayRecord").get(0).get("position"));
        assertEquals("m1001ab", backend.received("updateMyPlayRecord").get(0).get("mediaID"));
    }

    @Test
    public void controllerPausesSeeksGoesFullScreenAndPicksAnEpisode() throws Exception {
        String media = media("m1001ab");
        PlayerActivity player = openBanner("小学数学：分数的认识");
        await(() -> shown(player).contains("相关视频") && playing(media));
        // Two seconds of play, then a pause; five more seconds while paused, then a resume.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        player.findViewById(R.id.play).performClick();
        idle();
        assertFalse(playing(media));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        player.findViewById(R.id.play).performClick();
        idle();
        assertTrue(playing(media));
        SeekBar bar = player.findViewById(R.id.video_progressbar);
        SeekBar.OnSeekBarChangeListener seek = shadowOf(bar).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(bar);
        // setProgress between the start and stop tracking calls imitates a drag; 30000 becomes 30
        // seconds of the 60-second stream, as the assertion divides by 1000.
        bar.setProgress(30000);
        seek.onStopTrackingTouch(bar);
        idle();
        CNMediaPlayer mediaPlayer = player.findViewById(R.id.mediaplayer);
        assertEquals(30, mediaPlayer.mVideoView.getCurrentPosition() / 1000);
        // full screen: landscape, with the related programs over the video
        player.findViewById(R.id.screen_change).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The click only requests landscape, and rotate() then applies the matching configuration.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        rotate();
        player.findViewById(R.id.related).performClick();
        idle();
        View panels = player.findViewById(R.id.mediaplayer_interaction_layout);
        // The related panel lists three programs over the video.
        assertEquals(Arrays.asList("小学数学：分数的大小", "小学数学：分数的加减", "小学数学：分数应用题"), texts(panels));
        panels.findViewById(R.id.close).performClick();
        idle();
        // the series panel: an episode picked plays its own video
        String second = media("m1002ab");
        player.findViewById(R.id.series).performClick();
        idle();
        // The panel is laid out before its texts are read, so that the series grid has bound its
        // cells.
        shown(player);
        assertEquals(Arrays.asList("1", "2", "3"), texts(panels));
        tap(find(panels, "2"));
        await(() -> playing(second));
        // back turns the screen upright again, the detail's series row over its related videos
        player.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        rotate();
        assertTrue(shown(player).toString(), shown(player).containsAll(Arrays.asList("剧  集", "相关视频")));
    }

    /**
     * Filters the static behavior list by adId and keeps the reports in their recorded order.
     */
    private static List<String> adBehaviors(String adId) {
        List<String> out = new ArrayList<>();
        AdServer.BEHAVIORS.stream().filter(b -> adId.equals(b.getString("adId"))).forEach(b -> out.add(b.getString("behavior")));
        return out;
    }

    /**
     * Reads the text from the latest toast's custom view, through R.id.text; returns null when no
     * toast has been shown.
     */
    private static String lastToast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void aCommentNeedsASignedInUserAndText() throws Exception {
        media("m1001ab");
        PlayerActivity player = openBanner("小学数学：分数的认识");
        RecyclerView list = player.findViewById(R.id.recyclerview);
        await(() -> scrolledDown(list) && shown(player).contains("咦，还木有人评论，赶紧抢沙发~"));
        tap(find(player.getWindow().getDecorView(), "说点什么吧…"));
        assertEquals(UserLoginActivity.class.getName(), started(player).getComponent().getClassName());
        // No input panel exists while nobody is signed in.
        assertNull(player.findViewById(R.id.chat_content));
        signIn();
        tap(find(player.getWindow().getDecorView(), "说点什么吧…"));
        ((EditText) player.findViewById(R.id.chat_content)).setText("   ");
        player.findViewById(R.id.post_button).performClick();
        idle();
        assertEquals("请输入评论内容", lastToast());
        assertTrue(backend.received("insertComment").isEmpty());
    }

    /**
     * Besides the uid and user name, this profile carries a nickname and points, which the comment
     * rows can show.
     */
    private void signIn() {
        UserProfile profile = new UserProfile();
        profile.setUid(1);
        profile.setUname("zhangsan");
        profile.setNickname("张三");
        profile.setChina_coin("200");
        AccountSession.getInstance(RuntimeEnvironment.getApplication()).login("zhangsan", "123456", profile);
    }

    /** From the app's start, the home page's banner of that title opens the player. */
    private PlayerActivity openBanner(String title) throws Exception {
        return openBanner(title, false);
    }

    /** The same, after the ad SDK has its places for the program's category (the user waits for the start). */
    private PlayerActivity openBanner(String title, boolean ads) throws Exception {
        // The start is awaited until the banner pager exists; with ads, also until the ad SDK has
        // a pre-roll place for zhongxue.
        MainActivity main = startApp();
        await(() -> main.findViewById(R.id.viewpager) != null);
        if (ads) {
            await(() -> AdPlaceIds.getPreVideoPlaceId(main, "zhongxue") != null);
        }
        ViewPager banners = main.findViewById(R.id.viewpager);
        TextView shownTitle = ((View) banners.getParent()).findViewById(R.id.title);
        // Steps the pager at most 5 times until the shown title matches, laying the window out
        // after each step. Without a match the banner that is showing then is clicked anyway.
        for (int i = 0; i < 5 && !title.contentEquals(shownTitle.getText()); i++) {
            banners.setCurrentItem(banners.getCurrentItem() + 1, false);
            shown(main);
        }
        // The page whose left edge equals the pager's scroll offset is the one on screen, and only
        // that page is clicked.
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) {
                banners.getChildAt(i).performClick();
            }
        }
        return open(started(main));
    }

    private static boolean scrolledDown(RecyclerView list) {
        // Returns false until the list and its adapter exist, so await keeps polling; otherwise it
        // scrolls to the last item and returns true.
        if (list == null || list.getAdapter() == null) {
            return false;
        }
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return true;
    }

    /** As ScreenTest's, with the orientation that the manifest asks for, as the device applies it (Robolectric leaves it unspecified). */
    @Override
    protected <A extends Activity> A open(Intent intent) throws ClassNotFoundException {
        // Fails with a message when nothing was started, instead of the NullPointerException that
        // the next line would throw.
        assertNotNull("no activity was started", intent);
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent);
        try {
            // The manifest's screenOrientation is set before setup(), so the activity is created
            // with it already requested.
            controller.get().setRequestedOrientation(controller.get().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).screenOrientation);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        @SuppressWarnings("unchecked")
        A activity = (A) controller.setup().get();
        // rotate() acts on this controller, that of the activity opened last.
        this.controller = controller;
        idle();
        return activity;
    }

    /** The device turns to the orientation that the activity asked for: the screen's configuration changes. */
    private void rotate() {
        // A requested portrait sets the port qualifier; any other request, landscape included,
        // sets land.
        boolean portrait = controller.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        RuntimeEnvironment.setQualifiers(portrait ? "+port" : "+land");
        controller.configurationChange();
        idle();
        shown(controller.get());
    }

    /** Registers the backend's video file of a program with the device's player; gives its address. */
    private String media(String mediaId) {
        String url = backend.url() + "/media.example/" + mediaId + ".mp4";
        // A 60000 ms stream with a preparation delay of 0.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 0);
        // as a stream does once playing: the whole file buffered
        info.scheduleEventAtOffset(1, (player, shadow) -> {
            if (bufferedPlayers.add(player)) {
                buffered(player);
                shadow.invokeInfoListener(android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
            }
        });
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), info);
        return url;
    }

    /**
     * Calls the buffering listener that the app set, read by reflection from MediaPlayer's private
     * field, with 100 percent.
     */
    private static void buffered(android.media.MediaPlayer player) {
        try {
            Field listener = android.media.MediaPlayer.class.getDeclaredField("mOnBufferingUpdateListener");
            listener.setAccessible(true);
            ((android.media.MediaPlayer.OnBufferingUpdateListener) listener.get(player)).onBufferingUpdate(player, 100);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private boolean playing(String url) {
        for (ShadowMediaPlayer p : players) {
            // Both the data source and the STARTED state must match, so a paused or stopped player
            // on the same URL does not count.
            if (p.getDataSource() != null && p.getDataSource().equals(DataSource.toDataSource(url))
                    && p.getState() == ShadowMediaPlayer.State.STARTED) {
                return true;
            }
        }
        return false;
    }

    /** The texts on screen once the window is laid out (lists bind their rows at layout). */
    static List<String> shown(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The window is measured and laid out at exactly 480 by 800 pixels, so lists bind the rows
        // that fit in that area.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        return texts(decor);
    }

    /** Clicks the view, or the nearest of its parents that takes clicks. */
    static void tap(View view) {
        // Climbs while the view takes no clicks; performClick returns false when no click listener
        // is set, and the assertion then fails.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        idle();
    }
}
