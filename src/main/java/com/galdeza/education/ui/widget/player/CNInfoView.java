/*
 * Overlay on the player that shows loading, buffering messages and a retry button, chosen by the
 * PlayerState passed to showState. It inflates cnplayer_info into itself and binds the children.
 * Tapping retry reloads through the parent player and switches back to the loading look.
 */
package com.galdeza.education.ui.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ToastUtils2;
import com.facebook.drawee.view.SimpleDraweeView;

public class CNInfoView extends RelativeLayout
{
    @Bind(R.id.info_load_view)
    protected View loadLayout;

    @Bind(R.id.image)
    protected SimpleDraweeView image;

    @Bind(R.id.load_progress)
    protected View loadProgress;

    @Bind(R.id.message)
    protected TextView messsage;

    @Bind(R.id.retry)
    protected View retry;

    @Bind(R.id.info_msg_view)
    protected View msgLayout;

    public CNInfoView(Context context)
    {
        this(context, null);
    }

    public CNInfoView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CNInfoView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initLayout();
    }

    private void initLayout()
    {
        // Inflation has to come first, because bind looks these ids up among the new children.
        View.inflate(getContext(), R.layout.cnplayer_info, this);
        ButterKnife.bind(this);
    }

    /**
     * The tiny style lifts the retry button 36dp above the bottom and the full style 100dp, each
     * with its matching placeholder drawable.
     */
    public void setLoadingStyle(boolean isTiny) {
        int resId = isTiny ? R.drawable.bg_tiny_media_loading : R.drawable.bg_full_media_loading;
        LayoutParams layoutParams = (LayoutParams) retry.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, CommonUtils.dip2px(getContext(), isTiny ? 36 : 100));
        image.getHierarchy().setPlaceholderImage(resId);
    }

    /**
     * The parent must be a CNBaseMediaPlayer, or the cast fails.
     */
    @OnClick(R.id.retry)
    protected void onVideoRetry() {
        ((CNBaseMediaPlayer) getParent()).retryPlayback();
        showLoading();
    }

    /**
     * Resets to the spinner plus the media cache text, hiding the retry button and the message
     * layout.
     */
    private void showLoading() {
        loadLayout.setVisibility(View.VISIBLE);
        loadProgress.setVisibility(View.VISIBLE);
        retry.setVisibility(View.GONE);
        msgLayout.setVisibility(View.GONE);
        messsage.setText(R.string.toast_msg_media_cache);
    }

    private void hideLoading() {
        loadLayout.setVisibility(View.GONE);
        msgLayout.setVisibility(View.GONE);
    }

    protected boolean isLoading() {
        return loadLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the message layout with whatever text it last held.
     */
    private void showMessageView()
    {
        msgLayout.setVisibility(View.VISIBLE);
    }

    private void setInfo(String info) {
        msgLayout.setVisibility(View.VISIBLE);
        messsage.setText(info);
    }

    /**
     * Shows the text as a toast, then keeps the loading layout visible with the spinner hidden and
     * retry shown.
     */
    private void setErrorInfo(String info) {
        ToastUtils2.makeToast(getContext(), info);
        loadProgress.setVisibility(View.GONE);
        loadLayout.setVisibility(View.VISIBLE);
        retry.setVisibility(View.VISIBLE);
    }

    public void showState(CNBaseMediaPlayer.PlayerState state, String info) {
        switch (state) {
            case Show:
                showMessageView();
                break;

            case Dismiss:
                hideLoading();
                break;

            case Resume:
                showLoading();
                break;

            case Info:
                setInfo(info);
                break;

            case Error:
                setErrorInfo(info);
                break;

            default:
                break;
        }
    }
}
