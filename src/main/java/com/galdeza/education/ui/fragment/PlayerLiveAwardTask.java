/*
 * Handles the submission of an award interaction. The host fragment and interaction id go to
 * InteractionSubmitCallback, which does the submitting, and this class only decides what follows
 * once onSubmitted is called. The orientation is fixed when the task is built.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.model.eventbus.EventSendAward;
import com.galdeza.education.ui.fragment.interacion.InteractionSubmitCallback;

import de.greenrobot.event.EventBus;

class PlayerLiveAwardTask extends InteractionSubmitCallback {
    final PlayerLiveFragment fragment;
    final boolean portrait;

    PlayerLiveAwardTask(PlayerLiveFragment fragment, android.support.v4.app.Fragment host, String interactionId, boolean portrait) {
        super(host, interactionId);
        this.fragment = fragment;
        this.portrait = portrait;
    }

    /**
     * After a successful submit only the portrait flag is passed on, as an EventSendAward.
     */
    @Override
    public void onSubmitted() {
        EventBus.getDefault().post(new EventSendAward(portrait));
    }
}
