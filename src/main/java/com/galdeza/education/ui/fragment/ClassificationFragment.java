/*
 * Shows a paged list of programs for one category, narrowed by header filter conditions.
 * setupRecyclerView reads cid, searchType and searchId from the arguments and seeds the list with
 * one blank Program. Filter changes arrive as EventClassificationRefresh events while the fragment
 * is resumed. requestPrograms builds the query and the summary text, and handleResult merges each
 * response into programs. programs, page and headerItems are shared by the event handler, refresh,
 * load-more and the response path, so page must be reset to 1 before a fresh query.
 */
package com.galdeza.education.ui.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.model.ClassificationHeaderItem;
import com.galdeza.education.model.ClassificationProgramList;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.eventbus.EventClassificationRefresh;
import com.galdeza.education.ui.adapter.ClassificationAdapter;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.util.ActivityLauncher;
import com.galdeza.education.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClassificationFragment extends BaseLoadFragment<ClassificationProgramList> implements ClassificationAdapter.ClassificationItemListener {
    private List<ClassificationHeaderItem> headerItems;
    private ClassificationAdapter adapter;
    private String cid;
    @Bind(R.id.list)
    RecyclerView recyclerView;
    @Bind(R.id.top_view)
    TextView topView;
    @Bind(android.R.id.empty)
    RelativeLayout empty_view;
    private List<Program> programs;
    private String searchType;
    private String searchId;
    boolean topViewHidden = true;
    /**
     * This is the page number sent with the next request. It starts at 1, and after each non-null
     * response it becomes the server's next_cursor.
     */
    private int page = 1;

    @Override
    protected void onDataReceived(ClassificationProgramList programList) {
    }


    /**
     * All list and empty-view updates happen here on the response. Data is merged into the shared
     * programs list instead of replacing it outright.
     */
    @Override public void handleResult(ClassificationProgramList data, Response response) {
        super.handleResult(data, response);
        hideEmptyView();
        if (data != null && data.getPrograms() != null) {
            // Page 1 rebuilds the list but puts a blank Program back at index 0, so real entries
            // always start at index 1. For example, a first page of 15 gives size 16, and a
            // following page of 15 gives 31.
            if (page == 1) {
                programs.clear();
                programs.add(new Program());
            }
            programs.addAll(data.getPrograms());
            adapter.replaceItems(programs);
        }

        // A size of exactly 1 means only the blank placeholder is present, so there are no real
        // results. In that case the empty text is placed below the first row. Any larger size
        // hides the empty view.
        if (programs.size() == 1) {
            updateEmptyView();
            showEmptyText("暂无数据");
        } else if (programs.size() > 1) {
            empty_view.setVisibility(View.GONE);
        }
        // A null response leaves page unchanged, so a later load-more asks for the same page
        // again.
        if (data != null) {
            page = data.getNext_cursor();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        super.failure(error);
    }

    /**
     * The three strings are stored as arguments and read back in setupRecyclerView; any of them
     * may be null.
     */
    public static ClassificationFragment newInstance(String cid, String searchType, String searchId) {
        ClassificationFragment fragment = new ClassificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putString("searchType", searchType);
        bundle.putString("searchId", searchId);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * setupRecyclerView runs here because it touches topView and recyclerView, which must already
     * be bound.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_classification;
    }


    @Override public void onResume() {
        super.onResume();
        // The fragment is registered only while resumed, so filter events posted while it is
        // paused are not delivered to onEvent.
        EventBus.getDefault().register(this);
    }

    @Override public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData() {
    }

    //过滤条件发生变化 请求新的数据
    public void onEvent(EventClassificationRefresh event) {
        // LOAD_SUCCESS requests with the current page, while HEADER_ITEM_CLICK first resets page
        // to 1 so the new filter starts from the top. LOAD_NO_DATA and LOAD_FAIL both show the
        // network error.
        switch (event.getFlag()) {
            case EventClassificationRefresh.LOAD_SUCCESS:
                hideEmptyView();
                requestPrograms(event.getItems());
                break;
            case EventClassificationRefresh.HEADER_ITEM_CLICK:
                page = 1;
                requestPrograms(event.getItems());
                break;
            case EventClassificationRefresh.LOAD_BEGIN:
                showLoadingState();
                break;
            case EventClassificationRefresh.LOAD_NO_DATA:
            case EventClassificationRefresh.LOAD_FAIL:
                showNetworkError();
                break;
            default:
                break;
        }
    }

    /**
     * A null or empty list does nothing, so refresh and load-more are no-ops until a filter event
     * has supplied headerItems. The items are kept for later refreshes and next pages.
     */
    private void requestPrograms(List<ClassificationHeaderItem> items) {
        if (items != null && items.size() > 0) {
            showLoadingState();
            headerItems = items;
            StringBuilder filter = new StringBuilder();
            Map<String, String> parameters = new HashMap<>();
            // The common parameters are copied into a new map so the per-request keys added below
            // do not change the shared map.
            for (Map.Entry<String, String> entry : AppConstants.commonParams.entrySet()) {
                parameters.put(entry.getKey(), entry.getValue());
            }
            parameters.put("cid", cid);
            parameters.put("page", "" + page);
            parameters.put("pageSize", "15");
            for (int i = 0; i < items.size(); i++) {
                ClassificationHeaderItem filterCondition = items.get(i);
                parameters.put(filterCondition.getName(), filterCondition.getId());
                String title;
                // Titles equal to 全部 are left out of the summary, and the others are each followed
                // by ▪. For titles 全部, A and B, the builder holds "A▪B▪", which is trimmed to
                // "A▪B".
                if ((title = filterCondition.getTitle()).equals("全部")) {//为全部就不进行拼接
                } else {
                    filter.append(title).append("▪");
                }
            }
            // The response comes back to handleResult on this fragment. The summary text is set
            // right after the call, without waiting for the response.
            ApiClient.getService().getClassificationPrograms(parameters, this);
            String summary = filter.toString();
            if (summary.endsWith("▪")) {
                summary = summary.substring(0, summary.length() - 1);
            }
            topView.setText(summary);
        }
    }

    private void setupRecyclerView() {
        cid = (String) getArguments().get("cid");
        searchType = (String) getArguments().get("searchType");
        searchId = (String) getArguments().get("searchId");
        programs = new ArrayList<>();
        programs.add(new Program());
        // topView starts shifted 40dp upward so that it begins above its laid-out position.
        topView.setY(-CommonUtils.dip2px(getActivity(), 40.0F));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter = new ClassificationAdapter(getActivity(), cid, this, searchType, searchId));
        recyclerView.addOnScrollListener(new ClassificationScrollListener(this));
        adapter.setNeedLoad(true);
        // The adapter starts with only the blank placeholder, matching the invariant kept by
        // handleResult.
        adapter.replaceItems(programs);
    }

    void animateTranslation(View view, int start, int end) {
        // Animates translationY from start to end over 200 ms.
        ObjectAnimator.ofFloat(view, "translationY", start, end).setDuration(200).start();
    }

    @Override
    public void onItemClick(int position) {
        ActivityLauncher.startProgram(getActivity(), adapter.getItem(position));
    }

    @Override
    public void onLoadMore() {
        // page only rises above 1 once a response has returned a next cursor larger than 1, so a
        // next page is requested only after that.
        if (page > 1)
            requestPrograms(headerItems);
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestPrograms(headerItems);
    }

    @Override
    protected void reload() {
        showLoadingState();
        adapter.setNeedLoad(true);
        adapter.replaceItems(programs);
        updateEmptyView();
    }

    @Override
    protected void refreshData() {
        showLoadingView();
        adapter.setNeedLoad(true);
        adapter.replaceItems(programs);
        updateEmptyView();
    }

    /**
     * This applies only when programs holds just the placeholder. The top margin is the first list
     * child's height, so the empty view sits below that first row. The list must already have a
     * laid-out child at index 0.
     */
    private void updateEmptyView() {
        if (programs != null && programs.size() == 1) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.topMargin = recyclerView.getChildAt(0).getHeight();
            empty_view.setVisibility(View.VISIBLE);
            empty_view.setLayoutParams(params);
        }
    }
}
