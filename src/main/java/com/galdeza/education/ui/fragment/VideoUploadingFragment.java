/*
 * Shows the rows of the upload table with their progress and keeps them current. The table is read
 * once the view exists, and again whenever EventRefreshUploadVideo, EventUploadVideo or
 * EventUploadVideoSuccess arrives; each event is delivered on the main thread. The fragment is on
 * the EventBus only between onViewCreated and onDestroyView, while the adapter and empty view
 * exist. A tap on a failed row removes it from the table and hands its video to UploadVideoService
 * again.
 */
package com.galdeza.education.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galdeza.education.R;
import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.dao.UploadingVideo;
import com.galdeza.education.model.eventbus.EventRefreshUploadVideo;
import com.galdeza.education.model.eventbus.EventUploadVideo;
import com.galdeza.education.model.eventbus.EventUploadVideoSuccess;
import com.galdeza.education.service.UploadVideoService;
import com.galdeza.education.ui.adapter.VideoUploadingAdapter;
import com.galdeza.education.ui.base.BaseFragment;
import com.galdeza.education.util.UploadVideoUtil;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 我的视频-正在上传：上传表中的视频及其进度。UploadVideoService 每次改动上传表都发出事件，此页据此重读。
 */
public class VideoUploadingFragment extends BaseFragment implements VideoUploadingAdapter.VideoClickListener {

    private VideoUploadingAdapter adapter;
    private View emptyView;

    public static VideoUploadingFragment newInstance() {
        return new VideoUploadingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_uploading;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        emptyView = view.findViewById(R.id.empty_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with an empty list, and reload fills it from the table right after.
        adapter = new VideoUploadingAdapter(getActivity(), new ArrayList<UploadingVideo>(), this);
        recyclerView.setAdapter(adapter);
        reload();
        // Registering after the first reload still shows rows written earlier, because reload
        // reads the table and not the events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistered here, before the view goes, because every handler calls reload, which uses
        // this view's adapter and emptyView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void reload() {
        adapter.setVideos(UploadVideoUtil.getUploadingVideos(getActivity()));
        // Decided after setVideos, so an empty table shows only the empty text.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public void onEventMainThread(EventRefreshUploadVideo event) {
        reload();
    }

    public void onEventMainThread(EventUploadVideo event) {
        reload();
    }

    public void onEventMainThread(EventUploadVideoSuccess event) {
        reload();
    }

    /**
     * A failed upload (-1) is handed to the service again; rows still uploading do nothing.
     */
    @Override
    public void onVideoClick(UploadingVideo video) {
        if (video.getPercent() == -1) {
            // The failed row is removed by its id first. The service is then started with the
            // row's url, title, context value and image, under the extras recording_path, title,
            // content and recording_image.
            GreenDaoHelper.getInstance(getActivity()).getUploadingVideoDao().deleteByKey(video.getId());
            getActivity().startService(new Intent(getActivity(), UploadVideoService.class)
                    .putExtra("recording_path", video.getUrl())
                    .putExtra("title", video.getTitle())
                    .putExtra("content", video.getContext())
                    .putExtra("recording_image", video.getImage()));
        }
    }
}
