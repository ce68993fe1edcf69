/*
 * Shows the signed-in user's favorites in a paged, swipe-to-refresh list with an edit mode for
 * selecting and deleting items. Loading is asynchronous: FavoriteHelper is asked for a page, and
 * the result comes back as an EventLocalUpdate on the EventBus, which onEvent turns into list
 * updates or a completed deletion. The page counter, editMode flag and adapter are shared by the
 * resume, refresh, scroll and menu paths, and no load is started while editMode is on. The adapter
 * reports selection changes, requested deletes and the last bound row through the
 * FavoriteListListener callbacks.
 */
package com.galdeza.education.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.galdeza.education.dao.Favorite;
import com.galdeza.education.model.eventbus.EventLocalUpdate;
import com.galdeza.education.ui.adapter.FavoriteListAdapter;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.FavoriteHelper;
import com.galdeza.education.util.ToastUtils2;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FavoriteActivity extends BaseActivity2
        implements SwipeRefreshLayout.OnRefreshListener, FavoriteListAdapter.FavoriteListListener{
    /**
     * While true, refreshes and paging are suppressed and the delete bar is shown.
     */
    private boolean editMode = false;
    /**
     * Page to request next; 1 means the list is replaced rather than extended, and after a remote
     * load it holds the nextPage reported by the result.
     */
    private int page = 1;
    private MenuItem editMenuItem;
    private int uid;

    @Bind(R.id.empty)
    TextView empty;
    @Bind(R.id.listview)
    RecyclerView listview;

    @Bind(R.id.delete)
    Button delete;
    @Bind(R.id.select_all)
    Button selectAll;
    @Bind(R.id.linear_delete_layout)
    LinearLayout linearDeleteLayout;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @Bind(R.id.empty_linear)
    LinearLayout empty_Linear;

    private FavoriteListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_his);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent keeps receiving results even
        // while the activity is stopped.
        EventBus.getDefault().register(this);

        setToolbarTitle("我的收藏");

        // Must run before the first load, since loadFavorites uses the uid and the result handling
        // uses the adapter that initViews sets up.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads the current page unless edit mode is on.
        loadFavorites();
    }

    private void loadFavorites() {
        if (!editMode) {
            FavoriteHelper.refreshFavorites(this, uid, page);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resetting to the first page makes the next onResume reload from the top and replace the
        // list.
        page = 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus for each posted EventLocalUpdate; functions other than PULL and DELETE
     * fall through and are ignored.
     */
    public void onEvent(EventLocalUpdate status) {
        switch (status.getFunction()) {
            // favorites loaded
            case EventLocalUpdate.PULL:
                stopRefreshing();
                if (status.getFlag() == EventLocalUpdate.FLAG_BACK_SUCCESS) {
                    handleFavorites(status.getDatas(), status.getNextPage());
                } else {
                    // On a failed first-page load the empty view is refreshed from whatever the
                    // adapter already holds; a failure while paging leaves the list as it is.
                    if (page == 1) {
                        updateEmptyState();
                    }
                    // The toast appears only when checkNetworkConnected returns true.
                    if(ToastUtils2.checkNetworkConnected(this)){
                        CommonUtils.showToast(this, R.string.request_fail);
                    }
                }
                break;
            // favorites deleted
            case EventLocalUpdate.DELETE:
                if (status.getFlag() == EventLocalUpdate.FLAG_BACK_SUCCESS) {
                    // requestDelete is reached only after a successful DELETE result; on failure
                    // the adapter is left untouched.
                    adapter.requestDelete();
                } else {
                    if(ToastUtils2.checkNetworkConnected(this)){
                        CommonUtils.showToast(this, "删除操作失败，请重试！");
                    }
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        // The login menu's register item is reused as the edit toggle; the menu can be created
        // after other methods run, so they check editMenuItem for null.
        editMenuItem = menu.findItem(R.id.action_register);
        editMenuItem.setTitle("编辑");
        updateEditMenuItem();
        return super.onCreateOptionsMenu(menu);
    }

    private void updateEditMenuItem() {
        if(editMenuItem != null){
            // The edit toggle is hidden while the list is empty, since there is nothing to select.
            if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                editMenuItem.setVisible(true);
            } else {
                editMenuItem.setVisible(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_register) {
            // Toggling sets an entry or exit slide animation on the delete bar before setEditMode
            // changes its visibility.
            editMode = !editMode;
            Animation animation = editMode ? AnimationUtils.loadAnimation(this,R.anim.delete_edit_slide_in_from_bottom)
                    : AnimationUtils.loadAnimation(this,R.anim.delete_edit_slide_out_from_bottom);
            linearDeleteLayout.setAnimation(animation);
            setEditMode(editMode);
        }
        return super.onOptionsItemSelected(item);
    }

    private void handleFavorites(List<Favorite> favorites, int nextPage) {
        // Any arriving page leaves edit mode and resets the selection labels on the buttons.
        setEditMode(false);
        // Remote results are paged: page 1 replaces the list and later pages are appended; local
        // favorites always replace the whole list and page is never advanced.
        if(FavoriteHelper.isRemoteAction(uid)){
            if (page == 1) {
                adapter.replaceItems(favorites);
                updateEmptyState();
                updateEditMenuItem();
            }else{
                // A page the adapter already holds returns early, before page is updated, so page
                // keeps its value.
                if(page <= 1 || adapter.containsItems(favorites))
                    return;
                adapter.addItems(favorites);
                updateEditMenuItem();
                updateEmptyState();
            }
            // Example: page 1 arrives with nextPage 2, so the list is replaced and page becomes 2;
            // reaching the last row then loads page 2, which is appended.
            page = nextPage;
        }else {
            adapter.replaceItems(favorites);
            updateEditMenuItem();
            updateEmptyState();
        }
    }

    private void updateEmptyState() {
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            swipe_refresh.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            empty_Linear.setVisibility(View.GONE);
        } else {
            swipe_refresh.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            empty_Linear.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        // uid is read once from the session profile and reused for every load and delete.
        uid = AccountSession.getInstance(this).getProfile().getUid();

        linearDeleteLayout.setVisibility(View.GONE);
        adapter = new FavoriteListAdapter(this);
        adapter.setListener(this);
        swipe_refresh.setOnRefreshListener(this);
        listview.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(this));
        listview.setAdapter(adapter);
        empty.setBackgroundResource(R.drawable.local_empty_bg);
    }

    @OnClick(R.id.select_all)
    void selectAllClick(){
        int selectedCount = adapter.getSelectedCount();
        // If anything is selected the tap clears all selections, otherwise it selects all; the
        // label then shows the opposite action, e.g. with 3 selected they are cleared and the
        // label reads select-all.
        adapter.selectAll(selectedCount != 0 ? false : true);
        selectAll.setText(selectedCount != 0 ? "全选" : "全部取消");
    }

    @OnClick(R.id.delete)
    void deleteClick(){
        // The adapter starts the deletion for this user; the outcome arrives later as a DELETE
        // event.
        adapter.confirmDelete(uid);
    }

    @Override
    public void onSelectedCountChanged(int count) {
        // Example: count 3 shows the delete label with (3) and switches the other button to its
        // clear-all label.
        if(count > 0){
            delete.setText("删除("+count+")");
            selectAll.setText("全部取消");
        }else{
            delete.setText("删除");
            selectAll.setText("全选");
        }
    }

    @Override
    public void onDeleteRequested() {
        // editMode is cleared directly so that onRefresh goes on to a first-page load instead of
        // stopping the spinner.
        editMode = false;
        onRefresh();
    }

    @Override
    public void onLastItemBound() {
        // Only loads more once page has moved past 1, which happens only after a remote load;
        // local lists never page.
        if (!editMode && page > 1) {
            loadFavorites();
        }
    }

    @Override
    public void onRefresh() {
        // In edit mode a pull-to-refresh is cancelled at once so the spinner does not stay on.
        if (!editMode) {
            page = 1;
            loadFavorites();
        } else {
            stopRefreshing();
        }
    }

    private void stopRefreshing() {
        if(swipe_refresh!= null){
            swipe_refresh.setRefreshing(false);
        }
    }

    public void setEditMode(boolean edit) {
        editMode = edit;
        if(editMenuItem != null){
            editMenuItem.setTitle(edit ? "取消" : "编辑");
        }
        // Every mode change resets the select-all label, sets the adapter to the same mode and
        // clears the counts through onSelectedCountChanged(0).
        selectAll.setText("全选");
        linearDeleteLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
        adapter.setEditMode(edit);
        onSelectedCountChanged(0);
    }
}
