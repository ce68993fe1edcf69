/*
 * Handles the reply for a program's detail. A status other than "1" only shows an offline toast. A
 * valid detail replaces fragment.data and then either goes to onDataReceived or plays in place and
 * loads the next video's rows and comments. Failures change nothing.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.model.MVodDetail;
import com.galdeza.education.model.eventbus.EventBusRefreshPlayerContent;
import com.galdeza.education.model.eventbus.EventShowInput;
import com.galdeza.education.util.ToastUtils2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class VodDetailLoadCallback implements Callback {

    final PlayerProgramFragment fragment;
    final int loadMode;

    VodDetailLoadCallback(PlayerProgramFragment fragment, int loadMode) {
        this.fragment = fragment;
        this.loadMode = loadMode;
    }

    @Override
    public void success(Object vodDetail, Response response) {
        handleVodDetail((MVodDetail) vodDetail, response);
    }

    @Override
    public void failure(RetrofitError error) {
    }

    public void handleVodDetail(MVodDetail vodDetail, Response response) {
        if (vodDetail != null) {
            if (!vodDetail.getStatus().equals("1")) {
                ToastUtils2.makeToast(fragment.getActivity(), "抱歉，该节目已下线！");
            } else {
                // Read before the next line overwrites fragment.data, so the choice below depends
                // on whether the program being left was a series.
                boolean isSeriesOld = fragment.data.isSeries();//是否序列视频
                fragment.data = vodDetail;
                // Series content or load mode REFRESH_ALL goes through onDataReceived; anything else plays
                // in place and loads the next video's rows.
                if (isSeriesOld || loadMode == EventBusRefreshPlayerContent.REFRESH_ALL) {
                    fragment.onDataReceived(vodDetail);
                    return;
                }
                // The position after the new media in the play queue: an id at index 2 gives 3,
                // and an id not in the queue gives -1 + 1 = 0.
                fragment.relatedIndex = fragment.playQueue.indexOf(vodDetail.getMediaId()) + 1;
                fragment.playProgram(vodDetail.toProgram());
                // Playing in place returns the player's input to comment mode.
                fragment.mMediaPlayer.getController().setInputMsgType(EventShowInput.MsgType.Comment);
                fragment.loadByAction(PlayerProgramFragment.LoadAction.NextVideo);
                fragment.loadBarrageOrComments();
            }
        }
    }
}
