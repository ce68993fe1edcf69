package com.galdeza.education.ui.fragment;

import android.view.View;

import com.galdeza.education.model.MVodDetail;
import com.galdeza.education.util.CommonUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Retrofit callback that plays a fetched VOD detail in the home news list fragment, or shows an
 * "unplayable" toast.
 */
class VodDetailCallback implements Callback {

    final HomeNewsListFragment fragment;


    VodDetailCallback(HomeNewsListFragment container) {
        this.fragment = container;
    }

    @Override
    public void success(Object mVodDetail, Response response) {
        handleVodDetail((MVodDetail) mVodDetail, response);
    }

    /**
     * A null detail and a network failure end in the same toast. Only when a player exists, its
     * controller is set to full screen and the player shown before playProgram, and its hidden
     * video view made visible after it.
     */
    public void handleVodDetail(MVodDetail detail, Response response) {
        if (detail != null) {
            if(fragment.mMediaPlayer!=null){
                fragment.mMediaPlayer.setFullscreen(true);
                fragment.videoParentLayout.setVisibility(View.VISIBLE);
            }
            fragment.playProgram(detail.toProgram());
            if(fragment.mMediaPlayer!=null&&fragment.mMediaPlayer.mVideoView.getVisibility()== View.GONE)
                fragment.mMediaPlayer.mVideoView.setVisibility(View.VISIBLE);
        } else {
            CommonUtils.showToast(fragment.getActivity(),"此视频无法播放");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        CommonUtils.showToast(fragment.getActivity(),"此视频无法播放");
    }
}
