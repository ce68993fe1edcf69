/*
 * Handles the user profile reply for the live player. Error code "0" stores the profile in the
 * AccountSession, and a null reply, another code or a network failure leaves the saved profile
 * unchanged.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.UserProfile;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class UserProfileCallback implements Callback {
    final PlayerLiveFragment fragment;


    UserProfileCallback(PlayerLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(Object o, Response response) {
        handleUserProfile((UserProfile)o,response);
    }

    @Override
    public void failure(RetrofitError error) {

    }

    public void handleUserProfile(UserProfile userProfile, Response response){
        // A null reply is checked before getErrorCode, so it is ignored and not dereferenced.
        if (userProfile!=null&&userProfile.getErrorCode().equals("0")){
            AccountSession.getInstance(fragment.getActivity()).saveProfile(userProfile);
        }
    }
}
