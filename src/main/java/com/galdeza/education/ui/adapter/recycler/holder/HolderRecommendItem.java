/*
 * Shows one recommended video row and keeps its highlight in step with playback. setData stores
 * the MVodDetail, registers this holder as its play-state listener, and fills the poster, title,
 * subtitle and playing highlight. stateChange repaints only the highlight when the item later
 * reports a change. A tap converts the stored item to a Program and posts it on the default
 * EventBus with REFRESH_ALL, so setData must have run before the row is tapped.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.ItemPlayStateChangeListener;
import com.galdeza.education.model.MVodDetail;
import com.galdeza.education.model.eventbus.EventBusRefreshPlayerContent;
import com.galdeza.education.util.VipLabelUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class HolderRecommendItem extends RecyclerView.ViewHolder implements ItemPlayStateChangeListener {
    @Bind(R.id.image)
    SimpleDraweeView image;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.message)
    TextView message;

    @Bind(R.id.state_play)
    ImageView state_play;

    private Context context;
    private Resources resources;

    private MVodDetail mvodDetail;

    public HolderRecommendItem(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext().getApplicationContext();
        resources = context.getResources();
    }

    public void setData(MVodDetail item) {
        mvodDetail = item;
        // Registered before the views are filled, so the item can call stateChange on this holder
        // when its play state flips.
        item.setPlayStateChangeListener(this);
        image.setImageURI(Uri.parse(TextUtils.isEmpty(item.getMAM_SmallPosterUrl()) ? "" : item.getMAM_SmallPosterUrl()));
        VipLabelUtils.setLabel(item.getVipFlag(), item.getType(), image);
        title.setText(item.getTitle());
        message.setText(item.getDocSubTitle());
        // Playing items use the highlight color for both texts and show the play icon; otherwise
        // the title is black and the subtitle gray. stateChange uses the same mapping, so the two
        // must be changed together.
        title.setTextColor(resources.getColor(item.isPlaying() ? R.color.star_support_color : R.color.config_black_color));
        message.setTextColor(resources.getColor(item.isPlaying() ? R.color.star_support_color : R.color.config_gray_color));
        state_play.setVisibility(item.isPlaying() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.item_layout)
    public void onItemClick(View view) {
        EventBus.getDefault().post(new EventBusRefreshPlayerContent(EventBusRefreshPlayerContent.REFRESH_ALL, mvodDetail.toProgram()));

    }

    @Override
    public void stateChange(boolean isPlay) {
        // This local shadows the resources field and comes from the same application context.
        Resources resources = context.getResources();
        title.setTextColor(resources.getColor(isPlay ? R.color.star_support_color : R.color.config_black_color));
        message.setTextColor(resources.getColor(isPlay ? R.color.star_support_color : R.color.config_gray_color));
        state_play.setVisibility(isPlay ? View.VISIBLE : View.GONE);
    }
}
