/*
 * Shows one star's detail page as a RecyclerView list, with a comment input that appears when the
 * user scrolls far enough. loadData requests the StarDetailPage with this fragment as the
 * callback. onDataReceived builds the header, description and module items and then requests a
 * page of comments through commentCallback. refreshAdapter hands the built list to the adapter.
 * The fragment registers on the default EventBus while its view exists and answers
 * EventSendMessage by posting a comment. Two scroll listeners track the first visible position,
 * and updateInputVisibility shows or hides input_layout from that position, loadState and
 * totalCount.
 */
package com.galdeza.education.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.model.CommentList;
import com.galdeza.education.model.StarDetailModules;
import com.galdeza.education.model.StarDetailPage;
import com.galdeza.education.model.eventbus.EventSendMessage;
import com.galdeza.education.model.eventbus.EventShowInput;
import com.galdeza.education.ui.adapter.DetailRecyclerAdapter;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;
import com.galdeza.education.ui.adapter.recycler.TitledItem;
import com.galdeza.education.ui.adapter.recycler.item.DetailItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramSelectionItem;
import com.galdeza.education.ui.adapter.recycler.item.TextItem;
import com.galdeza.education.ui.adapter.recycler.item.TitledProgramItem;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.util.ApiUrlBuilder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;

public class StarDetailFragment extends BaseLoadFragment<StarDetailPage> {

	@Bind(R.id.home_list) RecyclerView recyclerView;
	@Bind(R.id.swipe_refresh) protected SwipeRefreshLayout refreshLayout;
    @Bind(R.id.input) protected TextView input;
    @Bind(R.id.input_layout) protected View input_layout;
    @Bind(R.id.view_title) protected TextView view_title;
    @Bind(R.id.text_comment) protected TextView text_comment;
    @Bind(R.id.view_more) protected RelativeLayout view_more;
    @Bind(R.id.loadmore_progress) protected ProgressBar load_progress;

    DetailRecyclerAdapter adapter;
    /**
     * Comment page sent with each fetchComments call. onRefresh resets it to 1, and loadMore only
     * sends a request while it is above 1.
     */
    int page = 1;
	/**
	 * After buildItems runs, items and detailItems always point to the same list.
	 */
	List<RecyclerItem> items;
	List<RecyclerItem> detailItems;
    protected ScrollListener scrollListener;
    /**
     * Adapter position of the first attached child, updated on every scroll event.
     */
    private int firstVisiblePos = 0;
    /**
     * updateInputVisibility can only show the input while this equals 1.
     */
    protected int loadState = 1;
    /**
     * While this is 0, the input stays hidden whatever the scroll position.
     */
    int totalCount = 0;
    TextItem footerItem=new TextItem();

    /**
     * Created once per fragment and shared by the first-page request in buildItems and the later
     * requests in loadMore.
     */
    private Callback<CommentList> commentCallback = new StarDetailCommentCallback(this);

    /**
     * The id is stored under "id" and read into starId in onViewCreated, which loadData then sends
     * to getStarDetail.
     */
    public static Fragment newInstance(String id) {
        StarDetailFragment fragment = new StarDetailFragment();
        Bundle args = new Bundle();
        args.putString("id",id);
        fragment.setArguments(args);
        return fragment;
    }

	@Override
    protected int getLayoutId() {
        return R.layout.fragment_star_detail;
    }

    private String starId;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is paired with the unregister in onDestroyView, so each view lifecycle
        // registers this fragment only once.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            starId = getArguments().getString("id");
        }
        adapter = new StarDetailAdapter(this, getActivity());
        view_more.setVisibility(View.VISIBLE);
        text_comment.setVisibility(View.VISIBLE);
        scrollListener = new ScrollListener();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        refreshLayout.setOnRefreshListener(this);
        // Two listeners are attached: the inner ScrollListener drives input visibility, and
        // StarDetailScrollListener is given this fragment.
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(new StarDetailScrollListener(this));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void stopRefreshing() {
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }

    /**
     * Stops the spinner at once and resets paging to page 1. If a detail page is already cached in
     * data, the items are rebuilt from it without fetching the detail again, though buildItems
     * still requests comments. Otherwise a full load starts.
     */
    @Override
    public void onRefresh() {
        stopRefreshing();
        hideEmptyView();
        page = 1;
        if (data == null) {
            loadData();
            return;
        }
        onDataReceived(data);
    }

    @Override
    protected void loadData() {
        showLoadingState();
        // This fragment is passed as the callback, so the response comes back through the base
        // class to onDataReceived.
        ApiClient.getMainApi().getStarDetail(starId, AppConstants.APP_ID, this);
    }

    @Override
    protected void onDataReceived(StarDetailPage detail) {
        buildItems(detail);
    }

    /**
     * Builds the list in a fixed order: the header (type 55), then the description (type 57), then
     * one item per known module. Modules whose id matches neither case are skipped.
     * Integer.parseInt throws NumberFormatException if the support value is not an integer string.
     */
    private List<RecyclerItem> buildItems(StarDetailPage detail) {
        // A new list is made on each call, so rebuilding from cached data on refresh does not add
        // items twice.
        detailItems = items = new ArrayList<>();
        DetailItem head = new DetailItem();
        head.setUrl(detail.getImg());
        head.setType(55);
        head.setTitle(detail.getTitle());
        head.setCount(Integer.parseInt(detail.getSupport()));
        head.setSummary("人气值:" + detail.getSupport());
        head.setName(detail.getVoteRule());
        head.setCode(detail.getDocID());
        items.add(head);
        TitledItem titledItem = new TitledItem();
        titledItem.setType(57);
        titledItem.setTitle(detail.getDes());
        titledItem.setSubtitle(detail.getStarInfo());
        items.add(titledItem);
        if (detail.getModules() != null) {
            for (StarDetailModules module : detail.getModules()) {
                switch (module.getId()) {
                    case "xiangguanmingxing":
                        ProgramSelectionItem selection = new ProgramSelectionItem();
                        selection.setTitle(module.getTitle());
                        selection.setType(11);
                        selection.setPrograms(module.getPrograms());
						selection.setSelected(true);
                        items.add(selection);
                        break;
                    case "xiangguanshipin":
                        TitledProgramItem related = new TitledProgramItem();
                        related.setPrograms(module.getPrograms());
                        related.setType(56);
                        related.setTitle(module.getTitle());
                        items.add(related);
                        break;
                }
            }
        }
        // request the current page of comments for this star
        ApiClient.getCommentApi().fetchComments(data.getDocID(), page, "003_011", 15, AppConstants.APP_ID, commentCallback);
        return items;
    }
    
    /**
     * Replaces the adapter's contents with the last built list and hides the empty view.
     * detailItems is null until buildItems has run once.
     */
    final void refreshAdapter(){
    	adapter.replaceItems(detailItems);
    	hideEmptyView();
    }


	private class ScrollListener extends RecyclerView.OnScrollListener {

		/**
		 * getChildAt(0) is the topmost attached child, and its adapter position becomes
		 * firstVisiblePos before the input's visibility is checked again.
		 */
		@Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
	          firstVisiblePos = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
	         updateInputVisibility();
		}
	}

	/**
	 * Requests the current comment page with the same 15-item size and shows the load-more
	 * spinner. Nothing is requested while page is still 1.
	 */
	protected void loadMore() {
        if(page > 1) {
            ApiClient.getCommentApi().fetchComments(data.getDocID(), page, "003_011", 15, AppConstants.APP_ID, commentCallback);
            load_progress.setVisibility(View.VISIBLE);
        }
        
      }
    /**
     * EventBus calls this by its onEvent name. It posts the message text as a comment on the
     * loaded page's doc id, with CommentPostCallback given this fragment.
     */
    public void onEvent(EventSendMessage msg) {
        ApiClient.getCommentApi().insertComment("003_011",
                ApiUrlBuilder.buildCommentParams(getActivity(), data.getDocID(), msg.getMessage()),
                new CommentPostCallback(this));
    }

    @OnClick(R.id.input)
    protected void onShowInputView() {
        // Posts an EventShowInput of type Comment with the flag set to false, for whichever
        // subscriber handles showing the input.
        EventBus.getDefault().post(new EventShowInput(EventShowInput.MsgType.Comment,false));
    }

    private void updateInputVisibility() {
        // Example: with loadState 1 and totalCount 5, firstVisiblePos 5 shows the input and
        // firstVisiblePos 4 hides it.
        boolean show = loadState == 1 && totalCount != 0 && firstVisiblePos >= totalCount;
        int show_state = show ? View.VISIBLE : View.GONE;
        // Visibility is changed only when it differs, because this runs on every scroll event.
        if (input_layout.getVisibility() != show_state) {
            input_layout.setVisibility(show_state);
        }
    }

    /**
     * Sets the title label to the fixed comment heading and fills the comment text.
     */
    void showComment(String comment) {
        view_title.setText("留言");
        text_comment.setText(comment);
    }

}
