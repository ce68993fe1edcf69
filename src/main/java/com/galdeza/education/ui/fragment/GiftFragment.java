/*
 * Shows the gifts available in an interaction room together with the user's coin balance. loadData
 * encrypts the request parameters and asks ApiClient for the gift list, with this fragment as the
 * callback. onDataReceived then inflates one row per gift into vLayout. Each row is held by a
 * ViewSet, which posts an EventInteractionGift when its button is tapped. onResume requests the
 * current user from the account service, and the coin area opens the member charge screen.
 * itemExtra, read from the roomID argument, is shared by the request and every gift event.
 */
package com.galdeza.education.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.galdeza.education.model.eventbus.EventInteractionGift;
import com.galdeza.education.model.eventbus.EventSendGift;
import com.galdeza.education.ui.MemberChargeActivity;
import com.galdeza.education.ui.fragment.interacion.InteractionFragment;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DesUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class GiftFragment extends InteractionFragment<Interaction<List<InteractionGiftItem>>> {

    @Bind(R.id.list_layout)
    protected LinearLayout vLayout;
    @Bind(R.id.success_view)
    protected SimpleDraweeView success_view;
    @Bind(R.id.success_layout)
    protected View success_layout;

    @Bind(R.id.chinacoin)
    protected TextView chinacoin;
    /**
     * Created once in onCreate from the activity and reused for every gift row.
     */
    protected LayoutInflater inflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(getActivity());
        // Created in onCreate, so it attaches to the looper of the thread running onCreate.
        handler = new HideHandler();
    }

    private HideHandler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift;
    }


    @Override
    protected void loadData() {
        showLoadingState();
        itemExtra = getStringArg("roomID");
        // redPkgFlag is always sent as 1; the uuid comes from AppConstants and jid is the room id
        // taken from the arguments.
        String params = String.format("plat=a&uuid=%s&jid=%s&redPkgFlag=%s", AppConstants.uuid, itemExtra, 1);
        // The whole query string is encrypted and passed as one argument next to the fixed code
        // string.
        String des = DesUtils.encrypt(params, "YOUR_KEY");
        ApiClient.getInstance().getGiftList("003_011", des, this);

        // The balance is read from the session profile, so it shows at once. Integer.valueOf needs
        // it to be a plain decimal string.
        String play_coin = AccountSession.getInstance(getActivity()).getProfile().getChina_coin();
        chinacoin.setText(CommonUtils.formatCount(Integer.valueOf(play_coin)) + "   +");
    }

    @Override
    protected void onDataReceived(Interaction<List<InteractionGiftItem>> data) {
        hideEmptyView();
        // Rows are only appended and never cleared, so each delivery adds to the rows already in
        // vLayout.
        for (InteractionGiftItem item : data.getData()) {
            // Inflating with vLayout as parent but with attach set to false gives the row the
            // container's layout params; addView then attaches it exactly once.
            View view = inflater.inflate(R.layout.view_interaction_gift_item, vLayout, false);
            ViewSet set = new ViewSet(view);
            set.bind(item);

            vLayout.addView(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the user record is requested again each time, for example after
        // returning from the charge screen.
        requestCoins();
    }

    private void requestCoins() {
        int uid = AccountSession.getInstance(getActivity())
                .getProfile().getUid();
        UserAccountService userAccountService = ApiClient.createService("http://mobile.example/AppMobile/json", UserAccountService.class);
        userAccountService.getUserById("a", String.valueOf(uid), AppConstants.uuid,
                new GiftProfileCallback(GiftFragment.this));


    }

    /**
     * An inner class, so a tapped row can read the fragment's itemExtra.
     */
    protected class ViewSet {
        @Bind(R.id.icon)
        protected SimpleDraweeView vIcon;

        @Bind(R.id.name)
        protected TextView vName;

        @Bind(R.id.value)
        protected TextView vValue;

        @Bind(R.id.click_view_text)
        protected TextView vClick;

        /**
         * Kept by bind so that onClick knows which gift to send.
         */
        private InteractionGiftItem item;

        public ViewSet(View view) {
            ButterKnife.bind(this, view);
        }

        private void bind(InteractionGiftItem item) {
            this.item = item;
            vName.setText(item.getTitle());
            vValue.setText(item.getDescription());
            String image = item.getImage();
            // A null image is turned into an empty string before parsing, because Uri.parse does
            // not accept null.
            vIcon.setImageURI(Uri.parse(TextUtils.isEmpty(image) ? "" : image));
            vClick.setText(item.getButton());
        }

        @OnClick(R.id.click_view)
        protected void onClick() {
            // Sends the tapped gift together with the room id held by the fragment.
            EventBus.getDefault().post(new EventInteractionGift(item, true, itemExtra));
        }
    }


    public void onEvent(EventSendGift event) {
    }

    @OnClick(R.id.chinacoin_layout)
    protected void addChinacoin() {
        Intent intent = new Intent(getActivity(), MemberChargeActivity.class);
        startActivity(intent);
    }

    /**
     * For message code 0x001 it hides success_layout. The null check covers the case where the
     * views have already been unbound.
     */
    private class HideHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 0x001:
                    if (success_layout != null) {
                        success_layout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
