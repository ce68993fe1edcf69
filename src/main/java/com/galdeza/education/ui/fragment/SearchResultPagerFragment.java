/*
 * Shows one tab of search results as a paged list. Category id and keyword come from the
 * arguments, and loadData requests the current page. Successful responses pass through onResult
 * into showPage, which replaces or appends programs and moves page to the server's next cursor.
 * Reaching the last item loads the next page, a refresh restarts at page 1, and a click opens the
 * program.
 */
package com.galdeza.education.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.SearchService;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.SearchResultList;
import com.galdeza.education.ui.adapter.SearchResultPagerListAdapter;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.util.ActivityLauncher;
import com.galdeza.education.util.StatsUtils;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Function: 搜索结果列表Fragment
 */
public class SearchResultPagerFragment extends BaseLoadFragment implements SearchResultPagerListAdapter.SearchResultActionListener {
    /**
     * Page to request next; 1 means the list is replaced, and showPage sets it to each response's
     * next cursor.
     */
    private int page = 1;
    private String categoryId;
    private String keyword;

    private SearchResultPagerListAdapter adapter;

    @Bind(R.id.list)
    RecyclerView listView;

    public static SearchResultPagerFragment newInstance(String categoryId, String keyword) {
        SearchResultPagerFragment fragment = new SearchResultPagerFragment();
        Bundle args = new Bundle();
        args.putString("cid", categoryId);
        args.putString("key", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (getArguments() != null) {
            this.categoryId = getArguments().getString("cid");
            this.keyword = getArguments().getString("key");
        }

        adapter = new SearchResultPagerListAdapter(getActivity());
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        adapter.setListener(this);
        // The base step runs last, after the arguments are read and the list and adapter are set
        // up.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void loadData() {
        showLoadingState();
        ApiClient.create("http://so.galdeza.com/so",
                SearchService.class
        ).getSearchList("a",
                StatsUtils.getVersionName(getActivity()),
                "hdedu",
                keyword, "" + page, "15", categoryId,
                AppConstants.APP_ID,
                this);
    }

    protected void showPage(SearchResultList data) {
        hideEmptyView();
        // Example: page 1 replaces the list and the cursor, say 2, is stored; the page-2 response
        // is appended and page becomes 3. A response already in the adapter returns early and
        // leaves page unchanged, and a page of 0 or below also returns early.
        if (page == 1) {
            adapter.replaceItems(data.getPrograms());
        } else if (page > 1 && !adapter.containsItems(data.getPrograms())) {
            adapter.addItems(data.getPrograms());
        } else {
            return;
        }
        page = data.getNext_cursor();
    }

    @Override
    protected void onDataReceived(ErrorMessage message) {
        showPage((SearchResultList) message);
    }

    public void onResult(SearchResultList data, Response response) {
        stopRefreshing();
        // Null or empty results show a retry prompt and leave data and page unchanged.
        if (data == null || data.getPrograms() == null || data.getPrograms().size() <= 0) {
            showRetryButton("\u6682\u65f6\u6ca1\u6709\u6211\u7684\u4e92\u52a8\u6570\u636e\uff0c\u70b9\u51fb\u91cd\u65b0\u52a0\u8f7d\uff01");
            return;
        }
        this.data = data;
        showPage(data);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next showPage replace the list instead of appending.
        this.page = 1;
        loadData();
    }

    @Override
    public void handleResult(ErrorMessage data, Response response) {
        onResult((SearchResultList) data, response);
    }

    @Override
    public void success(Object data, Response response) {
        onResult((SearchResultList) data, response);
    }

    @Override
    public void failure(RetrofitError error) {
        stopRefreshing();
        showNetworkError();
    }


    @Override
    public void onLastItemReached() {
        // Loads only once a cursor above 1 has been stored; a next cursor of 1 or less stops
        // further loads.
        if (page > 1) {
            loadData();
        }
    }

    @Override
    public void onItemClick(Program program) {
        ActivityLauncher.startProgram(getActivity(), program);
    }
}
