/*
 * Drives a video player view that adds ads, scrolling danmaku comments, promotion overlays and a
 * paid-preview gate on top of base playback. The constructor inflates the layout, binds the views
 * and wires the listeners; from then on, base-class callbacks for prepare, state, buffering,
 * completion and fullscreen update the controller, info and touch views. Ads depend on showAD plus
 * AppConstants flags: a pre-roll video ad holds playback until startPlayback2 runs, pause ads
 * follow togglePlay, and cut ads need cutAdAllowed, which is reset for each program. EventBus
 * events arrive only between onUserResume and onUserPause, and two handlers time the overlay
 * hiding and the free-preview polling.
 */
package com.galdeza.education.ui.widget.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.ADMarketItem;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.XMPPADItem;
import com.galdeza.education.model.XMPPItem;
import com.galdeza.education.model.XMPPMessageItem;
import com.galdeza.education.model.eventbus.EventMarketReceive;
import com.galdeza.education.model.eventbus.EventPlayNextVideo;
import com.galdeza.education.model.eventbus.EventPlayerInteractionInfo;
import com.galdeza.education.model.eventbus.EventProcessMessage;
import com.galdeza.education.model.eventbus.EventReceiveXMPPAD;
import com.galdeza.education.model.eventbus.EventShowLotteryRed;
import com.galdeza.education.model.eventbus.EventVideoShowed;
import com.galdeza.education.ui.widget.CenteredImageSpan;
import com.galdeza.education.ui.widget.ad.AdMarketStore;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DateUtils;
import com.galdeza.education.util.DesUtils;
import com.galdeza.education.util.ScreenUtil;
import com.galdeza.education.util.ToastUtils2;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.belvaren.galdeza.cutad.CutAdView;
import com.belvaren.galdeza.videoImageAd.ADVideoImageView;
import com.belvaren.galdeza.videoad.ADVideoView;
import com.belvaren.library.AdUrlConfig;

import de.greenrobot.event.EventBus;

import io.vov.vitamio.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;
import master.flame.danmaku.ui.widget.DanmakuView;

public class CNMediaPlayer extends CNBaseMediaPlayer implements CNTouchView.TouchCallback, CNVipView
        .VipStateListener {

    @Bind(R.id.info)
    protected CNInfoView mInfoView;
    @Bind(R.id.controller)
    protected CNControllerView mController;
    @Bind(R.id.touch_view)
    protected CNTouchView mTouchView;
    @Bind(R.id.danmaku)
    protected DanmakuView mDanmakuView;
    @Bind(R.id.interaction_item_info)
    protected CNInteractionItemInfo interaction_item_info;
    @Bind(R.id.layout_vipView)
    protected CNVipView cnVipView;


    @Bind(R.id.advideoview)
    protected ADVideoView adVideoView;

    @Bind(R.id.video_pause_ad)
    protected ADVideoImageView adVideoPauseView;

    @Bind(R.id.video_ad_image)
    protected SimpleDraweeView video_ad_view;
    @Bind(R.id.cut_ad_view)
    protected CutAdView vCutAd;


    @Bind(R.id.btn_back)
    ImageButton btnBack;
    /**
     * Set from the fullscreen callback and read to choose layouts, whether danmaku is shown, and
     * whether interaction overlays are allowed.
     */
    private boolean isLandscape;

    /**
     * Cached screen widths in each orientation, used by getPauseAdHeight to size the pause ad.
     */
    private int landscapeWidth;
    private int portraitWidth;

    /**
     * False from setVideoProgram until startPlayback2, so showCutAd does nothing until playback of
     * the current program has been released to start.
     */
    private boolean cutAdAllowed = false;

    /**
     * Stay 0 unless assigned elsewhere; onFullscreenChanged only resizes the pause ad once both
     * are non-zero, which avoids a division by zero.
     */
    int videoWidth = 0;
    int videoHeight = 0;

    /**
     * Master ad switch, set through setShowAD; when false, pre-roll, pause, cut and market ads are
     * all skipped.
     */
    private boolean showAD = true;

    private BaseDanmakuParser danmakuParser;
    private int danmakuTextSize = 0;
    private boolean interactionShowing = false;

    /**
     * A single listener instance is kept so the cut-ad view is always given the same callback
     * bound to this player.
     */
    private CutAdView.OnCutAdListener cutAdListener = new CutAdListener(this);


    @OnClick(R.id.btn_back)
    protected void onBackPress() {
        // Assumes the view's context is an Activity; any other context makes this cast throw.
        Activity activity = (Activity) getContext();
        activity.onBackPressed();
    }


    public CNMediaPlayer(Context context) {
        this(context, null);
    }

    public CNMediaPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CNMediaPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflate must come before ButterKnife.bind, and bind before setupViews, because
        // setupViews dereferences the bound views.
        inflate(context, R.layout.cnplayer_layout, this);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        mTouchView.setListener(this);
        mVideoView.setOnPlayStateListener(this);
        // Stores the danmaku text size as pixels, converted from 15 sp, for each comment created
        // later.
        danmakuTextSize = CommonUtils.sp2px(getContext(), 15);
        isLandscape = ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        setupDanmaku();

        // Cut-ad events are routed to the shared CutAdListener for this player.
        vCutAd.setCutAdEventListener(cutAdListener);

        landscapeWidth = ScreenUtil.getLandscapeWidth(getContext());
        portraitWidth = ScreenUtil.getPortraitWidth(getContext());

    }

    protected void showAdImage(String image) {
        // Only sets and shows the image; it is hidden again when the state becomes Dismiss.
        video_ad_view.setImageURI(Uri.parse(image));
        video_ad_view.setVisibility(VISIBLE);
    }

    /**
     * 设置弹幕View
     */
    private void setupDanmaku() {
        // The danmaku parser is built from the bundled raw comments resource, and the view is
        // prepared with it before any live comments are added.
        danmakuParser = BarrageHelper.createDanmakuParser(getResources().openRawResource(R.raw.comments));
        mDanmakuView.setCallback(new DanmakuViewListener(this));
        mDanmakuView.prepare(danmakuParser);
        mDanmakuView.enableDanmakuDrawingCache(true);
    }

    @Override
    public void onFullscreenChanged(boolean landscape) {
        /* fullscreen changed */
        this.isLandscape = landscape;
        mInfoView.setLoadingStyle(landscape);
        mController.resetControls(landscape);
        mTouchView.dismissOverlay(landscape);
        interaction_item_info.updateOrientation(landscape);
        // Danmaku is hidden in landscape and while loading; otherwise it reappears only if the
        // user has barrage enabled.
        if (landscape || mInfoView.isLoading())
            hideDanmaku();
        else
            showDanmakuIfEnabled();

        if (videoWidth != 0 && videoHeight != 0) {
            // The pause ad keeps the video's aspect ratio: with a height of 786 px and a 1280x720
            // video, the width is 786*1280/720 = 1397, since integer division truncates.
            int adHeight = getPauseAdHeight(this.isLandscape);
            adVideoPauseView.getLayoutParams().height = adHeight;
            adVideoPauseView.getLayoutParams().width = adHeight * videoWidth / videoHeight;
        }
    }

    // space left for the pause ad: the screen size minus a fixed margin
    final int getPauseAdHeight(boolean landscape) {
        // Example: a portraitWidth of 1080 px with 98 dp converting to 294 px gives a height of
        // 786 px; landscape subtracts 78 dp instead.
        return (landscape ? landscapeWidth : portraitWidth) - CommonUtils.dip2px(getContext(), landscape ? 78.0F : 98.0F);
    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        super.onCompletion(mediaPlayer);
        // The controller reads the player position before the next-video event is posted, so it
        // holds the final position of the finished video.
        mController.readPlayerPosition();
        EventBus.getDefault().post(new EventPlayNextVideo());
    }

    @Override
    public void setVideoProgram(Program program) {
        // Any cut ad from the previous program is hidden, cut ads are blocked and the pay order is
        // cleared before the base class loads the new program.
        vCutAd.hideAd();
        cutAdAllowed = false;
        mVideoView.setPayOrder(false);
        super.setVideoProgram(program);
        if (cnVipView != null) {
            cnVipView.setVipProductId(program);
            cnVipView.setListener(this);
        }
        // The second argument is true when retryCount is non-zero, so the controller knows this
        // bind is a retry.
        mController.bindProgram(program, retryCount != 0);
        hideDanmaku();
    }


    @Override
    public void onStateChanged(PlayerState state, String info) {
        if (mInfoView != null) {
            mInfoView.setVisibility(View.VISIBLE);
            mInfoView.showState(state, info);
        }
        // Dismiss also hides the ad image shown by showAdImage.
        if (state == PlayerState.Dismiss) {
            video_ad_view.setVisibility(View.GONE);
        }
        // On Error the controller stays visible and the touch layer is removed so that gestures
        // cannot hide it; Show brings the touch layer back and announces that the video is
        // visible.
        if (state == PlayerState.Error) {
            /* keep control visible */
            mController.setKeepVisible(true);
            mTouchView.setVisibility(View.GONE);
        } else {
            if (state == PlayerState.Show) {
                if (mTouchView != null && mTouchView.getVisibility() == GONE)
                    mTouchView.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new EventVideoShowed());
            }
        }
    }


    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        super.onBufferingUpdate(mediaPlayer, i);
        /* update secondary progress */
        mController.updateSecondaryProgress(i);
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
        super.onInfo(player, what, extra);
        // At buffering end the secondary progress is forced to 100, because no further buffering
        // updates are expected.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            /* buffering end */
            mController.updateSecondaryProgress(100);
        }
        // Always returns true, whatever the base class returned.
        return true;
    }


    @Override
    public void setControllerEnabled(boolean enabled) {
        mController.setPlayIcon(enabled);
    }

    @Override
    public String formatProgress(int progress, boolean commit) {
        return mController.seekBy(progress, commit);
    }

    @Override
    public void onTap() {
        mController.toggleControls();
    }


    void handleLottery(String lotteryResult) {
        // An empty result gives a fixed toast; a result containing the marker text is posted as a
        // lottery event; anything else is shown as a toast. The cut ad is closed in every case.
        if (DateUtils.isEmpty(lotteryResult)) {
            ToastUtils2.makeToast(getContext(), getContext().getString(R.string.lottery_null));
        } else {
            if (lotteryResult.contains("红包"))
                EventBus.getDefault().post(new EventShowLotteryRed(lotteryResult));
            else {
                ToastUtils2.makeToast(getContext(), lotteryResult);
            }
        }
        vCutAd.closeAd();
    }


    /**
     * Last danmaku send time for each group, read and updated only by getSendTime.
     */
    private Map<Integer, Long> lastSendTimes = new HashMap<>();

    final int getUid() {
        return AccountSession.getInstance(getContext()).getProfile().getUid();
    }

    void requestPoint(final int value, final String transactionCode) {
        // A uid of 0 is treated as logged out, so no request is sent.
        if (getUid() == 0) {
            CommonUtils.showToast(getContext(), "请先登录");
            return;
        }


        // The query carries the platform, device uuid, transaction code, current time in
        // milliseconds, uid and value; it is DES-encrypted and sent as the body of API 003_011,
        // and PointsCallback receives the value.
        String tranCodeStr = String.format("plat=a&uuid=%s&tranCode=%s&ts=%s&sid=%s&value=%s", AppConstants.uuid,
                transactionCode, System.currentTimeMillis(), getUid(), value);
        String encoderByDes = DesUtils.encrypt(tranCodeStr, "YOUR_DES_KEY");
        ApiClient.getInstance().request("003_011", encoderByDes, new PointsCallback(this, value));

    }


    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        super.onPrepared(mediaPlayer);
        // A prepared video releases the keep-visible lock set on Error, and danmaku resumes only
        // in portrait.
        mController.setKeepVisible(false);
        if (!isLandscape)
            showDanmakuIfEnabled();
    }

    protected void hideDanmaku() {
        mDanmakuView.hide();
    }

    protected void showDanmakuIfEnabled() {
        if (BarrageHelper.isBarrageEnabled(getContext())) {
            mDanmakuView.show();
        }
    }


    public void clearMessages() {
        // Removes both the queued danmaku and those already on screen.
        mDanmakuView.removeAllDanmakus();
        mDanmakuView.clearDanmakusOnScreen();
    }


    /* toggle play/pause */
    public boolean togglePlay() {
        // Pausing shows the pause ad and hides the cut ad; resuming does the reverse. The return
        // value is the state after the toggle.
        if (mVideoView.isPlaying()) {
            pausePlayback();
            showPauseAd();
            vCutAd.hideAd();
        } else {
            resumePlayback();
            dismissPauseAd();
            showCutAd();
        }
        return mVideoView.isPlaying();
    }


    final void dismissPauseAd() {
        adVideoPauseView.reset();
    }

    private void showPauseAd() {
        if (!showAD || !AppConstants.videoPauseAd)
            return;
        // Assumes that program is set; a null program would throw here.
        String cid = program.getCid();

        adVideoPauseView.setADImageListener(new AdPlayerCallback(this));
        // The ad height is set before loading, so the loaded ad takes the space left by
        // getPauseAdHeight.
        adVideoPauseView.getLayoutParams().height = getPauseAdHeight(
                getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        AdUrlConfig.getInstance().loadPauseAd(adVideoPauseView, cid);
    }


    /* player controller methods */
    public void hideController() {
        if (mController != null) {
            mController.setVisibility(View.GONE);
        }
    }

    public void exitSmallMode() {
        if (mController != null) {
            mController.setVisibility(View.VISIBLE);
        }
    }

    public void setFullscreen(boolean fullscreen) {
        if (mController != null) {
            mController.setFullscreen(fullscreen);
        }
    }

    public void setImageBackVisibility(boolean visible) {
        if (btnBack != null) {
            btnBack.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /* touch view event */
    public void setPortraitMode() {
        mTouchView.setVisibility(View.GONE);
    }

    public void setLandscapeMode() {
        mTouchView.setVisibility(View.VISIBLE);
    }

    public CNControllerView getController() {
        return mController;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the danmaku view and resets the pause ad when the player leaves the window.
        mDanmakuView.release();
        adVideoPauseView.reset();
    }

    final void showCutAd() {
        // A cut ad needs the global switch, the AppConstants flag, permission from startPlayback2
        // and a ready playback; any failing check makes this a no-op.
        if (!showAD)
            return;
        if (!AppConstants.cutAd)
            return;
        if (!cutAdAllowed)
            return;
        if (mVideoView.isPlaybackReady()) {
            String cid = program.getCid();
            // The cut ad is requested with sizes 150, 150 and a width of 320 dp converted to
            // pixels.
            AdUrlConfig.getInstance().loadCutAd(vCutAd, cid, 150, 150, CommonUtils.dip2px(getContext(), 320), 0);
        }
    }


    @Override
    protected void onProgramSet() {
        if (showAD && AppConstants.playAd) {
            String cid = program.getCid();
            // For content that needs no purchase, playback is blocked with setCanPlay(false) while
            // the pre-roll ad loads, and the VideoAdCallback takes over. Content that needs a
            // purchase, or any case with ads off, goes straight to startPlayback2.
            if (!needsPurchase()) {
                mVideoView.setCanPlay(false);
                adVideoView.setVideoListener(new VideoAdCallback(this));
                AdUrlConfig.getInstance().loadVideoAd(adVideoView, cid);
            } else
                startPlayback2();
        } else {
            startPlayback2();
        }
    }


    public void onEvent(EventMarketReceive eventMarketReceive) {
        // A market event re-runs the resume path, which shows any stored market ad for the current
        // program.
        onPlaybackResumed();
    }

    final void startPlayback2() {
        // Cut ads and playback are always unlocked, even when the start is skipped, so a later
        // start or resume is not blocked by the pre-roll gate.
        cutAdAllowed = true;
        mVideoView.setCanPlay(true);
        // The start is skipped while buffering, before prepare, after a stop, or when the user
        // paused.
        if (buffering || !mVideoView.isPrepared() || mVideoView.isStopped() || pausedByUser)
            return;
        mVideoView.start();
        // Re-applies the duration the view reports, before the cut ad and market ad checks run.
        mVideoView.setDuration(mVideoView.getDuration());
        showCutAd();
        onPlaybackResumed();
    }

    /**
     * 发送弹幕前，检测弹幕发送时间间隔，并返回合法的，实际发送的弹幕时间.
     *
     * @param playerCurrentTime player position; assuming millis
     * @param group             danmaku group id
     * @return actual time
     */

    private long getSendTime(long playerCurrentTime, int group) {
        // Example: a group with no entry uses 1200 as its base, so any time up to 2000 becomes
        // 2000. With a last time of 5000, 5300 becomes 5800, while 7000 stays 7000. Each result is
        // stored, keeping comments in a group at least 800 apart.
        long lastSendTime = 1200l;
        if (lastSendTimes.keySet().contains(group)) {
            lastSendTime = lastSendTimes.get(group);
        }
        long time = playerCurrentTime;
        if (time <= lastSendTime + 800l) {
            time = lastSendTime + 800l;
        }
        lastSendTimes.put(group, time);
        return time;
    }


    public void onEvent(EventProcessMessage message) {
        // Messages are dropped while controller input is disabled or when the text is empty.
        if (!mController.isInputEnabled() || DateUtils.isEmpty(message.getMessage()))
            return;

        BaseDanmaku danmaku = DanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null)
            return;

        danmaku.padding = 1;
        danmaku.priority = 1;
        danmaku.isLive = true;
        // The time comes from getSendTime, so bursts in one group are spread out rather than
        // overlapping.
        danmaku.time = getSendTime(mDanmakuView.getCurrentTime(), message.getGroup());
        danmaku.textSize = danmakuTextSize;
        // Gift messages are parsed from JSON and added only once their image loads; the danmaku is
        // passed to DanmakuGiftCallback and not added here.
        if (message.isGift()) {
            XMPPMessageItem item = new Gson().fromJson(message.getMessage(), XMPPMessageItem.class);
            String imgUrl = String.format("http://y1.images.example:8080/hd/gift/%s.png", item.getGift_id());
            loadGiftImage(imgUrl, message, danmaku);
        } else {
            // Emoji markup is parsed and turned back into plain text before the text is wrapped
            // with padding by buildSpannable.
            String str = com.galdeza.education.ui.widget.emoj.EmojiChecker.toPlainText(
                    com.galdeza.education.ui.widget.emoj.EmojiChecker.parseEmoji(message.getMessage()));
            danmaku.text = buildSpannable(str, null);
            danmaku.textShadowColor = 0;
            // The user's own messages get a border flag and a distinct text colour.
            danmaku.borderColor = message.isSelf() ? 1 : 0;
            danmaku.textColor = message.isSelf() ? 0xFF124889 : 0xFFFFFFFF;
            mDanmakuView.addDanmaku(danmaku);
        }

    }


    private void loadGiftImage(String imgUrl, EventProcessMessage message, BaseDanmaku danmaku) {
        ImageRequest request =
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl))
                        .setProgressiveRenderingEnabled(true)
                        .build();
        // The decoded image is delivered on the thread that completes the fetch, via
        // CallerThreadExecutor.
        Fresco.getImagePipeline().fetchDecodedImage(request, getContext())
                .subscribe(new DanmakuGiftCallback(this, danmaku, message), CallerThreadExecutor.getInstance());
    }

    SpannableStringBuilder buildSpannable(String text, Drawable drawable) {
        String holder = "bitmap";
        // The text is padded with two spaces on each side. With a drawable, the placeholder
        // "bitmap" is appended and covered by a centred image span: for "hi" the span covers 4..10
        // of "  hibitmap  ".
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("  " + text);
        if (drawable != null) {
            spannableStringBuilder.append(holder);
            spannableStringBuilder.setSpan(new CenteredImageSpan(drawable),
                    spannableStringBuilder.length() - holder.length(),
                    spannableStringBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        spannableStringBuilder.append("  ");
        return spannableStringBuilder;
    }

    public void onEvent(EventPlayerInteractionInfo eventPlayerInteractionInfo) {
        // Interaction info is never shown in landscape.
        if (isLandscape) {
            return;
        }

        mController.hideControls();
        // If an item is already showing, the controls are still hidden, but the item is neither
        // replaced nor re-timed. Message 1 after 5 s hits the case in handleMessage that hides it.
        if (!interactionShowing && interaction_item_info != null) {
            interaction_item_info.setData(eventPlayerInteractionInfo);
            interaction_item_info.setVisibility(VISIBLE);
            interactionShowing = true;
            handler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    /**
     * 推广
     */
    public void onEvent(EventReceiveXMPPAD xmppad) {
        if (program != null || xmppad.getItem() == null) {
            showInteractionItem(xmppad.getItem());
        }
    }

    @Override
    protected void onPlaybackResumed() {
        /* 自动弹出商城广告 */
        if (!showAD) return;

        // Assumes that program is set. An empty cid or content that needs a purchase shows no
        // market ad; otherwise a stored item for this cid is taken and shown as a market type.
        String cid = program.getCid();
        if (TextUtils.isEmpty(cid)) return;

        if (needsPurchase()) return;
        if (AdMarketStore.containsItem(cid)) {
            ADMarketItem item = AdMarketStore.takeItem(cid);
            item.setType("market"); // set it as market type
            showInteractionItem(item);
        }
    }

    /**
     * 显示推广和商城广告的入口
     */
    private void showInteractionItem(XMPPItem item) {
        if (item != null && mController != null) {
            // A time of 0 shows nothing, which includes item types other than the two checked. A
            // positive time hides the item after that many seconds; a negative time shows it with
            // no automatic hide.
            int time = 0; // duration, in seconds
            if (item instanceof XMPPADItem) {
                time = ((XMPPADItem) item).getShowTime();
            } else if (item instanceof ADMarketItem) {
                ADMarketItem marketItem = (ADMarketItem) item;
                time = marketItem.getDisplayDurationBySec();
            }

            if (time != 0) {
                mController.hideControls();
                interaction_item_info.setData(item);
                interaction_item_info.setVisibility(VISIBLE);
                interactionShowing = true;
                interaction_item_info.setInteractionItemInfoWidth(isLandscape);
                if (time >= 0) {
                    handler.sendEmptyMessageDelayed(1, time * 1000);
                }
            }
        }
    }

    @Override
    public void onPaySuccess() {
        // After payment the controls are re-enabled, preview polling stops, the pay order is
        // cleared, and playback restarts if it was stopped.
        updateControllerState(true);
        cancelFreePlayCheck();
        mVideoView.setPayOrder(false);
        if (!mVideoView.isPlaying()) mVideoView.start();
    }

    @Override
    public void onPlayForbidden() {
        onBackPress();
    }

    @Override
    public void onVipShown() {
        // The controls stay disabled while the VIP layout is shown, and the preview check is
        // restarted.
        updateControllerState(!cnVipView.isVipLayoutShown());
        checkFreePlay();
    }


    public void refreshVip() {
        if (cnVipView != null)
            cnVipView.refresh();
    }

    @Override
    public void onUserResume() {
        super.onUserResume();
        // Registering here and unregistering in onUserPause limits the onEvent handlers to the
        // time the user is on this screen.
        EventBus.getDefault().register(this);
        checkFreePlay();
        if (mController != null)
            mController.refreshFavorite();
        adVideoView.resumeAd();
        showCutAd();
    }

    @Override
    public void onUserPause() {
        EventBus.getDefault().unregister(this);
        super.onUserPause();
        cancelFreePlayCheck();
        adVideoView.pauseAd();
        vCutAd.hideAd();
    }


    @Override
    public void stopPlayback() {
        super.stopPlayback();
        if (adVideoView != null)
            adVideoView.closeAd();
    }

    private void updateControllerState(boolean enabled) {
        // Does nothing until both views exist. Disabling hides the controls and removes the touch
        // layer so the paused preview cannot be resumed by gestures.
        if (mController == null || mVideoView == null) return;
        if (enabled) {
            mController.setKeepVisible(false);
        } else {
            mController.hideControls();
        }
        mTouchView.setVisibility(enabled ? VISIBLE : GONE);
    }

    // video preview
    private Handler freePlayHandler = new FreePlayHandler();
    private final int freePlayCheckWhat = 2;
    private final int checkIntervalMillis = 1000;

    private class FreePlayHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Polls once a second; the position in milliseconds is divided down to whole seconds.
            // With a free length of 300, 299999 ms gives 299 and polling goes on, while 300000
            // gives 300 and the paywall is shown, playback paused, and polling stopped.
            if (msg.what == 2 && cnVipView != null) {
                long currentSeconds = mVideoView.getCurrentPosition() / 1000;
                if (currentSeconds >= program.getFreePlayLength()) {
                    cnVipView.setVipLayoutVisible(true);
                    mVideoView.setPayOrder(true);
                    mVideoView.pause();
                    updateControllerState(false);
                    cancelFreePlayCheck();
                } else {
                    freePlayHandler.sendEmptyMessageDelayed(2, 1000);
                }
            }
        }
    }

    private void checkFreePlay() {
        // Polling starts only when the VIP view reports the program as playable.
        if (cnVipView.isPlayable()) {
            freePlayHandler.sendEmptyMessage(freePlayCheckWhat);
        }
    }

    private void cancelFreePlayCheck() {
        // Removes any pending poll, which also stops the self-rescheduling loop in
        // FreePlayHandler.
        freePlayHandler.removeMessages(freePlayCheckWhat);
    }


    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Message 1, scheduled by the overlay code, hides the interaction item and lets a new
            // one be shown.
            case 1:
                interaction_item_info.setVisibility(GONE);
                interactionShowing = false;
                break;
        }
        // Always reports the message as handled.
        return true;
    }

    public void setShowAD(boolean showAD) {
        this.showAD = showAD;
    }
}
