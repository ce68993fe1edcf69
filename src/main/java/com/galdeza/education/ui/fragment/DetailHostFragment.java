/*
 * Shows a host room's interaction feed with the newest item at the top. Three sources feed
 * addMessage with the host's name as sender: the base chat class, EventReceiveSocketMessage
 * events, and the WebSocketClient's stored frames, which are replayed once when the view is first
 * created. Each payload is parsed into an XMPPHostItem and kept only when its type is in
 * HOST_TYPES and its title is not empty. Kept interactions other than plain messages are also
 * posted for the player and saved in preferences under the activity id. EventUpdateInteraction
 * only redraws the list.
 */
package com.galdeza.education.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.model.XMPPHostItem;
import com.galdeza.education.model.eventbus.EventPlayerInteractionInfo;
import com.galdeza.education.model.eventbus.EventReceiveSocketMessage;
import com.galdeza.education.model.eventbus.EventUpdateInteraction;
import com.galdeza.education.ui.adapter.recycler.HostMessageAdapter;
import com.galdeza.education.ui.adapter.recycler.item.HostItem;
import com.galdeza.education.ui.base.BaseChatFragment;
import com.galdeza.education.util.DateUtils;
import com.google.gson.Gson;
import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.websocket.WebSocketClient;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class DetailHostFragment extends BaseChatFragment {
    @Bind(R.id.recyclerview)
    protected RecyclerView recyclerView;

    private HostMessageAdapter adapter;

    /**
     * isSupportedEvent drops any type not listed here; the match is exact and case-sensitive.
     */
    public static final List<String> HOST_TYPES = Arrays.asList(
            "award", "bet", "vote", "guess", "qa", "h5", "message");

    private Gson gson = new Gson();

    private String roomId;

    private String hostIcon;

    private String activeId;

    private String name;

    /**
     * The flag lives on the fragment, not the view, so a recreated view does not replay the frames
     * again into an adapter that still holds them.
     */
    private boolean framesReplayed;

    public static DetailHostFragment newInstance(String activeId, String roomId, String name, String hostIcon) {
        DetailHostFragment f = new DetailHostFragment();
        Bundle args = new Bundle();
        args.putString("roomID", roomId);
        args.putString("host_icon", hostIcon);
        args.putString("name", name);
        args.putString("activeID", activeId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomId = getStringArg("roomID");
        hostIcon = getStringArg("host_icon");
        activeId = getStringArg("activeID");
        name = getStringArg("name");
        adapter = new HostMessageAdapter(getActivity(), name , hostIcon);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_host;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        if (!framesReplayed) {
            framesReplayed = true;
            // Each replayed frame gets the current time rather than the time it arrived.
            for (String frame : WebSocketClient.getInstance().frames()) {
                addMessage(name, frame, new Date(), false);
            }
        }
    }

    /** The push channel's interactions come in as the host room's messages. */
    public void onEvent(EventReceiveSocketMessage event) {
        // The sender is always the name argument and the date is the moment of delivery.
        addMessage(name, event.getMessage(), new Date(), false);
    }

    @Override
    protected String getChatId() {
        return roomId;
    }

    @Override
    protected void addMessage( String from, String message, Date date, boolean isSelf) {
        try {
            message = message.trim();
            // Only strings that start with '{' and end with '}' after trimming are parsed;
            // anything else is dropped without a log.
            if( message.indexOf("{") == 0 && message.lastIndexOf("}") == message.length() - 1) {
                XMPPHostItem hostMessage = gson.fromJson(message, XMPPHostItem.class);
                hostMessage.setFrom(from);
                hostMessage.setDate(date);
                // For example, type "vote" with title "Q1" is kept; "vote" with an empty title, or
                // any unlisted type, is dropped.
                if (isSupportedEvent(hostMessage.getType(), hostMessage.getTitle())) {
                    // Inserting at position 0 and scrolling there keeps the newest interaction
                    // visible.
                    adapter.insertFirst(new HostItem(41, hostMessage));
                    recyclerView.scrollToPosition(0);
                    // Interactions other than plain messages are forwarded to the player and cached per activity
                    if (!(DateUtils.isEmpty(activeId) || hostMessage.getType().equals("message"))) {
                        EventBus.getDefault().post(new EventPlayerInteractionInfo(hostMessage, hostIcon));
                        // The key is the activity id plus a fixed suffix, so each activity keeps
                        // only its latest interaction and every new one overwrites the last.
                        PreferenceHelper.getInstance(getActivity()).putString(activeId+ "Controller_interaction_item",
                                new Gson().toJson(hostMessage));
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Message", "error ", e);
        }
    }

    private static boolean isSupportedEvent(String type, String title) {
        // Title and type must both be non-empty before the list lookup.
        return !DateUtils.isEmpty(title) && !DateUtils.isEmpty(type) && HOST_TYPES.indexOf(type) != -1;
    }


    public void onEvent(EventUpdateInteraction event) {
        // No item changes here; the adapter only redraws its current rows.
        adapter.notifyDataSetChanged();
    }
}
