/*
 * Shows a user's coin balance and a paged list of coin history entries, with three header actions
 * that open pages in WebViewActivity. loadData requests a page for the stored uid and cursor.
 * onDataReceived fills the header, keeps the three URLs and either replaces or extends the
 * adapter's items, then moves cursor to the server's next value. The adapter calls onLastItem when
 * its end is reached, and that requests another page only while cursor is above 1.
 */
package com.galdeza.education.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.model.ChinaCoinDetail;
import com.galdeza.education.model.ChinaCoinDetailPage;
import com.galdeza.education.ui.WebViewActivity;
import com.galdeza.education.ui.adapter.MyChinaCoinAdapter;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.util.ApiUrlBuilder;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DesUtils;

public class MyChinaCoinFragment extends BaseLoadFragment<ChinaCoinDetailPage> implements
        MyChinaCoinAdapter.OnLastItemListener {

    @Bind(R.id.link)
    TextView link;

    @Bind(R.id.exchange)
    TextView exchange;

    @Bind(R.id.store)
    TextView store;

    @Bind(R.id.name)
    TextView name;

    @Bind(R.id.count)
    TextView count;

    @Bind(R.id.detail_title)
    TextView detail_title;

    @Bind(R.id.detail_list)
    RecyclerView detail_list;

    @Bind(R.id.header_layout)
    View headerLayout;

    private MyChinaCoinAdapter adapter;

    private int uid;

    /**
     * Page cursor sent with each request: 1 asks for the first page, and after each response it
     * holds next_cursor. A value of 1 or less stops further paging in onLastItem.
     */
    private int cursor = 1;

    private String ruleUrl, exchangeUrl, storeUrl;

    /**
     * The uid travels in the fragment arguments, and onViewCreated reads it back from there.
     */
    public static MyChinaCoinFragment newInstance(int uid) {
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        MyChinaCoinFragment fragment = new MyChinaCoinFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // If the key is absent, uid keeps its default of 0 and that is what every request sends.
        if (getArguments().containsKey("uid")) {
            uid = getArguments().getInt("uid", 0);
        }
        initViews();
    }

    private void initViews() {
        // Kept hidden until onDataReceived makes it visible, so an unfilled header is not shown
        // while loading.
        headerLayout.setVisibility(View.GONE);
        link.setText("积分规则?");
        name.setText("积分");
        detail_title.setText("积分明细");
        adapter = new MyChinaCoinAdapter(getActivity());
        // Registering this fragment lets the adapter call onLastItem for paging.
        adapter.setListener(this);
        detail_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        detail_list.setAdapter(adapter);
    }

    @OnClick({R.id.link, R.id.exchange, R.id.store})
    void onClick(View view) {
        String title = "";
        String url = "";
        switch (view.getId()) {
            case R.id.link:
                title = "积分规则";
                url = ruleUrl;
                break;
            case R.id.exchange:
                title = "兑换记录";
                url = exchangeUrl;
                break;
            case R.id.store:
                // For example, uid 42 gives uid=42&siteId=3&ts= followed by the current
                // milliseconds, so each click encrypts a different plaintext.
                String single = String.format("uid=%s&siteId=3&ts=%s", uid, System.currentTimeMillis());
                String param = DesUtils.encrypt(single, "YOUR_DES_KEY");
                title = "积分商城";
                // The encrypted string is appended without escaping as the parames query value on
                // the store URL from the latest response.
                url = storeUrl.concat("?parames=").concat(param);
                break;
            default:
                break;
        }
        startActivity(new Intent(getActivity(), WebViewActivity.class)
                .putExtra(
                        "title",
                        title).setData(
                Uri.parse(url)));
    }

    @Override
    protected void loadData() {
        showLoadingState();
        // Passes this fragment as the callback, along with the current uid and cursor.
        ApiClient.getUserApi().getCoinDetail("003_011", ApiUrlBuilder.buildHistoryParams(uid, cursor), this);
    }

    /**
     * Restarts from the first page without showing the loading state, and hands the result to a
     * ChinaCoinCallback built on this fragment rather than to the fragment itself.
     */
    public void reloadFirstPage() {
        cursor = 1;
        ApiClient.getUserApi().getCoinDetail("003_011", ApiUrlBuilder.buildHistoryParams(uid, cursor),
                new ChinaCoinCallback(this));
    }

    @Override
    protected void onDataReceived(ChinaCoinDetailPage response) {
        hideEmptyView();
        ChinaCoinDetail data = response.getData();
        headerLayout.setVisibility(View.VISIBLE);
        // The total is converted to an Integer before CommonUtils formats it for display.
        count.setText(CommonUtils.formatCount(Integer.valueOf(data
                .getCnCoinTotal())));
        exchangeUrl = data.getCnCoinStoreLogUrl();
        storeUrl = data.getCnCoinStoreUrl();
        ruleUrl = data.getRuleUrl();
        // Each action is made INVISIBLE rather than GONE when its URL is empty, so the remaining
        // views keep their positions.
        exchange.setVisibility(TextUtils.isEmpty(exchangeUrl) ? View.INVISIBLE
                : View.VISIBLE);

        store.setVisibility(TextUtils.isEmpty(storeUrl) ? View.INVISIBLE
                : View.VISIBLE);
        link.setVisibility(TextUtils.isEmpty(ruleUrl) ? View.INVISIBLE : View.VISIBLE);

        if (response.getData().getDetail() != null) {
            // Trace: on the first page cursor is 1, the list is replaced and cursor becomes
            // next_cursor, say 2. A later onLastItem sees 2, fetches page 2, and that page is
            // appended. A page whose items the adapter already holds returns before cursor moves,
            // so cursor keeps its old value.
            if (cursor == 1) {
                adapter.replaceItems(response.getData().getDetail());
            } else {
                if (cursor <= 1
                        || adapter.containsItems(response.getData().getDetail())) {
                    return;
                }
                adapter.addItems(response.getData().getDetail());
            }
            // If next_cursor is 1 or less, onLastItem loads no more pages.
            cursor = response.getData().getNext_cursor();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_china_coin;
    }

    @Override
    public void onRefresh() {
        // Reset before the base refresh, so any reload it triggers asks for the first page and
        // takes the replace branch.
        cursor = 1;
        super.onRefresh();
    }

    @Override
    public void onLastItem() {
        // Only a cursor above 1, set from an earlier response, triggers another request.
        if (cursor > 1) {
            loadData();
        }
    }
}
