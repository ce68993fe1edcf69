/*
 * Lists the downloads that DownloadHelper returns for state 3, with an empty-state view, storage
 * info and a bottom bar for selecting and deleting entries. The adapter calls back into this
 * fragment: onResult switches select mode, onSelectionChanged updates the button labels, and
 * onItemsRemoved handles deletions and posts an EventUpdateDownloadState on EventBus. selectMode
 * and hasItems hold the shared state, and hasItems is exposed to the host through isHasItems.
 */
package com.galdeza.education.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.b.DownloadHelper;
import com.galdeza.education.dao.Download;
import com.galdeza.education.model.eventbus.EventUpdateDownloadState;
import com.galdeza.education.ui.adapter.DownloadedListAdapter;
import com.galdeza.education.ui.base.BaseLayoutFragment;
import com.galdeza.education.util.BooleanResultListener;
import com.galdeza.education.util.FileUtils;
import com.galdeza.education.util.ProgressCallback;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DownloadCachedFragment extends BaseLayoutFragment implements BooleanResultListener ,ProgressCallback{

    @Bind(R.id.download_list)
    RecyclerView downloadList;
    @Bind(R.id.empty)
    TextView empty;
    @Bind(R.id.select_all)
    Button selectAll;
    @Bind(R.id.delete)
    Button delete;
    @Bind(R.id.linear_delete_layout)
    LinearLayout linearDeleteLayout;
    @Bind(R.id.download_system_info)
    TextView downloadSystemInfo;
    private DownloadedListAdapter adapter;
    /**
     * Mirrors the adapter's edit mode. onResult compares against it, so a repeated request for the
     * current mode does nothing.
     */
    private boolean selectMode = false;
    private boolean hasItems = false;

    public static DownloadCachedFragment newInstance() {
        return new DownloadCachedFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_download;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are set up once, here. onActivityCreated runs before onResume, so the adapter
        // exists by the time loadDownloads uses it.
        setupViews();
    }

    private void setupViews() {
        downloadSystemInfo.setText(FileUtils.getStorageInfo(getActivity()));
        adapter = new DownloadedListAdapter(getActivity());
        adapter.setCallback(this);
        downloadList.setLayoutManager(new LinearLayoutManager(getActivity()));
        downloadList.setAdapter(adapter);
        linearDeleteLayout.setVisibility(View.GONE);
        empty.setBackgroundResource(R.drawable.local_empty_bg);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDownloads();
    }

    public void loadDownloads(){
        // Reloads on every resume. A null result shows the empty view just like an empty list and
        // is still handed to replaceItems.
        List<Download> list = DownloadHelper.queryByState(getActivity(), 3);
        if (list != null && list.size() > 0) {
            empty.setVisibility(View.GONE);
            hasItems = true;
        } else {
            empty.setVisibility(View.VISIBLE);
            hasItems = false;
        }
        adapter.replaceItems(list);
    }

    @Override
    public void onResult(boolean result) {
        // Ignored when the list is empty or the mode is unchanged. E.g. with 5 items and
        // selectMode false, onResult(true) slides the bar in and turns edit mode on; a second
        // onResult(true) does nothing.
        if (adapter != null && adapter.getItemCount() > 0 && selectMode != result) {
            linearDeleteLayout.setVisibility(result ? View.VISIBLE : View.GONE);
            linearDeleteLayout.setAnimation(result ? AnimationUtils.loadAnimation(getActivity(),
                    R.anim.delete_edit_slide_in_from_bottom) : AnimationUtils.loadAnimation(getActivity(), R.anim.delete_edit_slide_out_from_bottom));
            adapter.setEditMode(result);
            selectMode = result;
            // Leaving select mode resets the select-all label to its select-all text.
            if (!selectMode) {
                selectAll.setText("全选");
            }
        }
    }


    @OnClick(R.id.select_all)
    void selectAllClick() {
        // Selects all when nothing is selected and clears all otherwise; e.g. with 2 of 5
        // selected, a tap clears the selection and sets the label back to 全选.
        int count = adapter.getSelectedCount();
        adapter.selectAll(count == 0);
        selectAll.setText(count == 0 ? "全部取消" : "全选");
    }

    @OnClick(R.id.delete)
    void deleteClick() {
        adapter.deleteSelected();
    }

    @Override
    public void onItemsRemoved(boolean hasItemsLeft) {
        // When the last item goes, select mode and the bar are closed here, because onResult
        // ignores any change once the list is empty.
        if (!hasItemsLeft) {
            selectMode = false;
            linearDeleteLayout.setVisibility(View.GONE);
            linearDeleteLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(),
                    R.anim.delete_edit_slide_out_from_bottom));
            empty.setVisibility(View.VISIBLE);
        }
        hasItems = hasItemsLeft;
        // Posted on every removal, with false as the first flag and whether items remain as the
        // second.
        EventBus.getDefault().post(new EventUpdateDownloadState(false, hasItemsLeft));
    }

    @Override
    public void onSelectionChanged(int selectedCount) {
        // E.g. 3 selected makes the delete label 删除(3) and switches select-all to its cancel text.
        if (selectedCount > 0) {
            delete.setText("删除(" + selectedCount + ")");
            selectAll.setText("全部取消");
        } else {
            delete.setText("删除");
            selectAll.setText("全选");
        }
    }

    public boolean isHasItems() {
        return hasItems;
    }
}
