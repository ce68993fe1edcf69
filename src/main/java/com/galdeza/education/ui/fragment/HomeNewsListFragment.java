/*
 * Shows a paged list of channel programs with one inline video player that is laid out over a list
 * row, shown as a small floating video, or stretched to full screen in landscape. loadData asks
 * for a page at nextCursor, and onDataReceived either rebuilds the list (first page, with a header
 * entry at position 0) or appends to it, then advances the cursor. A play tap records playingIndex
 * and requests play details for the item's media id. applyVideoLayout, setSmallVideoVisible and
 * resetVideoState share the smallMode, smallVideoVisible, hasActiveVideo and origin-bound fields,
 * while resetPlayerLayout switches between enterVideoMode and exitVideoMode and posts EventBus
 * events for the hosting screen.
 */
package com.galdeza.education.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.ChannelNewsProgram;
import com.galdeza.education.model.NewsChannelPage;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.SearchChannelItem;
import com.galdeza.education.model.eventbus.EventHomeChangeScreen;
import com.galdeza.education.model.eventbus.EventHomeCloseVideo;
import com.galdeza.education.model.eventbus.EventHomePagerChange;
import com.galdeza.education.model.eventbus.EventHomeViewPagerScroll;
import com.galdeza.education.model.eventbus.EventVideoShowed;
import com.galdeza.education.ui.SearchActivity;
import com.galdeza.education.ui.adapter.VideoListAdapter;
import com.galdeza.education.ui.base.BaseLoadPlayerFragment;
import com.galdeza.education.ui.view.SmallVideoImageView;
import com.galdeza.education.ui.view.VideoListRecyclerView;
import com.galdeza.education.ui.view.VideoParentLayout;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.RefreshScrollListener;
import com.galdeza.education.util.ActivityLauncher;
import com.galdeza.education.util.ShareHelper;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.AppConstants;

import java.util.ArrayList;
import java.util.List;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import de.greenrobot.event.EventBus;

public class HomeNewsListFragment extends BaseLoadPlayerFragment<NewsChannelPage> implements VideoListAdapter.OnVideoListListener,
        SmallVideoImageView.OnImageClickListener, VideoListRecyclerView.OnTouchUpListener,
        VideoParentLayout.OnCloseSmallVideoListener, RefreshScrollListener.ScrollCallback {

    /**
     * Cursor value of the first page: a response with this cursor replaces the list, a larger one
     * appends, and onLoadMore only loads when nextCursor is above it.
     */
    private final int defaultCursor = 1;
    /**
     * Delay in milliseconds for message 1, which setSmallVideoVisible posts to hideHandler each
     * time it shows the small video.
     */
    private final int hideDelay = 5000;

    /**
     * Both start as empty strings and are replaced from the "cid" and "title" arguments in
     * initViews; Bundle.getString gives null when a key is missing, so they can become null.
     */
    String channelId = "", channelTitle = "";

    @Bind(R.id.list) VideoListRecyclerView listView;
    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.video_parent_layout) VideoParentLayout videoParentLayout;
    @Bind(R.id.video_layout) RelativeLayout videoLayout;
    @Bind(R.id.small_video_surface_layout) LinearLayout smallVideoSurfaceLayout;
    @Bind(R.id.closeSmallVideo) ImageView closeSmallVideo;

    private VideoListAdapter videoAdapter;
    private RefreshScrollListener scrollHelper;
    private List<ChannelNewsProgram> programs;

    @Bind(R.id.scrollToCurrent) SmallVideoImageView scrollToCurrent;
    @Bind(R.id.play_pause) SmallVideoImageView playPause;

    @Bind(R.id.search_layout) LinearLayout searchLayout;
    @Bind(R.id.classification_layout) LinearLayout classification_layout;
    @Bind(R.id.search_text) TextView search_text;
    private ObjectAnimator translationAnimator;

    /**
     * nextCursor is the page requested next; playingIndex is the adapter position of the row being
     * played, with -1 meaning none.
     */
    private int nextCursor = defaultCursor, playingIndex = -1;
    /**
     * Read by onTouchDownIntercept and flipped by onSmallVideoClick; applyVideoLayout sets it when
     * the player first enters small mode.
     */
    boolean smallVideoVisible = false;

    /**
     * True while the video is laid out through {@link #layoutHeader}, false after {@link #animateHeader}.
     */
    private boolean smallMode = false;

    /**
     * Whether a video was started from the list and has not been reset since.
     */
    private boolean hasActiveVideo = false;

    /**
     * Handler for automatically hiding the small video screen
     */
    private Handler hideHandler = new HomeNewsHandler(this);

    /**
     * Last bounds passed to applyVideoLayout; exitVideoMode restores videoParentLayout to them
     * when leaving landscape, and they stay 0 if no layout has happened yet.
     */
    private float originX, originY;
    private int originWidth, originHeight;

    /**
     * The "cid" and "title" keys written here are the ones initViews reads back.
     */
    public static HomeNewsListFragment newInstance(String id, String title) {
        HomeNewsListFragment fragment = new HomeNewsListFragment();
        Bundle args = new Bundle();
        args.putString("cid", id);
        args.putString("title", title);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * programs and videoAdapter are only created when null, so they survive a recreated view,
     * while scrollHelper is rebuilt each time and removed again in onDestroyView.
     */
    private void initViews() {
        if (getArguments() != null) {
            channelId = getArguments().getString("cid");
        }
        if (getArguments() != null) {
            channelTitle = getArguments().getString("title");
        }
        if (programs == null) {
            programs = new ArrayList<>();
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.setPortraitMode();
            mMediaPlayer.setShowAD(false);
        }
        // The search bar starts 50dp above its place. onScrollTowardTop slides it down into view.
        searchLayout.setY(-CommonUtils.dip2px(getActivity(),50f));

        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (videoAdapter == null) {
            videoAdapter = new VideoListAdapter(getActivity());
        }
        listView.setAdapter(videoAdapter);
        // The scroll listener gets this fragment as its callback and the refresh layout, and is
        // registered on the list just below.
        scrollHelper = new RefreshScrollListener(getActivity(), this, swipeRefreshLayout);
        listView.addOnScrollListener(scrollHelper);
        listView.setTouchUpListener(this);
        videoAdapter.setListener(this);
        scrollToCurrent.setOnImageClick(this);
        playPause.setOnImageClick(this);
        videoParentLayout.setOnCloseSmallVideoListener(this);
    }

    @Override
    protected void loadData() {
        showLoadingState();
        // Requests 15 items from nextCursor for the current channel, passing this fragment as the
        // callback.
        ApiClient.getNewsApi(getActivity()).getChannelNews(channelId, nextCursor, 15, AppConstants.appKey, this);
    }

    @Override
    protected void onDataReceived(NewsChannelPage data) {
        hideEmptyView();
        // The category row is emptied before it is refilled, so repeated responses do not pile up
        // duplicate buttons.
        if (classification_layout != null) {
            final boolean isSearchCategoryList = data.isSearchCategoryList();
            classification_layout.setVisibility(isSearchCategoryList ? View.VISIBLE : View.GONE);
            classification_layout.removeAllViews();
            if (isSearchCategoryList) {
                for (SearchChannelItem searchChannelItem : data.getSearchColumn()) {
                    TextView classification_text = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.view_search_channel_item, classification_layout, false);
                    classification_text.setText(searchChannelItem.getName());
                    classification_text.setTag(searchChannelItem);
                    classification_text.setOnClickListener(new HomeNewsItemClickListener(this));
                    classification_layout.addView(classification_text);
                }
            }
        }
        if (search_text != null) {
            search_text.setText(data.getPlaceHolder() != null ? data.getPlaceHolder() : "");
        }
        // On the first page the list is rebuilt with a ChannelNewsProgram header at position 0, so
        // adapter positions are one ahead of data.getPrograms(); a page of 15 programs gives 16
        // items.
        if (nextCursor == defaultCursor) {
            programs.clear();
            programs.add(new ChannelNewsProgram(data.getSearchColumn(), channelId, data.getPlaceHolder(),channelTitle));
            programs.addAll(data.getPrograms());
            videoAdapter.replaceItems(programs);
        } else {
            // Reached only when nextCursor is not 1, so the first check catches 0 or negative
            // cursors; containsAll drops a page already in the list, and it is also true for an
            // empty page, in which case nextCursor is left unchanged.
            if (nextCursor <= defaultCursor || programs.containsAll(data.getPrograms())) {
                return;
            }
            programs.addAll(data.getPrograms());
            videoAdapter.replaceItems(programs);
        }

        // A next cursor of 1 or less from the server stops onLoadMore from loading further pages.
        nextCursor = data.getNext_cursor();
    }

    @Override
    public void onRefresh() {
        // The video is cleared and the cursor set back to 1 before the base refresh, so the next
        // page received is treated as the first and replaces the list.
        resetVideoState();
        nextCursor = defaultCursor;
        super.onRefresh();
    }

    @Override
    protected void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The surface and close button only appear while smallMode is set. Each show removes any
     * pending message 1 and posts a new one, so there is at most one pending hide and its delay
     * restarts.
     */
    void setSmallVideoVisible(boolean visible) {
        // The flag is stored even when the views stay hidden because smallMode is false, and a
        // later applyVideoLayout uses it to show them.
        smallVideoVisible = visible;

        if (visible) {
            smallVideoSurfaceLayout.setVisibility(smallMode ? View.VISIBLE : View.GONE);
            closeSmallVideo.setVisibility(smallMode ? View.VISIBLE : View.GONE);
            hideHandler.removeMessages(1);
            hideHandler.sendEmptyMessageDelayed(1, hideDelay);
        } else {
            smallVideoSurfaceLayout.setVisibility(View.GONE);
            closeSmallVideo.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        if (listView != null) {
            // Pairs with the addOnScrollListener call in initViews.
            listView.removeOnScrollListener(scrollHelper);
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @OnClick(R.id.closeSmallVideo)
    void closeSmallVideoClick() {
        onSmallVideoDismiss();
    }

    @Override
    public void onPlayClick(int position) {
        if (position == playingIndex) {
            // this position is already playing
            return;
        }

        // The player container and video view are hidden before the new request, so the previous
        // video is not left showing over the newly chosen row.
        videoParentLayout.setVisibility(View.GONE);
        if(mMediaPlayer != null){
            mMediaPlayer.mVideoView.setVisibility(View.GONE);
        }
        // position counts the header entry at 0, matching how onDataReceived fills the adapter.
        Program item = videoAdapter.getItem(position);
        playingIndex = position;
        hasActiveVideo = true;
        scrollHelper.updateScrollPosition(listView, position);
        requestPlayUrl(item.getMediaId());
    }

    /**
     * Issue a request to the API to play a specific video
     *
     * @param media the media id
     */
    private void requestPlayUrl(String media) {
        // The detail request takes the first two and last two characters of the media id along
        // with the full id; for "ab1234cd" that is "ab" and "cd". An id shorter than two
        // characters makes substring throw.
        ApiClient.getVodApi().fetchDetail(media.substring(0, 2), media.substring(media.length() - 2), media, AppConstants.appKey,
                new VodDetailCallback(HomeNewsListFragment.this));
    }


    @Override
    public void onShareClick(int position) {
        Program item = videoAdapter.getItem(position);
        // Shares with the channel title plus the item's title, subtitle, live flag, image and page
        // URL, and a listener that keeps the item.
        ShareHelper.showWidgetFull(getActivity(), R.id.player_detail_layout, 1, channelTitle, item.getTitle(), item.getSubTitle(), item.isLive(), item.getImg(), item.getPageUrl(), false, new ShareProgramListener(this, item));
    }

    @Override public void onTitleClick(int position) {
        ActivityLauncher.startProgram(getActivity(), videoAdapter.getItem(position));
    }

    @Override
    public void onLoadMore() {
        // Nothing is loaded while the cursor is still 1, which covers both the time before the
        // first response and a server cursor at or below 1.
        if (nextCursor > defaultCursor) {
            loadData();
        }
    }

    @Override
    public void layoutHeader(int width, int height, float x, float y) {
        // Stops the player helper before the small-mode layout; animateHeader starts it again for
        // the in-list layout.
        if (playerHelper != null) {
            playerHelper.stop();
        }
        applyVideoLayout(true, width, height, x, y);
    }

    @Override
    public void animateHeader(int width, int height, float x, float y) {
        playerHelper.start();
        applyVideoLayout(false, width, height, x, y);
    }

    @Override
    public boolean isHeaderVisible() {
        // True from a play tap in onPlayClick until resetVideoState clears it.
        return hasActiveVideo;
    }

    @Override
    public void onReachTop() {
        // Puts the search bar back 50dp above its place, the same start position initViews sets.
        searchLayout.setVisibility(View.GONE);
        searchLayout.setY(-CommonUtils.dip2px(getActivity(),50f));
    }

    @Override
    public void onScrollTowardTop() {
        searchLayout.setVisibility(View.VISIBLE);
        // Slides the bar from one bar height above into place; onScrollTowardEnd runs the reverse,
        // leaving the bar visible but moved off the top.
        animateTranslationY(searchLayout, -searchLayout.getHeight(), 0);
    }

    @Override
    public void onScrollTowardEnd() {
        searchLayout.setVisibility(View.VISIBLE);
        animateTranslationY(searchLayout, 0, -searchLayout.getHeight());
    }

    private void animateTranslationY(View target, int start, int end) {
        // The running animation is cancelled first so two animators never drive translationY at
        // once; only the latest one is kept.
        if (translationAnimator != null) {
            translationAnimator.cancel();
        }

        translationAnimator = ObjectAnimator.ofFloat(target, "translationY", start, end);
        translationAnimator.setDuration(200).start();
    }

    @OnClick(R.id.search_btn)
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                Intent it = new Intent(getActivity(), SearchActivity.class);
                // The placeholder text travels to SearchActivity under the "placeHolder" extra.
                it.putExtra("placeHolder", data.getPlaceHolder());
                startActivity(it);
                break;
        }
    }

    /**
     * Records the bounds for exitVideoMode. Switching smallMode from false to true marks the
     * small video visible. setSmallVideoVisible at this point still sees the previous smallMode
     * value, because the field is assigned afterwards.
     */
    private void applyVideoLayout(boolean smallMode, int width, int height, float x, float y) {
        originX = x;
        originY = y;
        originWidth = width;
        originHeight = height;
        setViewBounds(videoParentLayout, x, y, width, height);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A change of smallMode from false to true forces the small video visible; on that first
        // call setSmallVideoVisible still reads smallMode as false, so it hides the views but
        // posts the hide message, and the next small-mode layout shows them.
        if (smallMode && !this.smallMode) {
            this.smallVideoVisible = true;
        }

        if (this.smallVideoVisible) {
            setSmallVideoVisible(true);
        }

        this.smallMode = smallMode;

        if(mMediaPlayer != null){
            mMediaPlayer.setImageBackVisibility(false);
        }

        // Small mode hides the player controller and zeroes the margins; in-list mode leaves small
        // mode and sets smallVideoVisible back to false.
        if (smallMode) {
            if(mMediaPlayer != null){
                mMediaPlayer.hideController();
            }
            layoutParams.topMargin = layoutParams.rightMargin = CommonUtils.dip2px(getActivity(),0f);
        } else {
            if(mMediaPlayer != null){
                mMediaPlayer.exitSmallMode();
            }
            setSmallVideoVisible(false);
        }
        videoLayout.setLayoutParams(layoutParams);
        // The swipe setting receives both the mode and the horizontal position just applied.
        videoParentLayout.setSwipeConfig(smallMode, x);
    }

    /**
     * Manually set the bounds of a view by assigning absolute values to the left, top, width, and
     * height. Also ensures that the video player will expand to the correct height
     */
    private void setViewBounds(View view, float x, float y, int width, int height) {
        // The layout params carry the size and setX/setY place the view absolutely; enterVideoMode
        // passes MATCH_PARENT (-1) for both sizes, which also makes the player height -1, filling
        // its parent.
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        view.setX(x);
        view.setY(y);
        if(mMediaPlayer != null){
            mMediaPlayer.getLayoutParams().height = height;
            mMediaPlayer.setLayoutParams(mMediaPlayer.getLayoutParams());
        }
    }

    @Override
    public void onImageClick(View view) {
        switch (view.getId()) {
            case R.id.scrollToCurrent:
                // Scrolls the list back to the row of the playing video.
                listView.scrollToPosition(playingIndex);
                break;
            case R.id.play_pause:
                // The pause icon is shown only when a player exists and togglePlay returns true;
                // any other case shows the play icon.
                if(mMediaPlayer != null && mMediaPlayer.togglePlay()) {
                    playPause.setImageResource(R.drawable.small_video_pause);
                }else{
                    playPause.setImageResource(R.drawable.small_video_play);
                }
                break;
        }
    }

    /**
     * EventBus handler, delivered to methods named onEvent: a pager change stops and hides the
     * video.
     */
    public void onEvent(EventHomePagerChange event) {
        resetVideoState();
    }

    public void onEvent(EventHomeCloseVideo event) {
        resetVideoState();
    }

    public void onEvent(EventVideoShowed event) {
        // The portrait layout is reapplied only while portrait orientation is requested.
        if (requestedOrientation == SCREEN_ORIENTATION_PORTRAIT && mMediaPlayer != null) {
            mMediaPlayer.setPortraitMode();
        }
    }

    @Override
    public void onSmallVideoDismiss() {
        resetVideoState();
    }

    @Override
    public boolean onTouchDownIntercept() {
        // Touch-down is intercepted only in small mode while the small-video controls are hidden.
        return smallMode && !smallVideoVisible;
    }

    @Override
    public void onSmallVideoClick() {
        // Showing the controls this way also restarts the delayed hide in setSmallVideoVisible.
        setSmallVideoVisible(!smallVideoVisible);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops any pending hide message while the fragment is paused.
        hideHandler.removeMessages(1);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (playerHelper != null) {
            playerHelper.stop();
        }
    }

    /**
     * Reset all the video state, and remove any views or layout changes that have been made to
     * support videos
     */
    private void resetVideoState() {
        // playingIndex back to -1 lets the same row be played again through onPlayClick, and
        // hasActiveVideo false makes isHeaderVisible report no video.
        playingIndex = -1;
        hasActiveVideo = false;
        videoParentLayout.setVisibility(View.GONE);
        if(mMediaPlayer != null){
            mMediaPlayer.mVideoView.setVisibility(View.GONE);
            mMediaPlayer.stopPlayback();
        }

        if (playerHelper != null) {
            playerHelper.stop();
        }
    }

    @Override
    public void onTouchUp(boolean isItem) {
        // A tap is passed to the player only when it did not hit a list item, the video layout is
        // being touched, and the player is not in small mode.
        if (!isItem && videoParentLayout.isTouching() && !smallMode) {
            if(mMediaPlayer != null){
                mMediaPlayer.onTap();
            }
        }
    }

    @Override
    public void onOrientationChanged(int orientation) {
        android.support.v4.app.FragmentManager manager = getFragmentManager();
        // Orientation requests are made only when the back stack is empty, so they are ignored
        // while another fragment is stacked on top.
        if (manager != null && manager.getBackStackEntryCount() == 0) {
            requestOrientation(orientation);
        }
    }

    @Override
    protected void updatePlayerHeight(boolean fullScreen) {
        if (mMediaPlayer != null) {
            // Full screen uses landscapeHeight and otherwise portraitHeight, and the player is
            // told about the change after its height is set.
            mMediaPlayer.getLayoutParams().height = fullScreen ? landscapeHeight : portraitHeight;
            mMediaPlayer.setLayoutParams(mMediaPlayer.getLayoutParams());
            mMediaPlayer.onFullscreenChanged(fullScreen);
        }
    }

    @Override
    protected void resetPlayerLayout(PlayerLayoutChangeListener state) {
        super.resetPlayerLayout(state);
        // Portrait restores the list layout; every other requested orientation goes to full-screen
        // video.
        boolean isPortrait = requestedOrientation == SCREEN_ORIENTATION_PORTRAIT;

        if (isPortrait) {
            exitVideoMode();
        } else {
            enterVideoMode();
        }
    }

    /**
     * Hides the list and search bar, turns off pull-to-refresh, stretches the video container over
     * the whole layout and posts events telling the host that full screen is on and pager swiping
     * is off.
     */
    private void enterVideoMode() {
        if (mMediaPlayer != null) {
            mMediaPlayer.exitSmallMode();
            mMediaPlayer.setLandscapeMode();
            mMediaPlayer.setImageBackVisibility(true);
        }
        EventBus.getDefault().post(new EventHomeChangeScreen(true));
        searchLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        swipeRefreshLayout.setEnabled(false);
        setViewBounds(videoParentLayout, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        EventBus.getDefault().post(new EventHomeViewPagerScroll(false));
    }

    private void exitVideoMode() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setPortraitMode();
            mMediaPlayer.setImageBackVisibility(false);
        }
        // Restores the container to the bounds last recorded by applyVideoLayout, then shows the
        // list and search bar again, turns refresh back on and posts the opposite events.
        setViewBounds(videoParentLayout, originX, originY, originWidth, originHeight);
        EventBus.getDefault().post(new EventHomeChangeScreen(false));
        listView.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setEnabled(true);
        EventBus.getDefault().post(new EventHomeViewPagerScroll(true));
    }
}
