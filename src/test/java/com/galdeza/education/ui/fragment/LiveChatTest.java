/*
 * Exercises the player's live page: room chat over XMPP, interactions pushed into the host's room,
 * gifts, red packets and emoji. It runs against both the test backend and a running chat server.
 * openLive signs the user in from the backend's profile and taps the live program. It then builds
 * PlayerActivity step by step, so the page can be forced upright before it starts. chat, child and
 * live reach the tab fragments under PlayerLiveFragment. joinAsOther opens a second XMPP
 * connection as another viewer: its queue collects what the app sends, and its room pushes
 * messages to the app. That connection is kept in other, and leave closes it and XmppManager's
 * connection after every test. Texts tagged with run keep this run's messages apart from the
 * room's history.
 */
package com.galdeza.education.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import com.galdeza.education.R;
import com.galdeza.education.ScreenTest;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.ui.MainActivity;
import com.galdeza.education.ui.MemberChargeActivity;
import com.galdeza.education.ui.PlayerActivity;
import com.galdeza.education.ui.SendRedPackageActivity;
import com.galdeza.education.ui.UserLoginActivity;
import com.galdeza.education.ui.adapter.recycler.ChatAdapter;
import com.galdeza.education.ui.fragment.interacion.InteractionCheckFragment;
import com.galdeza.education.ui.fragment.interacion.InteractionRadioFragment;
import com.galdeza.education.ui.fragment.interacion.InteractionRuleFragment;
import com.galdeza.education.ui.fragment.interacion.InteractionShortageFragment;
import com.galdeza.education.xmpp.XmppConfig;
import com.galdeza.education.xmpp.XmppManager;
import com.google.gson.Gson;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.Socket;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

/** The live page's chat, interaction, gifts and red packets; needs the chat server of build/prosody.sh. */
public class LiveChatTest extends ScreenTest {
    /** Told apart from what other runs left in the chat server's rooms */
    private final String run = " #" + System.nanoTime() % 100000;
    /**
     * The second viewer's connection. Each joinAsOther replaces it, so only the last one is kept
     * and closed by leave.
     */
    private XMPPTCPConnection other;

    @After
    public void leave() {
        // Closes the app's chat connection so the next test connects from scratch. other stays
        // null in tests that never join as another viewer.
        XmppManager.disconnect();
        if (other != null) {
            other.disconnect();
        }
    }

    @Test
    public void messageReachesTheRoomAndTheReplyShows() throws Exception {
        PlayerActivity player = openLive("zhangsan", "123456");
        DetailChatFragment chat = chat(player);
        // The chat's empty view disappears only once the app has joined the room, so the second
        // viewer joins after this.
        await(() -> chat.getView().findViewById(android.R.id.empty).getVisibility() == View.GONE);
        BlockingQueue<Message> heard = new LinkedBlockingQueue<>();
        MultiUserChat room = joinAsOther("room1", "李四", heard);
        // Tapping the input opens DetailInputFragment in R.id.minor, where the text is typed.
        chat.getView().findViewById(R.id.input).performClick();
        idle();
        DetailInputFragment input = (DetailInputFragment) player.getSupportFragmentManager().findFragmentById(R.id.minor);
        ((EditText) input.getView().findViewById(R.id.chat_content)).setText("老师好" + run);
        input.getView().findViewById(R.id.post_button).performClick();
        idle();
        // next waits up to 10 s for the second viewer to hear the app's message.
        Message sent = next(heard);
        // The app sends its text as JSON with the text under mbody, and the sender's nickname ends
        // the from address.
        assertTrue(sent.getBody(), sent.getBody().contains("\"mbody\":\"老师好" + run + "\""));
        assertTrue(sent.getFrom().endsWith("/张三"));

        // The second viewer sends the same JSON shape, so the app parses it as an ordinary chat
        // message.
        room.sendMessage("{\"type\":\"message\",\"from_uid\":\"2\",\"mbody\":\"同学好" + run + "\"}");
        RecyclerView list = (RecyclerView) chat.getView().findViewById(R.id.recyclerview);
        ChatAdapter adapter = (ChatAdapter) list.getAdapter();
        await(() -> adapter.getItemCount() > 0
                && ("同学好" + run).equals(adapter.getItem(adapter.getItemCount() - 1).getMessage().getMbody()));
        // Each row's texts are the sender's nickname followed by the message, for the last two
        // rows.
        assertEquals("[张三, 老师好" + run + ", 李四, 同学好" + run + "]", lastRows(player, list, 2).toString());

        // the connection drops: the banner shows while it reconnects (in 2 s here), and goes once the room is joined again
        ReconnectionManager.getInstanceFor(XmppManager.connection).setFixedDelay(2);
        TextView banner = (TextView) chat.getView().findViewById(R.id.reconnect_msg);
        ((Socket) ReflectionHelpers.getField(XmppManager.connection, "socket")).close();
        await(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals("聊天室连接中断，正在重连…", banner.getText().toString());
        // The banner hides only after the room has been joined again, not merely after the
        // connection is back.
        await(() -> banner.getVisibility() == View.GONE);
    }

    @Test
    public void guestChatsUnderTheBackendsIdAndAnUnreachableServerOffersAReconnect() throws Exception {
        int port = XmppConfig.serverPort;
        // Nothing answers on port 1, so the app's first connection fails. The finally block puts
        // the real port back, so the retry below and the later tests reach the server.
        XmppConfig.serverPort = 1;
        PlayerActivity player;
        try {
            player = openLive(null, null);
            DetailChatFragment chat = chat(player);
            TextView retry = (TextView) chat.getView().findViewById(R.id.empty_button);
            await(() -> retry.getVisibility() == View.VISIBLE);
            assertEquals("加载失败，点击重试", retry.getText().toString());
        } finally {
            XmppConfig.serverPort = port;
        }
        // The fragment is looked up again after the finally block, because the variable inside the
        // try block is out of scope here.
        DetailChatFragment chat = chat(player);
        // The retry connects on the restored port, and the empty view goes once the room is
        // joined.
        chat.getView().findViewById(R.id.empty_button).performClick();
        await(() -> chat.getView().findViewById(android.R.id.empty).getVisibility() == View.GONE);
        // Each chat tab (the room's and the host's) asks the backend for a guest id: 1001 and 1002.
        MultiUserChat room = joinAsOther("room1", "李四", new LinkedBlockingQueue<>());
        // The occupant list's string must hold a JID whose nickname is either guest id and is
        // followed by "]" or ",". This accepts whichever of the two tabs joined this room.
        await(() -> room.getOccupants().toString().matches(".*/游客100[12][],].*"));

        // A guest who would write is sent to sign in.
        chat.getView().findViewById(R.id.input).performClick();
        idle();
        // A guest's tap on the input does not open it; it starts the login screen instead.
        assertEquals(UserLoginActivity.class.getName(), started(player).getComponent().getClassName());
    }

    @Test
    public void voteSubmittedShowsTheTally() throws Exception {
        PlayerActivity player = openLive("zhangsan", "123456");
        InteractionRadioFragment vote = (InteractionRadioFragment) openFromHost(player,
                "{\"type\":\"vote\",\"id\":\"r1\",\"title\":\"你最喜欢哪门课？\",\"description\":\"投票进行中\"}");
        // The vote page fetches its options, so the test waits for one of them before it counts
        // rows or clicks.
        await(() -> find(vote.getView(), "数学") != null);
        RecyclerView.Adapter<?> hostRows = ((RecyclerView) child(player, DetailHostFragment.class).getView().findViewById(R.id.recyclerview)).getAdapter();
        // The host tab's row count is taken before any votes, to check later that a pushed repeat
        // adds no row.
        int rows = hostRows.getItemCount();
        screenshot(player, "vote");
        ((View) find(vote.getView(), "数学").getParent()).findViewById(R.id.button).performClick();
        await(() -> find(vote.getView(), "1人") != null);
        screenshot(player, "vote_tally");
        // Voting for the option sends its id, o1, to the backend.
        assertEquals("o1", backend.received("submitVote").get(0).get("optionIds"));
        // Each option shows a label, its letter, its name and its count, in order.
        assertEquals("[选项, A, 数学, 1人, 选项, B, 英语, 0人]", texts(vote.getView().findViewById(R.id.list_layout)).toString());

        // Another viewer votes: the push channel has the open page load the tally again.
        try (InputStream in = new URL(backend.url() + "/api/interaction/submitVote.action?id=r1&optionIds=o2&sid=2").openStream()) {
            // The \A delimiter makes the scanner read the whole reply at once; errorCode "0" marks
            // it as accepted.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("\"errorCode\":\"0\""));
        }
        // The app learns of the other vote only through the push channel, so the test waits for
        // B's count to reach 1.
        await(() -> texts(vote.getView().findViewById(R.id.list_layout)).toString().equals("[选项, A, 数学, 1人, 选项, B, 英语, 1人]"));
        // the vote that the push channel sent again is still one row of the host tab
        assertEquals(rows, hostRows.getItemCount());
    }

    @Test
    public void pushedInteractionsTopTheHostTabAndTheFullScreenTopicOpensTheLast() throws Exception {
        PlayerActivity player = openLive("zhangsan", "123456");
        // the push channel's interactions, newest on top of the host tab
        find(player.getWindow().getDecorView(), "主持人").performClick();
        // The newest interaction's title is awaited with layouts in between, because the tab's
        // rows bind only when it is laid out.
        View host = child(player, DetailHostFragment.class).getView();
        awaitShown(host, "谁先答对？");
        // The push channel has left four interactions in the tab.
        assertEquals(4, ((RecyclerView) host.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // in full screen the topic opens 互动与礼物 with the last of them
        player.findViewById(R.id.screen_change).performClick();
        // Going full screen posts delayed work, so the looper is advanced by a second before the
        // topic is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        player.findViewById(R.id.topic).performClick();
        idle();
        // The full-screen panel lives in its own container, R.id.mediaplayer_interaction_layout,
        // apart from the tab's R.id.interaction_layout.
        View panel = player.getSupportFragmentManager().findFragmentById(R.id.mediaplayer_interaction_layout).getView();
        awaitShown(panel, "红队");
        // its 关闭 closes it over the video, and Back then turns the page upright
        panel.findViewById(R.id.close).performClick();
        idle();
        // Closing removes the panel's fragment but leaves the page in landscape.
        assertNull(player.getSupportFragmentManager().findFragmentById(R.id.mediaplayer_interaction_layout));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        player.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Back from full screen turns the page upright, once its delayed work has run.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
    }

    @Test
    public void awardAsksConsentOnceAndAShortageOffersTheTopUp() throws Exception {
        PlayerActivity player = openLive("zhangsan", "123456");
        InteractionCheckFragment award = (InteractionCheckFragment) openFromHost(player,
                "{\"type\":\"award\",\"id\":\"c1\",\"title\":\"给王老师打赏\",\"description\":\"每次10积分\"}");
        // The award page loads its list of people, so the test waits for a name before it clicks
        // anything.
        awaitShown(award.getView(), "王老师");
        screenshot(player, "award");

        // The rule page shows the rule's address, and closes.
        award.getView().findViewById(R.id.rule).performClick();
        idle();
        InteractionRuleFragment rule = child(player, InteractionRuleFragment.class);
        // The rule page loads the backend's rule address into its WebView.
        assertEquals(backend.url() + "/rules.example/award.html", shadowOf((WebView) rule.webView).getLastLoadedUrl());
        rule.getView().findViewById(R.id.click_view).performClick();
        idle();
        // child returns null once the rule page's view is gone.
        assertEquals(null, child(player, InteractionRuleFragment.class));

        // The first award asks; agreed to for 7 days, it goes to the backend: 300 coins are more than the
        // user's 200, so the top-up is offered.
        row(award, "李教授").findViewById(R.id.click_view).performClick();
        idle();
        View prompt = player.getSupportFragmentManager().findFragmentById(R.id.interaction_layout).getView();
        // The consent prompt replaces the award page in R.id.interaction_layout and states the
        // price.
        assertNotNull(find(prompt, "打赏一次需要支付300积分"));
        prompt.findViewById(R.id.click_view_consent).performClick();
        // 300 coins against a balance of 200 puts the shortage page in the same container.
        await(() -> player.getSupportFragmentManager().findFragmentById(R.id.interaction_layout) instanceof InteractionShortageFragment);
        View shortage = player.getSupportFragmentManager().findFragmentById(R.id.interaction_layout).getView();
        screenshot(player, "shortage");
        shortage.findViewById(R.id.click_view_ok).performClick();
        // The shortage page's OK button starts MemberChargeActivity.
        assertEquals(MemberChargeActivity.class.getName(), started(player).getComponent().getClassName());
        idle();

        // The next award goes without asking, and the group then shows its tally.
        row(award, "王老师").findViewById(R.id.click_view).performClick();
        // With consent already given, the second award goes straight to the backend and the
        // group's tally appears.
        awaitShown(award.getView(), "1人已下注");
        // The backend got the awards in click order: ci4 for the first row clicked, then ci1.
        assertEquals("ci4 ci1", backend.received("reward").get(0).get("optionId") + " " + backend.received("reward").get(1).get("optionId"));
    }

    @Test
    public void giftSentCostsTheUsersCoins() throws Exception {
        PlayerActivity player = openLive("zhangsan", "123456");
        DetailChatFragment chat = chat(player);
        await(() -> chat.getView().findViewById(android.R.id.empty).getVisibility() == View.GONE);

        // The gift button opens GiftFragment as a child page of the live page.
        chat.getView().findViewById(R.id.gift).performClick();
        GiftFragment gifts = openGifts(player);
        settle();
        // The panel shows the balance from the backend, formatted with three spaces and a plus
        // sign.
        assertEquals("200   +", ((TextView) gifts.getView().findViewById(R.id.chinacoin)).getText().toString());
        screenshot(player, "gifts");
        RecyclerView list = (RecyclerView) chat.getView().findViewById(R.id.recyclerview);
        ChatAdapter adapter = (ChatAdapter) list.getAdapter();
        // The row count before sending marks where the gift's row must appear.
        int before = adapter.getItemCount();
        ((View) find(gifts.getView(), "鲜花").getParent().getParent()).findViewById(R.id.click_view).performClick();

        // The gift shows in the chat, and the panel closes.
        await(() -> adapter.getItemCount() > before && "g1".equals(adapter.getItem(before).getMessage().getGift_id()));
        assertEquals("g1", backend.received("sendGift").get(0).get("id"));
        idle();
        // The panel closes itself after sending, so child finds no GiftFragment with a view.
        assertEquals(null, child(player, GiftFragment.class));
        // The gift row shows the sender's nickname and the "送了" text.
        assertEquals("[张三, 张三 送了]", lastRows(player, list, 1).toString());

        // Opened again, the panel shows the coins that the backend has left.
        chat.getView().findViewById(R.id.gift).performClick();
        GiftFragment again = openGifts(player);
        // The reopened panel shows the backend's new balance, 200 less the gift's 10.
        await(() -> "190   +".equals(((TextView) again.getView().findViewById(R.id.chinacoin)).getText().toString()));
    }

    @Test
    public void redPacketOrderIsLeftUnpaidAndNothingIsSent() throws Exception {
        PlayerActivity player = openLive("zhangsan", "123456");
        DetailChatFragment chat = chat(player);
        await(() -> chat.getView().findViewById(android.R.id.empty).getVisibility() == View.GONE);
        BlockingQueue<Message> heard = new LinkedBlockingQueue<>();
        MultiUserChat room = joinAsOther("room1", "李四", heard);

        chat.getView().findViewById(R.id.gift).performClick();
        GiftFragment gifts = openGifts(player);
        ((View) find(gifts.getView(), "红包").getParent().getParent()).findViewById(R.id.click_view).performClick();
        // The form activity is built from the intent the player started; setup runs it through
        // create, start and resume.
        ActivityController<SendRedPackageActivity> form = Robolectric.buildActivity(SendRedPackageActivity.class, started(player)).setup();
        SendRedPackageActivity send = form.get();
        ((EditText) send.findViewById(R.id.red_count)).setText("5");
        ((EditText) send.findViewById(R.id.red_price)).setText("1.00");
        screenshot(send, "send_redpackage");
        send.findViewById(R.id.send_redpackage).performClick();
        await(() -> !backend.received("preSendRedPackage").isEmpty());
        Map<String, String> order = backend.received("preSendRedPackage").get(0);
        // The order carries the room, the total in hundredths (1.00 yuan is 100), the packet count
        // 5 and the sender's sid 1.
        assertEquals("room1 100 5 1", order.get("roomId") + " " + order.get("amount") + " " + order.get("packages") + " " + order.get("sid"));

        // Back from paying, the user says it is paid; the pay server has it unpaid, so the user is told and nothing is sent.
        form.pause().resume();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertNotNull(find(asked.getWindow().getDecorView(), "是否完成支付？"));
        find(asked.getWindow().getDecorView(), "已支付").performClick();
        // Confirming posts delayed work, so the looper is advanced by a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The app does ask the backend to send, but the backend refuses because the order is
        // unpaid, and the toast reports the failure.
        await(() -> !backend.received("sendRedPackage").isEmpty() && ShadowToast.getLatestToast() != null
                && find(ShadowToast.getLatestToast().getView(), "发送失败") != null);
        // The form stays open after the failure, so the user can retry.
        assertFalse(send.isFinishing());
        // Nothing reaches the room within a second: an unpaid packet is never announced.
        assertEquals(null, heard.poll(1, TimeUnit.SECONDS));

        // Another viewer's red packet in the chat: its link opens the page that grabs it.
        room.sendMessage("{\"type\":\"redPackage\",\"from_uid\":\"2\",\"descript\":\"恭喜发财" + run + "\","
                + "\"click_url\":\"http://hongbao.example/rob?id=7\"}");
        RecyclerView list = (RecyclerView) chat.getView().findViewById(R.id.recyclerview);
        ChatAdapter adapter = (ChatAdapter) list.getAdapter();
        // The test waits until the newest row is this run's red packet, matched by its
        // description.
        await(() -> adapter.getItemCount() > 0 && ("恭喜发财" + run).equals(adapter.getItem(adapter.getItemCount() - 1).getMessage().getDescript()));
        // Scrolls and lays out the list so the packet's row has a view holder to click.
        lastRows(player, list, 1);
        list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView.findViewById(R.id.redpackage_layout).performClick();
        idle();
        // Tapping the packet opens RobRedPackageFragment in R.id.robRedPackage_layout on the
        // player.
        RobRedPackageFragment rob = (RobRedPackageFragment) player.getSupportFragmentManager().findFragmentById(R.id.robRedPackage_layout);
        screenshot(player, "rob_redpackage");
        // The grab page loads the packet's click_url unchanged.
        assertEquals("http://hongbao.example/rob?id=7", shadowOf((WebView) rob.webView).getLastLoadedUrl());
    }

    @Test
    public void emojiPickedLandsInTheInputAndShowsInTheChat() throws Exception {
        PlayerActivity player = openLive("zhangsan", "123456");
        DetailChatFragment chat = chat(player);
        await(() -> chat.getView().findViewById(android.R.id.empty).getVisibility() == View.GONE);

        // The emoji button opens the input fragment with its emoji panel.
        chat.getView().findViewById(R.id.expression).performClick();
        idle();
        // The panel appears after a delay, so the looper is advanced by half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        DetailInputFragment input = (DetailInputFragment) player.getSupportFragmentManager().findFragmentById(R.id.minor);
        assertEquals(View.VISIBLE, input.getView().findViewById(R.id.emojicons).getVisibility());
        // The keyboard going away lays the window out again on a device
        input.getView().requestLayout();
        screenshot(player, "emoji");
        // A pasted word in brackets that is no emoji code stays as it is.
        input.getEditText().setText("[好好学习]");
        // Setting text goes through the input's conversion, which must leave a bracketed word that
        // is no emoji code as it is.
        assertEquals("[好好学习]", input.getEditText().getText().toString());
        input.getEditText().setText("");
        RecyclerView grid = (RecyclerView) input.getView().findViewById(R.id.Emoji_GridView);
        // Picks grid positions 0 and 18, which insert the two characters whose codes the sent body
        // carries below.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.emojicon_icon).performClick();
        idle();
        grid.findViewHolderForAdapterPosition(18).itemView.findViewById(R.id.emojicon_icon).performClick();
        assertEquals("\uD83D\uDE04\u270C", input.getEditText().getText().toString());
        input.getEditText().append(run);

        // Sent, the emoji travel as their codes and the chat shows them as images.
        idle();
        input.getView().findViewById(R.id.post_button).performClick();
        idle();
        // Posting closes the input fragment.
        assertEquals(null, player.getSupportFragmentManager().findFragmentById(R.id.minor));
        RecyclerView list = (RecyclerView) chat.getView().findViewById(R.id.recyclerview);
        ChatAdapter adapter = (ChatAdapter) list.getAdapter();
        // The sent body carries each emoji as its code in brackets, followed by the run tag.
        await(() -> adapter.getItemCount() > 0
                && ("[1f604][270c]" + run).equals(adapter.getItem(adapter.getItemCount() - 1).getMessage().getMbody()));
        // Lays out the newest row so its message view exists.
        lastRows(player, list, 1);
        TextView shown = (TextView) list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView.findViewById(R.id.message);
        // The chat turns the two bracketed codes back into two image spans.
        assertEquals(2, ((Spanned) shown.getText()).getSpans(0, shown.length(), ImageSpan.class).length);
        // and the barrage runs them as the emoji
        IDanmakus barrage = ReflectionHelpers.getField(player.findViewById(R.id.danmaku), "danmakus");
        // sub(0, Long.MAX_VALUE) takes every barrage item; the newest is last and is padded with
        // two spaces on each side.
        List<BaseDanmaku> running = barrage.sub(0, Long.MAX_VALUE);
        assertEquals("  \uD83D\uDE04\u270C" + run + "  ", running.get(running.size() - 1).text.toString());
    }

    // ------------- helpers -------------

    private static GiftFragment openGifts(PlayerActivity player) throws InterruptedException {
        // Runs the transaction that adds the gift panel before it is looked up.
        idle();
        GiftFragment gifts = child(player, GiftFragment.class);
        // The panel fetches its gifts, so the test waits for one of them to appear.
        await(() -> find(gifts.getView(), "鲜花") != null);
        return gifts;
    }


    /** Starts the app, signs the user in (null: a guest) with the backend's profile and opens the live program from the live tab. */
    private PlayerActivity openLive(String uname, String pwd) throws Exception {
        // The device's player knows the live's stream
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.url() + "/media.example/l1001zb.mp4"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The app starts before sign-in here, and the session is then set through the running
        // app's context.
        MainActivity main = startApp();
        // A null user name skips sign-in and leaves a guest.
        if (uname != null) {
            String json;
            // This login path differs from the one in WalletTest; the \A delimiter reads the whole
            // reply as one string.
            try (InputStream in = new URL(backend.url() + "/api/loginIn.action?uname=" + uname + "&pwd=" + pwd).openStream()) {
                json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
            UserProfile profile = new Gson().fromJson(json, UserProfile.class);
            // login must return true, or the rest of the test would run as a guest.
            assertTrue(AccountSession.getInstance(main).login(uname, pwd, profile));
        }
        // The live tab lists the live programs; a tap opens the player's live page.
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
        // The live list is fetched, so the test waits for the program's row.
        await(() -> find(main.findViewById(R.id.realtabcontent), "名师直播课堂") != null);
        ((View) find(main.findViewById(R.id.realtabcontent), "名师直播课堂").getParent()).findViewById(R.id.view_1).performClick();
        // The player in its manifest's screenOrientation, which a device applies and Robolectric leaves unset
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, started(main)).create();
        PlayerActivity player = controller.get();
        player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs the rest of the lifecycle, including postCreate, and makes the window visible so
        // views can be laid out.
        controller.start().postCreate(null).resume().visible();
        idle();
        // The page is ready once the chat tab has a view.
        await(() -> chat(player) != null);
        return player;
    }

    private static PlayerLiveFragment live(PlayerActivity player) {
        // The tabs and panels are children of this fragment in R.id.main, not of the activity.
        return (PlayerLiveFragment) player.getSupportFragmentManager().findFragmentById(R.id.main);
    }

    private static DetailChatFragment chat(PlayerActivity player) {
        return child(player, DetailChatFragment.class);
    }

    /** The live page's shown page (a tab or a panel over them) of that class, or null. */
    private static <F extends Fragment> F child(PlayerActivity player, Class<F> c) {
        // Only fragments with a view count, so a removed or unshown page is skipped; the first
        // match wins.
        for (Fragment f : live(player).getChildFragmentManager().getFragments()) {
            if (c.isInstance(f) && f.getView() != null) {
                return c.cast(f);
            }
        }
        return null;
    }

    /** The presenter puts an interaction in the host's room; it tops the host tab, and a tap opens its page. */
    private Fragment openFromHost(PlayerActivity player, String interaction) throws Exception {
        DetailHostFragment host = child(player, DetailHostFragment.class);
        // Waits until the host tab has joined its room, so the pushed interaction is not missed.
        await(() -> host.getView().findViewById(android.R.id.empty).getVisibility() == View.GONE);
        RecyclerView hostList = (RecyclerView) host.getView().findViewById(R.id.recyclerview);
        int before = hostList.getAdapter().getItemCount();
        // The presenter joins the host room, host1, and sends the interaction's JSON as a message.
        joinAsOther("host1", "王老师", new LinkedBlockingQueue<>()).sendMessage(interaction);
        await(() -> hostList.getAdapter().getItemCount() > before);
        screenshot(player, "host");
        // Position 0 is used because the newest interaction is listed first.
        hostList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.listiteam).performClick();
        idle();
        // The tapped interaction's page is whatever now fills R.id.interaction_layout.
        return live(player).getChildFragmentManager().findFragmentById(R.id.interaction_layout);
    }

    /** Waits until a text view under root shows text, laying the window out as a device does between frames. */
    private static void awaitShown(View root, String text) throws InterruptedException {
        await(() -> {
            View decor = root.getRootView();
            // Every poll measures and lays out the root at a fixed 480 by 800, so rows that
            // arrived since the last poll get bound and become findable.
            decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 480, 800);
            return find(root, text) != null;
        });
    }

    /** The row of the check page that names name. */
    private static View row(InteractionCheckFragment page, String name) throws InterruptedException {
        awaitShown(page.getView(), name);
        // The text view's grandparent is the row.
        return (View) find(page.getView(), name).getParent().getParent();
    }

    /** The texts of the list's last n rows, scrolled to and laid out. */
    private static List<String> lastRows(PlayerActivity player, RecyclerView list, int n) throws Exception {
        int count = list.getAdapter().getItemCount();
        // Rows are read through their view holders, which exist only once they are bound, so the
        // list is scrolled to its end first.
        list.scrollToPosition(count - 1);
        screenshot(player, "chat");
        List<String> rows = new ArrayList<>();
        // Covers the last n positions, counting back from the end.
        for (int i = count - n; i < count; i++) {
            rows.addAll(texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }

    /** A second chat client, as another viewer, in the room under nickname; what it hears goes to heard. */
    private MultiUserChat joinAsOther(String roomId, String nickname, BlockingQueue<Message> heard) throws Exception {
        other = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName(XmppConfig.serverHost).setHost(XmppConfig.serverIp).setPort(XmppConfig.serverPort)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        other.connect();
        other.login();
        // The room's address is its id plus the conference domain.
        MultiUserChat room = MultiUserChatManager.getInstanceFor(other).getMultiUserChat(roomId + XmppConfig.conferenceDomain);
        // The listener is added before join, so the first message after joining cannot be missed.
        room.addMessageListener(message -> {
            // The room's history (delayed messages) and the client's own messages aside
            if (message.getBody() != null && !message.getFrom().endsWith("/" + nickname)
                    && message.getExtension("delay", "urn:xmpp:delay") == null) {
                // Only live messages from others reach the queue.
                heard.add(message);
            }
        });
        room.join(nickname);
        return room;
    }

    private static Message next(BlockingQueue<Message> heard) throws InterruptedException {
        Message message = null;
        // Polls in 10 ms steps for up to 10 s and idles the main looper between polls, so the
        // app's own posted work keeps running while the test waits.
        for (long end = System.currentTimeMillis() + 10000; message == null && System.currentTimeMillis() < end; ) {
            message = heard.poll(10, TimeUnit.MILLISECONDS);
            idle();
        }
        // Fails with a clear message if nothing arrives within the 10 s.
        assertNotNull("nothing reached the room", message);
        return message;
    }
}
