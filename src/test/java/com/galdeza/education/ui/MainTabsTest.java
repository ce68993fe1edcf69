/*
 * Exercises MainActivity's four bottom tabs and the channel pages of the home tab using the
 * ScreenTest helpers. A tab is switched by clicking its TabWidget indicator and then idling, so
 * that the tab's fragment sits under realtabcontent before its texts are read. Each test checks
 * the texts laid out, the parameters of the backend requests recorded and the Intent started for
 * the next screen. The channel-settings flow fakes the settings screen's return with
 * receiveResult, and the signed-in state is set directly through AccountSession.
 */
package com.galdeza.education.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import com.galdeza.education.R;
import com.galdeza.education.ScreenTest;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.UserProfile;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The four tabs of MainActivity: home with its channel pages, live, discovery and my. */
public class MainTabsTest extends ScreenTest {

    /**
     * The click switches the tab host, and idle runs the posted work so tabContent shows the new
     * tab's fragment.
     */
    private static void clickTab(MainActivity main, int index) {
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(index).performClick();
        idle();
    }

    /** The view of the tab's fragment, under the tab host's content. */
    private static View tabContent(MainActivity main) {
        // Searching only this container keeps texts outside the current tab's fragment, such as
        // the tab labels, out of the lists.
        return main.findViewById(R.id.realtabcontent);
    }

    /** The row of list whose texts include text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only children that are currently attached are searched. A row that is scrolled away or
        // not yet bound yields null, and a caller's findViewById on that null throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The profile holds only uid 1 and a user name; the display name and points shown later must
     * come from the backend.
     */
    private static void signIn() {
        UserProfile profile = new UserProfile();
        profile.setUid(1);
        profile.setUname("zhangsan");
        AccountSession.getInstance(RuntimeEnvironment.getApplication()).login("zhangsan", "123456", profile);
    }

    @Test
    public void channelTabShowsItsPageAndAProgramOpensInThePlayer() throws Exception {
        MainActivity main = startApp();
        await(() -> texts(main).contains("小学数学：分数的大小"));
        TabLayout channels = main.findViewById(R.id.tab_layout);
        ((ViewGroup) channels.getChildAt(0)).getChildAt(2).performClick();
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        await(() -> texts(main).contains("初中英语：现在进行时"));
        // The last getChannel request belongs to the page just selected, asked for under parent
        // index.
        Map<String, String> asked = backend.received("getChannel").get(backend.received("getChannel").size() - 1);
        assertEquals("zhongxue", asked.get("cid"));
        assertEquals("index", asked.get("parent"));
        // the 中学 page: its search hint and one row of three covers (two programs, the third place empty)
        View page = pageWith(pager, "英语");
        List<String> shown = texts(page);
        // The list must match exactly: the row's third place has no text, so only two program
        // titles appear.
        assertEquals(Arrays.asList("英语", "搜索", "中学", "初中英语：一般现在时", "初中英语：现在进行时"), shown);
        screenshot(main, "main-channel");

        TextView title = find(page, "初中英语：现在进行时");
        ((View) title.getParent()).performClick();
        Intent program = started(main);
        assertEquals(PlayerActivity.class.getName(), program.getComponent().getClassName());
        assertEquals("m2002cd", program.getStringExtra("mediaID"));
        assertEquals("program", program.getStringExtra("type"));
    }

    /** The pager's page that shows text. */
    private static View pageWith(ViewPager pager, String text) {
        // Searches only attached children of the pager; returns null when no page holds the text.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (texts(pager.getChildAt(i)).contains(text)) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void channelSettingsKeepThePagesAndOpenThePickedChannel() throws Exception {
        MainActivity main = startApp();
        await(() -> texts(main).contains("小学数学：分数的大小"));
        // back from the settings without a pick: the tabs are drawn anew from the store, their pages filled
        backFromSettings(main, "", "");
        await(() -> texts(main).contains("小学数学：分数的大小"));

        // a subscribed channel picked there is selected
        backFromSettings(main, "zhongxue", "中学");
        // A cid already among the home tabs selects its page, index 2, instead of opening a
        // screen.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        await(() -> texts(main).contains("初中英语：现在进行时"));

        // one that is not on the home tabs opens on its own screen
        backFromSettings(main, "zb", "直播");
        Intent channel = started(main);
        assertEquals(HomeChannelActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("zb", channel.getStringExtra("cid"));
    }

    /** The user opens the channel settings with "+" and leaves them having picked cid (or none). */
    private static void backFromSettings(MainActivity main, String cid, String name) {
        // The click on channel_seting must start SubscriptionsActivity, and receiveResult answers
        // that same Intent.
        main.findViewById(R.id.channel_seting).performClick();
        Intent settings = started(main);
        assertEquals(SubscriptionsActivity.class.getName(), settings.getComponent().getClassName());
        // The result comes back with code 102 and carries the pick as cid and name extras; idle
        // lets the activity apply it.
        shadowOf(main).receiveResult(settings, 102, new Intent().putExtra("cid", cid).putExtra("name", name));
        idle();
    }

    @Test
    public void liveTabListsItsPrograms() throws Exception {
        MainActivity main = startApp();
        clickTab(main, 1);
        // The live list loads from the backend's page request; waiting for the last title makes
        // sure both rows are bound.
        await(() -> texts(tabContent(main)).contains("家长课堂"));
        List<String> shown = texts(tabContent(main));
        // Only texts from the first program title onward are compared, so the tab's header texts
        // do not matter.
        assertEquals(Arrays.asList("名师直播课堂", "直播", "家长课堂", "直播"), shown.subList(shown.indexOf("名师直播课堂"), shown.size()));
        Map<String, String> asked = backend.received("page").get(0);
        // The first page request names hdedu in its params.
        assertEquals("hdedu", asked.get("params"));
        screenshot(main, "main-live");

        ((View) find(tabContent(main), "名师直播课堂").getParent()).findViewById(R.id.view_1).performClick();
        Intent live = started(main);
        assertEquals(PlayerActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("l1001zb", live.getStringExtra("mediaID"));
        assertEquals("room1", live.getStringExtra("roomID"));
    }

    @Test
    public void discoveryMenuOpensEachItsScreen() throws Exception {
        MainActivity main = startApp();
        // The start's splash request is awaited and the looper idled before the discovery tab is
        // built.
        await(() -> !backend.received("getSplash").isEmpty());
        idle();
        clickTab(main, 2);
        RecyclerView menu = tabContent(main).findViewById(R.id.home_list);
        assertEquals(Arrays.asList("试试手气", "每天都有机会", "扫一扫", "扫码看节目", "上传视频", "分享你的学习视频"),
                texts(menu));
        screenshot(main, "main-discovery");

        row(menu, "试试手气").findViewById(R.id.item_layout).performClick();
        Intent lottery = started(main);
        assertEquals(WebViewActivity.class.getName(), lottery.getComponent().getClassName());
        // The lottery address is built on the backend's base URL and arrives as the Intent's data.
        assertEquals(backend.url() + "/lottery.example/index.html", lottery.getDataString());
        row(menu, "扫一扫").findViewById(R.id.item_layout).performClick();
        assertEquals(BarcodeActivity.class.getName(), started(main).getComponent().getClassName());
        // uploading asks for a signed-in user first
        row(menu, "上传视频").findViewById(R.id.item_layout).performClick();
        assertEquals(UserLoginActivity.class.getName(), started(main).getComponent().getClassName());
        // The same row's next click opens the recorder, so the sign-in check happens at click time
        // and not when the tab is built.
        signIn();
        row(menu, "上传视频").findViewById(R.id.item_layout).performClick();
        assertEquals(RecordVideoActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void myTabShowsTheSignedInUserAndTheUnreadMark() throws Exception {
        signIn();
        MainActivity main = startApp();
        // The fourth indicator's red point is looked up before the tab is ever opened; the unread
        // mark must appear there first.
        View tabDot = ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(3).findViewById(R.id.redPoint);
        await(() -> tabDot.getVisibility() == View.VISIBLE);
        clickTab(main, 3);
        // the name and points come from the backend: the store knew only the uid
        await(() -> texts(tabContent(main)).contains("张三"));
        RecyclerView menu = tabContent(main).findViewById(R.id.config_list);
        assertTrue(texts(menu).contains("积分：200"));
        // The row's own red point is polled until the unread answer has been applied to the list.
        await(() -> row(menu, "我的消息").findViewById(R.id.redPoint).getVisibility() == View.VISIBLE);
        List<Map<String, String>> asked = backend.received("getMyNewMessage");
        // The last getMyNewMessage request sends the signed-in uid 1 as sid.
        assertEquals("1", asked.get(asked.size() - 1).get("sid"));
        screenshot(main, "main-my");

        row(menu, "我的钱包").findViewById(R.id.item_layout).performClick();
        Intent wallet = started(main);
        assertEquals(MyWalletActivity.class.getName(), wallet.getComponent().getClassName());
        // The wallet receives the signed-in uid as an int extra, and 0 would mean that it is
        // missing.
        assertEquals(1, wallet.getIntExtra("uid", 0));
    }

    @Test
    public void myTabWithoutAUserAsksToSignInAndMarksNothing() throws Exception {
        MainActivity main = startApp();
        clickTab(main, 3);
        RecyclerView menu = tabContent(main).findViewById(R.id.config_list);
        // The test waits until two getMyNewMessage requests are recorded and then idles, so their
        // answers are applied before the marks are checked.
        await(() -> backend.received("getMyNewMessage").size() == 2);
        idle();
        assertEquals(Arrays.asList("点击登录", "登录后可享受云同步及更多福利哦！"), texts(menu.getChildAt(0)));
        assertFalse(texts(menu).contains("积分：200"));
        assertEquals(View.GONE, row(menu, "我的消息").findViewById(R.id.redPoint).getVisibility());
        assertEquals(View.GONE, ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(3)
                .findViewById(R.id.redPoint).getVisibility());
        // Without a session no profile is fetched.
        assertTrue(backend.received("readUserById").isEmpty());

        menu.getChildAt(0).findViewById(R.id.item_layout).performClick();
        assertEquals(UserLoginActivity.class.getName(), started(main).getComponent().getClassName());
        // The wallet needs a signed-in user, while the messages screen below opens without one.
        row(menu, "我的钱包").findViewById(R.id.item_layout).performClick();
        assertEquals(UserLoginActivity.class.getName(), started(main).getComponent().getClassName());
        row(menu, "我的消息").findViewById(R.id.item_layout).performClick();
        assertEquals(MyMessageActivity.class.getName(), started(main).getComponent().getClassName());
    }
}
