/*
 * Shows a search start page: a list whose first entry is a fixed header string, followed by hot
 * keywords fetched from the server. initViews builds the list once the activity exists. loadData
 * requests the keywords with this fragment as the callback, and onDataReceived splits the
 * comma-separated key string and appends the parts. Item clicks arrive as EventBus events, only
 * while the fragment is resumed, and are passed to the host activity's search.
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
import com.galdeza.education.model.SearchHotKey;
import com.galdeza.education.model.eventbus.EventSearchItemClick;
import com.galdeza.education.ui.SearchActivity;
import com.galdeza.education.ui.adapter.SearchFragmentAdapter;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.util.ScreenUtil;
import com.galdeza.education.util.SearchHistoryManager;
import com.galdeza.education.util.StatsUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchFragment extends BaseLoadFragment<SearchHotKey> {
    @Bind(R.id.list)
    RecyclerView listView;
    private SearchFragmentAdapter adapter;

    /**
     * Shared list behind the adapter; index 0 is the header placeholder added in initViews.
     */
    private List<String> historyKeys;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this for click events; registering in onResume and unregistering in onPause
     * limit delivery to the resumed state.
     */
    public void onEvent(EventSearchItemClick searchItemClick) {
        ((SearchActivity) getActivity()).search(searchItemClick.getSearchContent());
    }

    private void initViews() {
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter = new SearchFragmentAdapter(getActivity()));
        historyKeys = new ArrayList<String>();
        historyKeys.add("header");
        adapter.replaceItems(historyKeys);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void loadData() {
        showLoadingState();
        ApiClient.create("http://app.edu.galdeza.com/edu/api",
                SearchService.class
        ).getHotKeys("a",
                StatsUtils.getVersionName(getActivity()),
                "hdedu",
                AppConstants.APP_ID,
                this);
    }

    @Override
    protected void onDataReceived(SearchHotKey data) {
        hideEmptyView();
        if (data != null) {
            // Appends to the list that already holds the header, then passes the whole list to the
            // adapter again.
            historyKeys.addAll(splitKeys(data.getKey()));
            adapter.replaceItems(historyKeys);
        }
    }

    private List<String> splitKeys(String key) {
        // The trailing comma is dropped again by split: "math,art" becomes "math,art," and splits
        // to [math, art], while an empty key gives "," and an empty list, so nothing is added.
        return Arrays.asList((key + ",").split(","));
    }

    public void saveAndSearch(String keyword) {
        // Does nothing at all when getActivity() is null.
        if (getActivity() != null) {
            ScreenUtil.hideSoftInput(getActivity());
            new SearchHistoryManager(getActivity()).saveKeyword(keyword);
            adapter.notifyDataSetChanged();
            if (getActivity() instanceof SearchActivity) {
                ((SearchActivity) getActivity()).showSearchResult(keyword);
            }
        }
    }

}
