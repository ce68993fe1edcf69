/*
 * Plays back a recorded clip and lets the user pause, replay, record again or go on to upload.
 * newInstance stores the clip path and the UploadVideo in the arguments, onViewCreated reads them
 * back and starts playback, and the click handlers wired by the view binder act on that path. Each
 * way forward starts the next activity and then finishes the host, so this screen is not left on
 * the back stack.
 */
package com.galdeza.education.ui.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.UploadVideo;
import com.galdeza.education.ui.RecordUploadInfoActivity;
import com.galdeza.education.ui.RecordVideoActivity;
import com.galdeza.education.ui.base.BaseFragment;
import com.galdeza.education.util.UploadVideoUtil;

import java.io.File;

/**
 * 录制-录制结果：回放录好的视频，可重录，或带着视频去填写上传信息。
 */
public class RecordResultFragment extends BaseFragment implements MediaPlayer.OnCompletionListener {

    @Bind(R.id.video_view)
    protected VideoView video_view;
    @Bind(R.id.play_state)
    protected ImageView play_state;

    /**
     * Both fields are filled in onViewCreated from the arguments and are null before it runs.
     */
    private String path;
    private UploadVideo data;

    public static RecordResultFragment newInstance(String path, UploadVideo data) {
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putSerializable("data", data);

        RecordResultFragment fragment = new RecordResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        path = getArguments().getString("path");
        data = (UploadVideo) getArguments().getSerializable("data");

        video_view.setOnCompletionListener(this);
        video_view.setVideoPath(path);
        video_view.start();
        // The icon shows the action a tap would take, so a playing clip shows pause.
        play_state.setImageResource(R.drawable.record_pause);
    }

    /**
     * The button plays a stopped clip and pauses a playing one.
     */
    @OnClick(R.id.play_state)
    protected void onPlayStateChange() {
        if (video_view.isPlaying()) {
            video_view.pause();
            play_state.setImageResource(R.drawable.record_play);
        } else {
            video_view.start();
            play_state.setImageResource(R.drawable.record_pause);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only the icon changes; playback has already stopped, so the next tap goes through the
        // start branch.
        play_state.setImageResource(R.drawable.record_play);
    }

    /**
     * Records again: the clip is dropped and the recording screen opens anew.
     */
    @OnClick(R.id.re_record)
    protected void onClick() {
        // The file is removed before the recording screen starts, and finishing the host keeps
        // back from returning to the deleted clip.
        new File(path).delete();
        startActivity(new Intent(getActivity(), RecordVideoActivity.class));
        getActivity().finish();
    }

    /**
     * Goes on to the upload info page with the clip, its name and a thumbnail made from it.
     */
    @OnClick(R.id.upload)
    protected void onUpload() {
        // Playback is paused first so the clip stops while the next screen opens; recording_path,
        // recording_image and recording_data are the same keys RecordUploadInfoFragment uses when
        // it starts UploadVideoService.
        video_view.pause();
        startActivity(new Intent(getActivity(), RecordUploadInfoActivity.class)
                .putExtra("recording_path", path)
                .putExtra("recording_name", new File(path).getName())
                .putExtra("recording_data", data)
                .putExtra("recording_image", UploadVideoUtil.saveVideoThumbnail(path)));
        getActivity().finish();
    }

    @OnClick(R.id.back_btn)
    protected void onBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The check leaves the icon unchanged when the clip was already paused or had finished.
        if (video_view.isPlaying()) {
            video_view.pause();
            play_state.setImageResource(R.drawable.record_play);
        }
    }
}
