/*
 * Receives the outcome of Sina Weibo authorization through ShareSDK and turns it into a
 * third-party login request. A non-empty user info map supplies the user id, name, location,
 * gender and avatar. The listener then sets thirdPartyLogin and calls apiService.thirdPartyLogin
 * with platform code "1", using the fragment as the callback. An empty map, an error or a cancel
 * instead dismisses progress, toasts the code and sets thirdPartyState to 6, or to 7 for cancel.
 */
package com.galdeza.education.ui.fragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.galdeza.education.util.ApiParamBuilder;
import com.galdeza.education.util.ToastUtils;

import java.util.HashMap;

class SinaLoginListener implements PlatformActionListener {
    final UserLoginFragment fragment;

    SinaLoginListener(UserLoginFragment userLoginFragment) {
        this.fragment = userLoginFragment;
    }

    @Override
    public void onComplete(Platform plat, int i, HashMap<String,Object> hashMap) {
        if (hashMap != null && hashMap.size() > 0) {
            // The user id comes from the platform's stored account data, not from the returned
            // map.
            String userId = plat.getDb().getUserId();
            String nickname = (String) hashMap.get("name");
            String location = (String) hashMap.get("location");
            // Gender is passed through exactly as the map gives it, with no mapping to "m", "f" or
            // "n".
            String gender = (String) hashMap.get("gender");
            String headIcon = (String) hashMap.get("profile_image_url");
            fragment.thirdPartyLogin = true;
            fragment.apiService.thirdPartyLogin(ApiParamBuilder.buildThirdPartyLoginQuery(fragment.getActivity(), "1", userId, nickname, gender, location, headIcon, ""), fragment);
            return;
        }
        fragment.dismissProgress();
        ToastUtils.showToast("发生错误onComplete：" + i);
        fragment.thirdPartyState = 6;
    }

    @Override
    public void onError(Platform plat, int i, Throwable throwable) {
        fragment.dismissProgress();
        ToastUtils.showToast("发生错误onError：" + i);
        fragment.thirdPartyState = 6;
    }

    @Override
    public void onCancel(Platform plat, int i) {
        fragment.dismissProgress();
        ToastUtils.showToast("发生错误onCancel：" + i);
        fragment.thirdPartyState = 7;
    }
}
