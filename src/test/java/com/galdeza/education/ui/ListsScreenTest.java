/*
 * Robolectric tests that drive the app's search, program-list, subscription and web-page screens,
 * built on ScreenTest's helpers. Those helpers (startApp, open, started, await, texts, find, idle)
 * and its fake backend are used here as follows: a test launches a screen, waits for backend-fed
 * text, then clicks, types or touches. It then checks the texts on screen, the intents or results
 * the screen produced, and the requests the backend recorded under each call name. A @Before step
 * clears ShareHelper's static popup so no test inherits another's. The private helpers wrap
 * Robolectric shadows to find views, tap rows, send touches to a view's centre, and fire
 * WebViewClient callbacks that Robolectric's WebView never fires itself.
 */
package com.galdeza.education.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.galdeza.education.R;
import com.galdeza.education.ScreenTest;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.ui.fragment.ConfigFragment;
import com.galdeza.education.ui.fragment.DiscoveryFragment;
import com.galdeza.education.util.ShareHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The lists area: search, the program lists, the subscriptions, the web pages and share. */
public class ListsScreenTest extends ScreenTest {

    /**
     * Runs before every test. The field is reached by name through reflection, so renaming it in
     * ShareHelper makes each test in this class fail here with NoSuchFieldException.
     */
    @Before
    public void noSharePopupLeftOpen() throws Exception {
        // ShareHelper keeps the last popup in a static field, which outlives an earlier test's activity
        Field popup = ShareHelper.class.getDeclaredField("shareWidget");
        popup.setAccessible(true);
        // For a static field the first argument, the receiver, is ignored; the second stores null
        // in place of the old popup.
        popup.set(null, null);
    }

    // ------------- search -------------

    @Test
    public void aSearchedWordListsTheBackendsResultsAndLandsInTheHistory() throws Exception {
        MainActivity main = startApp();
        // The home content must have arrived before the search button is tapped, or the search
        // screen's suggestions may not be ready.
        await(() -> texts(main).contains("分数"));
        shown(main, R.id.search_btn).performClick();
        // started returns the intent main last launched, so it has to follow the click; open then
        // brings that intent up as a screen.
        SearchActivity search = open(started(main));
        await(() -> texts(search).contains("英语"));
        assertTrue(texts(search).containsAll(Arrays.asList("热门搜索", "数学", "英语", "分数")));
        // No search has run yet, so the history heading is absent.
        assertNull(find(root(search), "搜索历史"));

        // the search bar's suggestion is in the box: the search button looks for it
        search.findViewById(R.id.search_btn).performClick();
        await(() -> texts(search).contains("小学数学：分数的加减"));
        assertTrue(texts(search).containsAll(Arrays.asList("小学", "小学数学：分数的认识", "小学数学：分数的大小")));
        // received gives the recorded requests in order as parameter maps; index 0 is this first
        // search, sent with the suggested word and the xiaoxue category.
        Map<String, String> request = backend.received("search").get(0);
        assertEquals("分数", request.get("keyword"));
        assertEquals("xiaoxue", request.get("cid"));
        // a second word typed on the results page: its results take the place of the first
        ((EditText) search.findViewById(R.id.search_input)).setText("英语");
        search.findViewById(R.id.search_btn).performClick();
        await(() -> texts(search).contains("初中英语：一般现在时"));
        // The first word's results must be gone, or the second search added to them instead of
        // replacing them.
        assertFalse(texts(search).contains("小学数学：分数的认识"));

        search.onBackPressed();
        idle();
        List<String> texts = texts(search);
        // The history entries are read by position after the heading: with the heading at index k,
        // subList(k + 2, k + 4) picks indexes k + 2 and k + 3. 英语, searched last, comes before 分数.
        assertEquals(Arrays.asList("英语", "分数"), texts.subList(texts.indexOf("搜索历史") + 2, texts.indexOf("搜索历史") + 4));
        find(root(search), "清除").performClick();
        idle();
        // Clearing empties the history, so its heading goes too.
        assertNull(find(root(search), "搜索历史"));
    }

    @Test
    public void searchTabsEmptyWordsAndNoResult() throws Exception {
        SearchActivity search = open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        EditText input = search.findViewById(R.id.search_input);
        // the keyboard's search key with no word: a toast, no request
        input.onEditorAction(3);
        assertEquals(Arrays.asList("请输入搜索关键字"), toast());
        // An empty box must reach neither the searchTabs call nor a toastless request.
        assertTrue(backend.received("searchTabs").isEmpty());

        // a word found in two categories: a tab each, each tab pages through its own programs
        input.setText("学");
        input.onEditorAction(3);
        await(() -> texts(search).contains("资讯"));
        ((View) find(root(search), "资讯").getParent()).performClick();
        await(() -> texts(search).contains("新学期开学典礼"));
        assertEquals(1, ((ViewPager) search.findViewById(R.id.viewpager)).getCurrentItem());
        // Each tab loads on its own: the first search request is for the first tab (xiaoxue), the
        // second for the 资讯 tab (news) once it is selected.
        assertEquals(Arrays.asList("xiaoxue", "news"), Arrays.asList(
                backend.received("search").get(0).get("cid"), backend.received("search").get(1).get("cid")));
        clickRow(search, "新学期开学典礼");
        assertEquals(PlayerActivity.class.getName(), started(search).getComponent().getClassName());

        // a word found nowhere: SearchResultNull's text over the results
        input.setText("xyz");
        input.onEditorAction(3);
        await(() -> texts(search).contains("没有找到相关的节目"));

        // the search button on an emptied box cancels the screen
        search.findViewById(R.id.clear_search).performClick();
        // With the box emptied, the same button switches its label to 取消 and its role to closing
        // the screen.
        assertEquals("取消", ((android.widget.TextView) search.findViewById(R.id.search_btn)).getText().toString());
        search.findViewById(R.id.search_btn).performClick();
        assertTrue(search.isFinishing());
        // Only 学 and xyz were sent; neither the empty search nor the cancel added a request.
        assertEquals(2, backend.received("searchTabs").size());
    }

    // ------------- program lists -------------

    @Test
    public void theClassificationFilterNarrowsItsList() throws Exception {
        MainActivity main = startApp();
        await(() -> texts(main).contains("分数"));
        View column = null;
        // The loop keeps the last matching touchable, so if the classification row holds several
        // columns, the last one is clicked.
        for (View v : root(main).getTouchables()) {
            if (v.getParent() instanceof View && ((View) v.getParent()).getId() == R.id.classification_layout) {
                column = v;
            }
        }
        column.performClick();
        ClassificationActivity classification = open(started(main));
        // the column 小学 opens on its grade
        await(() -> texts(classification).contains("小学数学：分数的认识"));
        assertTrue(texts(classification).containsAll(Arrays.asList("三年级", "七年级", "数学", "英语")));
        assertFalse(texts(classification).contains("初中英语：一般现在时"));
        // The list's first request already carries grade 3, the grade the 小学 column opens on.
        assertEquals("3", backend.received("getClassificationPrograms").get(0).get("grade"));

        find(root(classification), "七年级").performClick();
        // Waiting for the old item to disappear proves the list was reloaded, not just extended.
        await(() -> !texts(classification).contains("小学数学：分数的认识"));
        assertTrue(texts(classification).containsAll(Arrays.asList("初中英语：一般现在时", "初中英语：现在进行时")));
        // The second request is the filtered one: the category stays tuijian, the grade becomes 7,
        // and subject is sent as "0".
        Map<String, String> filtered = backend.received("getClassificationPrograms").get(1);
        assertEquals("tuijian", filtered.get("cid"));
        assertEquals("7", filtered.get("grade"));
        assertEquals("0", filtered.get("subject"));

        clickRow(classification, "初中英语：一般现在时");
        Intent player = started(classification);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The row hands its document id to the player as the docID extra.
        assertEquals("d2001", player.getStringExtra("docID"));
    }

    @Test
    public void theProgramListsOpenTheirItemsThroughTheLauncher() throws Exception {
        MainActivity main = startApp();
        tab(main, "media");
        await(() -> texts(main).contains("更多"));
        shown(main, R.id.view_more).performClick();
        Activity more = open(started(main));
        await(() -> texts(more).contains("家长课堂"));
        clickRow(more, "名师直播课堂");
        // The 更多 list gives the player the tapped item's mediaID.
        assertEquals("l1001zb", started(more).getStringExtra("mediaID"));

        tab(main, "touch");
        LocationManager locations = (LocationManager) main.getSystemService(android.content.Context.LOCATION_SERVICE);
        // The shadow reports GPS as enabled with a last known fix, so the nearby list has a
        // position to send; latitude 31.2 reaches the request as the string "31.2".
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.5);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        DiscoveryFragment discovery = (DiscoveryFragment) main.getSupportFragmentManager().findFragmentByTag("touch");
        // The item is picked through the fragment's own handler rather than a view click.
        discovery.onItemSelected("附近的人在看");
        Activity near = open(started(main));
        await(() -> texts(near).contains("没有更多了"));
        List<String> texts = texts(near);
        // The nearby list keeps the backend's order: 初中英语 before 小学数学.
        assertTrue(texts.indexOf("初中英语：一般现在时") < texts.indexOf("小学数学：分数的认识"));
        assertEquals("31.2", backend.received("getNearbyPrograms").get(0).get("lat"));

        discovery.onItemSelected("活动中心");
        Activity activities = open(started(main));
        await(() -> texts(activities).contains("暑期学习打卡活动"));
        clickRow(activities, "暑期学习打卡活动");
        // An activity row opens WebViewActivity rather than the player.
        assertEquals(WebViewActivity.class.getName(), started(activities).getComponent().getClassName());

        tab(main, "config");
        ((ConfigFragment) main.getSupportFragmentManager().findFragmentByTag("config")).onItemSelected("我的互动教育");
        Activity mine = open(started(main));
        await(() -> texts(mine).contains("暑期学习打卡活动"));
        // The personal page shows its title, an 活动 section and a 更多 link around the activity list.
        assertTrue(texts(mine).containsAll(Arrays.asList("我的互动教育", "活动", "更多")));
    }

    @Test
    public void theSeriesAndRecommendListsAnswerTheirPlayer() throws Exception {
        // as HolderDetailTVSeries and HolderDetailRecommend hand them over from the player's detail page
        Intent seriesIntent = new Intent(RuntimeEnvironment.getApplication(), ProgramSeriesActivity.class)
                .putExtra("mediaID", "m1001ab").putExtra("count", 2)
                .putExtra("jsonSeries", "[{\"number\":1,\"title\":\"分数的认识\",\"mamVideoUrl\":\"" + backend.url()
                        + "/media.example/m1001ab.mp4\"},{\"number\":2,\"title\":\"分数的大小\",\"mamVideoUrl\":\""
                        + backend.url() + "/media.example/m1002ab.mp4\"}]");
        ProgramSeriesActivity series = open(seriesIntent);
        // The series screen shows its header and one cell per episode; "2" is the second episode's
        // cell.
        assertTrue(texts(series).containsAll(Arrays.asList("剧集", "2")));
        find(root(series), "2").performClick();
        assertEquals(106, shadowOf(series).getResultCode());
        // position is zero-based: episode 2 comes back as 1.
        assertEquals(1, shadowOf(series).getResultIntent().getIntExtra("position", -1));

        Intent recommendIntent = new Intent(RuntimeEnvironment.getApplication(), RecommentListActivity.class)
                .putExtra("title", "相关视频").putExtra("flag", 1)
                .putExtra("jsonData", "[{\"mediaId\":\"m1002ab\",\"title\":\"小学数学：分数的大小\",\"type\":\"program\"},"
                        + "{\"mediaId\":\"m1003ab\",\"title\":\"小学数学：分数的加减\",\"type\":\"program\"}]");
        RecommentListActivity recommend = open(recommendIntent);
        assertTrue(texts(recommend).containsAll(Arrays.asList("相关视频", "小学数学：分数的大小", "小学数学：分数的加减")));
        clickRow(recommend, "小学数学：分数的加减");
        assertEquals(Activity.RESULT_OK, shadowOf(recommend).getResultCode());
        // A tapped recommendation returns RESULT_OK with that item's mediaId to the player that
        // opened the list.
        assertEquals("m1003ab", shadowOf(recommend).getResultIntent().getStringExtra("mediaId"));
    }

    // ------------- subscriptions -------------

    @Test
    public void aReorderedSubscriptionShowsInThatOrderOnTheHomeTab() throws Exception {
        MainActivity main = startApp();
        await(() -> texts(main).contains("资讯"));
        main.findViewById(R.id.channel_seting).performClick();
        // The intent is kept so the screen's result can be handed back to main later.
        Intent intent = started(main);
        SubscriptionsActivity subscriptions = open(intent);
        // 管理 switches the grids into edit mode, where taps move channels.
        find(root(subscriptions), "管理").performClick();
        idle();
        assertEquals(Arrays.asList("推荐", "小学", "中学", "资讯"), grid(subscriptions, R.id.grid_top));

        // a tap moves 中学 down to the channels to add, and only there
        touch(subscriptions, MotionEvent.ACTION_DOWN, cell(subscriptions, R.id.grid_top, 2));
        touch(subscriptions, MotionEvent.ACTION_UP, cell(subscriptions, R.id.grid_top, 2));
        assertEquals(Arrays.asList("推荐", "小学", "资讯"), grid(subscriptions, R.id.grid_top));
        assertEquals(Arrays.asList("中学"), grid(subscriptions, R.id.grid_bottom));

        // a long press drags 资讯 in front of 小学
        touch(subscriptions, MotionEvent.ACTION_DOWN, cell(subscriptions, R.id.grid_top, 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The finger moves onto index 1, 小学, and lifts there, dropping 资讯 in that slot.
        touch(subscriptions, MotionEvent.ACTION_MOVE, cell(subscriptions, R.id.grid_top, 1));
        touch(subscriptions, MotionEvent.ACTION_UP, cell(subscriptions, R.id.grid_top, 1));
        idle();
        assertEquals(Arrays.asList("推荐", "资讯", "小学"), grid(subscriptions, R.id.grid_top));
        assertEquals(Arrays.asList("中学"), grid(subscriptions, R.id.grid_bottom));

        find(root(subscriptions), "完成").performClick();
        subscriptions.onBackPressed();
        // Robolectric does not pass results between activities by itself, so the result code and
        // intent are handed to main here, as the system would on return.
        shadowOf(main).receiveResult(intent, shadowOf(subscriptions).getResultCode(), shadowOf(subscriptions).getResultIntent());
        await(() -> texts(main).contains("分数"));
        List<String> texts = texts(main);
        // The home tab bar lists the subscribed channels in their new order, followed by the +
        // button.
        assertEquals(Arrays.asList("推荐", "资讯", "小学", "+"), texts.subList(0, 4));
    }

    @Test
    public void anUnsubscribedChannelOpensOnItsOwnPage() throws Exception {
        MainActivity main = startApp();
        await(() -> texts(main).contains("资讯"));
        main.findViewById(R.id.channel_seting).performClick();
        Intent intent = started(main);
        SubscriptionsActivity subscriptions = open(intent);
        find(root(subscriptions), "管理").performClick();
        idle();
        touch(subscriptions, MotionEvent.ACTION_DOWN, cell(subscriptions, R.id.grid_top, 2));
        touch(subscriptions, MotionEvent.ACTION_UP, cell(subscriptions, R.id.grid_top, 2));
        // the first channel stays: a tap on it removes nothing
        touch(subscriptions, MotionEvent.ACTION_DOWN, cell(subscriptions, R.id.grid_top, 0));
        touch(subscriptions, MotionEvent.ACTION_UP, cell(subscriptions, R.id.grid_top, 0));
        find(root(subscriptions), "完成").performClick();
        // The list must lay out the moved channel before clickRow can find its row.
        frame();
        // the channel list ends with the unsubscribed one; tapping it leaves for the home tab
        clickRow(subscriptions, "中学");
        assertTrue(subscriptions.isFinishing());
        shadowOf(main).receiveResult(intent, shadowOf(subscriptions).getResultCode(), shadowOf(subscriptions).getResultIntent());
        idle();
        // The home tabs no longer include 中学, although the page that opens next is 中学's.
        assertEquals(Arrays.asList("推荐", "小学", "资讯", "+"), texts(main).subList(0, 4));

        Intent channel = started(main);
        // main opens the tapped channel on its own page, identified by its cid.
        assertEquals("zhongxue", channel.getStringExtra("cid"));
        HomeChannelActivity page = open(channel);
        await(() -> texts(page).contains("英语"));
        assertEquals("中学", ((android.widget.TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
    }

    // ------------- web pages and share -------------

    @Test
    public void aWebProgramLoadsItsUrlWithTheAuthParameters() throws Exception {
        // The session must exist before the page opens, so the page's login request is answered
        // without leaving the screen.
        signIn();
        WebViewActivity web = openActivityPage();
        WebView view = first(root(web), WebView.class);
        String url = shadowOf(view).getLastLoadedUrl();
        // The first load adds galdezaV5=true, action=login and the page's own address as callback.
        assertEquals(backend.url() + "/web.example/activity/d4001.html?galdezaV5=true&action=login&callback="
                + backend.url() + "/web.example/activity/d4001.html", url);

        // the page asks for the signed-in user: the code loads the callback with the signed parameters
        pageStarts(view, url);
        String signed = shadowOf(view).getLastLoadedUrl();
        // The callback is reloaded with the spId and an encrypted token in place of the original
        // query.
        assertTrue(signed, signed.startsWith(backend.url() + "/web.example/activity/d4001.html?spId=003_011&token="));
        // Adding 6 skips the six characters of "token="; the rest is URL-decoded, then decrypted
        // by the backend.
        String token = backend.decrypt(URLDecoder.decode(signed.substring(signed.indexOf("token=") + 6), "UTF-8"));
        assertTrue(token, token.startsWith("plat=a&appid=hdedu&uuid="));
        // sid=1 is the uid signIn gave the profile.
        assertTrue(token, token.endsWith("&sid=1&nick=%E5%BC%A0%E4%B8%89"));
        // a page elsewhere that asks for the signed parameters for its own callback gets none
        pageStarts(view, "http://other.example/p.html?galdezaV5=true&action=enc&callback=http%3A%2F%2Fother.example%2Fc");
        // A callback on another host is not given a token, even when it asks with action=enc.
        assertFalse(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().contains("token="));

        // the page's share bridge gives the subtitle; the share button opens the popup with the platforms
        pageStarts(view, signed);
        Object bridge = shadowOf(view).getJavascriptInterface("share");
        // The bridge's class is not visible here, so its method is looked up and called through
        // reflection.
        Method subtitle = bridge.getClass().getMethod("getShareSubTitle", String.class);
        subtitle.setAccessible(true);
        subtitle.invoke(bridge, "坚持学习，赢取中华币");
        web.findViewById(R.id.image_share).performClick();
        // The popup is taken from the application shadow, the most recent one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(Arrays.asList("分享到", "新浪微博", "QQ空间", "取消"), texts(popup.getContentView()));
        find(popup.getContentView(), "取消").performClick();
        assertFalse(popup.isShowing());

        // the page's video goes full screen; Back leaves full screen and stays on the page
        shadowOf(view).pushEntryToHistory(url);
        shadowOf(view).pushEntryToHistory(signed);
        // A bare View stands in for the video and the callback does nothing; only the screen's
        // full-screen state matters.
        shadowOf(view).getWebChromeClient().onShowCustomView(new View(web), () -> { });
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, view.getVisibility());
        // The WebView is shown again and goBack was never called: Back only left full screen.
        assertEquals(0, shadowOf(view).getGoBackInvocations());

        // a failing page shows 404.html
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "The page cannot be found");
        // That title makes the chrome client load the bundled error page, which must exist among
        // the assets.
        assertEquals("file:///android_asset/404.html", shadowOf(view).getLastLoadedUrl());
        assertNotNull(web.getAssets().open("404.html"));
        shadowOf(view).getWebViewClient().onReceivedError(view, -2, "net::ERR_NAME_NOT_RESOLVED", signed);
        // A load error shows the retry button with its text.
        assertEquals("加载失败，点击重试", ((android.widget.TextView) web.findViewById(R.id.error_button)).getText().toString());
    }

    @Test
    public void aSignedOutUserIsSentToLogInFirst() throws Exception {
        WebViewActivity web = openActivityPage();
        WebView view = first(root(web), WebView.class);
        // With no session, the page's action=login leads to the login screen instead of a signed
        // reload.
        pageStarts(view, shadowOf(view).getLastLoadedUrl());
        assertFalse(shadowOf(view).getLastLoadedUrl().contains("token="));
        Intent login = started(web);
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen receives the page address to load once sign-in succeeds.
        assertEquals(backend.url() + "/web.example/activity/d4001.html", login.getStringExtra("callback"));
        // signed in there, the page loads its callback signed for that user
        Activity signIn = open(login);
        ((EditText) signIn.findViewById(R.id.input_user_name)).setText("zhangsan");
        ((EditText) signIn.findViewById(R.id.input_password)).setText("123456");
        signIn.findViewById(R.id.btn_login).performClick();
        // The login screen closes once the backend accepts the credentials; only then has the page
        // reloaded.
        await(signIn::isFinishing);
        String signed = shadowOf(view).getLastLoadedUrl();
        assertTrue(signed, signed.startsWith(backend.url() + "/web.example/activity/d4001.html?spId=003_011&token="));
        String token = backend.decrypt(URLDecoder.decode(signed.substring(signed.indexOf("token=") + 6), "UTF-8"));
        assertTrue(token, token.endsWith("&sid=1&nick=%E5%BC%A0%E4%B8%89"));
    }

    @Test
    public void aShareEndsCancelledWithTheCodesMessage() throws Exception {
        signIn();
        WebViewActivity web = openActivityPage();
        WebView view = first(root(web), WebView.class);
        pageStarts(view, shadowOf(view).getLastLoadedUrl());
        // The first call loads the signed callback; the second starts that signed page, as the
        // earlier test does before sharing.
        pageStarts(view, shadowOf(view).getLastLoadedUrl());
        web.findViewById(R.id.image_share).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // without WeChat on the device only Weibo and QZone are offered
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.share_weiXin).getVisibility());
        popup.getContentView().findViewById(R.id.share_sina).performClick();
        idle();
        assertFalse(popup.isShowing());
        // The share ends with the cancel toast and the popup closed.
        assertEquals(Arrays.asList("分享已取消"), toast());
        // only a completed share is reported
        assertTrue(backend.received("share").isEmpty());
    }

    // ------------- helpers -------------

    /** Lets a frame pass: the screen lays out what changed. */
    private static void frame() {
        // 50 ms on the main looper runs posted layout and animation work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static List<String> toast() {
        // The toast's text, read from the views of the latest toast shown.
        return texts(ShadowToast.getLatestToast().getView());
    }

    private static View root(Activity activity) {
        // The decor view holds the whole window, toolbar included, so searches from it see
        // everything on screen.
        return activity.getWindow().getDecorView();
    }

    private static View shown(Activity activity, int id) {
        // Only touchable views are searched. isShown skips matches in hidden fragments that reuse
        // the same id, and the first visible one wins.
        for (View v : root(activity).getTouchables()) {
            if (v.getId() == id && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no view " + id + " on screen");
    }

    /** Clicks the row that shows text: its nearest ancestor with a click listener. */
    private static void clickRow(Activity activity, String text) {
        // Walks up the parents until one has a click listener. The walk stops at the top, whose
        // parent is not a View.
        for (View v = find(root(activity), text); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A main tab, as the tab bar selects it (Robolectric's TabHost gives its indicators no clicks). */
    private static void tab(MainActivity main, String tag) {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tag);
        // Idling lets the tab's fragment attach before the test looks for it.
        idle();
    }

    /**
     * Depth-first, parent before children, the root itself included; null when no view of that
     * type exists.
     */
    private static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V v = first(((ViewGroup) root).getChildAt(i), type);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static View cell(Activity activity, int grid, int index) {
        // Children in on-screen order; an index past the end gives null.
        return ((ViewGroup) activity.findViewById(grid)).getChildAt(index);
    }

    private static List<String> grid(Activity activity, int grid) {
        // A grid's cell texts in child order.
        return texts(activity.findViewById(grid));
    }

    /** A finger on the middle of view, through the window as the screen hands it on. */
    private static void touch(Activity activity, int action, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Coordinates are in window space, at the view's centre; the last argument is an empty
        // meta state. The event is recycled after dispatch, and idle runs what the touch posted.
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    /** What the device's WebView does as a page starts loading (Robolectric's loads nothing and calls nothing). */
    private static void pageStarts(WebView view, String url) {
        // The favicon argument is null, as it is when a page has none.
        shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
    }

    private static void signIn() {
        UserProfile profile = new UserProfile();
        profile.setUid(1);
        profile.setNickname("张三");
        // The uid and nickname set here are the values the signed token carries.
        AccountSession.getInstance(RuntimeEnvironment.getApplication()).login("zhangsan", "123456", profile);
    }

    /** The activity centre's topic, opened from its list. */
    private WebViewActivity openActivityPage() throws Exception {
        Activity activities = open(new Intent(RuntimeEnvironment.getApplication(), ActivitiesActivity.class));
        await(() -> texts(activities).contains("暑期学习打卡活动"));
        clickRow(activities, "暑期学习打卡活动");
        // The row opens WebViewActivity; it is returned already open.
        return open(started(activities));
    }
}
