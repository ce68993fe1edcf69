/*
 * Runs a live room's chat list: every incoming string goes through addMessage, which keeps only
 * JSON-object payloads, reads their type with Gson and either appends a row to the ChatAdapter or
 * reposts the item on the EventBus. Outgoing text arrives as an EventSendMessage and leaves
 * through the base class's sendMessage. The click handlers do no work of their own; they only post
 * events so that other components open the input, expression or gift panels. The room id comes
 * from the fragment arguments in onCreate and is handed back to the base class through getChatId.
 * connectChat leaves the room, empties the list and joins again.
 */
package com.galdeza.education.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.XMPPADItem;
import com.galdeza.education.model.XMPPItem;
import com.galdeza.education.model.XMPPMessageItem;
import com.galdeza.education.model.eventbus.EventOpenGiftFragment;
import com.galdeza.education.model.eventbus.EventProcessMessage;
import com.galdeza.education.model.eventbus.EventReceiveXMPPAD;
import com.galdeza.education.model.eventbus.EventSendMessage;
import com.galdeza.education.model.eventbus.EventShowInput;
import com.galdeza.education.ui.adapter.recycler.ChatAdapter;
import com.galdeza.education.ui.adapter.recycler.item.MessageItem;
import com.galdeza.education.ui.base.BaseChatFragment;
import com.galdeza.education.util.DateUtils;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class DetailChatFragment extends BaseChatFragment {
    /**
     * addMessage drops any type not in this list before its switch, and the switch has a case for
     * each entry, so a new type must be added in both places.
     */
    public static final List<String> SUPPORTED_TYPES = Arrays.asList( "message", "ad", "gift", "redPackage");
    @Bind(R.id.recyclerview)
    protected RecyclerView recyclerView;
    @Bind(R.id.expression)
    protected ImageView expression;
    /**
     * Created in onCreate rather than with the view, so the list keeps its rows while the same
     * fragment instance is alive; onViewCreated attaches it to the list.
     */
    private ChatAdapter adapter;

    private Gson gson = new Gson();

    private String roomId;
    /**
     * The room id is stored under "roomID", and onCreate() reads it back with that key. Both sides must
     * use the same string.
     */
    public static DetailChatFragment newInstance( String roomId) {
        DetailChatFragment f = new DetailChatFragment();
        Bundle args = new Bundle();
        args.putString("roomID", roomId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomId = getStringArg("roomID");
        // This must happen before onViewCreated, which hands the adapter to the RecyclerView.
        adapter = new ChatAdapter(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_load_recyclerview_input;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Each message only appends a row, which leaves the list's own size unchanged, so the
        // fixed-size hint holds.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    protected String getChatId() {
        return roomId;
    }

    @OnClick(R.id.input)
    protected void onShowInputView() {
        // The false flag and the true flag in onShowExpression are the only difference between the
        // two events; both request the Chat input type.
        EventBus.getDefault().post(new EventShowInput(EventShowInput.MsgType.Chat, false));
    }

    @OnClick(R.id.gift)
    protected void onShowGiftView() {
        EventBus.getDefault().post(new EventOpenGiftFragment());
    }

    @OnClick(R.id.expression)
    protected void onShowExpression() {
        EventBus.getDefault().post(new EventShowInput(EventShowInput.MsgType.Chat, true));
    }

    @Override
    protected void addMessage( String from, String message, Date date, boolean isSelf) {
        // When getActivity() returns null, the message is discarded and nothing is shown or posted.
        if (getActivity() != null) {
            // Any failure inside, such as a null message, malformed JSON or a type that cannot be
            // parsed, is logged and the message is dropped.
            try {
                // Only payloads shaped like a JSON object are handled
                String trimmed = message.trim();
                // For example, "  {\"type\":\"ad\"} " trims to a string that starts with '{' and
                // ends with '}', so it is parsed; plain text such as "hi" is skipped without a
                // log.
                if( trimmed.indexOf("{") == 0 && trimmed.lastIndexOf("}") == trimmed.length() - 1) {
                    // This first parse only reads the type; each case parses the same string again
                    // into the class it needs.
                    XMPPItem ryBaseItem = gson.fromJson(message, XMPPItem.class);
                    if(isSupportedType(ryBaseItem.getType())) {
                        switch (ryBaseItem.getType()) {
                            case "message":
                                // Own and others' messages use different view types: 31 for
                                // self, 32 for others.
                                int viewType = isSelf ? 31 : 32;
                                XMPPMessageItem msgItem = gson.fromJson(message, XMPPMessageItem.class);
                                String msgBody = msgItem.getMbody();
                                // Room enter/leave notices are not shown in the chat list
                                if ("进入直播间".equals(msgBody) || "退出直播间".equals(msgBody) || (from + "退出直播间").equals(msgBody)) {
                                    break;
                                }
                                msgItem.setFrom(from);
                                msgItem.setDate(date);
                                adapter.addItem(new MessageItem(viewType, msgItem));
                                // Scrolls to the last row: after a fifth row is added the count is
                                // 5, so position 4 is shown.
                                recyclerView.scrollToPosition(adapter.getItemCount() - 1);

                                // Only the message body is posted here, while the gift case posts
                                // the whole JSON string with an extra true flag.
                                EventBus.getDefault().post(new EventProcessMessage(from, msgItem.getMbody(), isSelf));
                                break;
                            case "ad":
                                // Ads never become rows; they are only forwarded to whoever
                                // handles EventReceiveXMPPAD.
                                XMPPADItem rongYunADItem = gson.fromJson(message, XMPPADItem.class);
                                EventBus.getDefault().post(new EventReceiveXMPPAD(rongYunADItem));
                                break;
                            case "gift":
                                viewType = isSelf ? 33 : 34;
                                msgItem = gson.fromJson(message, XMPPMessageItem.class);
                                msgItem.setFrom(from);
                                msgItem.setDate(date);
                                adapter.addItem(new MessageItem(viewType, msgItem));
                                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                                EventBus.getDefault().post(new EventProcessMessage(from, message, isSelf, true));
                                break;
                            case "redPackage":
                                // The order is reversed from the other cases: 36 for self, 35
                                // for others.
                                viewType = isSelf ? 36 : 35;
                                msgItem = gson.fromJson(message, XMPPMessageItem.class);
                                msgItem.setFrom(from);
                                msgItem.setDate(date);
                                adapter.addItem(new MessageItem(viewType, msgItem));
                                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                                // Unlike message and gift, a red package only adds a row and posts
                                // no event.
                                break;
                        }
                    }
                }
            } catch (Exception e){
                Log.e("Message", "error ", e);
            }
        }
    }

    private static boolean isSupportedType(String type) {
        // For example, "gift" is at index 2 and passes, but "Gift" returns -1 because the match is
        // case-sensitive; null or empty types fail before the lookup.
        return !DateUtils.isEmpty(type) && SUPPORTED_TYPES.indexOf(type) != -1;
    }


    public void connectChat() {
        // Leaving first and clearing the adapter before rejoining keeps rows from the earlier
        // session out of the new one; the nickname from getUserProfile is the name used to join.
        leaveRoom();
        adapter.clearItems();
        joinRoom(getUserProfile().getNickname());
    }

    /**
     * Chat text is wrapped as a JSON item of type "message" with the sender's uid and body, which
     * is the shape addMessage routes to its message case. Gift and red package text is sent
     * unchanged, and any other type is ignored.
     */
    public void onEvent(EventSendMessage event) {
        if (event.getMessageType() == EventShowInput.MsgType.Chat) {
            XMPPMessageItem sendItem = new  XMPPMessageItem();
            sendItem.setType("message");
            AccountSession session = AccountSession.getInstance(getActivity());
            // Appending "" turns the uid into the string the item stores.
            sendItem.setFromuid(session.getProfile().getUid()+"");
            sendItem.setMbody(event.getMessage());
            sendMessage(gson.toJson(sendItem));
        } else if (event.getMessageType() == EventShowInput.MsgType.Gift) {
            sendMessage(event.getMessage());
        } else if (event.getMessageType() == EventShowInput.MsgType.RedPackage) {
            sendMessage(event.getMessage());
        }
    }
}
