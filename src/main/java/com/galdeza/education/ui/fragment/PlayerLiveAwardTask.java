package com.galdeza.education.ui.fragment;

import com.galdeza.education.model.eventbus.EventSendAward;
import com.galdeza.education.ui.fragment.interacion.InteractionSubmitCallback;

import de.greenrobot.event.EventBus;

class PlayerLiveAwardTask extends InteractionSubmitCallback {
    final PlayerLiveFragment fragment;
    final boolean award;

    PlayerLiveAwardTask(PlayerLiveFragment fragment, android.support.v4.app.Fragment activity, String message, boolean award) {
        super(activity, message);
        this.fragment = fragment;
        this.award = award;
    }

    /**
     * After a successful submit only the award flag is passed on, as an EventSendAward.
     */
    @Override
    public void onSubmitted() {
        EventBus.getDefault().post(new EventSendAward(award));
    }
}
