/*
 * Receives the outcome of QQ authorization through ShareSDK and turns it into a third-party login
 * request. A non-empty user info map supplies the user id, nickname, city, avatar and gender. The
 * listener then sets thirdPartyLogin and calls apiService.thirdPartyLogin with platform code "2",
 * using the fragment as the callback. An empty map, an error or a cancel instead dismisses
 * progress, shows the code in a toast and records thirdPartyState: 4 for an empty map or error, 5
 * for cancel.
 */
package com.galdeza.education.ui.fragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.galdeza.education.util.ApiParamBuilder;
import com.galdeza.education.util.ToastUtils;

import java.util.HashMap;

class QqLoginListener implements PlatformActionListener {
    final UserLoginFragment fragment;

    QqLoginListener(UserLoginFragment userLoginFragment) {
        this.fragment = userLoginFragment;
    }

    @Override
    public void onComplete(Platform plat, int i, HashMap<String,Object> hashMap) {
        if (hashMap != null && hashMap.size() > 0) {
            // The user id comes from the platform's stored account data, not from the returned
            // map.
            String userId = plat.getDb().getUserId();
            String nickName = (String) hashMap.get("nickname");
            String cityName = (String) hashMap.get("city");
            String headIcon = hashMap.get("figureurl_qq_2").toString();
            // Gender becomes "m" or "f" only for the two matching values; any other value leaves
            // "n".
            String gender = "n";
            String g = (String) hashMap.get("gender");
            if (g.equals("男")) {
                gender = "m";
            } else if (g.equals("女")) {
                gender = "f";
            }
            fragment.thirdPartyLogin = true;
            // The last argument is empty here, while the WeChat listener passes its openid in that
            // slot.
            fragment.apiService.thirdPartyLogin(ApiParamBuilder.buildThirdPartyLoginQuery(fragment.getActivity(), "2", userId, nickName, gender, cityName, headIcon, ""), fragment);
            return;
        }
        fragment.dismissProgress();
        ToastUtils.showToast("发生错误onComplete：" + i);
        fragment.thirdPartyState = 4;
    }

    @Override
    public void onError(Platform plat, int i, Throwable throwable) {
        fragment.dismissProgress();
        ToastUtils.showToast("发生错误onError：" + i);
        fragment.thirdPartyState = 4;
    }

    @Override
    public void onCancel(Platform plat, int i) {
        fragment.dismissProgress();
        ToastUtils.showToast("发生错误onCancel：" + i);
        fragment.thirdPartyState = 5;
    }
}
