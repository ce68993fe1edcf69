/*
 * Base chat-room fragment: when its view is created it chooses a nickname, joins a multi-user chat
 * room on a background handler thread, and hands incoming room messages to the UI thread. View
 * changes requested from other threads go through ChatMessageHandler, which runs on the main
 * looper and reacts to message codes 1 to 4. EventBus reconnect events toggle the reconnect
 * banner, repeat the whole connect, or rejoin with the stored nickname. onDestroy unregisters from
 * EventBus, leaves the room and quits the background looper.
 */
package com.galdeza.education.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.model.eventbus.EventReconnect;
import com.galdeza.education.ui.widget.emoj.EmojiChecker;
import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.util.ToastUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import de.greenrobot.event.EventBus;

import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;

public abstract class BaseChatFragment extends BaseLayoutFragment implements MessageListener {

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(android.R.id.empty)
    View mEmptyView;
    @Bind(R.id.empty_text)
    TextView mEmptyText;
    @Bind(R.id.empty_load)
    View mEmptyLoad;
    @Bind(R.id.empty_button)
    TextView mEmptyButton;
    @Bind(R.id.empty_progressbar)
    View mEmptyProgressbar;

    @Bind(R.id.reconnect_msg)
    TextView vReconnectMsg;
    private ChatMessageHandler uiHandler;

    /**
     * A shared static formatter with millisecond and numeric-offset fields, pinned to GMT+8 so its
     * output does not depend on the device's zone.
     */
    static final SimpleDateFormat DATE_FORMAT;
    private Toast toast;

    static {
        DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    }

    /**
     * leaveRoom and sendMessage skip a null room; joinRoom requires it to be non-null.
     */
    MultiUserChat chatRoom;
    /**
     * The name a rejoin event reuses: the last name passed to joinRoom, or the timestamped join
     * name after a nickname conflict.
     */
    String nickname;

    PreferenceHelper preferences;
    private Handler backgroundHandler;

    protected UserProfile getUserProfile() {
        return AccountSession.getInstance(getActivity()).getProfile();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceHelper.getInstance(getActivity());
        uiHandler = new ChatMessageHandler();
        // One handler thread per instance; it runs the joins posted by joinWithNickname and is
        // quit in onDestroy.
        if (backgroundHandler == null) {
            HandlerThread handlerThread = new HandlerThread("ChatBackgroundThread");
            handlerThread.start();
            backgroundHandler = new Handler(handlerThread.getLooper());
        }
        // Registered here and unregistered in onDestroy, so reconnect events reach the fragment
        // even while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        connectChat();
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps a late reconnect event from starting a new join while the
        // fragment tears down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        leaveRoom();
        if (backgroundHandler != null) {
            backgroundHandler.getLooper().quit();
        }
    }

    /**
     * Delivered on the posting thread: view changes go through uiHandler, while a rejoin runs
     * joinRoom directly on that thread before hiding the banner.
     */
    public void onEvent(EventReconnect event) {
        switch (event.getType()) {
            case reconnectin:
                uiHandler.sendEmptyMessage(3);
                break;
            case reconnect:
                connectChat();
                break;
            case rejoin:
                joinRoom(nickname);
                uiHandler.sendEmptyMessage(4);
                break;
        }
    }

    /**
     * what 1 shows the retry button, 2 hides the empty view, 3 shows the reconnect banner and 4
     * hides it; other codes are ignored.
     */
    private class ChatMessageHandler extends Handler {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    if (getActivity() != null) {
                        showRetryButton(getString(R.string.click_retry));
                    }
                    break;
                case 2:
                    hideEmptyView();
                    break;
                case 3:
                case 4:
                    // the banner is unbound with the view, while the fragment still hears the events
                    if (vReconnectMsg != null) {
                        vReconnectMsg.setVisibility(msg.what == 3 ? View.VISIBLE : View.GONE);
                    }
                    break;
            }
        }
    }

    protected View.OnClickListener retryListener = new ChatReconnectClickListener(this);

    /**
     * The nickname comes from the profile, or else from the stored random id with a fixed prefix,
     * so a stored id "42" gives the prefix followed by "42". With neither, it asks the server
     * through ChatRandomIdCallback and returns without joining, leaving the loading panel shown.
     */
    private void connectChat() {
        showLoading();
        String nickName = getUserProfile().getNickname();
        if (TextUtils.isEmpty(nickName)) {
            String tempRandomId = preferences.getString("chatRoomRandomId");
            if (TextUtils.isEmpty(tempRandomId)) {
                ApiClient.getInstance().getChatRandomId(new ChatRandomIdCallback(this));
                return;
            } else {
                nickName = "游客" + tempRandomId;
            }
        }
        joinWithNickname(nickName);
    }

    /**
     * Does nothing if the background handler is absent; otherwise ChatConnectRunnable runs on the
     * chat thread, off the UI thread.
     */
    void joinWithNickname(final String nickName) {
        if (backgroundHandler != null) {
            backgroundHandler.post(new ChatConnectRunnable(this, nickName));
        }
    }

    /**
     * Joins under a timestamped name so the join itself is unlikely to clash; for example, "Tom"
     * at 1700000000000 ms joins as "Tom1700000000000" and then renames to nickName. The listener
     * is removed before a rejoin so it is not registered twice.
     */
    protected void joinRoom(String nickName) {
        //随机一个用户名
        final String uName = nickName + System.currentTimeMillis();
        try {
            this.nickname = nickName;
            if (chatRoom.isJoined()) {
                chatRoom.removeMessageListener(this);
            }
            chatRoom.join(uName);
            chatRoom.addMessageListener(this);
            // Hides the empty view through the UI handler once joined and before the rename, so a
            // rename conflict still leaves the chat shown.
            uiHandler.sendEmptyMessage(2);
            //修改用户名为真实用户名
            chatRoom.changeNickname(nickName);
        } catch (Exception e) {
            // A message containing "conflict" means the rename failed: the user keeps the
            // timestamped name and sees a toast. Any other failure shows the retry button.
            if (e.getMessage() != null && e.getMessage().contains("conflict")) {
                toast = ToastUtils2.makeToast(getActivity().getApplicationContext(), "用户名冲突");
                this.nickname = uName;
            } else {
                showRetryState("chat");
            }
            Log.e("Smack", "Error : ", e);
        }
    }

    /**
     * Goes through uiHandler so it can be called from the chat thread.
     */
    protected void showRetryState(String key) {
        uiHandler.sendEmptyMessage(1);
    }

    protected void showLoading() {
        if (getActivity() != null) {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }

            if (mEmptyLoad != null) {
                mEmptyLoad.setVisibility(View.VISIBLE);
            }

            if (mEmptyProgressbar != null) {
                mEmptyProgressbar.setVisibility(View.VISIBLE);
            }

            if (mEmptyText != null) {
                mEmptyText.setText(R.string.string_loading);
            }
            if (mEmptyButton != null) {
                mEmptyButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the loading area hidden and wires the button to retryListener; message becomes the
     * button label.
     */
    protected void showRetryButton(String message) {
        if (getActivity() != null) {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            if (mEmptyLoad != null) {
                mEmptyLoad.setVisibility(View.GONE);
            }

            if (mEmptyButton != null) {
                mEmptyButton.setText(message);
                mEmptyButton.setVisibility(View.VISIBLE);
                mEmptyButton.setOnClickListener(retryListener);
            }
        }
    }

    protected void hideEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Errors are only logged, so onDestroy can go on to quit the looper.
     */
    protected void leaveRoom() {
        try {
            if (chatRoom != null) {
                chatRoom.leave();
            }
        } catch (Exception e) {
            Log.e("Smack", "Error : ", e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the name-conflict toast so it does not outlive the screen.
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * The text is encoded by EmojiChecker before sending; with no room, or on any failure, the
     * message is dropped after logging.
     */
    protected void sendMessage(String message) {
        try {
            if (chatRoom != null) {
                chatRoom.sendMessage(EmojiChecker.encode(message));
            }
        } catch (SmackException.NotConnectedException e) {
            Log.e("Smack", "Error : ", e);
        } catch (Exception e) {
            Log.e("Smack", "Error : ", e);
        }
    }

    /**
     * May be called off the UI thread, so the message is handed to the UI thread. It is dropped
     * when getActivity() returns null.
     */
    @Override
    public void processMessage(Message message) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ChatMessageRunnable(this, message));
        }
    }

    protected abstract String getChatId();

    protected abstract void addMessage(String from, String message, Date date, boolean isSelf);
}
