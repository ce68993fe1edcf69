/*
 * Shows a rotating list of marquee titles in one RecyclerView row. The constructor sets in and out
 * animations on the ViewFlipper and starts it flipping once. showMarquee then rebuilds the
 * flipper's children from an item, one ellipsized TextView per entry, and each title opens its own
 * entry through ActivityLauncher when tapped. The fields are used right after super(itemView), so
 * they must already be bound when the base constructor returns.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.MarqueeItem;
import com.galdeza.education.ui.adapter.recycler.item.MarqueeListItem;
import com.galdeza.education.util.ActivityLauncher;

public class HolderMarquee extends BaseRecyclerHolder<MarqueeListItem> {

    @Bind(R.id.icon)
    protected ImageView icon;
    @Bind(R.id.view_marquee)
    protected ViewFlipper view_marquee;

    public HolderMarquee(View itemView) {
        super(itemView);
        view_marquee.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.marquee_in));
        view_marquee.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.marquee_out));
        view_marquee.startFlipping();
    }

    public void showMarquee(MarqueeListItem item) {
        // Clearing first stops a recycled holder from stacking the previous item's titles under
        // the new ones.
        view_marquee.removeAllViews();
        for (MarqueeItem marqueeItem : item.getMarquees()) {
            // This runs on every pass of the loop, so the last entry's type decides the icon. An
            // empty list leaves the icon as it was.
            icon.setImageResource(marqueeItem.getType().equals("web") ? R.drawable.shengyin : R.drawable.bofang);
            TextView title = new TextView(context);
            title.setText(marqueeItem.getTitle());
            title.setTextSize(14);
            title.setTextColor(context.getResources().getColor(R.color.config_gray_color));
            title.setSingleLine();
            title.setEllipsize(TextUtils.TruncateAt.END);
            // Each listener holds its own entry instead of reading shared state, so every title
            // opens the entry it shows.
            title.setOnClickListener(new MarqueeItemClickListener(marqueeItem));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            view_marquee.addView(title, params);
        }
    }

    @OnClick(R.id.view_more)
    protected void showMore() {

    }

    private static class MarqueeItemClickListener implements View.OnClickListener {

        private MarqueeItem marquee;

        public MarqueeItemClickListener(MarqueeItem marquee) {
            this.marquee = marquee;
        }

        @Override
        public void onClick(View v) {
            ActivityLauncher.startMarquee(v.getContext(), marquee);
        }
    }
}
