/*
 * Section header row. bind shows a placeholder when the item has no name; otherwise it shows the
 * name with an optional more button. showMore routes a tap by the item's more target. "HOME" and
 * "HOME_RECOMMEND" post an EventHomeItemChange carrying the page cid or the cid, "MORE" opens
 * MoreListActivity, and any other value does nothing. bind must run before a tap, since showMore
 * reads item.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.eventbus.EventHomeItemChange;
import com.galdeza.education.ui.MoreListActivity;
import com.galdeza.education.ui.adapter.recycler.item.ProfileItem;

import de.greenrobot.event.EventBus;

public class HolderTitle extends BaseRecyclerHolder<ProfileItem> {
    /**
     * Kept separately from the base class's data field, which bind does not set.
     */
    private ProfileItem item;
    @Bind(R.id.view_more_text)
    View view_more_text;
    @Bind(R.id.title_null)
    View title_null;
    @Bind(R.id.title_layout)
    View title_layout;
    @Bind({R.id.view_title})
    TextView view_title;
    @Bind({R.id.view_more})
    RelativeLayout view_more;

    @OnClick({R.id.view_more})
    protected void showMore(View v) {
        // A null more target makes this switch throw NullPointerException.
        switch (item.getMoreTarget()) {
            case "HOME":
                EventBus.getDefault().post(new EventHomeItemChange("HOME", item.getPageCid(), item.getName()));
                break;
            case "HOME_RECOMMEND":
                EventBus.getDefault().post(new EventHomeItemChange("HOME_RECOMMEND", item.getCid(), item.getName()));
                break;
            case "MORE":
                // Started from the view's own context, so no NEW_TASK flag is added.
                Intent intent = new Intent(v.getContext(), MoreListActivity.class);
                intent.putExtra("title", item.getName());
                intent.putExtra("cid", item.getCid());
                v.getContext().startActivity(intent);
                break;
        }
    }

    public HolderTitle(View itemView) {
        super(itemView);
        // Binds again after the base constructor did, then replaces the application context with
        // the view's own context.
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    public void bind(ProfileItem item) {
        this.item = item;

        // A null or empty name hides the whole title layout and shows title_null instead.
        if(TextUtils.isEmpty(item.getName())){
            title_null.setVisibility(View.VISIBLE);
            title_layout.setVisibility(View.GONE);
        }else {
            title_null.setVisibility(View.GONE);
            title_layout.setVisibility(View.VISIBLE);
            view_title.setText(this.item.getName());
            // Channel type "M" hides the more button whatever the target is.
            if(this.item.getChannelType() !=null&&this.item.getChannelType().equals("M")){
                view_more.setVisibility(View.GONE);
            }else{
                // The more text shows only for the "MORE" target, and for that target an empty cid
                // hides the whole button.
                view_more_text.setVisibility("MORE"==this.item.getMoreTarget()?View.VISIBLE:View.GONE);
                if("MORE"==this.item.getMoreTarget()&&TextUtils.isEmpty(this.item.getCid())) {
                    view_more.setVisibility(View.GONE);
                }else{
                    view_more.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
