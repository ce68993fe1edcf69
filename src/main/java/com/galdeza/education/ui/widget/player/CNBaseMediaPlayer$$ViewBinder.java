/*
 * Butter Knife binder that finds the video_view child in the bound source and stores it in the
 * player's mVideoView field; unbind clears that field again.
 */
package com.galdeza.education.ui.widget.player;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class CNBaseMediaPlayer$$ViewBinder<T extends CNBaseMediaPlayer> implements ButterKnife.ViewBinder<T>
{
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.mVideoView = finder.castView((View) finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'"), R.id.video_view,
                "field 'mVideoView'");
    }

    @Override public void unbind(T target)
    {
        target.mVideoView = null;
    }
}
