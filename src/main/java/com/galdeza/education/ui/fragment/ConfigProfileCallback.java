package com.galdeza.education.ui.fragment;

import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.UserProfile;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ConfigProfileCallback implements Callback {
    final ConfigFragment fragment;

    ConfigProfileCallback(ConfigFragment target) {
        fragment = target;
    }

    @Override
    public void failure(RetrofitError error) {
    }

    @Override
    public void success(Object result, Response response) {
        handleProfile((UserProfile) result, response);
    }

    public void handleProfile(UserProfile profile, Response response) {
        // Saves the profile and calls adapter.notifyDataSetChanged() only when errorCode is exactly "0". A null
        // profile, a null code, another code or a failed request changes nothing.
        if (profile != null && profile.getErrorCode() != null && profile.getErrorCode().equals("0")) {
            AccountSession.getInstance(fragment.getActivity()).saveProfile(profile);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
