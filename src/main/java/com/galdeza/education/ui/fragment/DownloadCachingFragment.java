/*
 * Shows the downloaded items in a RecyclerView, with a slide-up bar for selecting and deleting
 * them in bulk. The adapter reports back through BooleanResultListener and ProgressCallback.
 * onResult switches edit mode, onSelectionChanged updates the button labels, and onItemsRemoved
 * hides the bar and shows the empty hint once nothing remains. The hasItems flag records whether
 * any item exists, and it is also posted on the EventBus. initViews runs once the view exists, and
 * onResume refreshes the adapter each time the screen comes back.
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
import com.galdeza.education.model.eventbus.EventUpdateDownloadState;
import com.galdeza.education.ui.adapter.DownloadingListAdapter;
import com.galdeza.education.ui.base.BaseLayoutFragment;
import com.galdeza.education.util.BooleanResultListener;
import com.galdeza.education.util.FileUtils;
import com.galdeza.education.util.ProgressCallback;

import de.greenrobot.event.EventBus;

public class DownloadCachingFragment extends BaseLayoutFragment implements BooleanResultListener, ProgressCallback {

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

    /**
     * Mirrors the adapter's edit mode, so repeated onResult calls with the same value do nothing.
     */
    private boolean editing = false;
    private boolean hasItems = false;

    public static DownloadCachingFragment newInstance() {
        return new DownloadCachingFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_download;
    }

    private DownloadingListAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Called from onViewCreated, once the layout views exist; the adapter it creates is reused by
     * every later callback and click.
     */
    private void initViews() {

        downloadSystemInfo.setText(FileUtils.getStorageInfo(getActivity()));

        // The screen starts outside edit mode, so the delete bar stays hidden until
        // onResult(true).
        linearDeleteLayout.setVisibility(View.GONE);

        adapter = new DownloadingListAdapter(getActivity());
        adapter.setSelectListener(this);
        downloadList.setLayoutManager(new LinearLayoutManager(getActivity()));
        downloadList.setAdapter(adapter);

        empty.setBackgroundResource(R.drawable.local_empty_bg);
        //数据为空时显示空状态提示文字
        if (adapter.getItemCount() <= 0) {
            empty.setVisibility(View.VISIBLE);
            hasItems = false;
        } else {
            empty.setVisibility(View.GONE);
            hasItems = true;
        }
    }


    @OnClick(R.id.select_all)
    void selectAllClick() {
        // Toggles based on the current selection. With 0 selected it selects everything and shows
        // the cancel-all label. With any selected, for example 3, it clears them all and shows the
        // select-all label again.
        int selectedCount = adapter.getSelectedCount();
        adapter.selectAll(selectedCount == 0);
        selectAll.setText(selectedCount != 0 ? "全选" : "全部取消");
    }


    @OnClick(R.id.delete)
    void deleteClick() {
        adapter.deleteSelected();
    }


    @Override
    public void onResume() {
        super.onResume();
        adapter.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResult(boolean editMode) {
        // Ignores the call when there is nothing to edit or the mode is unchanged, so the slide
        // animation does not replay.
        if (adapter.getItemCount() <= 0 || editing == editMode) return;
        linearDeleteLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        linearDeleteLayout.setAnimation(editMode ?
                AnimationUtils.loadAnimation(getActivity(), R.anim.delete_edit_slide_in_from_bottom) :
                AnimationUtils.loadAnimation(getActivity(), R.anim.delete_edit_slide_out_from_bottom));
        adapter.setEditMode(editMode);
        editing = editMode;
        // Leaving edit mode resets the select-all label for the next editing session.
        if (!editing) {
            selectAll.setText("全选");
        }
    }

    @Override
    public void onItemsRemoved(boolean hasItems) {
        // When items remain, or the fragment is detached, the UI is left alone. Only the removal
        // of the last item closes edit mode and shows the empty hint. The flag and the event are
        // updated in both cases.
        if (getActivity() == null || hasItems) {
        } else {
            editing = false;
            linearDeleteLayout.setVisibility(View.GONE);
            linearDeleteLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.delete_edit_slide_out_from_bottom));
            empty.setVisibility(View.VISIBLE);
        }
        this.hasItems = hasItems;
        // Broadcasts the new item state so receivers outside this fragment learn when the list has
        // become empty.
        EventBus.getDefault().post(new EventUpdateDownloadState(false,hasItems));
    }

    public boolean hasItems() {
        return hasItems;
    }

    @Override
    public void onSelectionChanged(int selectedCount) {
        // For 2 selected items, the delete button shows its label followed by (2).
        if (selectedCount > 0) {
            delete.setText(String.format("删除(%d)", selectedCount));
            selectAll.setText("全部取消");
        } else {
            delete.setText("删除");
            selectAll.setText("全选");
        }
    }
}
