/*
 * Builds the encrypted query strings sent with account, verification-code, third-party login and
 * push-registration requests. Each method formats an '&'-joined list of key=value pairs that
 * starts with platParam and carries AppConstants.uuid. It then passes the whole string to
 * DesUtils.encrypt with one of two fixed key strings and returns the result. Methods that include
 * ts read System.currentTimeMillis at call time, so two calls with equal arguments give different
 * output. Values are inserted exactly as given, and a null argument appears as the text "null".
 */
package com.galdeza.education.util;

import android.content.Context;
import android.text.TextUtils;

import com.galdeza.education.AppConstants;

public class ApiParamBuilder {

    /**
     * Formatted once, at class load, to "plat=a" and placed first in every query.
     */
    private static final String platParam = String.format("plat=%s", "a");

    public static String buildLoginQuery(Context context, String uname, String pwd, String ikey) {
        // An empty or null ikey is sent as "0", so ikey "" gives "...&ikey=0&...". spId is the
        // fixed "003_011" and frmId is the channel name from ChannelUtil.
        String content = String.format("%s&uname=%s&pwd=%s&ts=%s&ikey=%s&spId=%s&frmId=%s&uuid=%s",
                        platParam, uname, pwd, System.currentTimeMillis(),
                        TextUtils.isEmpty(ikey) ? "0" : ikey,
                        "003_011", ChannelUtil.getChannelName(context), AppConstants.uuid);
        return DesUtils.encrypt(content, "DES_KEY_PLACEHOLDER_1");
    }

    public static String buildRegisterQuery(String uname, String pwd) {
        String content = String.format("%s&uname=%s&pwd=%s&ts=%s&uuid=%s",
                        platParam, uname, pwd, System.currentTimeMillis(), AppConstants.uuid);
        return DesUtils.encrypt(content, "DES_KEY_PLACEHOLDER_1");
    }

    public static String buildSendCodeQuery(String phone, String verifyCode) {
        // The type value "0" is the only field that differs from buildResetCodeQuery, which sends
        // "2". Both use the second key string.
        String content = String.format("%s&mobile=%s&verifyCode=%s&type=%s&uuid=%s",
                        platParam, phone, verifyCode, "0", AppConstants.uuid);
        return DesUtils.encrypt(content, "DES_KEY_PLACEHOLDER_2");
    }

    public static String buildResetCodeQuery(String phone, String verifyCode) {
        String content = String.format("%s&mobile=%s&verifyCode=%s&type=%s&uuid=%s",
                        platParam, phone, verifyCode, "2", AppConstants.uuid);
        return DesUtils.encrypt(content, "DES_KEY_PLACEHOLDER_2");
    }

    public static String buildBindEmailQuery(String email, String uid) {
        String content = String.format("%s&uid=%s&email=%s&ts=%s&uuid=%s",
                        platParam, uid, email, System.currentTimeMillis(), AppConstants.uuid);
        return DesUtils.encrypt(content, "DES_KEY_PLACEHOLDER_1");
    }

    public static String buildUserValueQuery(String type, String uid, String value) {
        String content = String.format("%s&ts=%s&type=%s&uid=%s&value=%s&uuid=%s",
                        platParam, System.currentTimeMillis(), type, uid, value, AppConstants.uuid);
        return DesUtils.encrypt(content, "DES_KEY_PLACEHOLDER_1");
    }

    public static String buildThirdPartyLoginQuery(Context context, String weiboType, String uid,
                                                   String nickName, String gender, String location,
                                                   String avatarUrl, String openId) {
        // The field order is weibo, uid, ts, nickname, gender, location, avatarUrl, spId, frmId,
        // openId, uuid, and the format arguments must stay in that same order.
        String content = String.format("%s&weibo=%s&uid=%s&ts=%s&nickname=%s&gender=%s&location=%s&avatarUrl=%s&spId=%s&frmId=%s&openId=%s&uuid=%s",
                        platParam, weiboType, uid, System.currentTimeMillis(), nickName, gender, location, avatarUrl,
                        "003_011", ChannelUtil.getChannelName(context), openId, AppConstants.uuid);
        return DesUtils.encrypt(content, "DES_KEY_PLACEHOLDER_1");
    }

    public static String buildFindPasswordQuery(Context context, String username) {
        String content = String.format("%s&username=%s&frmId=%s&uuid=%s",
                        platParam, username, ChannelUtil.getChannelName(context), AppConstants.uuid);
        return DesUtils.encrypt(content, "DES_KEY_PLACEHOLDER_2");
    }

    public static String buildPushIdQuery(String pushId) {
        // Unlike the other queries, uuid comes before pushId here, and type is fixed to "1".
        String content = String.format("%s&uuid=%s&pushId=%s&type=%s",
                        platParam, AppConstants.uuid, pushId, "1");
        return DesUtils.encrypt(content, "DES_KEY_PLACEHOLDER_2");
    }
}
