/*
 * Gift panel that places an interaction view above a gift list. After the view is created, it adds
 * a check or radio view for the stored host item and requests the gift list. The list's callback
 * adds a gift view, or goes back on error. While resumed, the panel listens on the EventBus:
 * update events reload the interaction view, and non-portrait gift or award sends show a success
 * banner that a Handler hides after two seconds.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.model.Interaction;
import com.galdeza.education.model.InteractionGiftItem;
import com.galdeza.education.model.XMPPHostItem;
import com.galdeza.education.model.eventbus.EventGiftChinaCoinUpdate;
import com.galdeza.education.model.eventbus.EventSendAward;
import com.galdeza.education.model.eventbus.EventSendGift;
import com.galdeza.education.model.eventbus.EventUpdateInteraction;
import com.galdeza.education.ui.base.BaseLayoutFragment;
import com.galdeza.education.ui.widget.interaction.InteractionCallback;
import com.galdeza.education.ui.widget.interaction.InteractionCheckView;
import com.galdeza.education.ui.widget.interaction.InteractionGiftView;
import com.galdeza.education.ui.widget.interaction.InteractionRadioView;
import com.galdeza.education.util.DateUtils;
import com.galdeza.education.util.DesUtils;
import com.galdeza.education.util.PreferenceHelper;
import de.greenrobot.event.EventBus;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.List;

/**
 * 礼物界面,使用InteractionGiftView
 */

public class InteractionGiftFragment extends BaseLayoutFragment {

    @Bind(R.id.gift_view)
    protected LinearLayout vGift;
    @Bind(R.id.interaction_view)
    protected LinearLayout vInteraction;
    @Bind(R.id.success_view)
    protected SimpleDraweeView vSuccess;
    @Bind(R.id.success_view_2)
    protected ImageView success_view_2;
    @Bind(R.id.success_layout)
    protected View success_layout;

    private String roomId;
    private String activeId;
    /**
     * Stays null until getHostItem reads it from preferences. It is then cached, so later calls
     * skip the lookup.
     */
    private XMPPHostItem hostItem = null;
    private GiftHideHandler hideHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interaction_gift;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeId = getStringArg("activeID");
        roomId = getStringArg("roomID");

        hideHandler = new GiftHideHandler();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addInteractionView();
        loadGifts();
    }

    /**
     * 添加互动视图
     */
    private void addInteractionView() {
        // With no stored item, no interaction view is added and only the gift list loads.
        XMPPHostItem item = getHostItem();
        if (item == null) {
            return;
        }

        String type = item.getType();
        // Uses the same type groups as InteractionFragment.createFragment, but builds views inside
        // this fragment. h5 and all other types add nothing.
        if ("award".equals(type)
                || "bet".equals(type)) {
            InteractionCheckView checkView = new InteractionCheckView(this, item);
            vInteraction.addView(checkView);
        } else if ("vote".equals(type)
                || "guess".equals(type)
                || "qa".equals(type)) {
            InteractionRadioView radioView = new InteractionRadioView(this, activeId, item);
            vInteraction.addView(radioView);
        }
    }

    private void loadGifts() {
        // Skips the request once a gift view has been added, so the list is fetched at most once
        // per vGift container.
        if (vGift.getChildCount() != 0) {
            return;
        }

        // redPkgFlag is always 1 here, and the query is encrypted with DesUtils like the check
        // fragment's requests.
        String data = String.format("plat=a&uuid=%s&jid=%s&redPkgFlag=%s", AppConstants.uuid, roomId, 1);
        String encrypt = DesUtils.encrypt(data, "CHANGEME");
        ApiClient.getInstance().getGiftList("003_011", encrypt, new GiftListCallback());
    }

    private XMPPHostItem getHostItem() {
        // Returns the cached item. It returns null when activeId is empty, because the preference
        // key is built from activeId.
        if (hostItem != null || DateUtils.isEmpty(activeId)) {
            return hostItem;
        }

        // The item is stored as JSON under activeId followed by Controller_interaction_item. A
        // missing entry leaves hostItem null, so the next call looks it up again.
        String json = PreferenceHelper.getInstance(getActivity()).getString(activeId + "Controller_interaction_item");
        if (!DateUtils.isEmpty(json)) {
            hostItem = new Gson().fromJson(json, XMPPHostItem.class);
        }
        return hostItem;
    }

    @OnTouch(R.id.layout)
    protected boolean onTouch() {
        return true;
    }

    @OnClick(R.id.close)
    protected void close() {
        getActivity().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Every resume posts a coin update event right after registering.
        EventBus.getDefault().post(new EventGiftChinaCoinUpdate());
    }

    public void onEvent(EventUpdateInteraction event) {
        // Only the first child is examined, because addInteractionView adds at most one view. With
        // no child, the event is ignored.
        View view = vInteraction.getChildAt(0);
        if (view instanceof InteractionRadioView) {
            ((InteractionRadioView) view).loadInteraction();
        } else if (view instanceof InteractionCheckView) {
            ((InteractionCheckView) view).loadCheckData();
        }
    }

    public void onEvent(EventSendGift event) {
        // Portrait sends are ignored here, so this banner shows only for the other orientation.
        if (event.isPortrait()) {
            return;
        }

        // The gift image goes into vSuccess and the award image is hidden, so only one success
        // image shows. An empty image gives an empty Uri.
        vSuccess.setImageURI(Uri.parse(TextUtils.isEmpty(event.getItem().getImage()) ? "" : event.getItem().getImage()));
        vSuccess.setVisibility(View.VISIBLE);
        success_view_2.setVisibility(View.GONE);
        success_layout.setVisibility(View.VISIBLE);
        scheduleHide();

    }

    public void onEvent(EventSendAward event) {
        if (event.isPortrait()) {
            return;
        }
        success_view_2.setVisibility(View.VISIBLE);
        vSuccess.setVisibility(View.GONE);
        success_layout.setVisibility(View.VISIBLE);
        scheduleHide();
    }

    /**
     * Removing pending message 1 first restarts the timer, so the banner hides two seconds after
     * the latest send rather than the first.
     */
    private void scheduleHide() {
        hideHandler.removeMessages(1);
        hideHandler.sendEmptyMessageDelayed(1, 2000);
    }

    /**
     * 延时隐藏成功提示
     */
    private class GiftHideHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (success_layout != null) {
                        success_layout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    private class GiftListCallback extends InteractionCallback<Interaction<List<InteractionGiftItem>>> {

        @Override
        public void onLoaded(Interaction<List<InteractionGiftItem>> data) {
            // The reply can arrive after the fragment has left its activity; in that case no view
            // is added.
            if (getActivity() == null) {
                return;
            }

            InteractionGiftView giftView = new InteractionGiftView(InteractionGiftFragment.this, activeId, data, roomId);
            vGift.addView(giftView);
        }

        @Override
        public void onLoadError() {
            // A failed load closes the panel by going back, the same way the close view does.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }
}
