/*
 * Shows the user's history in a paged, pull-to-refresh list with an edit mode for selecting and
 * deleting entries. Loads go through HistoryManager.loadHistory, and results come back later as
 * EventLocalUpdate events, which onEvent sends on to onHistoryLoaded or to delete handling. The
 * page field is shared by requests and responses. It goes back to 1 on refresh and in onStop, and
 * it moves to the response's next page only in remote mode. editMode blocks all loading, and
 * setEditMode keeps the menu title, the bottom delete bar, the adapter and the button labels in
 * step.
 */
package com.galdeza.education.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.dao.History;
import com.galdeza.education.model.eventbus.EventLocalUpdate;
import com.galdeza.education.ui.adapter.HistoryListAdapter;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.HistoryManager;
import com.galdeza.education.util.ToastUtils2;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 历史记录
 */
public class HistoryActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener, HistoryListAdapter.HistoryListListener {
    @Bind(R.id.listview)
    RecyclerView listview;

    @Bind(R.id.empty)
    TextView empty;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why every use of it is null-checked.
     */
    private MenuItem editMenuItem;
    /*删除，选择全部，全部取消*/
    @Bind(R.id.select_all)
    Button selectAll;
    @Bind(R.id.delete)
    Button delete;
    @Bind(R.id.linear_delete_layout)
    LinearLayout linearDeleteLayout;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @Bind(R.id.empty_linear)
    LinearLayout empty_linear;
    private HistoryListAdapter listAdapter;
    /**
     * Read from the session profile in initViews and passed to loads, deletes and isRemoteMode.
     */
    private int userId;
    /**
     * While true, loadData does nothing, so neither a refresh nor a scroll can replace items the
     * user is selecting.
     */
    private boolean editMode = false;

    /**
     * The page to request next. A response received while it is 1 replaces the list, and a later
     * page is appended. Loading more from onLastItemBound starts only once this is above 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_his);
        ButterKnife.bind(this);
        // Registered before the first load in onResume, so the response event reaches onEvent.
        EventBus.getDefault().register(this);
        setCustomTitle("历史记录");
        initViews();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A load on every resume, together with onStop resetting page to 1, means a user who
        // returns to this screen gets page 1 again, and it replaces the list.
        loadData();
    }

    private void loadData() {
        if (!editMode) {
            HistoryManager.loadHistory(HistoryActivity.this, userId, page);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        page = 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(EventLocalUpdate event) {
        switch (event.getFunction()) {
            case EventLocalUpdate.PULL: //加载历史记录
                // The spinner is stopped on both success and failure.
                stopRefreshing();
                if (event.getFlag() == EventLocalUpdate.FLAG_BACK_SUCCESS) {
                    onHistoryLoaded(event.getDatas(), event.getNextPage());
                } else {
                    // 第一页加载失败，显示空状态
                    if (page == 1) {
                        // Shows the placeholder only if the adapter is already empty; items that
                        // were already loaded stay visible.
                        updateEmptyState();
                    }
                    // The failure toast appears only when ToastUtils2.checkNetworkConnected
                    // returns true.
                    if (ToastUtils2.checkNetworkConnected(this))
                        CommonUtils.showToast(this, R.string.request_fail);
                }
                break;
            case EventLocalUpdate.DELETE: //删除请求
                if (event.getFlag() == EventLocalUpdate.FLAG_BACK_SUCCESS) {
                    // On success, the adapter is told to finish the delete it started.
                    listAdapter.requestDelete();
                } else {
                    if (ToastUtils2.checkNetworkConnected(this))
                        CommonUtils.showToast(this, "删除操作失败，请重试！");
                }
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The action_register item of menu_login is reused as the edit toggle and given a new
        // title.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        editMenuItem = menu.findItem(R.id.action_register);
        editMenuItem.setTitle("编辑");
        updateEditMenuVisibility();
        return super.onCreateOptionsMenu(menu);
    }

    private void updateEditMenuVisibility() {
        if (editMenuItem != null) {
            // The edit item is visible only when the adapter holds at least one item.
            if (listAdapter.getItems() != null && listAdapter.getItems().size() > 0) {
                editMenuItem.setVisible(true);
            } else {
                editMenuItem.setVisible(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_register) {
            editMode = !editMode;
            Animation animation = null;
            if (editMode) { // 编辑模式，显示从底边上弹的动画
                animation = AnimationUtils.loadAnimation(this, R.anim.delete_edit_slide_in_from_bottom);
            } else { // 正常模式，显示下降动画
                animation = AnimationUtils.loadAnimation(this, R.anim.delete_edit_slide_out_from_bottom);
            }
            // The slide animation is attached before setEditMode changes the bar's visibility.
            linearDeleteLayout.setAnimation(animation);
            setEditMode(editMode);
        }
        return super.onOptionsItemSelected(item);
    }

    private void onHistoryLoaded(List<History> historys, int nextPage) {
        // Every successful load leaves edit mode, which resets the adapter's edit state and the
        // button labels.
        setEditMode(false); // 数据加载都要置为非编辑模式
        if (HistoryManager.isRemoteMode(userId)) {
            if (page == 1) {
                listAdapter.replaceItems(historys);
                updateEmptyState();
                updateEditMenuVisibility();
            } else {
                // A response whose items are already in the list is dropped without advancing
                // page. For example, page 2 delivered twice adds its items once and page stays 2.
                if (page <= 1 || listAdapter.containsItems(historys)) {
                    return;
                }
                listAdapter.addItems(historys);
                updateEditMenuVisibility();
                updateEmptyState();
            }
            // For example, a first-page response with nextPage 2 sets page to 2, which lets
            // onLastItemBound load more.
            page = nextPage;
        } else {
            // Local mode always replaces the list and never changes page, so page stays 1 and no
            // further pages are requested.
            listAdapter.replaceItems(historys);
            updateEditMenuVisibility();
            updateEmptyState();
        }
    }

    private void updateEmptyState() {
        // A null list counts as empty. In that case the list is hidden and both placeholders are
        // shown.
        if (listAdapter.getItems() != null && listAdapter.getItems().size() > 0) {
            swipe_refresh.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            empty_linear.setVisibility(View.GONE);
        } else {
            swipe_refresh.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            empty_linear.setVisibility(View.VISIBLE);
        }
    }


    private void initViews() {
        userId = AccountSession.getInstance(this).getProfile().getUid();
        // The delete bar stays hidden until edit mode is entered.
        linearDeleteLayout.setVisibility(View.GONE);
        listAdapter = new HistoryListAdapter(this);
        // The activity receives the adapter's selection-count, delete and last-item callbacks.
        listAdapter.setListener(this);
        swipe_refresh.setOnRefreshListener(this);
        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.setAdapter(listAdapter);
        empty.setBackgroundResource(R.drawable.local_empty_bg);
    }

    @OnClick(R.id.select_all)
    void selectAllClick() {
        int count = listAdapter.getSelectedCount();
        // With 0 selected, everything is selected and the label becomes "全部取消". With, say, 3
        // selected, everything is deselected and the label becomes "全选".
        listAdapter.selectAll(count == 0 ? true : false); // 如果选择数量为0则全选，否则取消全选
        selectAll.setText(count == 0 ? "全部取消" : "全选");
    }

    @OnClick(R.id.delete)
    void deleteClick() {
        listAdapter.confirmDelete(userId);
    }

    @Override
    public void onSelectedCountChanged(int count) {
        if (count > 0) {
            // For example, a count of 3 shows "删除(3)".
            delete.setText("删除(" + count + ")");
            selectAll.setText("全部取消");
        } else {
            delete.setText("删除");
            selectAll.setText("全选");
        }
    }

    @Override
    public void onDeleteRequested() {
        // Only the flag is cleared here, so onRefresh goes on to load page 1. The successful load
        // then calls setEditMode(false), which resets the rest of the UI.
        editMode = false;
        onRefresh();
    }

    @Override
    public void onLastItemBound() {
        // 仅允许非编辑模式进入
        if (!editMode && page > 1) {
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // In edit mode a pull-to-refresh only stops the spinner.
        if (!editMode) {
            page = 1;
            loadData();
        } else {
            stopRefreshing();
        }
    }

    private void stopRefreshing() {
        if (swipe_refresh != null) {
            swipe_refresh.setRefreshing(false);
        }
    }

    public void setEditMode(boolean edit) {
        editMode = edit;
        if (editMenuItem != null) {
            editMenuItem.setTitle(edit ? "取消" : "编辑");
        }
        // The labels are reset on both entering and leaving edit mode, whatever the adapter's
        // selection was.
        selectAll.setText("全选");
        linearDeleteLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
        listAdapter.setEditMode(edit);
        onSelectedCountChanged(0);
    }
}
