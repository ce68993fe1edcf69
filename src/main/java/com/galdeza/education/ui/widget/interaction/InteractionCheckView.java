/*
 * Shows award or bet choices for a host item. Construction starts an encrypted request, and when
 * CheckDataCallback delivers the data, showInteraction rebuilds the view as a title followed by
 * one section per group. Involved groups become read-only result rows with progress bars; the rest
 * become item rows whose buttons post an EventInteractionCheck. The host item's type picks the
 * request, the title and the action, and lastSubmitTime is shared by all item rows to throttle
 * posting.
 */
package com.galdeza.education.ui.widget.interaction;

import android.content.res.Resources;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.Interaction;
import com.galdeza.education.model.InteractionCheckData;
import com.galdeza.education.model.InteractionCheckGroup;
import com.galdeza.education.model.InteractionCheckItem;
import com.galdeza.education.model.XMPPHostItem;
import com.galdeza.education.model.eventbus.EventInteractionCheck;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DesUtils;
import com.galdeza.education.util.ToastUtils2;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.text.NumberFormat;

/**
 * 打赏/下注
 */

public class InteractionCheckView extends LinearLayout {

    private LayoutInflater inflater;
    private XMPPHostItem hostItem;
    /**
     * Time of the last posted check event. It is shared by every ViewSet in this view, so the
     * five-second throttle applies across all items rather than per item; the initial 0 lets the
     * first tap pass.
     */
    private long lastSubmitTime = 0;

    /**
     * Loading starts here, and the view stays empty until the check data arrives and
     * showInteraction fills it.
     */
    public InteractionCheckView(Fragment hostActivity, XMPPHostItem hostItem) {
        super(hostActivity.getActivity());
        this.hostItem = hostItem;
        inflater = LayoutInflater.from(getContext());
        setOrientation(LinearLayout.VERTICAL);
        loadCheckData();
    }

    /**
     * Builds a query from a platform tag, the device uuid, the host item id and the session user's
     * uid, encrypts it with DesUtils, and requests award or bet data by the host item's type. Any
     * other type sends no request, which leaves the view empty.
     */
    public void loadCheckData() {
        String uid = AccountSession.getInstance(getContext()).getProfile().getUid() + "";
        String uuid = AppConstants.uuid;
        String id = hostItem.getId();
        String origStr = "plat=a&uuid=" + uuid + "&id=" + id + "&sid=" + uid;
        String params = null;
        params = DesUtils.encrypt(origStr, "YOUR_KEY");

        String action = hostItem.getType();
        if ("award".equals(action)) {
            ApiClient.getInteractionService().getAwardCheck("003_011", params, new CheckDataCallback());
        } else if ("bet".equals(action)) {
            ApiClient.getInteractionService().getBetCheck("003_011", params, new CheckDataCallback());
        }
    }

    /**
     * Starts with removeAllViews so that a repeated load replaces the old title and groups instead
     * of stacking a second set below them.
     */
    protected void showInteraction(Interaction<InteractionCheckData> checkData) {
        this.removeAllViews();
        inflater.inflate(R.layout.view_interaction, this);
        String action = hostItem.getType();
        String title = null;
        if ("award".equals(action)) {
            title = "打赏给TA";
        } else if ("bet".equals(action)) {
            title = "下注给TA";
        } else {
            title = "";
        }
        ((TextView) findViewById(R.id.title)).setText(title);

        for (InteractionCheckGroup group : checkData.getData().getDetails()) {
            // Copies the host type into each group so bindUninvolvedGroup can choose between award
            // and bet without reaching hostItem.
            group.setType(action);
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.recycler_interaction_check, this, false);
            if (group.isInvolved()) {
                bindInvolvedGroup(layout, group);
            } else {
                bindUninvolvedGroup(layout, group);
            }
            addView(layout);
        }

    }

    private void bindUninvolvedGroup(LinearLayout layout, InteractionCheckGroup group) {
        LinearLayout container = (LinearLayout) layout.findViewById(R.id.layout);
        TextView titleView = (TextView) layout.findViewById(R.id.title);
        titleView.setText(group.getGroup());

        for (InteractionCheckItem item : group.getTarget()) {
            View view = inflater.inflate(R.layout.view_interaction_check_item, container, false);
            // Only "award" maps to 0; anything else, including an unknown type, becomes 1, which
            // ViewSet shows and posts as bet.
            int actionType = "award".equals(group.getType())?0:1;
            new ViewSet(view).bindItem(item, actionType, group.getId());
            container.addView(view);
        }
    }

    private void bindInvolvedGroup(LinearLayout layout, InteractionCheckGroup group) {
        LinearLayout container = (LinearLayout) layout.findViewById(R.id.layout);
        TextView titleView = (TextView) layout.findViewById(R.id.title);
        // Sums all target ratings first, because each result row's progress is its share of this
        // total; ratings of 10, 30 and 60 give 100.
        int totalValue = 0;
        for (InteractionCheckItem item : group.getTarget()) {
            totalValue += item.getRating();
        }
        titleView.setText(group.getGroup());

        for (InteractionCheckItem item : group.getTarget()) {
            View view = inflater.inflate(R.layout.view_interaction_check_result_item, container, false);
            new ResultViewSet(view).bindResult(item, totalValue);
            container.addView(view);
        }
    }

    /**
     * Hands loaded data to showInteraction; as an inner class it reaches this view's methods
     * directly.
     */
    private class CheckDataCallback extends InteractionCallback<Interaction<InteractionCheckData>> {

        @Override
        public void onLoaded(Interaction<InteractionCheckData> checkData) {
            showInteraction(checkData);
        }
    }

    protected class ViewSet {

        @Bind(R.id.name)
        protected TextView vName;

        @Bind(R.id.value)
        protected TextView vValue;

        @Bind(R.id.icon)
        protected SimpleDraweeView vIcon;

        @Bind(R.id.click_view)
        protected TextView vClick;

        private InteractionCheckItem item;
        private int actionType;
        private String groupId;

        public ViewSet(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Stores the item, action type and group id for the later click, then fills the row. The
         * button background shows the enabled drawable only when the item's active flag is 1.
         */
        private void bindItem(InteractionCheckItem item, int actionType, String groupId) {
            this.item = item;
            this.actionType = actionType;
            this.groupId = groupId;
            vName.setText(item.getName());
            vValue.setText("人气值" + item.getRating());
            // An empty or missing avatar is replaced by an empty string, so Uri.parse always gets
            // a non-null argument.
            vIcon.setImageURI(Uri.parse(TextUtils.isEmpty(item.getAvatar()) ? "" : item.getAvatar()));
            vClick.setText(actionType == 0 ? "打赏" : "下注");
            vClick.setBackgroundResource(this.item.getActive() == 1 ?
                    R.drawable.btn_interaction_check : R.drawable.btn_interaction_check_unenable);
        }

        @OnClick(R.id.click_view)
        protected void onClick() {
            // Inactive items only show a toast naming the action. Active items post an
            // EventInteractionCheck with false, the action type, the item and the group id.
            if (item.getActive() == 1) {
                // If lastSubmitTime is 10,000 ms, a tap at 14,000 is dropped, while one at 15,001
                // passes and resets the stamp.
                if (lastSubmitTime + 5 * 1000 < System.currentTimeMillis()) {
                    EventBus.getDefault().post(new EventInteractionCheck(false, actionType, item, groupId));
                    lastSubmitTime = System.currentTimeMillis();
                }
            }else{
                ToastUtils2.makeToast(getContext(),"暂时无法" + (actionType == 0 ? "打赏" : "下注"));
            }
        }
    }

    protected class ResultViewSet {

        @Bind(R.id.name)
        protected TextView vName;

        @Bind(R.id.value)
        protected TextView vValue;

        @Bind(R.id.icon)
        protected SimpleDraweeView vIcon;

        @Bind(R.id.progress)
        protected ProgressBar vProgress;

        public ResultViewSet(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Picks the count colour and progress drawable by whether the item's choose flag is 0,
         * then sets progress to the item's share of totalValue as a whole percentage.
         */
        private void bindResult(InteractionCheckItem item, int totalValue) {
            vName.setText(item.getName());
            Resources resource = getContext().getResources();
            int valueColor = resource.getColor(item.getChoose() == 0 ? android.R.color.white : R.color.blue_dark_nor);
            vValue.setText(CommonUtils.formatCount(item.getRating()) + "人已下注");
            vValue.setTextColor(valueColor);
            vIcon.setImageURI(Uri.parse(TextUtils.isEmpty(item.getAvatar()) ? "" : item.getAvatar()));
            int progressDrawable = item.getChoose() == 0 ?
                    R.drawable.interaction_result_progressbar : R.drawable.interaction_result_progressbar_sel;
            int value = item.getRating();
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            // Rating 30 of a total of 120 gives 25.0; the int cast truncates, so a share of 33.33
            // shows as 33.
            float percent = (float) value / (float) totalValue * 100;
            vProgress.setProgressDrawable(getContext().getResources().getDrawable(progressDrawable));
            vProgress.setProgress((int) percent);
        }
    }
}
