/*
 * Shows the user's coin balance followed by one row per gift. Tapping the balance opens
 * MemberChargeActivity, and tapping a gift row posts an EventInteractionGift carrying the gift and
 * sourceTag. The view listens on EventBus only while it is attached to a window, and a
 * balance-update event starts a fresh account request whose result goes to GiftProfileCallback.
 * setupView runs once from the constructor, so the gift list is fixed at creation.
 */
package com.galdeza.education.ui.widget.interaction;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.UserAccountService;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.Interaction;
import com.galdeza.education.model.InteractionGiftItem;
import com.galdeza.education.model.eventbus.EventGiftChinaCoinUpdate;
import com.galdeza.education.model.eventbus.EventInteractionGift;
import com.galdeza.education.ui.MemberChargeActivity;
import com.galdeza.education.util.CommonUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class InteractionGiftView extends LinearLayout implements View.OnClickListener {

    /**
     * Set in setupView; onEvent checks it before starting a reload.
     */
    TextView chinaCoinView;

    private Fragment hostActivity;
    private LayoutInflater inflater;
    private String interactionId;
    private Interaction<List<InteractionGiftItem>> gifts;
    /**
     * Passed unchanged into every EventInteractionGift that a row posts.
     */
    private String sourceTag;

    public InteractionGiftView(Fragment hostActivity, String interactionId, Interaction<List<InteractionGiftItem>> gifts, String sourceTag) {
        super(hostActivity.getActivity());
        this.hostActivity = hostActivity;
        this.interactionId = interactionId;
        this.gifts = gifts;
        this.sourceTag = sourceTag;
        this.inflater = LayoutInflater.from(getContext());
        setupView();
    }

    /**
     * Registering on attach, paired with unregistering on detach, keeps the bus from holding this
     * view after it leaves the window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the superclass detach, mirroring the register that follows
        // super.onAttachedToWindow.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * EventBus calls this for balance updates. It only starts the request and does not change
     * chinaCoinView itself.
     */
    public void onEvent(EventGiftChinaCoinUpdate event) {
        if (chinaCoinView != null) {
            loadChinaCoin();
        }
    }

    private void loadChinaCoin() {
        // Uses the session user's uid and the device uuid; the callback is given this view so the
        // response can reach it.
        int uid = AccountSession.getInstance(getContext()).getProfile().getUid();
        ApiClient.createService("http://mobile.service.example/MobileApi/json", UserAccountService.class)
                .getUserById("a",
                        String.valueOf(uid),
                        AppConstants.uuid, new GiftProfileCallback(this));
    }

    /**
     * The balance header is inflated first, so it stays on top, and the gift rows follow in list
     * order.
     */
    protected void setupView() {
        setOrientation(LinearLayout.VERTICAL);
        inflater.inflate(R.layout.view_gift_chinacoin, this);
        String myChinaCoin = AccountSession.getInstance(getContext()).getProfile().getChina_coin();
        chinaCoinView = (TextView) findViewById(R.id.chinacoin);
        // The session's coin string is parsed to an int, formatted by CommonUtils.formatCount, and
        // shown with a trailing plus sign after three spaces.
        chinaCoinView.setText(CommonUtils.formatCount(Integer.valueOf(myChinaCoin)) + "   +");
        findViewById(R.id.chinacoin_layout).setOnClickListener(this);
        for (InteractionGiftItem item : gifts.getData()) {
            View convertView = inflater.inflate(R.layout.view_interaction_gift_item, this, false);
            new GiftViewSet(convertView).bindGift(item);
            addView(convertView);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent=null;
        switch (v.getId()){
            case R.id.chinacoin_layout:
                intent=new Intent(getContext(), MemberChargeActivity.class);
                getContext().startActivity(intent);
                break;
        }

    }

    protected class GiftViewSet {

        @Bind(R.id.name)
        protected TextView vName;

        @Bind(R.id.value)
        protected TextView vValue;

        @Bind(R.id.icon)
        protected SimpleDraweeView vIcon;

        @Bind(R.id.click_view_text)
        protected TextView vClick;

        private InteractionGiftItem gift;

        public GiftViewSet(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        /**
         * Keeps the gift for the click, then fills the title, the credits with a points suffix,
         * the image and the button label; an empty image becomes an empty URI string.
         */
        private void bindGift(InteractionGiftItem gift) {
            this.gift = gift;
            vName.setText(gift.getTitle());
            vValue.setText(gift.getCredits() + "积分");
            vIcon.setImageURI(Uri.parse(TextUtils.isEmpty(gift.getImage()) ? "" : gift.getImage()));
            vClick.setText(gift.getButton());
        }

        /**
         * The binder attaches this handler to click_view. It only posts the gift event with false
         * and sourceTag and changes nothing in this view.
         */
        @OnClick(R.id.click_view)
        protected void onClick() {
            EventBus.getDefault().post(new EventInteractionGift(gift, false, sourceTag));
        }
    }
}
