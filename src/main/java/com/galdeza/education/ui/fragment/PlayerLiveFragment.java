/*
 * Runs the live-broadcast player screen: it loads a live detail for the media id and plays it,
 * then loads a list of bottom plugins that become tabs in a pager. It also reacts to EventBus
 * events by opening overlays and by signing and sending votes, bets, rewards and gifts. Data flows
 * from loadData to onDataReceived to getLiveBottom to LiveBottomCallback.onPluginsLoaded, which
 * builds PluginPagerAdapter. Overlays go into the child fragment manager in portrait and the
 * parent one otherwise, always with a back-stack entry that handleBackPress and
 * EventCloseInteractionFragment pop. A web-socket connection for activeId lives from onViewCreated
 * to onDestroy.
 */
package com.galdeza.education.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.UserAccountService;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.InteractionCheckItem;
import com.galdeza.education.model.LiveBottomChatroom;
import com.galdeza.education.model.LiveBottomData;
import com.galdeza.education.model.LiveBottomItem;
import com.galdeza.education.model.MCameras;
import com.galdeza.education.model.MLiveDetail;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.model.eventbus.EventCloseInteractionFragment;
import com.galdeza.education.model.eventbus.EventInteractionCheck;
import com.galdeza.education.model.eventbus.EventInteractionGift;
import com.galdeza.education.model.eventbus.EventInteractionRadio;
import com.galdeza.education.model.eventbus.EventLotteryShare;
import com.galdeza.education.model.eventbus.EventOpenGiftFragment;
import com.galdeza.education.model.eventbus.EventOpenInteractionFragment;
import com.galdeza.education.model.eventbus.EventPlayerRetry;
import com.galdeza.education.model.eventbus.EventReceiveSocketMessage;
import com.galdeza.education.model.eventbus.EventRedPackageClick;
import com.galdeza.education.model.eventbus.EventSendMessage;
import com.galdeza.education.model.eventbus.EventSendRedPackage;
import com.galdeza.education.model.eventbus.EventShowInput;
import com.galdeza.education.model.eventbus.EventShowLotteryRed;
import com.galdeza.education.ui.PlayerActivity;
import com.galdeza.education.ui.SendRedPackageActivity;
import com.galdeza.education.ui.UserLoginActivity;
import com.galdeza.education.ui.base.BasePlayerFragment;
import com.galdeza.education.ui.base.FragmentListPagerAdapter;
import com.galdeza.education.ui.fragment.interacion.InteractionFragment;
import com.galdeza.education.ui.fragment.interacion.InteractionLotteryFragment;
import com.galdeza.education.ui.fragment.interacion.InteractionPromptFragment;
import com.galdeza.education.ui.fragment.interacion.InteractionSubmitCallback;
import com.galdeza.education.util.DesUtils;
import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.util.ShareHelper;
import com.galdeza.education.util.ToastUtils2;
import com.galdeza.education.websocket.WebSocketClient;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PlayerLiveFragment extends BasePlayerFragment<MLiveDetail> {

    /**
     * The argument keys "mediaID" and "activeID" must match the keys read back in onCreate. Note
     * the parameter order: the active id comes first.
     */
    public static PlayerLiveFragment newInstance(String activeID, String mediaID) {
        PlayerLiveFragment fragment = new PlayerLiveFragment();
        Bundle b = new Bundle();
        b.putString("mediaID", mediaID);
        b.putString("activeID", activeID);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ids are read here, before onViewCreated and loadData use them. A missing activeID
        // leaves activeId null, which skips the socket connection.
        mediaId = getStringArg("mediaID");
        activeId = getStringArg("activeID");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_player;
    }

    @Bind(R.id.tab_layout)
    protected TabLayout tabLayout;

    @Bind(R.id.view_pager)
    protected ViewPager viewPager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A limit of 5 keeps up to five pages on each side of the current one alive, so plugin
        // fragments such as the chat tab are created early and are not destroyed when the user
        // swipes away.
        viewPager.setOffscreenPageLimit(5);
        // Clears the shared description so a lottery share falls back to the program's doc
        // description until something sets it again.
        PlayerActivity.liveDescription = "";

        if (activeId != null) {
            WebSocketClient.getInstance().connect(activeId);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the connect in onViewCreated. It runs even when activeId was null and no
        // connection was opened.
        WebSocketClient.getInstance().disconnect();
    }

    private String mediaId ;
    private String activeId ;

    @Override
    protected void loadData() {
        // The loading state is shown only here. A retry through EventPlayerRetry repeats the same
        // request without it. This fragment itself is passed as the Retrofit callback.
        showLoadingState();

        ApiClient.getLiveService().getLiveDetail(mediaId,AppConstants.DETAIL_PARAM, this);
    }

    public void onEvent(EventPlayerRetry event) {
        ApiClient.getLiveService().getLiveDetail(mediaId,AppConstants.DETAIL_PARAM, this);
    }

    /**
     * Bails out when the fragment is detached, since playback and the plugin request need an
     * activity. Nothing plays and no plugins load when checkProgramStatus rejects the status.
     */
    @Override
    protected void onDataReceived(final MLiveDetail liveDetail) {
        if (getActivity() == null) {
            return;
        }


            // 是否可以播放
            if (checkProgramStatus(liveDetail.getStatus())) {
                // For a "freeview" detail the first camera's path becomes the video path. For
                // example, cameras [A, B] play A. With no cameras the detail's own path stays.
                if (liveDetail.getType().equals("freeview")) {
                    List<MCameras> cameras = liveDetail.getCameras();
                    if (cameras != null && cameras.size() > 0) {
                        liveDetail.setVideoPath(cameras.get(0).getVideoPath());
                    }
                }
                // program is assigned only here, so the share and tab code that reads it depends
                // on this having run first.
                program = liveDetail.toProgram();
                program.setActivityId(activeId);
                playProgram(program);
                // Plugins are requested only after playback starts, keyed by mediaId, activeId and
                // the device uuid. Their result arrives in LiveBottomCallback.
                ApiClient.getPluginService().getLiveBottom(mediaId,activeId,AppConstants.uuid, new PlayerLiveFragment.LiveBottomCallback());
            }

    }
    private PluginPagerAdapter pluginAdapter;

    @Override
    public void onOrientationChanged(int orientation) {
        // Forwards every change except a switch to portrait while no plugin tabs exist. Until
        // plugins load, the player therefore ignores portrait, while landscape always passes.
        if (pluginAdapter != null || orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            super.onOrientationChanged(orientation);
        }
    }

    @Override
    public void onPlayerIdle() {
        // chatFragment is set only when a "chatroom" plugin tab is created, so without one this
        // does nothing.
        if (chatFragment != null) {
            chatFragment.connectChat();
        }
    }

    @Override
    public boolean handleBackPress() {
        boolean handled;
        if (pluginAdapter == null) {
            getActivity().finish();
            handled = true;
        } else if (getFragmentManager().getBackStackEntryCount() > 0) {
            // pop fragment
            getFragmentManager().popBackStack();
            handled = true;
        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public  void onEvent(EventLotteryShare event) {
        // For a live program the summary is the shared live description, or the doc description
        // when that is empty. For a recorded one it is the title. The title moves to the template
        // slot only when live; otherwise the CMS channel name fills it.
        String summary = program.isLive() ?
                        (!TextUtils.isEmpty(PlayerActivity.liveDescription) ? PlayerActivity.liveDescription : program.getDocDescription())
                        : program.getTitle();
        String template = program.isLive() ? program.getTitle() : program.getCMSChannelName();

        // Casts getContext() to Activity, so this must only run while attached to an activity. The
        // listener gets this fragment to report share results.
        ShareHelper.showWidgetFull((Activity) getContext(), R.id.player_detail_layout, 1,
                template, summary,
                program.getSubTitle(), program.isLive(),
                program.getImg(), program.getPageUrl(), true,
                new PlayerLiveShareListener(this));
    }

    public void onEvent(EventShowLotteryRed msg) {
        // In portrait the overlay slides into the child manager's interaction_layout. Otherwise it
        // goes into the parent manager's mediaplayer_interaction_layout with no animation.
        boolean useChild = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        android.support.v4.app.FragmentManager fm = useChild ? getChildFragmentManager() : getFragmentManager();
        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
        android.support.v4.app.Fragment fragment = InteractionLotteryFragment.newInstance(msg.getMessage());
        if (useChild) {
            // An occupied container means an overlay is already shown, so the new one is dropped.
            // This keeps at most one overlay per container.
            if (getChildFragmentManager().findFragmentById(R.id.interaction_layout) != null) {
                return;
            }
            ft.setCustomAnimations(R.anim.slide_bottom_in, 0, 0, R.anim.slide_bottom_out)
                    .add(R.id.interaction_layout, fragment);

        } else {
            if (getFragmentManager().findFragmentById(R.id.mediaplayer_interaction_layout) != null) {
                return;
            }
            ft.add(R.id.mediaplayer_interaction_layout, fragment);
        }
        // The back-stack entry is what lets handleBackPress or EventCloseInteractionFragment
        // remove the overlay.
        ft.addToBackStack(null).commit();
    }

    public void onEvent(EventReceiveSocketMessage msg) {
    }

    public void onEvent(EventOpenInteractionFragment event) {
        // Only the portrait child container is checked and used, whatever the orientation.
        if (getChildFragmentManager().findFragmentById(R.id.interaction_layout) != null) {
            return;
        }

        int uid = AccountSession.getInstance(getActivity()).getProfile().getUid();
        // A uid of 0 is treated as not logged in and sends the user to the login screen instead of
        // opening the interaction.
        if (uid != 0) {
            android.support.v4.app.Fragment interactionFragment = InteractionFragment.createFragment(activeId,
                    event.getHostIcon(), event.getItem());
            // createFragment may return null for items it does not handle, in which case nothing
            // is shown.
            if (interactionFragment != null) {
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_bottom_in, 0, 0, R.anim.slide_bottom_out)
                        .add(R.id.interaction_layout, interactionFragment)
                        .addToBackStack(null)
                        .commit();
            }
        } else {
             startActivity(new Intent(getActivity(), UserLoginActivity.class));
        }
    }

    public void onEvent(EventOpenGiftFragment event) {
        int uid = AccountSession.getInstance(getActivity()).getProfile().getUid();
        // Login is checked before any fragment is built, so a logged-out user never reaches the
        // container checks below.
        if (uid == 0) {
            startActivity(new Intent(getActivity(), UserLoginActivity.class));
            return;
        }
        boolean useChild = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        android.support.v4.app.FragmentManager fm = useChild ? getChildFragmentManager() : getFragmentManager();
        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
        // The third argument is true when not in portrait, telling the gift fragment which layout
        // mode it is shown in. data.getRoomId() is the jid stored when a chatroom tab was created.
        android.support.v4.app.Fragment fragment = InteractionFragment.createGiftFragment(activeId,
                data.getRoomId(), !useChild);
        if (useChild) {
            if (getChildFragmentManager().findFragmentById(R.id.interaction_layout) != null) {
                return;
            }
            ft.setCustomAnimations(R.anim.slide_bottom_in, 0, 0, R.anim.slide_bottom_out)
                    .add(R.id.interaction_layout, fragment);

        } else {
            if (getFragmentManager().findFragmentById(R.id.mediaplayer_interaction_layout) != null) {
                return;
            }
            ft.add(R.id.mediaplayer_interaction_layout, fragment);
        }
        ft.addToBackStack(null).commit();
    }

    public void onEvent(EventCloseInteractionFragment event) {
        // Only the child manager's stack is popped, so this closes portrait overlays but not those
        // in the parent manager.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        }
    }

    public void onEvent(EventInteractionRadio event) {
        int uid = AccountSession.getInstance(getActivity()).getProfile().getUid();
        String id = event.getId();
        String options = event.getIds();
        String type = event.getType();
        // The payload is a query string of platform, device uuid, active id, question id, chosen
        // option ids and the user id as sid. It is encrypted with DesUtils before sending, so the
        // field order here is part of the request format.
        String signature = String.format("plat=a&uuid=%s&activeId=%s&id=%s&optionIds=%s&sid=%s", AppConstants.uuid, activeId, id, options, uid);
        signature = DesUtils.encrypt(signature, "YOUR_KEY");

        // The type picks the endpoint: "vote" goes to the interaction service, while "guess" and
        // "qa" go to the quiz service. Any other type sends nothing. All three report through
        // InteractionSubmitCallback with the question id.
        if ("vote".equals(type)) {
            ApiClient.getInteractionService().vote("003_011", signature, new InteractionSubmitCallback(this, id));

        } else if ("guess".equals(type)) {
            ApiClient.getQuizService().guess("003_011", signature, new InteractionSubmitCallback(this, id));

        } else if ("qa".equals(type)) {
            ApiClient.getQuizService().answer("003_011", signature, new InteractionSubmitCallback(this, id));
        }
    }

    public void onEvent(EventInteractionGift event) {

        // Item type "1" is a red packet. It opens SendRedPackageActivity only when the event
        // carries a room id, and otherwise shows a toast if still attached.
        if (event.getItem().getType().equals("1")) {
            Intent intent = new Intent(getContext(), SendRedPackageActivity.class);
            intent.putExtra("roomId", event.getRoomId());
            if (!TextUtils.isEmpty(event.getRoomId())) {
                startActivity(intent);
            } else {
                if (getActivity() != null) {
                    ToastUtils2.makeToast(getActivity(), "当前页面暂时无法发送红包！");
                }
            }
        } else {
            UserProfile profile = AccountSession.getInstance(getActivity()).getProfile();
            int uid = profile.getUid();
            String name = profile.getNickname();
            // Same signed-payload scheme as the votes, but without option ids.
            // PlayerLiveGiftSendTask receives the original event, so it can use the item and the
            // portrait flag after the request.
            String signature = String.format("plat=a&uuid=%s&activeId=%s&id=%s&sid=%s", AppConstants.uuid, activeId, event.getItem().getId(), uid);
            signature = DesUtils.encrypt(signature, "YOUR_KEY");
            ApiClient.getInteractionService().sendGift("003_011", signature, new PlayerLiveGiftSendTask(this, this, null, event));
        }
    }

    final void loadPlugins() {
        // Looks up the current user's record by uid from a separately built UserAccountService and
        // hands the result to UserProfileCallback with this fragment.
        int uid = AccountSession.getInstance(getActivity()).getProfile().getUid();
        UserAccountService service = ApiClient.createService("http://api.example/app/json", UserAccountService.class);
        service.getUserById("a", String.valueOf(uid), AppConstants.uuid, new UserProfileCallback(this));
    }

    /**
     * Maps each plugin item to a tab page by its type string and supplies the tab titles and
     * custom tab views.
     */
    private class PluginPagerAdapter extends FragmentListPagerAdapter<LiveBottomItem> {
        public PluginPagerAdapter(android.support.v4.app.FragmentManager fm, List<LiveBottomItem> tabs) {
            super(fm, tabs);
        }

        @Override
        public android.support.v4.app.Fragment createFragment(int position, LiveBottomItem item) {
            android.support.v4.app.Fragment f = null;
            // Unknown types fall through and return null.
            switch (item.getType()) {
                case "epg":
                    f = DetailEpgFragment.newInstance(data.getDocID(),
                            mediaId, program.getTitle(),
                            item.getEpg());
                    break;
                case "chatroom":
                    // Besides building the chat page, this stores the room id on data for the gift
                    // overlay, keeps chatFragment for onPlayerIdle, and switches the input
                    // controller to chat. onPluginsLoaded clears that input type first, so only a
                    // chatroom tab turns it back on.
                    data.setRoomId(item.getChatroom().getJid());
                    chatFragment = DetailChatFragment.newInstance(item.getChatroom().getJid());
                    f = chatFragment;
                    mMediaPlayer.getController().setInputMsgType(EventShowInput.MsgType.Chat);
                    break;
                case "host":{
                    LiveBottomChatroom host = item.getChatroom();
                    f = DetailHostFragment.newInstance(activeId, host.getJid(), host.getName(), host.getImg());
                }
                    break;
                case "ranking":
                    f = WebViewFragment2.newInstance(item.getUrl());
                    break;
            }
            return f;
        }

        @Override
        public CharSequence getPageTitle(int position, LiveBottomItem item) {
            return item.getTitle();
        }

        public View createTabView(int position) {
            // Inflates without a parent, so layout params from live_tab_layout's root are not
            // applied until TabLayout attaches the view.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.live_tab_layout, null);
            TextView textView = (TextView) v.findViewById(R.id.textView);
            textView.setText(getPageTitle(position));
            return v;
        }
    }

    Program program;

    private DetailChatFragment chatFragment;

    /**
     * Receives the plugin list for the bottom area. On failure it hides the pager and tabs and
     * forces landscape, which always passes the onOrientationChanged guard.
     */
    private class LiveBottomCallback implements Callback<LiveBottomData> {
        @Override
        public void success(LiveBottomData liveBottomData, Response response) {
            onPluginsLoaded(liveBottomData, response);
        }

        @Override
        public void failure(RetrofitError error) {
            if (getActivity() == null) {
                return;
            }
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        public void onPluginsLoaded(LiveBottomData data, Response response) {
            if (getActivity() == null) {
                return;
            }
            List<LiveBottomItem> tabs = data.getPlugins();
            // An empty or missing plugin list leaves the pager and tabs as they are and skips
            // onPlayerIdle.
            if (tabs == null || tabs.size() == 0) {
                return;
            }
            mMediaPlayer.getController().setInputMsgType(null);

            pluginAdapter = null;
            pluginAdapter = new PluginPagerAdapter(getChildFragmentManager(), tabs);

            try {
                viewPager.setVisibility(pluginAdapter == null ? View.GONE : View.VISIBLE);
                tabLayout.setVisibility(pluginAdapter == null ? View.GONE : View.VISIBLE);

                if (pluginAdapter == null) {
                    onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    viewPager.setAdapter(pluginAdapter);
                    // The tabs created from the adapter are removed and rebuilt one by one so each
                    // gets the custom view from createTabView.
                    tabLayout.setTabsFromPagerAdapter(pluginAdapter);
                    tabLayout.removeAllTabs();

                    for (int i = 0, count = pluginAdapter.getCount(); i < count; i++) {
                        TabLayout.Tab tab = tabLayout.newTab().setText(pluginAdapter.getPageTitle(i));
                        tab.setCustomView(pluginAdapter.createTabView(i));
                        tabLayout.addTab(tab);
                    }

                    // The two listeners keep pager swipes and tab taps in sync in both directions.
                    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                    tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
                    if (pluginAdapter.getCount() > 0) {
                        int position = viewPager.getCurrentItem();
                        // Selects the tab matching the pager's current page, for example page 0
                        // right after setAdapter, when the tab layout's selection differs.
                        if (tabLayout.getSelectedTabPosition() != position) {
                            tabLayout.getTabAt(position).select();
                        }
                    }
                }
            } catch (NullPointerException e) {
                Log.e("HomeFragment", "", e);
            }

            // Called after the tabs exist so that a chat fragment created by the adapter can
            // connect.
            onPlayerIdle();
        }
    }

    void showGiftAnimation(EventInteractionGift event) {
        boolean isPortraitMode = event.isPortrait();
        SimpleDraweeView draweeView;
        View giftLayout;
        // The event's portrait flag, not the current requested orientation, picks which pair of
        // gift views shows the image.
        if (isPortraitMode) {
            draweeView = gift_view_port;
            giftLayout = gift_layout_port;
        } else {
            draweeView = gift_view_land;
            giftLayout = gift_layout_land;
        }
        // An empty image string is parsed as an empty Uri rather than passing null to Uri.parse.
        Uri uri = Uri.parse(TextUtils.isEmpty(event.getItem().getImage()) ?
                "" : event.getItem().getImage());
        draweeView.setImageURI(uri);
        giftLayout.setVisibility(View.VISIBLE);
        // hide the gift image again after two seconds
        Message msg = liveHandler.obtainMessage();
        msg.what = 2;
        msg.obj = isPortraitMode;
        // Cancelling any pending hide first means a second gift inside two seconds restarts the
        // timer instead of being hidden early by the first one's message.
        liveHandler.removeMessages(2);
        liveHandler.sendMessageDelayed(msg, 2000);
        // Asks the host activity to handle a back press once the animation is started.
        getActivity().onBackPressed();
    }

    public void onEvent(EventInteractionCheck event) {
        boolean isPortMode = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        UserProfile profile = AccountSession.getInstance(getActivity()).getProfile();
        int userId = profile.getUid();
        PreferenceHelper ph = PreferenceHelper.getInstance(getActivity());
        // Reads the last consent time stored for this user. The bet or reward goes straight
        // through when the event is a confirmed submit or that time is less than 7 days old (7 ×
        // 86,400,000 ms = 604,800,000 ms). For example, consent stored at T lets requests up to T
        // + 604,800,000 skip the prompt.
        long time = ph.getLong("interaction_consent_time_" + userId);
        if (event.isSubmit() || time + 7 * 86400000L > new Date().getTime()) {
            InteractionCheckItem item = event.getItem();
            String signature = String.format("plat=a&uuid=%s&activeId=%s&id=%s&optionId=%s&sid=%s",
                    AppConstants.uuid, activeId, event.getGroup_id(), item.getId(), userId);
            signature = DesUtils.encrypt(signature, "YOUR_KEY");
            // Type 0 sends a reward handled by PlayerLiveAwardTask, which also gets the
            // orientation. Type 1 places a bet reported through InteractionSubmitCallback. Any
            // other type sends nothing.
            switch (event.getType()) {
                case 0: // 打赏
                    ApiClient.getInteractionService().reward("003_011", signature, new PlayerLiveAwardTask(this, this, event.getGroup_id(), isPortMode));
                    break;
                case 1: // 竞猜
                    ApiClient.getInteractionService().bet("003_011", signature, new InteractionSubmitCallback(this, event.getGroup_id()));
                    break;
            }
        } else {
            // Without recent consent a prompt is shown instead, placed in the container matching
            // the current orientation but always added through the parent fragment manager.
            int id = isPortMode ?
                    R.id.interaction_layout : R.id.mediaplayer_interaction_layout;
            // Type 0 states the cost per reward in coins. Other types state the stake per bet
            // together with the odds.
            String message = event.getType() == 0 ?
                    String.format("打赏一次需要支付%s积分", event.getItem().getCoin())
                    : String.format("单次下注金额%s积分，赔率%s", event.getItem().getCoin(), event.getItem().getBet());
            android.support.v4.app.FragmentManager fm = getFragmentManager();
            android.support.v4.app.Fragment interactionPromptFragment = fm.findFragmentById(id);
            // A prompt is added only when the container does not already hold an
            // InteractionPromptFragment, so repeated taps do not stack prompts.
            if (interactionPromptFragment == null || !(interactionPromptFragment instanceof InteractionPromptFragment)) {
                fm.beginTransaction().add(id,
                                InteractionPromptFragment.newInstance(event.getType(), message, event.getGroup_id(), event.getItem()))
                        .addToBackStack(null).commit();
            }
        }
    }


    public void onEvent(final EventRedPackageClick event) {
        android.support.v4.app.FragmentManager fm = getFragmentManager();
        android.support.v4.app.Fragment redPackageFragment = RobRedPackageFragment.newInstance4(event.getClick_url());
        // Goes into the parent manager with a back-stack entry, so handleBackPress pops it before
        // any portrait child overlay.
        fm.beginTransaction().add(R.id.robRedPackage_layout, redPackageFragment).addToBackStack(null).commit();
    }

    public void onEvent(EventSendRedPackage event) {
        // Queues message code 1 on liveHandler one second from now. The red-packet data is then
        // serialized to JSON and posted on the default EventBus as a red-packet message to send.
        liveHandler.sendEmptyMessageDelayed(1, 1000);
        Gson gson = new Gson();
        String data = gson.toJson(event.getData());
        EventBus.getDefault().post(new EventSendMessage(EventShowInput.MsgType.RedPackage, data));

    }

    @SuppressLint("HandlerLeak")
    private Handler liveHandler = new PlayerLiveHandler(this);

    protected final Gson gson = new Gson();

    /**
     * The four gift views below are bound by PlayerLiveFragment$$ViewBinder and are cleared again
     * on unbind.
     */
    @Bind(R.id.gift_view_port)
    protected SimpleDraweeView gift_view_port;
    @Bind(R.id.gift_layout_port)
    protected View gift_layout_port;

    @Bind(R.id.gift_view_land)
    protected SimpleDraweeView gift_view_land;
    @Bind(R.id.gift_layout_land)
    protected View gift_layout_land;


}
