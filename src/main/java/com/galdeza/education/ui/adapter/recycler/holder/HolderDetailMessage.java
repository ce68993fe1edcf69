/*
 * Shows a video's description under a fixed heading and opens the series info page when tapped.
 * bindData stores the MVodDetail that toIntroduction later reads, so a tap needs a prior bind.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.MVodDetail;
import com.galdeza.education.ui.WebViewActivity;
import com.galdeza.education.ui.adapter.recycler.item.VodDetailItem;

/**
 * 详情页 简介
 */
public class HolderDetailMessage extends BaseRecyclerHolder<VodDetailItem> {

    @Bind(R.id.message)
    protected TextView message;

    @Bind(R.id.view_title)
    protected TextView title;

    private MVodDetail mVodDetail;

    public HolderDetailMessage(View view) {
        super(view);
    }

    @Override
    public void bindData(VodDetailItem item) {
        mVodDetail = item.getVodDetail();
        message.setText(mVodDetail.getDocDescription());
        title.setText("简  介");
    }

    @OnClick(R.id.message_layout)
    void toIntroduction(View v) {
        // A tap does nothing when the series info is null or empty. Otherwise the series info is
        // parsed as the data URI of a WebViewActivity.
        if (!TextUtils.isEmpty(mVodDetail.getSeriesInfo()))
            v.getContext().startActivity(new Intent(v.getContext(), WebViewActivity.class).putExtra("title", "简介").setData(Uri.parse(mVodDetail.getSeriesInfo())));
    }
}
