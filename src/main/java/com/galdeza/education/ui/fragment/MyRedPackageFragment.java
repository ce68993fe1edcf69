/*
 * Shows a user's red-packet balance and a paged list of its history, reusing the coin screen's
 * layout and MyChinaCoinAdapter. initViews relabels and restyles that layout, hiding store and
 * turning exchange into a withdrawal button. Each response sets the balance, ruleUrl, total and
 * constraint, and pages through the list with cursor exactly as the coin screen does.
 * exchangeClick passes total, constraint and uid on to RedPackageExchangeActivity, and before any
 * response the first two are 0.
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
import com.galdeza.education.ui.RedPackageExchangeActivity;
import com.galdeza.education.ui.WebViewActivity;
import com.galdeza.education.ui.adapter.MyChinaCoinAdapter;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.util.ApiUrlBuilder;
import com.galdeza.education.util.CommonUtils;

public class MyRedPackageFragment extends BaseLoadFragment<ChinaCoinDetailPage>
		implements MyChinaCoinAdapter.OnLastItemListener {

	@Bind(R.id.title_layout)
	View title_layout;

	@Bind(R.id.link)
	TextView link;

	@Bind(R.id.name)
	TextView name;

	@Bind(R.id.count)
	TextView countText;

	@Bind(R.id.detail_title)
	TextView detail_title;

	@Bind(R.id.detail_list)
	RecyclerView detail_list;

	@Bind(R.id.store)
	TextView store;

	@Bind(R.id.exchange)
	TextView exchange;

	@Bind(R.id.header_layout)
	View headerLayout;

	private MyChinaCoinAdapter adapter;

	private int uid;

	/**
	 * 1 requests the first page, and after each response it holds next_cursor; a value of 1 or
	 * less stops paging.
	 */
	private int cursor = 1;

	private String ruleUrl;
	
	/**
	 * Filled from each response and forwarded by exchangeClick; both stay 0 until the first
	 * response.
	 */
	private int total,constraint;

	public static MyRedPackageFragment newInstance(int uid) {
		Bundle bundle = new Bundle();
		bundle.putInt("uid", uid);
		MyRedPackageFragment fragment = new MyRedPackageFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		if (getArguments().containsKey("uid")) {
			uid = getArguments().getInt("uid", 0);
		}
		initViews();
	}

	private void initViews() {
		headerLayout.setVisibility(View.GONE);
		title_layout.setBackgroundResource(R.drawable.china_coin_bg);
		link.setText("常见问题");
		name.setText("红包(元)");
		detail_title.setText("红包明细");
		// INVISIBLE keeps store's space in the layout, so the surrounding views do not shift.
		store.setVisibility(View.INVISIBLE);
		exchange.setText("红包提现");
		exchange.setBackgroundResource(R.drawable.red_package_exchange_bg);
		adapter = new MyChinaCoinAdapter(getActivity());
		adapter.setListener(this);
		detail_list.setLayoutManager(new LinearLayoutManager(getActivity()));
		detail_list.setAdapter(adapter);
	}

	/**
	 * Restarts at page 1 without the loading state, and delivers to a MyRedPackageCallback built
	 * on this fragment instead of to the fragment.
	 */
	public void reloadFirstPage() {
		cursor = 1;
		ApiClient.getUserApi().getBonusDetail("003_011", ApiUrlBuilder.buildFavoriteParams(uid, cursor),
				new MyRedPackageCallback(this));
	}

	@Override
	protected void loadData() {
		showLoadingState();
		ApiClient.getUserApi().getBonusDetail("003_011", ApiUrlBuilder.buildFavoriteParams(uid, cursor), this);
	}

	@Override
	protected void onDataReceived(ChinaCoinDetailPage response) {
		headerLayout.setVisibility(View.VISIBLE);
		hideEmptyView();
		ChinaCoinDetail data = response.getData();
		total = data.getTotal();
		// The raw int total is displayed through formatPrice, while exchangeClick forwards the
		// unformatted value.
		countText.setText(CommonUtils.formatPrice(total));
		ruleUrl = data.getRuleUrl();
		link.setVisibility(TextUtils.isEmpty(ruleUrl) ? View.INVISIBLE : View.VISIBLE);
		constraint = data.getConstraint();
		// Unlike the coin screen, exchange is shown on every response, whatever URLs arrive.
		exchange.setVisibility(View.VISIBLE);
		if (response.getData().getDetail() != null) {
			// Same paging as the coin screen: page 1 replaces the list, and later pages are
			// appended unless the adapter already holds them. A duplicate page returns before
			// cursor advances.
			if (cursor == 1) {
				adapter.replaceItems(response.getData().getDetail());
			} else {
				if (cursor <= 1
						|| adapter.containsItems(response.getData().getDetail())) {
					return;
				}
				adapter.addItems(response.getData().getDetail());
			}
			cursor = response.getData().getNext_cursor();
		}
	}
	
	@OnClick(R.id.exchange)
	void exchangeClick() {
		startActivity(new Intent(getActivity(), RedPackageExchangeActivity.class).putExtra("count", total).
				putExtra("constraint", constraint).putExtra("uid", uid));
	}

	@OnClick(R.id.link)
	void linkClick() {
		// Opens the latest response's ruleUrl in WebViewActivity, with the same title text as the
		// link label.
		startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("title", "常见问题")
				.setData(Uri.parse(ruleUrl)));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_china_coin;
	}

	@Override
	public void onRefresh() {
		// Reset first, so the refresh reload fetches page 1 and replaces the list.
		cursor = 1;
		super.onRefresh();
	}

	@Override
	public void onLastItem() {
		// Only a cursor above 1 from a prior response requests another page.
		if (cursor > 1) {
			loadData();
		}
	}
}
