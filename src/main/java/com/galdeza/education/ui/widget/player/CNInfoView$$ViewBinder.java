/*
 * Butter Knife binder for CNInfoView. It finds the image, loading layout, spinner, retry button,
 * message layout and message text, and attaches a VideoRetryClickListener to the retry view.
 * findRequiredView fails when an id is missing from the inflated layout, and the string names the
 * field in that failure.
 */
package com.galdeza.education.ui.widget.player;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CNInfoView$$ViewBinder<T extends CNInfoView> implements ButterKnife.ViewBinder<T>
{
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.image = finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
        target.loadLayout = (View) finder.findRequiredView(source, R.id.info_load_view, "field 'loadLayout'");
        target.loadProgress = (View) finder.findRequiredView(source, R.id.load_progress, "field 'loadProgress'");
        View retry = (View) finder.findRequiredView(source, R.id.retry, "field 'retry' and method 'onVideoRetry'");
        target.retry = retry;
        // The binding string names onVideoRetry as the click target. unbind nulls the fields but
        // leaves this listener on the view.
        retry.setOnClickListener(new VideoRetryClickListener(this, target));
        target.msgLayout = (View) finder.findRequiredView(source, R.id.info_msg_view, "field 'msgLayout'");
        target.messsage = finder.castView((View) finder.findRequiredView(source, R.id.message, "field 'messsage'"), R.id.message,
                "field 'messsage'");
    }

    @Override public void unbind(T target)
    {
        target.image = null;
        target.loadLayout = null;
        target.loadProgress = null;
        target.retry = null;
        target.msgLayout = null;
        target.messsage = null;
    }
}
