/*
 * Shows the user's messages in a swipe-menu list with pull-to-refresh. onCreate builds the list
 * and empty views, then loads the first page, with this activity acting as the Retrofit callback.
 * handleMessagePage either replaces the list when cursor is 1 or appends a page the adapter does
 * not already hold, then moves cursor to the server's next cursor. Swiping a row reveals one
 * mark-as-read button, and markAsRead sends that item's id with the uid.
 */
package com.galdeza.education.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.model.MyMessageItem;
import com.galdeza.education.model.MyMessagePage;
import com.galdeza.education.ui.adapter.MessageAdapter;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.widget.swipemenu.SwipeMenu;
import com.galdeza.education.ui.widget.swipemenu.SwipeMenuItem;
import com.galdeza.education.ui.widget.swipemenu.SwipeMenuListView;
import com.galdeza.education.util.ApiUrlBuilder;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ToastUtils2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 我的消息列表界面
 */
public class MyMessageActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener, Callback {
    @Bind(R.id.swipeList)
    SwipeMenuListView swipeMenuListView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @Bind(R.id.empty)
    View empty;
    @Bind(R.id.empty_linear)
    LinearLayout empty_linear;

    MessageAdapter messageAdapter;
    private int uid;
    /**
     * Page cursor sent with each request; 1 means the first page, and the result then replaces the
     * list.
     */
    private int cursor = 1; //默认1

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        setCustomTitle("我的消息");
        initList();
        loadMessages();
    }

    /**
     * 加载数据
     */
    private void loadMessages() {
        // uid is reread from the intent on each load; without the extra it keeps its previous
        // value, 0 at first.
        if (getIntent().hasExtra("uid")){
            uid = getIntent().getIntExtra("uid",0);
        }
        ApiClient.getUserService().getMyMessages("003_011", ApiUrlBuilder.buildPagedParams(uid, cursor), this);
    }

    @Override
    public void success(Object o, Response response) {
        handleMessagePage((MyMessagePage) o, response);
    }

    public void handleMessagePage(MyMessagePage page, Response response){
        // Stops the refresh spinner whether or not the page is usable.
        if (swipe_refresh != null){
            swipe_refresh.setRefreshing(false);
        }

        if (page != null && page.getErrorCode().equals("0")){
            // A null or empty data list leaves the list, the empty views and cursor unchanged.
            if (page.getData() != null && page.getData().size()>0){
                empty.setVisibility(View.GONE);
                empty_linear.setVisibility(View.GONE);
                //刷新操作直接替换
                if (cursor == 1){
                    messageAdapter.replaceItems(page.getData(),false);
                }else {
                    // Pages whose items the adapter already has are dropped without moving the
                    // cursor; e.g. cursor 1 with next_cursor 2 replaces the list and sets cursor
                    // to 2, and a later page at cursor 2 is appended unless it is already held.
                    if (cursor <= 1 || messageAdapter.hasAll(page.getData())){
                        return;
                    }
                    messageAdapter.addItems(page.getData());
                }
                cursor = page.getNext_cursor();
            }
        }else {
            // A null page or a non-zero errorCode only shows the failure toast.
            CommonUtils.showToast(this, R.string.request_fail);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (swipe_refresh != null){
            swipe_refresh.setRefreshing(false);
        }
        //网络请求不成功，判断网络连接
        if (ToastUtils2.checkNetworkConnected(this)){
            CommonUtils.showToast(this, R.string.request_fail);
        }
    }

    private void initList() {
        // Empty views start visible and are hidden once a non-empty page arrives.
        empty.setVisibility(View.VISIBLE);
        empty_linear.setVisibility(View.VISIBLE);

        swipe_refresh.setOnRefreshListener(this);
        messageAdapter = new MessageAdapter(this);
        swipeMenuListView.setAdapter(messageAdapter);
        // step 1. create a MenuCreator
        MessageSwipeCreator creator = new MessageSwipeCreator(this);
        // set creator
        swipeMenuListView.setMenuCreator(creator);

        // step 2. listener item click event
        swipeMenuListView.setOnMenuItemClickListener(new MessageSwipeItemClickListener(this));
        swipeMenuListView.setOnItemClickListener(new MessageItemClickListener(this));
    }

    /**
     * Builds the swipe menu with one grey button, 120dp wide, with a size-22 white title.
     */
    void createSwipeMenu(SwipeMenu menu) {
        //标记已读
        SwipeMenuItem hasReadItem = new SwipeMenuItem(
                getApplicationContext());
        hasReadItem.setBackground(new ColorDrawable(Color.rgb(0xC7, 0xC7, 0xCC)));
        hasReadItem.setWidth(CommonUtils.dip2px(this, 120.0F));
        hasReadItem.setTitle("标为已读");
        hasReadItem.setTitleColor(getResources().getColor(R.color.text_white_color));
        hasReadItem.setTitleSize(22);
        menu.addMenuItem(hasReadItem);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets the cursor, so the result replaces the whole list.
        cursor = 1;
        loadMessages();
    }

    /**
     * 设置消息为已读
     * @param position 当前点击的位置
     */
    public void markAsRead(int position){
        // position indexes the adapter, and MarkReadCallback receives the same position along with
        // the request.
        MyMessageItem item = messageAdapter.getItem(position);
        ApiClient.getUserService().readMessage("003_011", "a",AppConstants.APP_ID,uid, item.getId(), new MarkReadCallback(this,position));
    }
}
