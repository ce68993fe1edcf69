/*
 * Lists the signed-in user's uploaded videos a page at a time. loadData asks for the page in
 * nextCursor, onDataReceived replaces or appends rows and stores the next cursor, and onRefresh
 * and upload events start over from page 1. Edit mode, the select-all label and the delete action
 * work through the adapter, and setHasItems tells a MyVideoActivity host whether to keep its edit
 * button.
 */
package com.galdeza.education.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.UploadedVideoPage;
import com.galdeza.education.model.eventbus.EventUploadVideoSuccess;
import com.galdeza.education.ui.MyVideoActivity;
import com.galdeza.education.ui.adapter.VideoUploadedAdapter;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.util.ToastUtils2;

import de.greenrobot.event.EventBus;

/**
 * 我的视频-已上传：服务器上的视频，按页加载；编辑状态下可全选并删除。
 */
public class VideoUploadedFragment extends BaseLoadFragment<UploadedVideoPage>
        implements VideoUploadedAdapter.SelectionCallback {

    @Bind(R.id.list)
    protected RecyclerView mRecyclerView;
    @Bind(R.id.edit_layout)
    protected View edit_layout;
    @Bind(R.id.select_all)
    protected TextView select_all;

    private VideoUploadedAdapter adapter;
    /**
     * Read by onDataReceived: only in edit mode does a load report to the host whether items
     * remain.
     */
    boolean editMode;
    /**
     * The page loadData asks for; the answer's next_cursor, 0 or 1 when there is no further page.
     */
    int nextCursor = 1;

    public static VideoUploadedFragment newInstance() {
        return new VideoUploadedFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_uploaded;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VideoUploadedAdapter(getActivity(), new VideoUploadedItemListener(this), this);
        mRecyclerView.setAdapter(adapter);
        // Applies an edit mode set while the adapter was still null, when setEditMode could only
        // store the flag.
        setEditMode(editMode);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // and adapter exist. EventBus rejects a second registration, and this pairing keeps a
        // recreated view from registering twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** A finished upload is on the server: the list loads again from the first page. */
    public void onEventMainThread(EventUploadVideoSuccess event) {
        onRefresh();
    }

    @Override
    protected void loadData() {
        // The uid comes from the session profile, so this needs a signed-in user; the fragment
        // itself is passed as the callback.
        ApiClient.getInstance().getVideoList("YOUR_APP_KEY", "YOUR_APP_SECRET",
                String.valueOf(AccountSession.getInstance(getActivity()).getProfile().getUid()), nextCursor, this);
    }

    /**
     * The first page replaces the list, later pages are appended.
     */
    @Override
    protected void onDataReceived(UploadedVideoPage page) {
        // Trace: onRefresh sets 1 and the rows replace the list; the answer's next_cursor 2 is
        // stored, so the next load asks for page 2 and its rows are appended.
        if (nextCursor <= 1) {
            adapter.setVideos(page.getVideos());
            select_all.setText("全选"); // the selection went with the old rows
        } else {
            adapter.addVideos(page.getVideos());
        }
        nextCursor = page.getNext_cursor();
        if (hasVideos()) {
            hideEmptyView();
        } else {
            showEmptyText("还没有上传过视频");
        }
        if (editMode) {
            // the reload after a delete: with no videos left the edit button goes
            setHasItems(hasVideos());
        }
    }

    /**
     * Reloads from the first page.
     */
    @Override
    public void onRefresh() {
        nextCursor = 1;
        super.onRefresh();
    }

    /**
     * False before onViewCreated, while there is no adapter.
     */
    public boolean hasVideos() {
        return adapter != null && adapter.getItemCount() > 0;
    }

    /**
     * Edit mode shows each row's check box and the select-all and delete bar.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (adapter != null) {
            adapter.setEditMode(editMode);
            edit_layout.setVisibility(editMode ? View.VISIBLE : View.GONE);
            select_all.setText("全选");
        }
    }

    @OnClick(R.id.select_all)
    protected void selectAllClick() {
        // The label names the next action: when all rows are already selected, the click deselects
        // them and the label returns to 全选.
        boolean all = !adapter.isAllSelected();
        adapter.selectAll(all);
        select_all.setText(all ? "取消全选" : "全选");
    }

    @OnClick(R.id.delete)
    protected void deleteClick() {
        // A false result from deleteSelected shows the toast; nothing else happens here after a
        // successful delete.
        if (!adapter.deleteSelected()) {
            ToastUtils2.makeToast(getActivity(), "请选择要删除的视频");
        }
    }

    /**
     * After a delete: with no videos left the activity hides its edit button.
     */
    @Override
    public void setHasItems(boolean hasItems) {
        // Any other host ignores the call.
        if (getActivity() instanceof MyVideoActivity) {
            ((MyVideoActivity) getActivity()).showEditButton(hasItems);
        }
    }
}
