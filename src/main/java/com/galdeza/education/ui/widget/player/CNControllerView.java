/*
 * Player control overlay that lives inside a CNMediaPlayer (its parent view) and swaps between a
 * portrait and a landscape control layout chosen from the program's type. bindProgram picks the
 * layout pair and calls setControllRes, which unbinds, inflates, rebinds and then refreshes the
 * play icon, labels and seek bar; several methods read program without a null check, so
 * bindProgram has to run first. PlaybackHandler drives two timed messages: a progress refresh that
 * reschedules itself near each whole second, and an auto-hide after ten seconds. User actions go
 * to the media player, to helper classes, or out as EventBus events.
 */
package com.galdeza.education.ui.widget.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.b.DownloadHelper;
import com.galdeza.education.dao.Download;
import com.galdeza.education.model.MCameras;
import com.galdeza.education.model.MVodDetail;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.SeriesItem;
import com.galdeza.education.model.VideoPath;
import com.galdeza.education.model.eventbus.EventOpenGiftFragment;
import com.galdeza.education.model.eventbus.EventOpenRelatedFragment;
import com.galdeza.education.model.eventbus.EventOpenSeriesFragment;
import com.galdeza.education.model.eventbus.EventScreenLandscape;
import com.galdeza.education.model.eventbus.EventShowInput;
import com.galdeza.education.ui.PlayerActivity;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;
import com.galdeza.education.ui.adapter.recycler.item.FeaturedProgramItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramGroupItem;
import com.galdeza.education.ui.adapter.recycler.item.VodListItem;
import com.galdeza.education.ui.widget.popup.BasePopup;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DateUtils;
import com.galdeza.education.util.FavoriteHelper;
import com.galdeza.education.util.RefreshCallback;
import com.galdeza.education.util.ShareHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller用于控制播放
 */
public class CNControllerView extends RelativeLayout implements DownloadHelper.DownloadInsertCallback, RefreshCallback {

    @Bind(R.id.resolution)
    protected Button mResoltionBtn;

    @Bind(R.id.videos)
    protected Button mVideosBtn;

    @Bind(R.id.barrage)
    protected SwitchCompat mBarrage;

    @Bind(R.id.edit_message)
    protected ImageButton edit_message;
    @Bind(R.id.topic)
    protected ImageButton vTopic;


    @Bind(R.id.related)
    protected Button vRelated;     //相关节目列表按钮

    @Bind(R.id.series)
    protected Button vSeries;     //系列按钮

    /**
     * A null list means no layout has been bound yet; setControllRes relies on this to tell the
     * first inflation from a later one.
     */
    @Bind({R.id.top_layout, R.id.bottom_layout, R.id.right_layout})
    protected List<View> mViewGroups;


    @Bind(R.id.title)
    protected TextView title;

    @Bind(R.id.play)
    protected ImageButton btn_play;

    @Bind(R.id.favorite)
    protected ImageButton favorite;

    @Bind(R.id.download)
    protected ImageButton download;

    @Bind(R.id.video_progressbar)
    protected SeekBar mSeekBar;

    @Bind(R.id.current_time)
    protected TextView current_time;

    @Bind(R.id.duration_time)
    protected TextView duration_time;


    //CONSTANT
    public final static int[]  programLayouts = new int[]{R.layout.cnplayer_controller_program_vertical, R.layout.cnplayer_controller_program_horizontal};
    /**
     * Each pair holds the portrait layout at index 0 and the landscape layout at index 1, matching
     * the choice in setControllRes; the local-video pair uses the vertical layout in both slots.
     */
    public final static int[]  liveLayouts    = new int[]{R.layout.cnplayer_controller_live_vertical, R.layout.cnplayer_controller_live_horizontal};
    public final static int[]  newsLayouts    = new int[]{R.layout.cnplayer_controller_news_vertical, R.layout.cnplayer_controller_news_horizontal};
    public final static int[]  localVideoLayouts = new int[]{R.layout.cnplayer_controller_local_video_vertical, R.layout.cnplayer_controller_local_video_vertical};
    /**
     * Stays null until bindProgram matches a known type; while it is null, setControllRes does
     * nothing.
     */
    private int[]              controlLayouts;

    //Data
    Program   program; //需要展示的节目
    /**
     * Null hides the barrage switch and the message button; a non-null value shows them and is
     * sent along in the event posted by showEditText.
     */
    protected EventShowInput.MsgType inputMsgType;
    /**
     * Playback position and duration in milliseconds, read from the video view or moved by seekBy.
     */
    private int position;
    private int duration;
    private int secondaryProgress;
    private boolean fullscreen = false;
    private List<Program> relatedPrograms = new ArrayList<>();  //相关点播节目
    private List<SeriesItem> seriesItems = new ArrayList<>();   //点播系列

    /**
     * Millisecond position of the last committed seek, with 0 meaning none is pending; while it is
     * nonzero, updateSeekBar holds the bar there until the video view reports that the seek is
     * complete.
     */
    private long lastSeekTime = 0;   // ms
    private String resolutionTag = "";
    /**
     * An empty camera label hides the camera button in refreshUi.
     */
    private String videosTag     = "";
    /**
     * When true, scheduleHide posts no auto-hide, so the controls stay up until they are hidden
     * explicitly.
     */
    private boolean keepVisible = false;
    private boolean favorited = false;  // 收藏
    /**
     * Set to checkedId - 1 on every camera popup selection. bindProgram keeps it only when
     * hasChangeVideoPathTagList is true, otherwise it resets it to 0.
     */
    private int cameraIndex = 0;      // 选中机位下标
    /**
     * Created on first use and shared by both popup groups; it tells them apart by comparing
     * against resolutionGroup and videosGroup.
     */
    private SelectionListener selectionListener;


    //Internal
    private LayoutInflater inflater;
    private BasePopup popupManager;
    private PlaybackHandler handler = new PlaybackHandler();
    /**
     * Only the most recently built group of each kind is recognised by the selection listener.
     */
    private RadioGroup resolutionGroup;
    private RadioGroup videosGroup;
    private ProgressListener seekListener = new ProgressListener();


    public CNControllerView(Context context) {
        this(context, null);
    }

    public CNControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No control views exist after construction; they appear only when bindProgram inflates a
     * layout.
     */
    public CNControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        popupManager = new BasePopup(context);
    }


    private CNMediaPlayer getMediaPlayer() {
        // The parent has to be a CNMediaPlayer, or this cast throws.
        return (CNMediaPlayer) getParent();
    }


    /*****************************************
     * 改变控制器布局
     *****************************************/
    private void setControllRes(boolean flag) {
        // flag true selects the portrait layout at index 0, false the landscape layout at index 1.
        if (controlLayouts != null) {
            // Defaults to true, so the first inflation starts the hide timer instead of hiding the
            // controls.
            boolean controlsWereVisible = true; //改变布局之前的控制器相关view的状态
            if (mViewGroups != null) {
                // The visibility is read before the old views are removed, so the new layout keeps
                // the shown or hidden state.
                controlsWereVisible = hasVisibleControls();
                // Remove any previous controls.
                ButterKnife.unbind(this);
                removeAllViews();
            }

            // Passing this as the root attaches the inflated layout directly as this view's
            // children.
            inflate(getContext(), controlLayouts[flag ? 0 : 1], this);

            // Rebinding points the fields at the new views; any id missing from the new layout
            // leaves its field null.
            ButterKnife.bind(this);

            //布局后，缺省会开启隐藏计时器
            if (!controlsWereVisible) {
                setControlsVisible(false);
            } else {
                scheduleHide();
            }
            if (mSeekBar != null) {
                // The SeekBar is a new instance after each inflation, so the listener has to be
                // attached again.
                mSeekBar.setOnSeekBarChangeListener(seekListener);
            }
            // These calls read program and the player, which is why bindProgram sets program
            // before calling here.
            syncPlayButton();
            refreshUi();
            updateSeekBar();
        }

    }

    //弹出上层浮动Poupwindow
    private void swapPopupAnchor(View view, View group) {
        popupManager.setContentView(group);
        popupManager.showAbove(view);
    }


    /*****************************************
     * PlayButton
     *****************************************/
    /**
     * 1、显示播放
     * 2、显示暂停
     */
    protected void syncPlayButton() {
        // Reads the video view's playing state directly, so the icon is correct even after
        // playback was changed elsewhere.
        setPlayIcon(getMediaPlayer().mVideoView.isPlaying());
    }


    /**
     * 改变按钮资源
     *
     * @param flag true-暂停 false-播放
     */
    protected void setPlayIcon(boolean flag) {
        // Without any children (no layout inflated) or without a play button in this layout, there
        // is nothing to update.
        if (getChildCount() == 0 || btn_play == null) {
            return;
        }
        // A true flag means playing, so the button offers pause.
        btn_play.setImageResource(flag ? R.drawable.video_pause : R.drawable.video_play);
    }


    /**************************
     * 更新UI
     **************************/
    protected void refreshUi() {

        if (title != null) {
            title.setText(program.getTitle());
        }

        /***
         * 分辨率按钮
         */
        if (mResoltionBtn != null) {
            mResoltionBtn.setText(resolutionTag);
        }

        /**
         *  是否已收藏
         */
        loadFavoriteState(AccountSession.getInstance(getContext()).getProfile().getUid());

        /***
         * 机位按钮
         */
        if (mVideosBtn != null) {
            // An empty tag hides the camera button; a non-empty tag only sets its text.
            if (DateUtils.isEmpty(videosTag)) {
                mVideosBtn.setVisibility(View.GONE);
            } else {
                mVideosBtn.setText(videosTag);
            }
        }
        /**
         * 依赖系列节目列表是否显示系列按钮
         */

        if (vSeries != null) {
            vSeries.setVisibility(seriesItems.size() > 0 ? View.VISIBLE : View.GONE);
        }

        /**
         * 依赖相关节目列表是否显示相关按钮
         */
        if (vRelated != null) {
            // The related button shows only when there are related programs and no series items,
            // so a series list takes precedence over related programs.
            vRelated.setVisibility((relatedPrograms.size() > 0 && seriesItems.size() == 0) ? View.VISIBLE : View.GONE);
        }

        /**
         *  有roomId且类型不为program时显示
         */
        if (vTopic != null) {
            vTopic.setVisibility(!DateUtils.isEmpty(program.getRoomId()) && !program.getType().equals("program") ? View.VISIBLE : View.GONE);
        }

        // Applies the barrage controls on every refresh, because a new layout brings new switch
        // and message-button views.
        updateBarrageVisibility();
    }


    /**************************
     * 设置系列
     **************************/
    public void setSeriesList(List<SeriesItem> seriesItems) {

        // A null list becomes an empty one, so the size checks in refreshUi and setRelatedList
        // never see null.
        this.seriesItems = seriesItems == null ? new ArrayList<SeriesItem>() : seriesItems;
        if (vSeries != null) {
            vSeries.setVisibility(this.seriesItems.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**************************
     * 设置相关节目列表
     **************************/
    public void setRelatedList(RecyclerItem relatedItem) {
        // A null item maps to -1, which matches no case, so relatedPrograms keeps its previous
        // list.
        int type = relatedItem == null ? -1 : relatedItem.getType();
        switch (type) {
            // Each case casts the item to the class that goes with its type code and takes its
            // program list.
            case 24:
                relatedPrograms = ((ProgramGroupItem) relatedItem).getPrograms();
                break;
            case 29:
                relatedPrograms = ((FeaturedProgramItem) relatedItem).getPrograms();
                break;
            case 25:
                // A vod list is converted to programs one by one, keeping the original order.
                List<Program> list = new ArrayList<>();
                List<MVodDetail> vodDetails = ((VodListItem) relatedItem).getVods();
                for (MVodDetail vodDetail : vodDetails) {
                    list.add(vodDetail.toProgram());
                }
                this.relatedPrograms = list;
                break;
        }

        //是否显示按钮
        if (vRelated != null) {
            vRelated.setVisibility((relatedPrograms.size() > 0 && seriesItems.size() == 0) ? View.VISIBLE : View.GONE);
        }

    }

    /**************************
     * 设置全屏状态
     **************************/
    protected void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }


    /**************************
     *  绑定节目
     **************************/
    protected void bindProgram(final Program program, boolean hasChangeVideoPathTagList) {
        // Clears any seek hold left over from the previous program.
        lastSeekTime = 0;
        this.program = program;
        // cameraIndex is kept only when hasChangeVideoPathTagList is true. For example, with
        // cameras A and B and cameraIndex 1, true labels the button B and false resets the index
        // and labels it A; no cameras gives an empty label.
        this.videosTag = CommonUtils.isEmpty(program.getCameras()) ? "" : program.getCameras().get(cameraIndex = hasChangeVideoPathTagList ? cameraIndex : 0).getCamName();
        if (program.getVideoPath() != null) {
            // Without a video path the resolution label keeps its previous value.
            this.resolutionTag = VideoPath.getTag(getMediaPlayer().definition);
        }

        // The orientation comes from the activity's requested orientation, so the context must be
        // an Activity.
        final boolean isPortraitOrientation = ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        final String type = program.getType();
        // The fullscreen "program" case is checked first so it gets the news layouts rather than
        // the program layouts; an unmatched type leaves controlLayouts as it was.
        if ("program".equals(type) && fullscreen) { //新闻全屏播放
            controlLayouts = newsLayouts;
        } else if ("program".equals(type) || "series".equals(type)) { //点播(包括系列)
            controlLayouts = programLayouts;
        } else if ("live".equals(type) || "freeview".equals(type)) {   //直播
            controlLayouts = liveLayouts;
        } else if (AppConstants.LOCAL_VIDEO_TYPE.equals(type)) {
            controlLayouts = localVideoLayouts;
        }

        setControllRes(isPortraitOrientation);
    }


    public void setInputMsgType(EventShowInput.MsgType inputMsgType) {
        this.inputMsgType = inputMsgType;
        // Applies the new state at once, so a bound layout shows or hides the barrage controls
        // immediately.
        updateBarrageVisibility();
    }

    private void updateBarrageVisibility() {
        if (inputMsgType == null) {
            if (mBarrage != null) {
                mBarrage.setVisibility(GONE);
            }
            if (edit_message != null) {
                edit_message.setVisibility(GONE);
            }
        } else {
            if (mBarrage != null) {
                mBarrage.setVisibility(VISIBLE);
            }
            // When input is enabled, the message button's visibility and the switch state are left
            // to BarrageHelper.
            BarrageHelper.applyBarrageState(getContext(),mBarrage,edit_message);
        }
    }

    public boolean isInputEnabled() {
        return inputMsgType != null;
    }

    /**************************
     * 下载回调
     **************************/
    @Override
    public void onInserted() {
        // Callback after a download record is inserted; refreshes the icon only when this layout
        // has a download button.
        if (download != null) {
            updateDownloadIcon();
        }
    }


    /**************************
     * seek
     **************************/
    protected String seekBy(int seekTime, boolean commit) {
        // seekTime is in seconds; commit true commits the drag. Returns an empty label when
        // nothing is bound, the program is live, or no layout exists.
        String text = "";
        // Live programs have no seekable position, and without a layout there is no bar to move.
        if (program == null || program.isLive() || mViewGroups == null) {
            return text;
        }

        if (commit) {
            // The position is floored at 1 ms because lastSeekTime 0 means no seek is pending, and
            // updateSeekBar skips a zero position.
            position = Math.max(1, position);

            getMediaPlayer().seekTo(position);
            lastSeekTime = position;

            // Restarts the refresh loop right away, but only when the controls are showing.
            if (hasVisibleControls()) {
                handler.sendEmptyMessage(REFRESH_PROGRESS);
            }

        } else {
            // Stops the periodic reads while dragging, so they do not overwrite the dragged
            // position.
            handler.removeMessages(REFRESH_PROGRESS); //停止进度刷新

            // seekTime is converted to ms and the result is clamped between 0 and duration. For
            // example, position 30000 with seekTime -45 clamps to 0, and with duration 120000 a
            // seekTime of 100 clamps to 120000.
            position = CommonUtils.clamp(position + seekTime * 1000, 0, duration);

            updateTimeLabels(position, duration); //更新seek时的时间显示

            mSeekBar.setProgress(position);
        }

        //显示调节的时间
        text = CommonUtils.formatDuration(position / 1000);

        return text;
    }

    /**************************
     * SeekBar
     **************************/
    protected void readPlayerPosition() {
        // Reads both values from the video view as milliseconds and narrows them to int.
        position = (int) getMediaPlayer().mVideoView.getCurrentPosition();
        duration = (int) getMediaPlayer().mVideoView.getDuration();
        updateSeekBar();
    }

    private void updateSeekBar() {
        // For live programs the current-time label shows the live text, and the bar is left alone.
        if (program.isLive()) {
            if (current_time != null) {
                current_time.setText("直播中");
            }
            return;
        }

        // Skips the update until both values are known and the layout has a bar.
        if (position == 0 || duration == 0 || mSeekBar == null) {
            return;
        }

        // The max is kept equal to the duration, so progress values are plain milliseconds.
        if (mSeekBar.getMax() != duration) {
            mSeekBar.setMax(duration);
        }

        //seek完成前保持显示seek的位置
        if (lastSeekTime != 0) {
            final int playSecond = position / 1000;
            final int lastSeekSecond = (int) (lastSeekTime / 1000);

            int lastSeekPosition = (int) lastSeekTime;
            // Once the seek completes, the hold is released so the next refresh follows the real
            // position.
            if (getMediaPlayer().mVideoView.isSeekComplete()) {
                lastSeekTime = 0;
            } else {
                // Until then the bar stays at the seek target, so it does not jump back to the old
                // position reported mid-seek.
                if (mSeekBar.getProgress() != lastSeekPosition) {
                    mSeekBar.setProgress(lastSeekPosition);
                }
            }

        } else {
            if (mSeekBar.getProgress() != position) {
                mSeekBar.setProgress(position);
            }
        }
    }


    /**
     * Both labels take milliseconds and show whole seconds.
     */
    private void updateTimeLabels(int position, int duration) {
        if (current_time != null) {
            current_time.setText(CommonUtils.formatDuration(position / 1000));
        }
        if (duration_time != null) {
            duration_time.setText(CommonUtils.formatDuration(duration / 1000));
        }
    }

    //更新缓存进度
    protected void updateSecondaryProgress(int percent) {
        if (mSeekBar != null) {
            // The buffered percent applies only to the part of the bar after the current progress.
            // For example, max 100000, progress 40000 and percent 50 give 40000 + 60000 * 50 / 100
            // = 70000.
            secondaryProgress = mSeekBar.getProgress() + (mSeekBar.getMax() - mSeekBar.getProgress()) * percent / 100;
            mSeekBar.setSecondaryProgress(secondaryProgress);
        }
    }


    /**************************
     * 控制器显示与隐藏
     **************************/
    //工具方法:是否有任一控制区view可见
    protected boolean hasVisibleControls() {
        // Returns true if any section is visible, and false when no layout is bound.
        boolean flag = false;
        if (mViewGroups != null) {
            for (View view : mViewGroups) {
                flag = flag | (view.getVisibility() == View.VISIBLE);
            }
        }
        return flag;
    }


    public void hideControls() {
        setControlsVisible(false);
    }

    public void setKeepVisible(boolean keepVisible) {
        this.keepVisible = keepVisible;
        // Also shows the controls; because showing calls scheduleHide, setting false here starts
        // the normal ten-second hide.
        setControlsVisible(true);
    }

    protected void toggleControls() {
        if (mViewGroups == null) {
            return;
        }
        setControlsVisible(!hasVisibleControls());
    }

    protected void scheduleHide() {
        // Any pending hide is removed first, so only one hide timer is ever queued.
        handler.removeMessages(HIDE_CONTROLS);
        if (!keepVisible) {
            handler.sendEmptyMessageDelayed(HIDE_CONTROLS, 10000);
        }
    }

    protected void setControlsVisible(boolean flag) {
        if (mViewGroups == null) {
            return;
        }

        // Compares against "any section visible", so when one section is showing, a call with true
        // does not reshow the hidden ones.
        if (flag != hasVisibleControls()) {
            ButterKnife.apply(mViewGroups, BarrageHelper.VISIBILITY_SETTER, flag ? View.VISIBLE : View.GONE);
        }

        // The refresh loop is stopped in both branches; showing restarts it after 500 ms.
        handler.removeMessages(REFRESH_PROGRESS);

        if (flag) {
            syncPlayButton();
            // Reading the position first means the bar is correct before the first timed refresh.
            readPlayerPosition();

            handler.sendEmptyMessageDelayed(REFRESH_PROGRESS, 500);
            scheduleHide();
        } else {
            // Hiding cancels the pending auto-hide and closes any open popup.
            handler.removeMessages(HIDE_CONTROLS);
            if (popupManager != null) {
                popupManager.dismiss();
            }
        }
    }

    /**************************
     * 重置
     **************************/
    public void resetControls(boolean isPortraitOrientation) {
        // Reinflates for the given orientation and makes the overlay itself visible again.
        setControllRes(isPortraitOrientation);
        setVisibility(View.VISIBLE);

        if (popupManager != null) {
            popupManager.dismiss();
        }
        // The download icon is refreshed only for the landscape layout.
        if (!isPortraitOrientation) { //联动下载按钮
            if (download != null) {
                updateDownloadIcon();
            }
        }
    }


    /**************************
     * 移除未处理的消息
     **************************/
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-rescheduling refresh loop and the hide timer once the view leaves the
        // window.
        handler.removeMessages(REFRESH_PROGRESS);
        handler.removeMessages(HIDE_CONTROLS);
    }

    //按钮回调的调用
    @OnClick(R.id.btn_back)
    protected void onBackPress() {
        ((Activity) getContext()).onBackPressed();
    }


    @OnClick(R.id.play)
    protected void onPlayBtnClick(ImageButton ibButton) {
        // The flag returned by togglePlay goes straight to setPlayIcon, where true shows the pause
        // icon.
        setPlayIcon(getMediaPlayer().togglePlay());
    }


    @OnClick(R.id.share)
    protected void onShareClick(ImageButton imageButton) {
        String docDesc;
        // For live programs the description is PlayerActivity.liveDescription when it is
        // non-empty, otherwise the doc description; for other programs it is the title.
        docDesc = program.isLive() ? !TextUtils.isEmpty(PlayerActivity.liveDescription) ? PlayerActivity.liveDescription : program.getDocDescription() : program.getTitle();
        // The title argument is the program title when live, and the CMS channel name otherwise.
        ShareHelper.showWidgetFull(((Activity) getContext()), R.id.player_detail_layout, 1, program.isLive()? program.getTitle() :program.getCMSChannelName(), docDesc,
                program.getSubTitle(), program.isLive(), program.getImg(), program.getPageUrl(),false, new PlayerActivityCallback(this));
    }

    //下载
    @OnClick(R.id.download)
    protected void onDownloadClick(ImageButton imageButton) {
        // Passing this as the callback makes onInserted refresh the download icon after the record
        // is stored.
        DownloadHelper.startDownloadWithCallback(getContext(), program, this);
    }

    @OnClick(R.id.favorite)
    protected void onFavoriteClick(ImageButton imageButton) {
        int uid = AccountSession.getInstance(imageButton.getContext()).getProfile().getUid();
        FavoriteHelper.toggleFavorite(getContext(), program, uid, this);
    }

    public void refreshFavorite() {
        loadFavoriteState(AccountSession.getInstance(getContext()).getProfile().getUid());
    }

    //收藏
    private void loadFavoriteState(int uid) {
        if (program != null) {
            // Without a bound program there is nothing to query; the result comes back through
            // this view's callback methods.
            FavoriteHelper.queryFavoriteState(getContext(), program.getMediaId(), uid, this);
        }
    }

    @Override
    public void onLoadComplete(boolean isFavorite) {
        // Stores the queried state and repaints the icon from it.
        favorited = isFavorite;
        updateFavoriteIcon();
    }

    @Override
    public void onRefresh() {
        // Flips the icon at once after a toggle, then queries again so the stored state has the
        // final word.
        favorited = !favorited;
        updateFavoriteIcon();
        loadFavoriteState(AccountSession.getInstance(getContext()).getProfile().getUid()); //保证状态同步
    }

    private void updateFavoriteIcon() {
        if (favorite != null) {
            if (favorited) {
                favorite.setBackgroundResource(R.drawable.video_shoucang_focused);
            } else {
                favorite.setBackgroundResource(R.drawable.video_shoucang_default);
            }
        }
    }

    @OnClick(R.id.screen_change)
    protected void onScreenChange() {
        // Only posts the request; the orientation change itself is handled by whoever receives the
        // event.
        EventBus.getDefault().post(new EventScreenLandscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
    }


    @OnClick(R.id.edit_message)
    protected void showEditText() {
        if (edit_message != null) {
            // The event carries inputMsgType so the receiver knows which kind of input to open.
            EventBus.getDefault().post(new EventShowInput(inputMsgType, false));
        }
    }


    //打开礼物层
    @OnClick(R.id.topic)
    protected void showTopic() {
        // The controls are hidden before the gift layer opens so they do not cover it.
        hideControls();
        EventBus.getDefault().post(new EventOpenGiftFragment());   //直播主题
    }

    @OnCheckedChanged(R.id.barrage)
    protected void onBarrageSwitch(SwitchCompat switchCompat) {
        // Lets BarrageHelper bring the message button in line with the switch, then shows or hides
        // danmaku in the player.
        BarrageHelper.syncBarrageSwitch(getContext(), switchCompat, edit_message);
        if (switchCompat.isChecked()) {
            getMediaPlayer().showDanmakuIfEnabled();
        } else {
            getMediaPlayer().hideDanmaku();
        }
    }

    @OnClick(R.id.videos)
    protected void onShowVideos(Button btn) {
        // Radio ids start at 1, so index + 1 checks the button matching the current label; a label
        // not in the list gives id 0, which no button has.
        videosGroup = buildRadioGroup(program.getCammerasTags());
        // The listener is already attached, so this check fires it; the "no change" early returns
        // in SelectionListener keep it from switching anything.
        videosGroup.check(program.getCammerasTags().indexOf(btn.getText()) + 1);
        swapPopupAnchor(btn, videosGroup);
    }


    @OnClick(R.id.resolution)
    protected void onShowResolution(Button btn) {
        resolutionGroup = buildRadioGroup(program.getVideoPath().getTagList());
        // Same id scheme as the camera popup: the current resolution label's index + 1.
        resolutionGroup.check(program.getVideoPath().getTagList().indexOf(btn.getText()) + 1);
        swapPopupAnchor(btn, resolutionGroup);
    }

    @OnClick(R.id.related)
    protected void onShowRelated() {
        hideControls();
        // Hides the controls, then hands the current related list to whichever screen opens the
        // related fragment.
        EventBus.getDefault().post(new EventOpenRelatedFragment(relatedPrograms));

    }

    @OnClick(R.id.series)
    protected void onShowSeries() {
        hideControls();
        // Same as the related list, but for the series items.
        EventBus.getDefault().post(new EventOpenSeriesFragment(seriesItems));
    }


    //构建弹出菜单的单选组
    private RadioGroup buildRadioGroup(List<String> options) {
        // Each button gets id position + 1, so the selection listener can turn an id back into a
        // child index with checkedId - 1.
        RadioGroup radioGroup = (RadioGroup) inflater.inflate(R.layout.popup_radio_group, null);
        int i  = 1;
        for (String tag : options) {
            // Inflating with attachToRoot false applies the group's layout params without adding
            // the button, which addView then does.
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.popup_radio_btn, radioGroup, false);
            radioButton.setId(i++);
            radioButton.setText(tag);
            radioGroup.addView(radioButton);
        }
        if (selectionListener == null) {
            selectionListener = new SelectionListener();
        }
        radioGroup.setOnCheckedChangeListener(selectionListener);
        return radioGroup;
    }

    private class SelectionListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // checkedId - 1 turns the id back into a child index; for the camera group the same
            // index is stored in cameraIndex.
            RadioButton radioButton = (RadioButton) group.getChildAt(checkedId - 1);
            // getChildAt returns null for an index outside the group, as with id 0, so that
            // selection is ignored.
            if (radioButton != null && radioButton.getText() != null) {
                String tag = radioButton.getText().toString();
                String img = "";
                // Groups are matched by identity against the latest built instances.
                if (group.equals(resolutionGroup)) { //分辨率组
                    final VideoPath.Definition def = program.getVideoPath().getDefinition(tag);
                    // Choosing the definition that is already playing does nothing and leaves the
                    // popup open.
                    if (getMediaPlayer().definition == def) { //未切换
                        return;
                    }
                    if (mResoltionBtn != null) {
                        mResoltionBtn.setText(resolutionTag = tag); //显示新定义
                    }
                    getMediaPlayer().setVideoDefinition(program.getVideoPath().getDefinition(tag));

                } else if (group.equals(videosGroup)) {//机位组
                    // The index is stored before the "no change" check, so a later bindProgram
                    // with hasChangeVideoPathTagList true keeps this camera.
                    cameraIndex = checkedId - 1;
                    // The camera is found by the tag's position in getCammerasTags.
                    img = program.getCameras().get(program.getCammerasTags().indexOf(tag)).getAdImage();
                    VideoPath videoPath = program.getCameras().get(program.getCammerasTags().indexOf(tag)).getVideoPath();
                    // Compares against the path of the player's current program; picking the same
                    // camera does nothing.
                    if (getMediaPlayer().program.getVideoPath().equals(videoPath)) { //未切换
                        return;
                    }
                    if (mVideosBtn != null) {
                        mVideosBtn.setText(videosTag = tag); //显示新定义
                    }
                    // Switching camera resets the definition to the new path's default, and the
                    // resolution label follows it.
                    getMediaPlayer().definition = videoPath.getDefaultDefinition();
                    if (mResoltionBtn != null) {
                        mResoltionBtn.setText(resolutionTag = VideoPath.getTag(getMediaPlayer().definition)); //显示新定义
                    }
                    getMediaPlayer().setVideoPath(videoPath);
                }
               // img is set only on camera switches, so a resolution change never shows an ad
               // image.
               if(!TextUtils.isEmpty(img)){
                   getMediaPlayer().showAdImage(img);   //播放广告画面
               }
                // The popup closes only after an actual switch.
                popupManager.dismiss(); //隐藏菜单
            }
        }
    }


    private void updateDownloadIcon() {
        // Series episodes use the title plus seriesIndex + 1 as the lookup key, so title "X" with
        // index 0 queries "X1".
        final String title = "series".equals(program.getType()) ? program.getTitle() + (program.getSeriesIndex() + 1) : program.getTitle();
        List<Download> listDownload = DownloadHelper.queryByTitle(getContext(), title);
        // A focused icon means at least one download with that title exists.
        download.setBackgroundResource(listDownload != null && listDownload.size() > 0 ? R.drawable.video_download_focused : R.drawable.video_download_default);
    }

    //Progress监听器
    private class ProgressListener
            implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            //更新时间
            updateTimeLabels(progress, duration);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            updateTimeLabels(seekBar.getProgress(), duration);
            // While the user drags, the timed refresh and the auto-hide are both suspended.
            handler.removeMessages(REFRESH_PROGRESS);   //停止进度刷新
            handler.removeMessages(HIDE_CONTROLS);   //取消自动隐藏
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            //seek到指定的位置
            long position = Math.max(1, seekBar.getProgress());
            updateTimeLabels((int) position, duration);

            getMediaPlayer().seekTo(position);
            lastSeekTime = position;
            // Refresh and auto-hide restart only when the controls are still showing.
            if (hasVisibleControls()) {
                handler.sendEmptyMessage(REFRESH_PROGRESS);
                scheduleHide();
            }
        }
    }

    /**
     * What codes for the two messages PlaybackHandler handles.
     */
    private static final int REFRESH_PROGRESS = 10;
    private static final int HIDE_CONTROLS = 11;
    //播放Handler
    private class PlaybackHandler
            extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_PROGRESS:
                    //非直播时定时刷新播放进度
                    if (!program.isLive()) {
                        // While the player has a seek pending, the position is not read again, so
                        // the bar is not moved by a stale value.
                        if (getMediaPlayer().seekPending) {
                            removeMessages(REFRESH_PROGRESS);
                            // The delay lands on the next whole second of playback; at position
                            // 12300 it is 1000 - 300 = 700 ms.
                            sendEmptyMessageDelayed(REFRESH_PROGRESS, 1000
                                    - position % 1000);
                            break;
                        }
                        readPlayerPosition();
                        removeMessages(REFRESH_PROGRESS);
                        sendEmptyMessageDelayed(REFRESH_PROGRESS, 1000
                                - position % 1000);
                    }
                    // For live programs no new message is posted, so the refresh loop ends.
                    break;
                case HIDE_CONTROLS:
                    // The hide timer posted by scheduleHide ends here.
                    hideControls();
                    break;
            }
        }
    }


}
