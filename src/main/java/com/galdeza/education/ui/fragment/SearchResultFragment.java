/*
 * Shows search results for one keyword as tabs in a view pager. The keyword comes from the
 * fragment arguments when the activity is created, or from search, which also stores it in the
 * search history and reloads. loadData asks the server for the tab list with this fragment as the
 * callback. success and handleResult both go through onResult, which builds a new pager adapter,
 * shows the empty-result text or reports a network problem.
 */
package com.galdeza.education.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.SearchService;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.SearchResult;
import com.galdeza.education.model.SearchTabs;
import com.galdeza.education.ui.adapter.ListFragmentPagerAdapter;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ScreenUtil;
import com.galdeza.education.util.SearchHistoryManager;
import com.galdeza.education.util.StatsUtils;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Function:搜索结果Fragment
 */
public class SearchResultFragment extends BaseLoadFragment {
    /**
     * Stays "" when getArguments() is null.
     */
    String keyword = "";

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.indicator)
    TabLayout viewpager_indicator;
    @Bind(R.id.empty_text_null)
    TextView empty_text_null;

    private ListFragmentPagerAdapter<SearchTabs> tabsAdapter;

    public static SearchResultFragment newInstance(String keyword) {
        SearchResultFragment f = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString("key", keyword);
        f.setArguments(args);
        return f;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The keyword is read before the base onActivityCreated runs, so anything that base step
        // starts sees the argument value rather than the initial empty string.
        loadKeyword();
        super.onActivityCreated(savedInstanceState);
    }

    private void loadKeyword() {
        if (getArguments() != null) {
            // Bundle.getString gives null when the arguments lack "key", so keyword can be null
            // here.
            this.keyword = getArguments().getString("key");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    /**
     * The keyword field is updated even when getActivity() is null, but it is saved and loaded only when getActivity()
     * is non-null.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        if (getActivity() != null) {
            ScreenUtil.hideSoftInput(getActivity());
            new SearchHistoryManager(getActivity()).saveKeyword(keyword);
            loadData();
        }
    }

    @Override
    protected void loadData() {
        showLoadingState();
        ApiClient.create("http://so.galdeza.com/so",
                SearchService.class
        ).getSearchTabs("a",
                StatsUtils.getVersionName(getActivity()),
                "hdedu",
                keyword, "hot",
                AppConstants.APP_ID,
                this);
    }

    protected void showTabs(SearchResult data) {
        // The view fields are null-checked because unbind sets them to null; the indicator is
        // bound together with the pager, so only the pager is tested.
        hideEmptyView();
        if(empty_text_null != null){
            empty_text_null.setVisibility(View.GONE);
        }
        if (viewpager != null) {
            // A new adapter is built on every call, replacing the previous set of tabs.
            tabsAdapter = createAdapter(data);
            viewpager.setAdapter(tabsAdapter);
            viewpager_indicator.setupWithViewPager(viewpager);
        }
    }

    @Override
    protected void onDataReceived(ErrorMessage message) {
        showTabs((SearchResult) message);
    }

    /**
     * Three outcomes: a non-empty tab list shows the tabs; a non-null result with a null or empty
     * tab list shows the empty-result text; a null result shows a no-network toast when the device
     * is offline and the network error view otherwise.
     */
    public void onResult(SearchResult data, Response response) {
        if (data != null) {
            if (data.getTabs() != null && data.getTabs().size() > 0) {
                showTabs(data);
            } else {
                hideEmptyView();
                if(empty_text_null != null){
                    empty_text_null.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (getActivity() != null && !CommonUtils.isNetworkAvailable(getActivity())) {
                CommonUtils.showToast(getActivity(), getActivity().getString(R.string.toast_msg_no_network));
            } else {
                showNetworkError();
            }
        }
    }

    @Override
    public void handleResult(ErrorMessage data, Response response) {
        onResult((SearchResult) data, response);
    }

    @Override
    public void success(Object data, Response response) {
        onResult((SearchResult) data, response);
    }

    @Override
    public void failure(RetrofitError error) {
        // Unlike onResult, the network error view is shown even after the offline toast.
        if (getActivity() != null && !CommonUtils.isNetworkAvailable(getActivity())) {
            CommonUtils.showToast(getActivity(), getActivity().getString(R.string.toast_msg_no_network));
        }
        showNetworkError();
    }

    @OnClick(R.id.empty_text_null)
    public void nullClick(){

    }

    private ListFragmentPagerAdapter<SearchTabs> createAdapter(SearchResult data) {
        // The child fragment manager keeps the tab pages owned by this fragment.
        return new SearchResultTabsAdapter(this, getChildFragmentManager(), data.getTabs());
    }

}
