/*
 * Shows the outcome of one group as a title and one row per target item. Each row shows the item's
 * name, avatar and formatted rating count, plus a progress bar for its share of the group's summed
 * rating. bindGroup sums the ratings first and then inflates the rows, because each ViewSet reads
 * that total when it sets its bar.
 */
package com.galdeza.education.ui.adapter.recycler.holder.interaction;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.model.InteractionCheckGroup;
import com.galdeza.education.model.InteractionCheckItem;
import com.galdeza.education.util.CommonUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.NumberFormat;

public class InteractionCheckResultHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.title) protected TextView vTitle;
    @Bind(R.id.layout) protected LinearLayout vLayout;

    /**
     * Sum of all item ratings in the current group, recomputed on every bindGroup.
     */
    protected int totalRating;
    protected InteractionCheckGroup group;
    protected Context context;
    protected LayoutInflater inflater;

    public InteractionCheckResultHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        context = itemView.getContext();
        inflater = LayoutInflater.from(context);
    }

    public void bindGroup(InteractionCheckGroup group) {
        this.group = group;

        // Reset before summing so a recycled holder does not carry over the previous group's
        // total.
        this.totalRating = 0;
        for (InteractionCheckItem item : group.getTarget()) {
            totalRating += item.getRating();
        }

        vTitle.setText(group.getGroup());

        vLayout.removeAllViews();
        for (InteractionCheckItem item : group.getTarget()) {
            View v = inflater.inflate(R.layout.view_interaction_check_result_item, vLayout, false);
            ViewSet set = new ViewSet(v);
            set.bindItem(item);
            vLayout.addView(v);
        }
    }

    protected class ViewSet {
        @Bind(R.id.name) protected TextView vName;
        @Bind(R.id.value) protected TextView vValue;
        @Bind(R.id.icon) protected SimpleDraweeView vIcon;
        @Bind(R.id.progress) protected ProgressBar vProgress;

        public ViewSet(View view) {
            ButterKnife.bind(this, view);
        }

        private void bindItem(InteractionCheckItem item) {
            vName.setText(item.getName());

            // A chosen item (choose not 0) gets dark blue text and the selected progress drawable;
            // the others get white text and the plain drawable.
            int color = context.getResources().getColor(item.getChoose() == 0 ? android.R.color.white : R.color.blue_dark_nor);

            vValue.setText(CommonUtils.formatCount(item.getRating()) + "人已下注");
            vValue.setTextColor(color);
            vIcon.setImageURI(Uri.parse(TextUtils.isEmpty(item.getAvatar()) ? "" : item.getAvatar()));

            int progressDrawable = item.getChoose() == 0 ? R.drawable.interaction_result_progressbar : R.drawable.interaction_result_progressbar_sel;
            // Using a float makes the division below floating point: ratings 30 and 10 give
            // 30/40*100 = 75. If rating and total are both 0, 0/0 is NaN, which casts to 0 rather
            // than throwing.
            float rating = item.getRating();

            NumberFormat format = NumberFormat.getInstance();
            format.setMaximumFractionDigits(2);

            vProgress.setProgressDrawable(context.getResources().getDrawable(progressDrawable));
            // share of this item in the group's total rating, in percent
            vProgress.setProgress((int)(rating / totalRating * 100));
        }
    }
}
