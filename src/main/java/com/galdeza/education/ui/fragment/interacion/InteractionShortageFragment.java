/*
 * Shows a prompt with confirm and cancel buttons, both handled by onConsent. Confirm opens
 * MemberChargeActivity with the current user's uid as an extra. Cancel does nothing more. In both
 * cases the prompt then closes through the activity's back handling.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.ui.MemberChargeActivity;
import com.galdeza.education.ui.base.BaseLayoutFragment;

public class InteractionShortageFragment extends BaseLayoutFragment {

    public static Fragment newInstance() {

        return new InteractionShortageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interaction_shortage;
    }

    @OnClick({R.id.click_view_ok, R.id.click_view_cancel})
    protected void onConsent(View view) {
        switch (view.getId()) {
            case R.id.click_view_ok:
                int uid = AccountSession.getInstance(getActivity()).getProfile().getUid();
                startActivity(new Intent(getActivity(), MemberChargeActivity.class).putExtra("uid", uid));
                break;
            case R.id.click_view_cancel:
                break;
        }
        // This runs after either branch, so the prompt is dismissed whichever button was pressed,
        // and after the charge screen has been started.
        getActivity().onBackPressed();
    }
}
