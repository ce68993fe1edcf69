/*
 * Retrofit callback for an interaction submission whose reply is an ErrorMessage. A reply with
 * error code "0" runs the onSubmitted hook, stores a per-user true flag for the interaction in
 * preferences, and posts EventUpdateInteraction. Any other code goes to handleError: code "104"
 * puts InteractionShortageFragment into the container chosen by the activity's requested
 * orientation, and other codes show the server message as a toast. A network failure logs and
 * toasts a fixed message. Every toast and fragment change first checks that the fragment still has
 * an activity.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.galdeza.education.R;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.eventbus.EventUpdateInteraction;
import com.galdeza.education.util.DateUtils;
import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.util.ToastUtils2;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class InteractionSubmitCallback implements Callback<ErrorMessage> {
    protected Fragment fragment;
    protected String interactionId;

    public InteractionSubmitCallback(Fragment fragment, String interactionId) {
        this.fragment = fragment;
        this.interactionId = interactionId;
    }

    /**
     * Runs first on success, before the flag is stored and the event is posted. It is empty here,
     * so a subclass override adds behaviour at that point.
     */
    public void onSubmitted() {
    }

    @Override
    public void success(ErrorMessage errorMessage, Response response) {
        handleResponse(errorMessage, response);
    }

    public void handleResponse(ErrorMessage apiResponse, Response response) {
        // apiResponse and its error code must be non-null, or this line throws. Only the exact
        // string "0" counts as success.
        if (apiResponse.getErrorCode().equals("0")) {
            onSubmitted();
            // When DateUtils.isEmpty reports the id as empty, a successful reply stores no flag
            // and posts no event.
            if (!DateUtils.isEmpty(this.interactionId)) {
                // Key example: interaction "12" for a profile with uid "7" gives the key
                // interaction_id_12_uid_7. The fragment must be attached and have a loaded profile
                // here.
                PreferenceHelper.getInstance(this.fragment.getActivity()).putBoolean("interaction_id_" + this.interactionId + "_uid_" + AccountSession.getInstance(this.fragment.getActivity()).getProfile().getUid(), Boolean.valueOf(true));
                if (!DateUtils.isEmpty(this.interactionId)) {
                    EventBus.getDefault().post(new EventUpdateInteraction());
                    return;
                }
                return;
            }
            return;
        }
        handleError(apiResponse);
    }

    @Override
    public void failure(RetrofitError error) {
        Log.e("Interaction", "信息发送失败");
        // getActivity() returns null once the fragment is detached, so in that case the failure is
        // only logged.
        if (this.fragment.getActivity() != null) {
            ToastUtils2.makeToast(this.fragment.getActivity(), "信息发送失败");
        }
    }

    public void handleError(ErrorMessage apiResponse) {
        Log.e("Interaction", "" + apiResponse.getErrorMessage());
        if (this.fragment.getActivity() != null) {
            boolean isPortrait;
            int id;
            // Error code 104 opens the shortage prompt instead of showing a toast
            if ("104".equals(apiResponse.getErrorCode())) {
                // Only an explicit portrait request counts as portrait. Any other requested value,
                // including unspecified or sensor modes, selects the media player container.
                if (this.fragment.getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    isPortrait = true;
                } else {
                    isPortrait = false;
                }
                if (isPortrait) {
                    id = R.id.interaction_layout;
                } else {
                    id = R.id.mediaplayer_interaction_layout;
                }
                FragmentManager fm = this.fragment.getFragmentManager();
                Fragment currentInteractionFragment = fm.findFragmentById(id);
                // Adds the shortage fragment only when the container is not already showing one,
                // so repeated 104 replies do not stack copies. It goes on the back stack, so Back
                // removes it.
                if (currentInteractionFragment == null || !(currentInteractionFragment instanceof InteractionShortageFragment)) {
                    fm.beginTransaction().add(id, InteractionShortageFragment.newInstance()).addToBackStack(null).commit();
                    return;
                }
                return;
            }
            ToastUtils2.makeToast(this.fragment.getActivity(), "" + apiResponse.getErrorMessage());
        }
    }
}
