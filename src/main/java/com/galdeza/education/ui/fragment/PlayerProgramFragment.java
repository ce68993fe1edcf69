/*
 * Runs the program detail screen under the video player. It fetches a VOD detail by media id and
 * starts playback, then builds the list rows and first comments on a background thread and shows
 * the outcome on the main thread. Comments, or an activity's barrage, are also pushed into the
 * player as floating messages. EventBus events drive episode changes, auto-play of the next video,
 * overlay fragments over the player and sending comments. The order is loadData, then fetchDetail,
 * then onDataReceived, which starts the row loader and the message fetch; most later steps read
 * the detail held in the inherited data field.
 */
package com.galdeza.education.ui.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.BarrageItem;
import com.galdeza.education.model.BarragePage;
import com.galdeza.education.model.Comment;
import com.galdeza.education.model.CommentList;
import com.galdeza.education.model.DetailModules;
import com.galdeza.education.model.MVodDetail;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.SeriesItem;
import com.galdeza.education.model.eventbus.EventBusRefreshPlayerContent;
import com.galdeza.education.model.eventbus.EventOpenRelatedFragment;
import com.galdeza.education.model.eventbus.EventOpenSeriesFragment;
import com.galdeza.education.model.eventbus.EventPlayNextVideo;
import com.galdeza.education.model.eventbus.EventPlayerRetry;
import com.galdeza.education.model.eventbus.EventProcessMessage;
import com.galdeza.education.model.eventbus.EventSelectionSeries;
import com.galdeza.education.model.eventbus.EventSendMessage;
import com.galdeza.education.model.eventbus.EventShowInput;
import com.galdeza.education.ui.adapter.recycler.DetailAdapter;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;
import com.galdeza.education.ui.adapter.recycler.item.FeaturedProgramItem;
import com.galdeza.education.ui.adapter.recycler.item.CommentItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramGroupItem;
import com.galdeza.education.ui.adapter.recycler.item.SeriesGroupItem;
import com.galdeza.education.ui.adapter.recycler.item.TextItem;
import com.galdeza.education.ui.adapter.recycler.item.VodItem;
import com.galdeza.education.ui.adapter.recycler.item.VodListItem;
import com.galdeza.education.ui.base.BaseLoadPlayerFragment;
import com.galdeza.education.ui.base.BasePlayerFragment;
import com.galdeza.education.util.ConnectivityChangeReceiver;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ApiUrlBuilder;
import com.galdeza.education.util.DateUtils;
import com.galdeza.education.util.DesUtils;
import com.galdeza.education.util.PreferenceHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Typed on MVodDetail, so data, the inherited field nearly every method reads, holds the detail of
 * the video now playing.
 */
public class PlayerProgramFragment extends BasePlayerFragment<MVodDetail> {

    /**
     * contentRows is read by position through typeToIndex in buildPlayQueue and updateRelatedList.
     */
    List<RecyclerItem> allRows, headerRows, contentRows;
    @Bind(R.id.recyclerview)
    protected RecyclerView recyclerView;
    @Bind(R.id.other)
    protected SwipeRefreshLayout refreshLayout;
    protected DetailAdapter adapter;
    protected PreferenceHelper prefs;
    @Bind(R.id.input_layout)
    protected View input_layout;
    @Bind(R.id.view_title)
    protected TextView view_title;
    @Bind(R.id.text_comment)
    protected TextView text_comment;
    @Bind(R.id.view_more)
    protected RelativeLayout view_more;
    @Bind(R.id.input)
    protected TextView input;
    @Bind(R.id.loadmore_progress)
    protected ProgressBar load_progress;
    /**
     * Position in playQueue that a next-video event plays; starting at 1 passes over index 0,
     * where buildModuleRows puts the current video for the replay list.
     */
    int relatedIndex = 1;
    /**
     * Comment page to fetch next; loadMoreComments does nothing while it is 1, since page 1 comes
     * from fetchCommentList.
     */
    int pageNum = 1;
    protected ScrollListener scrollListener;
    private String mediaId;
    private String title;
    private int seriesIndex;
    private int firstVisiblePos = 0;
    /**
     * Row position at which the comment input bar appears; 0 keeps the bar hidden (see
     * updateInputVisibility).
     */
    int commentLimit = 0;
    /**
     * Media ids in auto-play order, appended by buildPlayQueue from a single list row.
     */
    List<String> playQueue = new ArrayList<>();
    /**
     * Parallel to listTypeCodes: the module id at index i pairs with code i, so the modules
     * buildModuleRows fills from fetchRecentPrograms, fetchReplayPrograms and fetchRelated map to
     * 24, 29 and 25, the codes buildPlayQueue switches on.
     */
    private List<String> autoPlayTypes = Arrays.asList("benqikandian", "wangqihuikan", "xiangguanshipin");
    private int[] listTypeCodes = {24, 29, 25};
    /**
     * Maps a list type code to that list's row position in contentRows; a missing key means the
     * list has no row.
     */
    Map<Integer, Integer> typeToIndex = new HashMap<>();
    RecyclerItem relatedList = null;
    private VodItem vodItem;
    TextItem footerItem = new TextItem();
    /**
     * commentPageSize is used for pages after the first, and commentFetchSize for the first page
     * in fetchCommentList.
     */
    private int commentPageSize = 20;
    private int commentFetchSize = 20;
    /**
     * One callback instance serves every loadMoreComments request.
     */
    private Callback<CommentList> commentCallback = new CommentListCallback(this);

    /**
     * loadData reads mediaID and title back from these arguments; docID is stored but not read in
     * this class.
     */
    public static PlayerProgramFragment newInstance(String docID, String mediaID, String title) {
        PlayerProgramFragment fragment = new PlayerProgramFragment();
        Bundle extras = new Bundle();
        extras.putString("docID", docID);
        extras.putString("mediaID", mediaID);
        extras.putString("title", title);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_program_player;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The adapter is made here, before the view exists, so onViewCreated can attach it and
        // onResume can refresh its title.
        scrollListener = new ScrollListener();
        prefs = PreferenceHelper.getInstance(getActivity());
        adapter = new PlayerProgramAdapter(this, getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) adapter.refreshPageTitle();


    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // The scroll listener keeps firstVisiblePos current and toggles the input bar.
        recyclerView.addOnScrollListener(scrollListener);
        view_more.setVisibility(View.VISIBLE);
        text_comment.setVisibility(View.VISIBLE);
        // Pull-to-refresh calls onRefresh, which reruns the row loader.
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void loadData() {
        // Arguments are read on each load, and this fragment itself is the callback for the detail
        // result.
        showLoadingState();
        this.mediaId = getStringArg("mediaID");
        this.title = getStringArg("title");
        fetchDetail(mediaId, this);
    }

    public void onEvent(EventPlayerRetry retry) {
        fetchDetail(mediaId, this);
    }

    /**
     * Clears the controller's input type, so no comment input is offered until onDataReceived sets
     * it back for the new detail.
     */
    private void fetchDetail(String mediaId, Callback<MVodDetail> callback) {
        mMediaPlayer.getController().setInputMsgType(null);
        // The request path uses the id's first and last two characters, so "AB1234CD" gives "AB"
        // and "CD"; an id shorter than two characters makes substring throw.
        ApiClient.getVodApi().fetchDetail(mediaId.substring(0, 2),
                mediaId.substring(mediaId.length() - 2), mediaId, AppConstants.appKey, callback);
    }

    @Override
    protected void onDataReceived(MVodDetail vodDetail) {
        // Returns early if the fragment is detached or the status check rejects the detail;
        // nothing plays in that case.
        if (getActivity() == null) return;
        if (!checkProgramStatus(vodDetail.getStatus())) return;

        // For a series, gaps in episode numbers are filled first so the saved index lands on the
        // right slot; then that episode's video and download paths are copied onto data so
        // toProgram plays it.
        if (vodDetail.isSeries()) {
            fillMissingSeries((data).getSeries());
            // The key is per media id and matches the one written in
            // onEvent(EventSelectionSeries).
            seriesIndex = prefs.getInt("TV_Series_" + (data).getMediaId());
            (data).setSeriesIndex(seriesIndex);
            SeriesItem item = (data).getSeries().get(seriesIndex);
            (data).setVideoPath(item.getVideoPath());
            (data).setDownloadPath(item.getDownloadPath());
        }

        playProgram(vodDetail.toProgram());
        mMediaPlayer.getController().setInputMsgType(EventShowInput.MsgType.Comment);

        // The row build runs off the main thread while the floating messages are fetched at the
        // same time through async callbacks.
        loadByAction(LoadAction.LoadData);
        loadBarrageOrComments();
    }

    /**
     * Returning to portrait calls notifyClick on the header row kept by buildSeriesRows; nothing
     * happens before the rows are built.
     */
    @Override
    protected void requestOrientation(int requestedOrientation) {
        super.requestOrientation(requestedOrientation);
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (vodItem != null) {
                vodItem.notifyClick();
            }
        }
    }

    /**
     * Tells PlayerProgramLoader why a load runs; onDataReceived and onRefresh pass LoadData.
     */
    enum LoadAction {
        LoadData, NextVideo, RefreshComment
    }

    void loadByAction(LoadAction action) {
        // The mapping step runs on a fresh thread and its result reaches
        // PlayerProgramCommentsLoaded on the main thread, so blocking work inside the mapper does
        // not stall the UI.
        Observable.just(action)
                .subscribeOn(Schedulers.newThread())
                .map(new PlayerProgramLoader(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlayerProgramCommentsLoaded(this));
    }

    final void loadBarrageOrComments() {
        // Old messages are cleared first so the previous video's messages do not carry over; both
        // branches ask for page 1 with up to 500 entries, and their callbacks ignore failures.
        mMediaPlayer.clearMessages();
        // Without an activity the comments are shown as barrage; otherwise the activity's barrage is loaded
        if (DateUtils.isEmpty((data).getActivityId())) {
            ApiClient.getCommentApi().fetchComments(
                    (data).getDocID(),
                    1,
                    "003_011",
                    500,
                    AppConstants.appKey,
                    new CommentCallback()
            );
        } else {
            // The activity request sends its query string DES-encrypted as a single params value.
            String plainText = String.format("plat=a&uuid=%s&mediaId=%s&activityId=%s&page=1&pageSize=%s",
                    AppConstants.uuid, mediaId, (data).getActivityId(), 500);
            String params = DesUtils.encrypt(plainText, "YOUR_DES_KEY");
            ApiClient.getBarrageApi().fetchBarrage("003_011", params, new BarrageCallback());
        }
    }


    /**
     * Row 0 is always the VodItem and, for a series, row 1 is the episode group;
     * onEvent(EventSelectionSeries) replaces these two positions, and requestOrientation uses the
     * saved vodItem.
     */
    final List<RecyclerItem> buildSeriesRows() {
        List<RecyclerItem> result = new ArrayList<>();
        if ((data).isSeries()) {
            vodItem = new VodItem(data);
            result.add(vodItem);
            result.add(new SeriesGroupItem((data).getMediaId(),
                    (data).getSeries(), (data).getMamSeriesSum()));
        } else {
            vodItem = new VodItem(data);
            result.add(vodItem);
        }
        return result;
    }

    /**
     * Makes blocking network calls, so it must run off the main thread. Module ids are matched
     * with endsWith on the constant, so an id equal to the constant matches. A failed related
     * fetch is logged and its row skipped, while failures of the recent and replay fetches are not
     * caught here.
     */
    final List<RecyclerItem> buildModuleRows() {
        boolean notRelated = true;
        List<RecyclerItem> result = new ArrayList<>();
        // This local relatedIndex, not the field, records the related row's position for the
        // insert below.
        int relatedIndex = -1;
        if ((data).getModules() != null) {
            for (DetailModules module : (data).getModules()) {
                if ("xiangguanshipin".endsWith(module.getId())) {
                    List<MVodDetail> related = null;
                    try {
                        related = ApiClient.getRelatedApi().fetchRelated((data).getDocID(), AppConstants.appKey);
                    } catch (Exception e) {
                        Log.e("PlayerProgramFragment", "Bottom Exception ", e);
                    }
                    if (related != null && related.size() > 0) {
                        relatedIndex = result.size();
                        result.add(new VodListItem(module.getTitle(), related));
                    }
                } else if ("benqikandian".endsWith(module.getId())) {
                    List<Program> recentPrograms = ApiClient.getFeaturedApi().fetchRecentPrograms((data).getDocID(), AppConstants.appKey).getPrograms();
                    if (recentPrograms != null && recentPrograms.size() > 0) {
                        notRelated = false;
                        result.add(new ProgramGroupItem(module.getTitle(), recentPrograms));
                    }
                } else if ("wangqihuikan".endsWith(module.getId())) {
                    List<Program> replayPrograms = ApiClient.getFeaturedApi().fetchReplayPrograms((data).getDocID(), AppConstants.appKey).getPrograms();
                    if (replayPrograms != null && replayPrograms.size() > 0) {
                        notRelated = false;
                        // The current video is put first in the replay list.
                        replayPrograms.add(0, (data).toProgram());
                        result.add(new FeaturedProgramItem(module.getTitle(), replayPrograms));
                    }
                }
            }
            // When only related videos are shown, the current video heads that list
            if (notRelated && relatedIndex != -1) {
                ((VodListItem) result.get(relatedIndex)).getVods().add(0, data);
            }
        }
        return result;
    }

    /**
     * Fetches the first comment page synchronously. A thrown error, a null list or an error code
     * other than "0" all give null, including a missing code, whose NullPointerException is
     * caught, so callers must check for null.
     */
    final CommentList fetchCommentList() {
        try {
            CommentList comments = ApiClient.getCommentApi().getComments((data).getDocID(), 1, "003_011", commentFetchSize, AppConstants.appKey);
            if (comments != null && comments.getErrorCode().equals("0")) {
                return comments;
            }
        } catch (Exception e) {
            Log.e("PlayerProgramFragment", "Comment Exception ", e);
        }
        return null;
    }

    /**
     * Puts the type matching data's playAuto value first, then the rest in listTypeCodes order,
     * and fills playQueue from the first of those that has a row. Example: playAuto
     * "xiangguanshipin" is index 2, code 25, giving [25, 24, 29]; if only the 24 row exists, its
     * programs fill the queue.
     */
    final void buildPlayQueue() {
        List<Integer> typeList = new ArrayList<>();
        int selectedIdx = autoPlayTypes.indexOf((data).getPlayAuto());
        if (selectedIdx != -1) {
            typeList.add(listTypeCodes[selectedIdx]);
        }
        for (int type : listTypeCodes) {
            if (!typeList.contains(type)) {
                typeList.add(type);
            }
        }

        for (Integer type : typeList) {
            // Types with no row are skipped, and the break at the end stops after the first type
            // that has one.
            if (!typeToIndex.containsKey(type)) continue;
            RecyclerItem rowItem = contentRows.get(typeToIndex.get(type));
            switch (type) {
                case 24:
                    for (Program program : ((ProgramGroupItem) rowItem).getPrograms()) {
                        playQueue.add(program.getMediaId());
                    }
                    break;
                case 25:
                    for (MVodDetail vod : ((VodListItem) rowItem).getVods()) {
                        playQueue.add(vod.getMediaId());
                    }
                    break;
                case 29:
                    for (Program program : ((FeaturedProgramItem) rowItem).getPrograms()) {
                        playQueue.add(program.getMediaId());
                    }
                    break;
                default:
                    break;
            }
            relatedList = rowItem;
            break;
        }
    }

    /**
     * Chooses the first present list in the fixed order 24, 29, 25, ignoring playAuto, and hands
     * it with the episode list to the player controller; rowView stays null when no list row
     * exists.
     */
    final void updateRelatedList() {
        RecyclerItem rowView = null;
        for (int listTypeCode : listTypeCodes) {
            if (typeToIndex.containsKey(listTypeCode)) {
                rowView = contentRows.get(typeToIndex.get(listTypeCode));
                break;
            }
        }

        mMediaPlayer.getController().setSeriesList((data).getSeries());
        mMediaPlayer.getController().setRelatedList(rowView);
    }

    /**
     * Saves the chosen episode under the key onDataReceived reads, copies its paths onto data,
     * replaces rows 0 and 1 and restarts playback; an index outside the episode list throws.
     */
    public void onEvent(EventSelectionSeries event) {
        seriesIndex = event.getSeries();
        SeriesItem seriesItem = (data).getSeries().get(seriesIndex);
        prefs.putInt("TV_Series_" + (data).getMediaId(), seriesIndex);
        (data).setVideoPath(seriesItem.getVideoPath());
        (data).setDownloadPath(seriesItem.getDownloadPath());
        (data).setSeriesIndex(seriesIndex);
        adapter.setItem(new VodItem(data), 0);
        adapter.setItem(new SeriesGroupItem((data).getMediaId(),
                (data).getSeries(), (data).getMamSeriesSum()), 1);
        playProgram((data).toProgram());
    }

    /**
     * For a series, the next episode is chosen by posting EventSelectionSeries, handled above, and
     * nothing happens on the last episode. Otherwise, only when AppConstants.playAuto is set, the
     * queue entry at relatedIndex plays if that index is in range.
     */
    public void onEvent(EventPlayNextVideo event) {
        if ((data).isSeries()) {
            if (((data).getSeriesIndex() + 1) < (data).getSeries().size()) {
                EventBus.getDefault().post(new EventSelectionSeries(((data).getSeriesIndex() + 1)));
            }
        } else {
            if (AppConstants.playAuto) {
                if (playQueue.size() > 0 &&
                        relatedIndex >= 0 && relatedIndex < playQueue.size()) {
                    playMedia(playQueue.get(relatedIndex), EventBusRefreshPlayerContent.REFRESH_PART);
                }
            }

        }
    }

    public void onEvent(EventOpenRelatedFragment event) {
        PlayerRelatedFragment playerRelatedFragment;
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Adds the overlay only when the player's interaction container is empty, so repeated
        // events never stack overlays; the back stack entry lets handleBackPress remove it.
        if (fm.findFragmentById(R.id.mediaplayer_interaction_layout) == null) {
            playerRelatedFragment = PlayerRelatedFragment.newInstance(event.getList());
            ft.add(R.id.mediaplayer_interaction_layout, playerRelatedFragment);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    public void onEvent(EventOpenSeriesFragment event) {
        PlayerSeriesFragment playerSeriesFragment;
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Same guard as the related overlay; the series overlay receives the current seriesIndex
        // and the episode total.
        if (fm.findFragmentById(R.id.mediaplayer_interaction_layout) == null) {
            playerSeriesFragment = PlayerSeriesFragment.newInstance(seriesIndex, event.getList(), (data).getMamSeriesSum());
            ft.add(R.id.mediaplayer_interaction_layout, playerSeriesFragment);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    public void onEvent(EventSendMessage event) {
        // Only comment-type messages are sent; the result goes to CommentSendCallback together
        // with the original event.
        if (event.getMessageType() == EventShowInput.MsgType.Comment) {
            ApiClient.getCommentApi().insertComment(
                    "003_011",
                    ApiUrlBuilder.buildCommentParams(getActivity(), (data).getDocID(),
                            event.getMessage()),
                    new CommentSendCallback(this, event)
            );
        }
    }

    public void onEvent(EventBusRefreshPlayerContent event) {
        playMedia(event.getItem().getMediaId(), event.getFlag());
    }

    public void playMedia(String mediaId, int flag) {
        if (getActivity() == null) return;
        // A network type of 0 shows the no-network toast and nothing loads. A request for the
        // video already playing is ignored. mediaId is updated before the fetch so a later
        // EventPlayerRetry refetches the new id.
        int networkType = ConnectivityChangeReceiver.getNetworkType(getActivity());
        if (networkType == 0) {
            CommonUtils.showToast(getActivity(), R.string.toast_msg_no_network);
        } else {
            if (data != null && (data).getMediaId().equals(mediaId))
                return;
            this.mediaId = mediaId;
            fetchDetail(mediaId, new VodDetailLoadCallback(this, flag));
        }
    }

    @Override
    public void onRefresh() {
        // Without a detail there is nothing to reload, so the spinner is stopped at once.
        if (data == null) {
            stopRefreshing();
            return;
        }
        loadByAction(LoadAction.LoadData);
    }

    protected void loadMoreComments() {
        // Page 1 is never fetched here; the footer progress bar is shown as the request starts.
        if (pageNum > 1) {
            ApiClient.getCommentApi().fetchComments((data).getDocID(),
                    pageNum, "003_011", commentPageSize, AppConstants.appKey, commentCallback);
            load_progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean handleBackPress() {
        FragmentManager fm = getFragmentManager();
        // The fragment manager's back stack holds the overlays added by the event handlers and is
        // popped first. The child back stack is popped only in portrait, and false leaves the back
        // press to the caller.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return true;
        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        } else {
            return false;
        }

    }

    /**
     * Matches by comment id and skips rows that are not comments; a null comment never matches.
     */
    boolean containsComment(Comment comment, List<RecyclerItem> list) {
        if (comment == null) return false;
        for (RecyclerItem item : list) {
            if ((item instanceof CommentItem) &&
                    comment.getId().equals(
                            ((CommentItem) item).getComment().getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void stopRefreshing() {
        // The null check covers calls after unbind has cleared the field.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.input)
    protected void onShowInputView() {
        EventBus.getDefault().post(new EventShowInput(EventShowInput.MsgType.Comment,
                false));
    }

    @Override
    protected void resetPlayerLayout(BaseLoadPlayerFragment<MVodDetail>.PlayerLayoutChangeListener twoColumns) {
        super.resetPlayerLayout(twoColumns);
        updateInputVisibility();
    }


    private void updateInputVisibility() {
        boolean portrait = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // Example: with commentLimit 3 in portrait, scrolling until row 4 is first visible shows
        // the bar; at row 2, in landscape, or with commentLimit 0 it stays hidden.
        boolean showInput = portrait && commentLimit != 0 && firstVisiblePos >= commentLimit;
        // Visibility is set only when it changes.
        if (input_layout.getVisibility() != (showInput ? View.VISIBLE : View.GONE)) {
            input_layout.setVisibility(showInput ? View.VISIBLE : View.GONE);
        }
        // Pull-to-refresh is disabled while the bar shows, so only one of the two is active at a
        // time.
        refreshLayout.setEnabled(showInput ? false : true);
    }

    void showCommentTitle(String title) {
        // view_title is null after unbind, so late calls are ignored; the heading text is fixed
        // and the given title goes to text_comment.
        if (view_title != null) {
            view_title.setText("评  论");
            text_comment.setText(title);
        }
    }

    /**
     * Failures are ignored; each comment becomes a floating message in the player, flagged as the
     * user's own when its uid equals the signed-in profile's uid.
     */
    private class CommentCallback implements Callback<CommentList> {

        @Override
        public void success(CommentList commentList, Response response) {
            handleComments(commentList, response);
        }

        @Override
        public void failure(RetrofitError retrofitError) {

        }

        public void handleComments(CommentList commentList, Response response) {
            int uid = AccountSession.getInstance(getActivity()).getProfile().getUid();
            if (commentList.getComments() != null) {
                for (Comment comment : commentList.getComments()) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.onEvent(new EventProcessMessage(
                                comment.getNick(), comment.getContent(), uid == comment.getUid()
                        ));
                    }
                }
            }
        }
    }

    /**
     * Works like CommentCallback, but barrage items carry no nickname and are matched to the user
     * by sid.
     */
    private class BarrageCallback implements Callback<BarragePage> {

        @Override
        public void success(BarragePage barragePage, Response response) {
            handleBarrage(barragePage, response);
        }

        @Override
        public void failure(RetrofitError retrofitError) {

        }

        public void handleBarrage(BarragePage barragePage, Response response) {
            int uid = AccountSession.getInstance(getActivity()).getProfile().getUid();
            if (barragePage.getData() != null) {
                for (BarrageItem barrageItem : barragePage.getData()) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.onEvent(new EventProcessMessage(
                                "", barrageItem.getMessage(), uid == barrageItem.getSid()
                        ));
                    }
                }
            }
        }
    }

    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            // The first attached child's adapter position is what updateInputVisibility compares
            // with commentLimit.
            firstVisiblePos = rv.getChildAdapterPosition(rv.getChildAt(0));
            updateInputVisibility();
        }
    }

    // Inserts empty episodes wherever an episode number is missing
    private static void fillMissingSeries(List<SeriesItem> series) {
        // The list grows as fillers are inserted, so later indexes are checked against the shifted
        // list. Example: numbers [1, 3] become [1, 2, 3] when i is 1, and at i 2 the 3 is already
        // in place.
        for (int i = 0; i < series.size(); i++) {
            // Inside the loop i is always below size, so the real episode number is read.
            int itemNumber = i < series.size() ? series.get(i).getNumber() : 0;
            SeriesItem fillItem = new SeriesItem();
            fillItem.setNumber(i + 1);
            if (itemNumber != i + 1) {
                series.add(i, fillItem);
            }
        }
    }
}
