/*
 * Shows a vote, guess or qa interaction. loadData encrypts a query built from the device uuid,
 * item id and user id, then calls the ApiClient method that matches itemType with this fragment as
 * the callback. onDataReceived rebuilds mListLayout with one row per option. While the item is
 * active, rows are ViewSet instances: a tap submits a single choice at once, or in multi-select
 * mode collects choices in selectedViews until the footer button is pressed. Otherwise rows are
 * ResultViewSet instances showing each option's share of all ratings. All submissions go through
 * submitAnswers, which posts an EventBus event and is throttled by lastSubmitTime.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.Interaction;
import com.galdeza.education.model.InteractionRadioData;
import com.galdeza.education.model.InteractionRadioOption;
import com.galdeza.education.model.eventbus.EventInteractionRadio;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DateUtils;
import com.galdeza.education.util.DesUtils;
import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.util.ToastUtils2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements View.OnClickListener for the multi-select submit button that onDataReceived adds as
 * the list footer.
 */
public class InteractionRadioFragment extends InteractionFragment<Interaction<InteractionRadioData>>
        implements View.OnClickListener {

    @Bind(R.id.icon)
    protected SimpleDraweeView vIcon;

    @Bind(R.id.title)
    protected TextView vTitle;

    @Bind(R.id.name)
    protected TextView vName;

    @Bind(R.id.time)
    protected TextView vTime;

    @Bind(R.id.end_view)
    protected View vEndView;

    @Bind(R.id.list_layout)
    protected LinearLayout mListLayout;

    @Bind(R.id.rule)
    protected TextView vRule;

    protected PreferenceHelper session;
    protected LayoutInflater inflater;

    /**
     * Maps option id to that option's button image. Its keys are the answers sent by the submit
     * button. It is filled only in multi-select mode and cleared on every data refresh.
     */
    private Map<String, ImageView> selectedViews;
    /**
     * Time in milliseconds of the last posted submission. Starting at 0 means the first submission
     * is never throttled.
     */
    private long lastSubmitTime = 0;

    public InteractionRadioFragment() {

    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // These are created in onCreate because onDataReceived and the row classes rely on them,
        // and those run after the view exists.
        session = PreferenceHelper.getInstance(getActivity());
        inflater = LayoutInflater.from(getActivity());
        selectedViews = new HashMap<String, ImageView>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interaction_radio;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vName.setText(hostItem.getFrom());
        vTitle.setText(hostItem.getTitle());
        vTime.setText(CommonUtils.formatRelativeTime(hostItem.getDate()));
        // A null hostIcon becomes an empty string, so Uri.parse is never handed null.
        vIcon.setImageURI(Uri.parse(hostIcon == null ? "" : hostIcon));
    }

    @Override
    protected void loadData() {
        showLoadingState();
        int uid = AccountSession.getInstance(getActivity()).getProfile().getUid();
        // The plain query has the form plat=a&uuid=..&id=..&sid=.., with the user id as sid, and
        // it is encrypted before it is sent.
        String params = DesUtils.encrypt(
                String.format("plat=a&uuid=%s&id=%s&sid=%s", AppConstants.uuid, itemId, uid),
                "YOUR_KEY");
        // itemType picks the detail request. For any value other than vote, guess or qa, no
        // request is made.
        if ("vote".equals(itemType)) {
            ApiClient.getInstance().getVoteDetail("003_011", params, this);
        } else if ("guess".equals(itemType)) {
            ApiClient.getInstance().getGuessDetail("003_011", params, this);
        } else if ("qa".equals(itemType)) {
            ApiClient.getInstance().getQaDetail("003_011", params, this);
        }
    }

    @Override
    protected void onDataReceived(Interaction<InteractionRadioData> data) {
        hideEmptyView();
        // The item counts as running only when active equals exactly 1. Any other value renders
        // results instead of choices.
        boolean isStart = data.getData().getActive() == 1;
        boolean isInvolved = data.getData().isInvolved();
        int correctState = this.data.getData().getCorrectState();
        String awardCnCoin = data.getData().getAwardCnCoin();
        // The end banner appears only for an item that has stopped and that the user never took
        // part in.
        if (!isInvolved && !isStart) {
            vEndView.setVisibility(View.VISIBLE);
        }

        // Type 1 means several options may be selected. Any other type submits on the first tap.
        boolean isCanMult = data.getData().getType() == 1;

        // The total of all option ratings is the denominator for each result bar. For example,
        // ratings 3 and 5 give sum 8.
        int sum = 0;
        for (InteractionRadioOption oi : data.getData().getOptions()) {
            sum += oi.getRating();
        }

        if (isCanMult) {
            vTitle.setText(hostItem.getTitle() + "(多选)");
        }

        // The container and the selection map are reset so a repeated response does not duplicate
        // rows or keep selections pointing at discarded views.
        mListLayout.removeAllViews();
        selectedViews.clear();

        String tip = data.getData().getTip();
        // The rule link is shown only when the response carries a non-empty tip, because showRule
        // displays that tip.
        vRule.setVisibility(DateUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);

        for (InteractionRadioOption oi : data.getData().getOptions()) {
            View v;
            if (isStart) {
                v = inflater.inflate(R.layout.view_interaction_radio_item, mListLayout, false);
                ViewSet vs = new ViewSet(v);
                vs.bindOption(oi, isCanMult);
            } else {
                v = inflater.inflate(R.layout.view_interaction_radio_result_item, mListLayout, false);
                ResultViewSet rvs = new ResultViewSet(v);
                rvs.bindOption(oi, sum);
            }
            mListLayout.addView(v);
        }

        // The footer depends on state. A running multi-select item gets a submit button wired to
        // onClick. A finished item the user joined gets a result line, unless correctState is -1.
        // correctState 1 shows the win message with awardCnCoin filled in; any other value shows
        // the miss message.
        if (isCanMult && isStart) {
            View v = inflater.inflate(R.layout.view_interaction_comment_btn, mListLayout, false);
            v.setOnClickListener(this);
            mListLayout.addView(v);
        } else if (!isStart && isInvolved && correctState != -1) {
            View v = inflater.inflate(R.layout.view_interaction_result_view, mListLayout, false);
            TextView vResult = (TextView) v;
            String str = correctState == 1 ?
                    String.format("当之无愧预言帝！！！奖励%s积分", awardCnCoin) :
                    "很遗憾没猜中，再接再厉！";
            vResult.setText(str);
            mListLayout.addView(v);
        }
    }

    @OnClick(R.id.rule)
    protected void showRule() {
        // If the layout already holds an InteractionRuleFragment, a second one is not stacked on
        // top.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.interaction_layout);
        if (fragment == null || !(fragment instanceof InteractionRuleFragment)) {
            // The tip is passed as the url argument, so the rule fragment loads it into its web
            // view. addToBackStack lets a back press return to this screen.
            String tip = this.data.getData().getTip();
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.interaction_layout, InteractionRuleFragment.newInstance5(tip))
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the submit button's click_view id is handled. Clicks from other views are ignored.
        switch (v.getId()) {
            case R.id.click_view:
                StringBuffer sb = new StringBuffer();
                // The selected ids are joined with commas and the trailing comma is cut off. For
                // example, ids 12 and 15 give "12,15,", which becomes "12,15". HashMap order
                // decides the sequence.
                for (String optionId : selectedViews.keySet()) {
                    sb.append(optionId).append(",");
                }
                if (sb.length() > 0) {
                    submitAnswers(sb.substring(0, sb.length() - 1));
                } else {
                    ToastUtils2.makeToast(getActivity(), "请先选择");
                }
                break;
        }
    }

    // Submits at most once every 5 seconds
    private void submitAnswers(String answers) {
        // The clock is read again after posting, and only on success, so rejected taps do not
        // extend the wait. With lastSubmitTime 1000, a tap at 5500 is dropped and a tap at 6001
        // posts.
        if (lastSubmitTime + 5000 < System.currentTimeMillis()) {
            // The answers leave through EventBus with the item id and type. The subscriber that
            // sends them is not part of this fragment.
            EventBus.getDefault().post(new EventInteractionRadio(itemId, answers, itemType));
            lastSubmitTime = System.currentTimeMillis();
        }

    }

    /**
     * Holds one selectable option row. It is bound to a freshly inflated view in its constructor,
     * and bindOption must run before any click because onClick reads option.
     */
    protected class ViewSet {

        @Bind(R.id.index)
        protected TextView vIndex;

        @Bind(R.id.title)
        protected TextView vTitle;

        @Bind(R.id.button)
        protected ImageView vButton;

        private InteractionRadioOption option;
        /**
         * Copied from the item's type so that each row knows how to react to a tap.
         */
        boolean multiple;

        public ViewSet(View v) {
            ButterKnife.bind(this, v);
        }

        private void bindOption(InteractionRadioOption oi, boolean multiple) {
            this.option = oi;
            this.multiple = multiple;
            vIndex.setText(oi.getIndex());
            vTitle.setText(oi.getDetail());
        }

        @OnClick(R.id.button)
        protected void onClick(ImageView imageView) {
            // Tapping a selected option removes it and restores the normal icon. Only multi-select
            // rows can reach this branch, since single-select rows never add to the map.
            if (selectedViews.containsKey(option.getId())) {
                selectedViews.remove(option.getId());
                imageView.setImageResource(R.drawable.agree_nor);
            } else {
                // In single-select mode the tap submits this option's id straight away, without
                // marking the row.
                if (!multiple) {
                    submitAnswers(option.getId());
                } else {
                    selectedViews.put(option.getId(), imageView);
                    imageView.setImageResource(R.drawable.agree_sel);
                }
            }

        }

    }

    /**
     * Holds one result row. bindOption fills its text, colors and bar from an option and the total
     * rating sum.
     */
    protected class ResultViewSet {
        @Bind(R.id.index)
        protected TextView vIndex;

        @Bind(R.id.title)
        protected TextView vTitle;

        @Bind(R.id.progress)
        protected ProgressBar vProgress;

        @Bind(R.id.count)
        protected TextView vCount;

        @Bind(R.id.tag)
        protected View vTag;
        @Bind(R.id.index_tag)
        protected TextView vIndexTag;

        public ResultViewSet(View v) {
            ButterKnife.bind(this, v);
        }

        private void bindOption(InteractionRadioOption oi, int sum) {

            vIndex.setText(oi.getIndex());
            vTitle.setText(oi.getDetail());

            // choose 0 uses white text and the plain bar drawable. Any other value uses
            // blue_dark_nor and the _sel drawable. The same color is applied to all four text
            // views.
            int color = getActivity().getResources().getColor(oi.getChoose() == 0 ? android.R.color.white : R.color.blue_dark_nor);
            vIndexTag.setTextColor(color);
            vIndex.setTextColor(color);
            vTitle.setTextColor(color);
            vCount.setTextColor(color);

            vCount.setText(CommonUtils.formatCount(oi.getRating()) + "人");

            int drawable = oi.getChoose() == 0 ? R.drawable.interaction_result_progressbar
                    : R.drawable.interaction_result_progressbar_sel;
            int rating = oi.getRating();
            NumberFormat percentFormat = NumberFormat.getInstance();
            percentFormat.setMaximumFractionDigits(2);

            vProgress.setProgressDrawable(getActivity().getResources()
                    .getDrawable(drawable));
            // The bar shows the rating as a whole percent of sum, truncated. For example, rating 3
            // of sum 8 gives 37.5, which becomes 37. If both are 0, 0f/0 is NaN and the int cast
            // gives 0.
            vProgress.setProgress((int) ((float) rating / sum * 100));

            // INVISIBLE rather than GONE keeps the tag's space, so rows stay aligned whether or
            // not an option is marked correct.
            vTag.setVisibility(oi.getCorrect() == 1 ? View.VISIBLE : View.INVISIBLE);

        }
    }

}
