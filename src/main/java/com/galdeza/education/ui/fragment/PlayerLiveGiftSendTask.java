/*
 * Completes a gift interaction after InteractionSubmitCallback has submitted it for the host and
 * interaction id. The gift is announced twice on the event bus, as a chat message and as an
 * EventSendGift, and the fragment then plays the gift animation.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.eventbus.EventInteractionGift;
import com.galdeza.education.model.eventbus.EventSendGift;
import com.galdeza.education.model.eventbus.EventSendMessage;
import com.galdeza.education.model.eventbus.EventShowInput;
import com.galdeza.education.ui.fragment.interacion.InteractionSubmitCallback;

import de.greenrobot.event.EventBus;

class PlayerLiveGiftSendTask extends InteractionSubmitCallback {
    final PlayerLiveFragment fragment;
    final EventInteractionGift gift;

    PlayerLiveGiftSendTask(PlayerLiveFragment fragment, android.support.v4.app.Fragment host, String interactionId, EventInteractionGift gift) {
        super(host, interactionId);
        this.fragment = fragment;
        this.gift = gift;
    }

    @Override
    public void onSubmitted() {
        // The chat payload is JSON text holding the gift id and title, a count fixed at "1" and
        // the sender's uid, which the empty-string prefix turns into a string.
        EventBus.getDefault().post(new EventSendMessage(EventShowInput.MsgType.Gift,
                String.format("{\"type\":\"gift\",\"gift_id\":\"%s\",\"gift_name\":\"%s\",\"gift_count\":\"1\",\"from_uid\":\"%s\"}",
                        (gift.getItem()).getId(), (gift.getItem()).getTitle(),
                        "" + AccountSession.getInstance(fragment.getActivity()).getProfile().getUid())));
        // The portrait flag from the original gift event goes along, so receivers can tell which
        // layout sent the gift.
        EventBus.getDefault().post(new EventSendGift(gift.getItem(), gift.isPortrait()));
        fragment.showGiftAnimation(gift);
    }
}
