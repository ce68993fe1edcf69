/*
 * Robolectric tests for the My tab's list screens: favourites, play history, offline downloads,
 * messages and notifications. Each test seeds its data through the app's own helpers, opens
 * screens by tapping the texts they show, and catches the intents that taps start. It then checks
 * what is on screen, which calls the backend recorded, and what is left in the app's database. The
 * tests depend on no one else's state: each signs in, inserts rows or writes files itself.
 * Tapping, waiting and finding views come from AccountScreenTest and ScreenTest.
 */
package com.galdeza.education.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galdeza.education.R;
import com.galdeza.education.b.DownloadHelper;
import com.galdeza.education.dao.Download;
import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.dao.NotificationMessage;
import com.galdeza.education.model.Program;
import com.galdeza.education.notification.NotificationHelper;
import com.galdeza.education.ui.widget.player.CNVideoView;
import com.galdeza.education.ui.widget.swipemenu.SwipeMenuView;
import com.galdeza.education.util.FavoriteHelper;
import com.galdeza.education.util.HistoryManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import backend.MediaFiles;

/** The user's lists from the My tab: favourites, history, downloads, messages, and the notifications. */
public class AccountListsTest extends AccountScreenTest {

    /**
     * The Robolectric application, so rows the helpers insert land in the same database and
     * preferences that the screens read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The whole window, menu and action bar included, so finds see everything the activity shows.
     */
    private static View screen(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The row (its view id) of a list that shows text. */
    private static View row(View root, String text, int id) {
        // The walk up has no stop at the root: the text must be on screen and sit inside a view
        // with this id, or the cast or the next call fails.
        View view = find(root, text);
        while (view.getId() != id) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row (its view class) of a list that shows text. */
    private static View row(View root, String text, Class<?> kind) {
        // The same walk as the id version, but it stops at the first ancestor of the class; a row
        // of a list with several levels is found this way.
        View view = find(root, text);
        while (!kind.isInstance(view)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void aDeletedFavouriteLeavesTheList() throws Exception {
        // Signed in, a favourite goes to the backend as an updateMyCollection call; the wait for
        // two such calls makes sure both adds reached it before the list is loaded.
        signIn();
        // Two programs favoured in the player, as its button does for a signed-in user.
        FavoriteHelper.toggleFavorite(context, new Program("d1001", "m1001ab", "小学数学：分数的认识", "program"), 1, null);
        FavoriteHelper.toggleFavorite(context, new Program("d2001", "m2001cd", "初中英语：一般现在时", "program"), 1, null);
        await(() -> backend.received("updateMyCollection").size() == 2);

        MainActivity main = myTab();
        click(main, "我的收藏");
        FavoriteActivity favorites = open(started(main));
        await(() -> find(screen(favorites), "初中英语：一般现在时") != null && find(screen(favorites), "小学数学：分数的认识") != null);

        // The menu item puts the list into its edit mode, where each row shows a check box and the
        // delete button appears.
        shadowOf(favorites).clickMenuItem(R.id.action_register);
        // With nothing ticked, delete only shows a toast and sends no call.
        click(favorites, "删除");
        assertEquals("您还没有勾选要删除的节目！", toast());
        row(screen(favorites), "初中英语：一般现在时", R.id.item_layout)
                .findViewById(R.id.delete_check).performClick();
        // Ticking must relabel the button with the count, so the next tap looks for "删除(1)".
        idle();
        click(favorites, "删除(1)");
        await(() -> find(screen(favorites), "初中英语：一般现在时") == null);
        // Calls 0 and 1 were the two adds, so index 2 is the delete, and it must name only the
        // ticked program.
        assertEquals("del", backend.received("updateMyCollection").get(2).get("action"));
        assertEquals("m2001cd", backend.received("updateMyCollection").get(2).get("mediaID"));
        assertNotNull(find(screen(favorites), "小学数学：分数的认识"));

        // An item opens the player.
        click(favorites, "小学数学：分数的认识");
        Intent player = started(favorites);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("m1001ab", player.getStringExtra("mediaID"));
    }

    @Test
    public void theHistorysSelectAllAndDeleteEmptyIt() throws Exception {
        // Played while signed out: the local table.
        HistoryManager.addHistory(context, new Program("d1001", "m1001ab", "小学数学：分数的认识", "program"), 0, "1000");
        HistoryManager.addHistory(context, new Program("d2001", "m2001cd", "初中英语：一般现在时", "program"), 0, "2000");
        // No signIn here, so the rows come from the local history table and the backend plays no
        // part.
        MainActivity main = myTab();
        click(main, "播放记录");
        HistoryActivity history = open(started(main));
        click(history, "初中英语：一般现在时");
        // A history row starts the player with that row's mediaID.
        assertEquals("m2001cd", started(history).getStringExtra("mediaID"));

        shadowOf(history).clickMenuItem(R.id.action_register);
        // Select all ticks both rows, so the button reads "删除(2)"; unlike favourites, deleting
        // first asks for confirmation in a dialog.
        click(history, "全选");
        click(history, "删除(2)");
        click(dialog(), "确定");
        await(() -> find(screen(history), "暂无记录") != null);
        assertNull(find(screen(history), "小学数学：分数的认识"));
        // The table itself must be empty, not only the list on screen.
        assertEquals(0, GreenDaoHelper.getInstance(context).getHistoryDao().count());
    }

    @Test
    public void aDownloadResumesOnTheCachingPageAndPlaysFromDisk() throws Exception {
        // A download paused earlier, a part of its file on disk.
        File file = new File(context.getFilesDir(), "lesson.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 100000 zero bytes stand for the part already fetched; they must survive the resume
            // unchanged.
            out.write(new byte[100000]);
        }
        Download paused = new Download.Builder().title("小学数学：分数的认识").mediaId("m1001ab").docId("d1001")
                .desc("第1集").downloadUrl(backend.url() + MediaFiles.PREFIX + "m1001ab.mp4").fileSavePath(file.getPath()).build();
        // The paused state must be shown as "已暂停" on the caching page, and the file length set
        // here is the whole size the server sends.
        paused.setState(2);
        paused.setFileLength((long) MediaFiles.SIZE);
        DownloadHelper.insertDownload(context, paused);

        MainActivity main = myTab();
        click(main, "离线缓存");
        DownloadActivity downloads = open(started(main));
        click(downloads, "正在缓存");
        View caching = row(screen(downloads), "小学数学：分数的认识", R.id.item_layout);
        assertEquals("已暂停", ((TextView) caching.findViewById(R.id.download_state)).getText().toString());
        // With 100000 bytes on disk out of MediaFiles.SIZE, the row's progress bar must read 38.
        assertEquals(38, ((android.widget.ProgressBar) caching.findViewById(R.id.download_pb)).getProgress());

        // Tapping a paused row resumes it; the wait below ends when the one download reaches state
        // 3, the state the cached page then lists.
        click(downloads, "小学数学：分数的认识");
        await(() -> DownloadHelper.queryByState(context, 3).size() == 1);
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        assertEquals(MediaFiles.SIZE, bytes.length);
        assertEquals(0, bytes[99999]); // the bytes on disk are kept; the rest came from the server
        // The last byte must equal what the backend serves at that offset, so the tail was fetched
        // and written at the right place, not appended after the zeros.
        assertEquals(MediaFiles.byteAt(MediaFiles.PREFIX + "m1001ab.mp4", MediaFiles.SIZE - 1), bytes[MediaFiles.SIZE - 1]);

        // Finished, it is on the cached page; it plays from the file.
        click(downloads, "已缓存");
        await(() -> find(screen(downloads), "第1集") != null);
        // Robolectric's media player prepares only sources it has info for; the 83000 ms
        // registered here is the duration the video view must report.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(83000, 0));
        click(downloads, "小学数学：分数的认识");
        LocalMediaPlayerActivity local = open(started(downloads));
        CNVideoView video = local.mediaPlayer.mVideoView;
        await(video::isPlaying);
        assertEquals(83000, video.getDuration());
    }

    @Test
    public void aMessageIsMarkedRead() throws Exception {
        signIn();
        MainActivity main = myTab();
        click(main, "我的消息");
        // The intent is kept so the same list can be opened a second time below.
        Intent messages = started(main);
        MyMessageActivity list = open(messages);
        await(() -> find(screen(list), "欢迎使用，祝学习进步！") != null);
        SwipeMenuView welcome = (SwipeMenuView) row(screen(list), "欢迎使用，祝学习进步！", SwipeMenuView.class);
        // A visible red point marks the message as unread.
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.redPoint).getVisibility());

        // The slide opens the row's swipe menu, which holds the "标为已读" button.
        slideLeft(list.swipeMenuListView, welcome);
        assertTrue(welcome.isOpen());
        click(welcome, "标为已读");
        await(() -> welcome.findViewById(R.id.redPoint).getVisibility() == View.GONE);
        // Marking it read must send readMyMessage with this message's id.
        assertEquals("1", backend.received("readMyMessage").get(0).get("msgId"));

        // Read on the backend: the list shows it read when it opens again; the message opens its page.
        MyMessageActivity again = open(messages);
        await(() -> find(screen(again), "欢迎使用，祝学习进步！") != null);
        View read = row(screen(again), "欢迎使用，祝学习进步！", SwipeMenuView.class);
        assertEquals(View.GONE, read.findViewById(R.id.redPoint).getVisibility());
        click(again, "欢迎使用，祝学习进步！");
        Intent page = started(again);
        assertEquals("http://data.example/term/edu/welcome.html", page.getDataString());
        assertEquals("欢迎", page.getStringExtra("title"));
    }

    @Test
    public void clearingNotificationsEmptiesTheList() throws Exception {
        // Two reminders that the alarm turned into notifications.
        NotificationHelper.showNotification(context, new NotificationMessage(null, "z0001", "l1001zb", "名师直播课堂",
                "名师直播课堂 提醒：早间数学", "live", "", "", null, false));
        NotificationHelper.showNotification(context, new NotificationMessage(null, "z0002", "l1002zb", "家长课堂",
                "家长课堂 提醒：亲子阅读", "live", "", "", null, false));
        // With more than one, the app opens the notifications at its start (once the splash ad is over).
        MainActivity main = startApp();
        // Each poll advances the main looper by a second until the main activity has started
        // something; peek leaves the intent in place for started() to take.
        await(() -> {
            // The splash counts its seconds down on the main looper's clock.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        NotificationActivity notifications = open(started(main));
        assertTrue(texts(notifications).containsAll(Arrays.asList("家长课堂 提醒：亲子阅读", "名师直播课堂 提醒：早间数学")));

        // A notification's row starts the player for its own mediaID.
        click(notifications, "家长课堂");
        Intent player = started(notifications);
        assertEquals("l1002zb", player.getStringExtra("mediaID"));
        // After it is opened, its title is drawn in the colour 0xff888888.
        assertEquals(0xff888888, ((TextView) find(screen(notifications), "家长课堂")).getCurrentTextColor());

        // A finger's tap on the list's footer.
        View footer = find(screen(notifications), "清空全部通知");
        // The footer's top, minus the list's top, plus half its height gives y in the list's
        // coordinates; for example a footer at 700, a list at 100 and a height of 60 give y = 630.
        int[] at = new int[2];
        footer.getLocationInWindow(at);
        int[] origin = new int[2];
        notifications.mListView.getLocationInWindow(origin);
        long t = SystemClock.uptimeMillis();
        // Down and then up at the same time and the same point, sent through the list's own touch
        // handling rather than performClick.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            notifications.mListView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 20, at[1] - origin[1] + footer.getHeight() / 2f, 0));
        }
        idle();
        // Clearing asks first; only "清空" in the dialog empties the list and the table.
        click(dialog(), "清空");
        assertNotNull(find(screen(notifications), "暂无通知"));
        assertNull(find(screen(notifications), "名师直播课堂"));
        // The rows must be gone from the table too, not only from the adapter.
        assertEquals(0, GreenDaoHelper.getInstance(context).getNotificationMessageDao().count());
    }

    @Test
    public void slidingTheLastNotificationAwayEmptiesTheList() throws Exception {
        NotificationHelper.showNotification(context, new NotificationMessage(null, "z0001", "l1001zb", "名师直播课堂",
                "名师直播课堂 提醒：早间数学", "live", "", "", null, false));
        // With one notification there is nothing to open at start, so the screen is opened
        // directly.
        NotificationActivity notifications = open(new Intent(context, NotificationActivity.class));
        slideLeft(notifications.mListView, find(screen(notifications), "名师直播课堂 提醒：早间数学"));
        // The row slides out as the screen is drawn, frame by frame.
        View decor = screen(notifications);
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms give just under a second of animation time, with a draw in each
        // frame; the assertions below need the slide-out to have finished and the row to be
        // deleted.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
        assertNotNull(find(screen(notifications), "暂无通知"));
        assertNull(find(screen(notifications), "名师直播课堂 提醒：早间数学"));
        assertEquals(0, GreenDaoHelper.getInstance(context).getNotificationMessageDao().count());
    }
}
