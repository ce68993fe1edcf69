/*
 * Shows a vote, guess or Q&A interaction as a vertical list. The constructor calls
 * loadInteraction, which sends an encrypted query chosen by the host item's type.
 * RadioInteractionCallback then calls renderInteraction, which rebuilds every child view. While
 * the interaction is active, options are ViewSet rows: a single-choice tap submits at once, and
 * multi-choice taps toggle entries in selectedViews until the confirm button submits them. Once it
 * is inactive, ResultViewSet rows show each option's share. After each submit, RadioSubmitCallback
 * calls loadInteraction again, so the view redraws from fresh data.
 */
package com.galdeza.education.ui.widget.interaction;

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

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.Interaction;
import com.galdeza.education.model.InteractionRadioData;
import com.galdeza.education.model.InteractionRadioOption;
import com.galdeza.education.model.XMPPHostItem;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DesUtils;
import com.galdeza.education.util.ToastUtils2;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

public class InteractionRadioView extends LinearLayout implements View.OnClickListener {

    /**
     * Sent only with answers in submitAnswer; the load request uses hostItem's id instead.
     */
    private String activeId;
    private XMPPHostItem hostItem;

    private LayoutInflater inflater;
    /**
     * Maps an option id to its button for multi-choice picks; the keys become the comma list that
     * the confirm button submits.
     */
    private Map<String, ImageView> selectedViews;
    private Fragment activity;

    public InteractionRadioView(Fragment activity, String activeId, XMPPHostItem hostItem) {
        // The Fragment must be attached, because its getActivity result becomes the Context used
        // by the inflater and the session lookups.
        super(activity.getActivity());
        this.activity = activity;
        this.activeId = activeId;
        this.hostItem = hostItem;
        inflater = LayoutInflater.from(getContext());
        selectedViews = new HashMap<>();
        setOrientation(LinearLayout.VERTICAL);
        // Loading starts at construction, so the view stays empty until the response arrives.
        loadInteraction();
    }

    public void loadInteraction() {
        // The query needs the saved profile's uid, so a profile must already be stored in
        // AccountSession.
        String plat = "plat=a" + "&uuid=" + AppConstants.uuid + "&id=" + hostItem.getId() + "&sid=" + (AccountSession.getInstance(getContext()).getProfile().getUid());
        plat = DesUtils.encrypt(plat, "DUKS000A");

        // Any type other than vote, guess or qa sends no request, and the view stays empty.
        String method = hostItem.getType();
        RadioInteractionCallback callback = new RadioInteractionCallback();

        if ("vote".equals(method)) { // 投票
            ApiClient.getQueryService().fetchVote("003_011", plat, callback);
        } else if ("guess".equals(method)) { // 竞猜
            ApiClient.getQueryService().fetchGuess("003_011", plat, callback);
        } else if ("qa".equals(method)) { // 问答
            ApiClient.getQueryService().fetchQa("003_011", plat, callback);
        }
    }

    protected void renderInteraction(Interaction<InteractionRadioData> interaction) {
        // Every render clears all children first, so a reload after submitting replaces the rows
        // instead of appending to them.
        removeAllViews();
        inflater.inflate(R.layout.view_interaction, this);

        boolean active = interaction.getData().getActive() == 1;
        boolean involved = interaction.getData().isInvolved();
        int correctState = interaction.getData().getCorrectState();
        String awardCnCoin = interaction.getData().getAwardCnCoin();

        boolean multiple = interaction.getData().getType() == 1;
        int rating_sum = 0;

        // The ratings are totalled so each result row can show its share; for example, ratings 3
        // and 1 give 75 and 25.
        for (InteractionRadioOption option : interaction.getData().getOptions()) {
            rating_sum += option.getRating();
        }
        TextView vTitle = (TextView) findViewById(R.id.title);
        vTitle.setText(hostItem.getTitle() + (multiple ? "(多选)" : ""));
        // Drops picks from an earlier render so they are not submitted again.
        selectedViews.clear();

        for (InteractionRadioOption option : interaction.getData().getOptions()) {
            View v;
            if (active) {
                v = inflater.inflate(R.layout.view_interaction_radio_item, this, false);
                new ViewSet(v).bindOption(option, multiple);
            } else {
                v = inflater.inflate(R.layout.view_interaction_radio_result_item, this, false);
                new ResultViewSet(v).bindOption(option, rating_sum);
            }
            addView(v);
        }

        // Only active multi-choice needs a confirm button, since single choice submits on the
        // first tap; onClick acts on it only if its id is click_view.
        if (multiple && active) {
            View button = inflater.inflate(R.layout.view_interaction_comment_btn, this, false);
            button.setOnClickListener(this);
            addView(button);

        } else if (!active && involved && correctState != -1) {
            // Shown only after the interaction has closed, for a user who took part, when
            // correctState is not -1. A value of 1 gives the award text with awardCnCoin; any
            // other value gives the consolation text.
            View result = inflater.inflate(R.layout.view_interaction_result_view, this, false);
            ((TextView) result).setText(
                    correctState == 1
                            ? String.format("当之无愧预言帝！！！奖励%s积分", awardCnCoin)
                            : "很遗憾没猜中，再接再厉！"
            );
            addView(result);
        }
        addView(inflater.inflate(R.layout.view_line, this, false));
    }

    private class RadioInteractionCallback extends InteractionCallback<Interaction<InteractionRadioData>> {
        @Override
        public void onLoaded(Interaction<InteractionRadioData> interaction) {
            boolean active = interaction.getData().getActive() == 1;
            boolean involved = interaction.getData().isInvolved();
            // A closed interaction the user never joined is not rendered, and any rows already
            // present stay as they are.
            if (involved || active) {
                renderInteraction(interaction);
            }
        }
    }


    /**
     * One selectable option row; a click on its button reaches onClick through
     * RadioViewSetClickListener.
     */
    protected class ViewSet {
        @Bind(R.id.index)
        protected TextView vIndex;
        @Bind(R.id.title)
        protected TextView vTitle;

        private InteractionRadioOption option;
        boolean multiple;

        public ViewSet(View root) {
            ButterKnife.bind(this, root);
        }

        private void bindOption(InteractionRadioOption option, boolean multiple) {
            this.option = option;
            this.multiple = multiple;
            vIndex.setText(option.getIndex());
            vTitle.setText(option.getDetail());
        }

        @OnClick(R.id.button)
        protected void onClick(ImageView button) {
            // A second tap on a stored pick deselects it. Single-choice picks are never stored, so
            // each single-choice tap submits that option id immediately.
            if (selectedViews.containsKey(option.getId())) {//判断Map中是否包含option.getId（）的key
                selectedViews.remove(option.getId());//map中删除
                button.setImageResource(R.drawable.agree_nor);
            } else if (!multiple) {//单选
                submitAnswer(option.getId());
            } else {// 多选 选中
                selectedViews.put(option.getId(), button);
                button.setImageResource(R.drawable.agree_sel);
            }
        }
    }

    /**
     * One result row; the user's chosen option (choose not 0) uses blue_dark_nor and the selected
     * progress drawable, and the other options use white.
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

        public ResultViewSet(View root) {
            ButterKnife.bind(this, root);
        }

        private void bindOption(InteractionRadioOption option, int rating_sum) {
            vIndex.setText(option.getIndex());
            vTitle.setText(option.getDetail());
            int normalColor = getContext().getResources().getColor(option.getChoose() == 0 ? android.R.color.white : R.color.blue_dark_nor);
            vIndexTag.setTextColor(normalColor);
            vIndex.setTextColor(normalColor);
            vTitle.setTextColor(normalColor);
            vCount.setTextColor(normalColor);
            vCount.setText(CommonUtils.formatCount(option.getRating()) + "人");
            int resId = option.getChoose() == 0 ? R.drawable.interaction_result_progressbar : R.drawable.interaction_result_progressbar_sel;
            int num = option.getRating();
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            vProgress.setProgressDrawable(getContext().getResources().getDrawable(resId));
            // Shows the share of all ratings, rounded down; for example, 2 of 7 gives 0.2857 ×
            // 100, which casts to 28.
            vProgress.setProgress((int) ((num / ((float) rating_sum)) * 100));
            // INVISIBLE keeps the tag's space, so rows stay aligned whether or not the option is
            // correct.
            vTag.setVisibility(option.getCorrect() == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Joins the selected ids with commas and drops the trailing one; ids 4 and 9 give "4,9", in
     * HashMap order rather than option order. With nothing selected, a toast asks the user to
     * choose first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_view:
                StringBuffer buffer = new StringBuffer();
                for (String id : selectedViews.keySet())
                    buffer.append(id).append(",");
                if (buffer.length() > 0) {
                    submitAnswer(buffer.substring(0, buffer.length() - 1));
                } else {
                    ToastUtils2.makeToast(getContext(), "请先选择");
                }
                break;
        }

    }


    /**
     * Sends activeId, the item id, the comma-separated option ids and the uid in an encrypted
     * string, using the service that matches the type; on success, RadioSubmitCallback reloads
     * this view.
     */
    private void submitAnswer(String selectedOptionIds) {
        int userId = AccountSession.getInstance(getContext()).getProfile().getUid();
        String id = hostItem.getId();
        String type = hostItem.getType();
        String plat = "plat=a" + "&uuid=" + AppConstants.uuid + "&activeId=" + activeId + "&id=" + id + "&optionIds=" + selectedOptionIds + "&sid=" + userId;
        plat = DesUtils.encrypt(plat, "DUKS000A");
        RadioSubmitCallback callback = new RadioSubmitCallback(this, activity, id);
        if ("vote".equals(type)) { // 投票
            ApiClient.getVoteService().submitVote("003_011", plat, callback);
        } else if ("guess".equals(type)) { // 竞猜
            ApiClient.getAnswerService().submitGuess("003_011", plat, callback);
        } else if ("qa".equals(type)) { // 问答
            ApiClient.getAnswerService().submitQa("003_011", plat, callback);
        }
    }


}
