/*
 * Asks the user to confirm an interaction check and reports the answer on the EventBus.
 * newInstance packs the title, type, group id and item into arguments, and onViewCreated reads
 * them back. onConsent posts a confirming EventInteractionCheck for OK or consent, and goes back
 * in every case.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.InteractionCheckItem;
import com.galdeza.education.model.eventbus.EventInteractionCheck;
import com.galdeza.education.ui.base.BaseLayoutFragment;
import com.galdeza.education.util.PreferenceHelper;
import de.greenrobot.event.EventBus;

import java.util.Date;

public class InteractionPromptFragment extends BaseLayoutFragment {

    @Bind(R.id.title)
    protected TextView vTitle;
    protected int type;
    protected String groupId;
    protected InteractionCheckItem checkItem;

    public static InteractionPromptFragment newInstance(int type, String title, String groupId, InteractionCheckItem checkItem) {
        InteractionPromptFragment fragment = new InteractionPromptFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        bundle.putString("group_id", groupId);
        bundle.putSerializable("item", checkItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prompt;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read in onViewCreated, so type, groupId and checkItem are set only after
        // the view exists.
        type = getIntArg("type");
        groupId = getStringArg("group_id");
        checkItem = (InteractionCheckItem) getSerializableArg("item");
        vTitle.setText(getStringArg("title"));
    }

    @OnClick({R.id.click_view_ok, R.id.click_view_consent, R.id.click_view_cancel})
    protected void onConsent(View view) {
        switch (view.getId()) {
            case R.id.click_view_consent:
                // Consent stores the current time in milliseconds under a key ending in the user's
                // uid, so each account keeps its own consent time.
                int id = AccountSession.getInstance(getActivity()).getProfile().getUid();
                PreferenceHelper.getInstance(getActivity()).putLong("interaction_consent_time_" + id, new Date().getTime());
                // 同意后继续执行确认
            case R.id.click_view_ok:
                EventBus.getDefault().post(new EventInteractionCheck(true, type, checkItem, groupId));
                break;
        }
        // Cancel posts nothing and only goes back, so every button closes the prompt.
        getActivity().onBackPressed();
    }
}
