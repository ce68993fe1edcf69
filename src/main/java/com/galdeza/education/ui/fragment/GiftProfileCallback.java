/*
 * Retrofit callback that, on a successful UserProfile response with error code "0", saves the
 * profile to AccountSession and shows its China_coin in GiftFragment's chinacoin text.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.util.CommonUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class GiftProfileCallback implements Callback {
  final GiftFragment fragment;

  GiftProfileCallback(GiftFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void success(Object o, Response response) {
    // The raw Object is cast to UserProfile, so another response type throws ClassCastException.
    updateChinacoin((UserProfile)o,response);
  }

  @Override public void failure(RetrofitError error) {

  }
  public void updateChinacoin(UserProfile profile, Response response) {
    // Any null profile, error code other than "0", or null getActivity() aborts; a non-integer China_coin
    // throws NumberFormatException.
    if (profile == null) return;
    if (profile.getErrorCode() == null) return;
    if (!profile.getErrorCode().equals("0")) return;
    if (fragment.getActivity() == null) return;
    AccountSession.getInstance(fragment.getActivity()).saveProfile(profile);
    // Example: China_coin "1500" is parsed to 1500, formatted by CommonUtils.formatCount, then
    // suffixed with three spaces and "+".
    fragment.chinacoin
        .setText(CommonUtils.formatCount(Integer.valueOf(profile.getChina_coin()).intValue())+"   +");

  }

}
