/*
 * Handles a profile response for InteractionGiftView. When the response's error code is "0", it
 * saves the profile in AccountSession and shows the formatted coin count, followed by a plus sign,
 * in the view's chinaCoinView. Failures do nothing, so the label keeps its previous text.
 */
package com.galdeza.education.ui.widget.interaction;

import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.util.CommonUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class GiftProfileCallback implements Callback {

  final InteractionGiftView giftView;

  GiftProfileCallback(InteractionGiftView giftView) {
    this.giftView = giftView;
  }

  @Override public void success(Object o, Response response) {
    handleProfile((UserProfile) o, response);
  }

  public void handleProfile(UserProfile userProfile, Response response) {
    // All three checks must pass; a null profile, a null code or any code other than "0" leaves
    // both the session and the label unchanged.
    if ((userProfile != null) && (userProfile.getErrorCode() != null) && (userProfile.getErrorCode().equals("0"))) {
      AccountSession.getInstance(giftView.getContext()).saveProfile(userProfile);
      giftView.chinaCoinView.setText(CommonUtils.formatCount(Integer.valueOf(userProfile.getChina_coin())) + "   +"); // 显示金币数量
    }
  }

  @Override public void failure(RetrofitError error) {
  }
}
