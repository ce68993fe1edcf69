package com.galdeza.education.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.galdeza.education.R;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.dao.LiveAlert;
import com.galdeza.education.util.AlarmReceiver;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.util.ActivityLauncher;

import com.belvaren.ad.cache.AdPlaceIds;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdeza.education.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PlayerTest extends ScreenTest {
    /** The platform players made so far (the device's), newest last. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void device() {
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void programOpenedFromHomePlays() throws Exception {
        String media = media("m1001ab");
        PlayerActivity player = openBanner("小学数学：分数的认识");
        await(() -> shown(player).contains("相关视频"));
        screenshot(player, "player");
        List<String> texts = shown(player);
        assertTrue(texts.toString(), texts.contains("小学数学：分数的认识"));
        assertTrue(texts.toString(), texts.contains("小学数学：分数的大小"));
        await(() -> playing(media));
    }

    @Test
    public void postedCommentAppearsInTheList() throws Exception {
        signIn();
        media("m1001ab");
        PlayerActivity player = openBanner("小学数学：分数的认识");
        RecyclerView list = player.findViewById(R.id.recyclerview);
        await(() -> scrolledDown(list) && shown(player).contains("咦，还木有人评论，赶紧抢沙发~"));
        find(player.getWindow().getDecorView(), "说点什么吧…").performClick();
        idle();
        EditText input = player.findViewById(R.id.chat_content);
        input.setText("讲得很清楚");
        player.findViewById(R.id.post_button).performClick();
        await(() -> scrolledDown(list) && shown(player).contains("张三"));
        screenshot(player, "player-comment");
        List<String> texts = shown(player);
        assertEquals(texts.get(texts.indexOf("张三") + 2), "讲得很清楚");
        assertEquals("1", texts.get(texts.indexOf("评  论") + 1));
        assertEquals("讲得很清楚", backend.received("insertComment").get(0).get("comment"));
        assertEquals("d1001", backend.received("insertComment").get(0).get("id"));
    }

    @Test
    public void liveShowsItsEpgAndAReservationSetsItsAlarm() throws Exception {
        media("l1001zb");
        MainActivity main = startApp();
        ActivityLauncher.startProgram(main, new Program("live", "l1001zb", "z0001", "名师直播课堂", "", "room1"));
        PlayerActivity player = open(started(main));
        await(() -> shown(player).contains("节目单"));
        tap(find(player.getWindow().getDecorView(), "节目单"));
        List<String> texts = shown(player);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("早间数学", "午间英语", "晚间答疑")));
        CheckBox reserve = (CheckBox) find(player.getWindow().getDecorView(), "预约");
        reserve.performClick();
        idle();
        screenshot(player, "live");
        assertEquals("取消", reserve.getText().toString());
        LiveAlert alert = GreenDaoHelper.getInstance(player).getLiveAlertDao().loadAll().get(0);
        assertEquals("午间英语", alert.getName());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) player.getSystemService(Context.ALARM_SERVICE));
        assertEquals(alert.getAlert_time().getTime(), alarms.peekNextScheduledAlarm().triggerAtTime);
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
        await(() -> playing(backend.url() + "/media.example/l1001zb.mp4"));
    }

    @Test
    public void preRollAdPlaysBeforeTheProgram() throws Exception {
        String media = media("m2001cd");
        PlayerActivity player = openBanner("初中英语：一般现在时", true);
        View ad = player.findViewById(R.id.advideoview);
        await(() -> ad.getVisibility() == View.VISIBLE && shown(player).contains("3"));
        screenshot(player, "player-ad");
        assertFalse(playing(media));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        await(() -> playing(media));
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void vipProgramStaysLockedAfterTheRefusal() throws Exception {
        String media = media("m1003ab");
        media("m1001ab");
        PlayerActivity player = openBanner("小学数学：分数的认识");
        await(() -> shown(player).contains("小学数学：分数的加减"));
        tap(find(player.getWindow().getDecorView(), "小学数学：分数的加减"));
        View vip = player.findViewById(R.id.layout_vipView);
        await(() -> vip.getVisibility() == View.VISIBLE && playing(media));
        assertEquals("p1", backend.received("checkVideo").get(0).get("prdId"));
        assertTrue(shown(player).contains("您可以免费试看前30秒\n立即购买观看完整版"));
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        screenshot(player, "player-vip");
        assertFalse(playing(media));
        assertTrue(shown(player).toString(), shown(player).containsAll(Arrays.asList("本节目需购买后观看", "￥3.0元", "单片购买")));
    }

    @Test
    public void starPageShowsItsRecommendations() throws Exception {
        MainActivity main = startApp();
        // as the live page's star row starts it (StarClickListener)
        StarDetailActivity star = open(new Intent(main, StarDetailActivity.class).putExtra("starId", "s1").putExtra("starName", "王老师"));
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
        star.findViewById(R.id.emoticons_button).performClick();
        idle();
        shown(star);
        star.findViewById(R.id.emojicon_icon).performClick();
        idle();
        star.findViewById(R.id.post_button).performClick();
        // the emoji panel's cell inserts into the input of the star page too
        await(() -> scrolledDown(list) && shown(star).contains("[1f604]王老师讲得好"));
        assertEquals("s1", backend.received("insertComment").get(0).get("id"));
    }

    @Test
    public void newsListPlaysAnItemInPlace() throws Exception {
        String media = media("m3001ef");
        MainActivity main = startApp();
        tap(find(main.getWindow().getDecorView(), "资讯"));
        await(() -> shown(main).contains("新学期开学典礼"));
        View row = (View) find(main.getWindow().getDecorView(), "新学期开学典礼").getParent().getParent();
        row.findViewById(R.id.play).performClick();
        await(() -> playing(media));
        screenshot(main, "news");
        View video = main.findViewById(R.id.video_parent_layout);
        int[] at = new int[2], rowAt = new int[2];
        video.getLocationOnScreen(at);
        row.getLocationOnScreen(rowAt);
        // the player lies over the row that plays
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(rowAt[1], at[1]);
    }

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
        MainActivity main = startApp();
        if (ads) {
            await(() -> AdPlaceIds.getPreVideoPlaceId(main, "zhongxue") != null);
        }
        ViewPager banners = main.findViewById(R.id.viewpager);
        TextView shownTitle = ((View) banners.getParent()).findViewById(R.id.title);
        for (int i = 0; i < 5 && !title.contentEquals(shownTitle.getText()); i++) {
            banners.setCurrentItem(banners.getCurrentItem() + 1, false);
            shown(main);
        }
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) {
                banners.getChildAt(i).performClick();
            }
        }
        return open(started(main));
    }

    private static boolean scrolledDown(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return true;
    }

    /** Registers the backend's video file of a program with the device's player; gives its address. */
    private String media(String mediaId) {
        String url = backend.url() + "/media.example/" + mediaId + ".mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return url;
    }

    private boolean playing(String url) {
        for (ShadowMediaPlayer p : players) {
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
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        return texts(decor);
    }

    /** Clicks the view, or the nearest of its parents that takes clicks. */
    static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        idle();
    }

    static void dump(View v, String indent) {
        System.out.println("DUMP" + indent + v + (v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = first(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
