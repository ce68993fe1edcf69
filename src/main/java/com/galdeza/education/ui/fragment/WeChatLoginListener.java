/*
 * Receives the outcome of WeChat authorization through ShareSDK and turns it into a third-party
 * login request. A non-empty user info map supplies the unionid, city, avatar, openid and numeric
 * sex; the user name comes from the platform's stored account data. The listener then sets
 * thirdPartyLogin and calls apiService.thirdPartyLogin with platform code "5", passing the unionid
 * as the user id and the openid as the final argument, with the fragment as the callback. An empty
 * map, an error or a cancel dismisses progress and sets thirdPartyState to 2, or to 3 for cancel.
 */
package com.galdeza.education.ui.fragment;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.galdeza.education.util.ApiParamBuilder;
import com.galdeza.education.util.ToastUtils;

import java.util.HashMap;

class WeChatLoginListener implements PlatformActionListener {
    final UserLoginFragment fragment;

    WeChatLoginListener(UserLoginFragment userLoginFragment) {
        this.fragment = userLoginFragment;
    }

    @Override
    public void onComplete(Platform plat, int i, HashMap<String,Object> hashMap) {
        if (hashMap != null && hashMap.size() > 0) {
            String unionId = (String) hashMap.get("unionid");
            String userName = plat.getDb().getUserName();
            String city = (String) hashMap.get("city");
            String headIcon = (String) hashMap.get("headimgurl");
            String openId = (String) hashMap.get("openid");
            String gender = "n";
            // Sex is read as a number: 1 gives "m", 2 gives "f", and any other value leaves "n".
            int sex = (Integer) hashMap.get("sex");
            if (sex == 1) {
                gender = "m";
            } else if (sex == 2) {
                gender = "f";
            }
            fragment.thirdPartyLogin = true;
            // The unionid fills the user id slot, unlike the other platforms, which use the
            // platform's stored user id.
            fragment.apiService.thirdPartyLogin(ApiParamBuilder.buildThirdPartyLoginQuery(fragment.getActivity(), "5", unionId, userName, gender, city, headIcon, openId), fragment);
            return;
        }
        fragment.dismissProgress();
        ToastUtils.showToast("发生错误onComplete：" + i);
        fragment.thirdPartyState = 2;
    }

    @Override
    public void onError(Platform plat, int i, Throwable throwable) {
        fragment.dismissProgress();
        // An error is only written to the log here, while the empty-map and cancel cases show a
        // toast.
        Log.d("user login ", "发生错误onError：" + i);
        fragment.thirdPartyState = 2;
    }

    @Override
    public void onCancel(Platform plat, int i) {
        fragment.dismissProgress();
        ToastUtils.showToast("发生错误onCancel：" + i);
        fragment.thirdPartyState = 3;
    }
}
