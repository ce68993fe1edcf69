/*
 * Base class for fragments that show one interaction item, with loading handled by
 * BaseLoadFragment. createFragment picks the concrete fragment from the item's type and packs the
 * activity id, item and host icon into arguments. onCreate reads these back into fields for
 * subclasses. While resumed, the fragment is registered on the EventBus, so an update event
 * reloads data and the close view posts a close event.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.OnClick;
import butterknife.OnTouch;

import com.galdeza.education.R;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.XMPPHostItem;
import com.galdeza.education.model.eventbus.EventCloseInteractionFragment;
import com.galdeza.education.model.eventbus.EventUpdateInteraction;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.ui.fragment.GiftFragment;
import de.greenrobot.event.EventBus;

public abstract class InteractionFragment<T extends ErrorMessage> extends BaseLoadFragment<T> {

    protected XMPPHostItem hostItem;
    protected String activeId;
    protected String hostIcon;
    protected String itemId;
    protected String itemType;
    protected String itemTitle;
    protected String itemExtra;

    /**
     * award and bet map to the check fragment, and vote, guess and qa map to the radio fragment.
     * h5 returns a web fragment at once, without these arguments. Any other type returns null, so
     * callers must handle that case.
     */
    public static Fragment createFragment(String activeId, String hostIcon, XMPPHostItem item) {
        String type = item.getType();
        Fragment fragment = null;
        if ("award".equals(type) || "bet".equals(type)) {
            fragment = new InteractionCheckFragment();
        } else if ("vote".equals(type) || "guess".equals(type) || "qa".equals(type)) {
            fragment = new InteractionRadioFragment();
        } else if ("h5".equals(type)) {
            return InteractionWebFragment.newInstance6(item.getUrl());
        }

        if (fragment != null) {
            Bundle bundle = new Bundle();
            bundle.putString("activeID", activeId);
            bundle.putSerializable("xmppitem", item);
            bundle.putString("hostIcon", hostIcon);
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    /**
     * Returns InteractionGiftFragment when newStyle is true and GiftFragment otherwise. Both get
     * the same activeID and roomID arguments.
     */
    public static Fragment createGiftFragment(String activeId, String roomId, boolean newStyle) {
        Fragment fragment;
        if (newStyle) {
            fragment = new InteractionGiftFragment();
        } else {
            fragment = new GiftFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("activeID", activeId);
        bundle.putSerializable("roomID", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeId = getStringArg("activeID");
        hostItem = (XMPPHostItem) getSerializableArg("xmppitem");
        hostIcon = getStringArg("hostIcon");
        // Without a host item, itemId, itemType and itemTitle stay null, and the type comparisons
        // in subclasses then match nothing.
        if (hostItem != null) {
            itemId = hostItem.getId();
            itemType = hostItem.getType();
            itemTitle = hostItem.getTitle();
        }
    }

    @OnClick(R.id.close)
    public void closeFragment() {
        EventBus.getDefault().post(new EventCloseInteractionFragment());
    }

    @OnTouch(R.id.layout)
    protected boolean onTouch() {
        return true;
    }

    public void onEvent(EventUpdateInteraction event) {
        loadData();
    }

    /**
     * Registration follows resume and pause, so events posted while paused are not received, and
     * an update sent then causes no reload.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
