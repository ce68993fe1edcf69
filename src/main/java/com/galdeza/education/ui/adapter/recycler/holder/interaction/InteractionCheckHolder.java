/*
 * Renders one reward-or-bet group as a title plus one inflated row per target item, each row
 * managed by an inner ViewSet bound to that item. The group type picks a mode shared by all rows.
 * The mode sets the button labels and is sent in the EventInteractionCheck posted on the EventBus
 * when an active row's button is tapped. Taps are rate-limited by one timestamp kept on the
 * holder, so every row of the group shares one five-second window.
 */
package com.galdeza.education.ui.adapter.recycler.holder.interaction;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import com.galdeza.education.R;
import com.galdeza.education.model.InteractionCheckGroup;
import com.galdeza.education.model.InteractionCheckItem;
import com.galdeza.education.model.eventbus.EventInteractionCheck;
import com.galdeza.education.util.ToastUtils2;
import com.facebook.drawee.view.SimpleDraweeView;

public class InteractionCheckHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.title) protected TextView vTitle;
    @Bind(R.id.layout) protected LinearLayout vLayout;

    protected InteractionCheckGroup group;

    /**
     * 0 for groups of type "award" and 1 for any other type. It is set in bindGroup before the
     * rows are bound, because ViewSet reads it.
     */
    protected int mode = 0;
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Time of the last posted event, shared by all rows; 0 lets the first tap through.
     */
    private long lastClickTime = 0;

    public InteractionCheckHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        context = itemView.getContext();
        inflater = LayoutInflater.from(context);
    }

    public void bindGroup(InteractionCheckGroup group) {
        this.group = group;
        this.mode = "award".equals(group.getType()) ? 0 : 1;

        vTitle.setText(group.getGroup());

        // Clears rows from an earlier binding, since a recycled holder reuses the same layout.
        vLayout.removeAllViews();
        for (InteractionCheckItem item : group.getTarget()) {
            View v = inflater.inflate(R.layout.view_interaction_check_item, vLayout, false);
            ViewSet set = new ViewSet(v);
            set.bindItem(item);
            vLayout.addView(v);
        }
    }


    protected class ViewSet {
        @Bind(R.id.name) protected TextView vName;
        @Bind(R.id.value) protected TextView vValue;
        @Bind(R.id.icon) protected SimpleDraweeView vIcon;
        @Bind(R.id.click_view) protected TextView vClick;

        private InteractionCheckItem item;

        public ViewSet(View view) {
            ButterKnife.bind(this, view);
        }

        private void bindItem(InteractionCheckItem item) {
            this.item = item;

            vName.setText(item.getName());
            vValue.setText("人气值" + item.getRating());
            vIcon.setImageURI(Uri.parse(TextUtils.isEmpty(item.getAvatar()) ? "" : item.getAvatar()));
            vClick.setText(mode == 0 ? "打赏" : "下注");
            vClick.setBackgroundResource(this.item.getActive() == 1 ? R.drawable.btn_interaction_check : R.drawable.btn_interaction_check_unenable);
        }

        @OnClick(R.id.click_view)
        protected void onClick() {
            // Rows whose active value is not 1 only show a toast naming the blocked action.
            if (item.getActive() == 1) {
                // at most one event every 5 seconds
                if ((lastClickTime + 5000) < System.currentTimeMillis()) {
                    EventBus.getDefault().post(new EventInteractionCheck(false, mode, item, group.getId()));
                    lastClickTime = System.currentTimeMillis();
                }
            } else {
                ToastUtils2.makeToast(context, "暂时无法" + (mode == 0 ? "打赏" : "下注"));
            }
        }
    }
}
