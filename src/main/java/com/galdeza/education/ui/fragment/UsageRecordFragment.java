/*
 * Shows a paged list of usage records (orders) for a record id and the logged-in user. loadData
 * requests the page at nextCursor, and both success paths cast the response to OrderPage and go
 * through showOrders. showOrders stores a non-empty page in data and renders it, or shows a retry
 * message if the page is empty. renderPage replaces the list on the first page, appends later
 * pages and takes the next cursor from the server. onRefresh starts again from cursor 1, and the
 * adapter's onLoadMore asks for the next page.
 */
package com.galdeza.education.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.PaymentService;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.OrderPage;
import com.galdeza.education.ui.adapter.UsageRecordAdapter;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.util.ApiUrlBuilder;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class UsageRecordFragment extends BaseLoadFragment implements UsageRecordAdapter.OnUsageRecordListener {

	@Bind(R.id.list) RecyclerView listView;

	private String recordId;
	private int userId;
	/**
	 * 1 means the first page. After each page is rendered, it holds the next_cursor value from the
	 * server.
	 */
	private int nextCursor = 1;
	private UsageRecordAdapter adapter;

	public static UsageRecordFragment newInstance(String uid,String id) {
		UsageRecordFragment fragment = new UsageRecordFragment();
		Bundle args = new Bundle();
		args.putString("id", id);
		args.putString("name", uid);
		fragment.setArguments(args);
		return fragment;
	}

	@Override protected int getLayoutId() {
		return R.layout.fragment_list;
	}

	/**
	 * Reads the record id and the logged-in user's uid, and attaches the adapter and listener
	 * before calling through to the base.
	 */
	@Override public void onActivityCreated(Bundle savedInstanceState) {
		if (getArguments() != null) {
			recordId = getArguments().getString("id");
		}
		userId = AccountSession.getInstance(getActivity()).getProfile().getUid();
		adapter = new UsageRecordAdapter(getActivity());
		listView.setLayoutManager(new LinearLayoutManager(getActivity()));
		listView.setAdapter(adapter);
		adapter.setListener(this);
		super.onActivityCreated(savedInstanceState);
	}

	@Override protected void loadData() {
		showLoadingState();
		ApiClient.createService("http://orders.example", PaymentService.class).getOrders(
			ApiUrlBuilder.buildListParams(recordId,userId, nextCursor), "003_011",this);
	}

	@Override protected void onDataReceived(ErrorMessage msg) {
		renderPage((OrderPage) msg);
	}

	@Override public void handleResult(ErrorMessage msg, Response response) {
		showOrders((OrderPage) msg, response);
	}

	@Override public void success(Object model, Response response) {
		showOrders((OrderPage) model, response);
	}

	/**
	 * Example: with nextCursor 1 the adapter's orders are replaced, and next_cursor 2 is kept. The
	 * next load fetches cursor 2 and appends it, unless the adapter already contains those orders.
	 * In that case the page is dropped and the cursor does not advance.
	 */
	protected void renderPage(OrderPage page) {
		hideEmptyView();
		if (nextCursor == 1) {
			adapter.setOrders(page.getResult().getOrders());
		} else {
			if (nextCursor <= 1 || adapter.containsOrders(page.getResult().getOrders())) {
				return;
			}
			adapter.addOrders(page.getResult().getOrders());
		}
		nextCursor = page.getResult().getNext_cursor();
	}



	@Override public void onRefresh() {
		nextCursor = 1;
		loadData();

	}

	/**
	 * A null or empty order list leaves data unchanged and shows the retry message.
	 */
	public void showOrders(OrderPage orders, Response response) {
		stopRefreshing();
		if (orders != null && orders.getResult() != null && orders.getResult().getOrders() != null
			&& orders.getResult().getOrders().size() > 0) {
			data = orders;
			renderPage(orders);
			return;
		}
		showRetryButton("暂时没有使用记录数据，点击重新加载！");
	}

	@Override public void failure(RetrofitError error) {
		stopRefreshing();
		showNetworkError();
	}

	/**
	 * Paging stops once the server returns a next_cursor of 1 or less; for example, 0 means no
	 * further requests.
	 */
	@Override public void onLoadMore() {
		if (nextCursor > 1) {
			loadData();
		}
	}
}
