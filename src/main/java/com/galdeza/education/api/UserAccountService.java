package com.galdeza.education.api;

import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.RechargePage;
import com.galdeza.education.model.UserProfile;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

/**
 * 用户web服务类。
 */

public interface UserAccountService {
    // -------------  account操作相关接口 -------------
    /**
     * 根据id返回用户的信息。
     *
     * @param plat     平台码
     * @param uid      用户id
     * @param uuid     标志
     * @param callback 回调
     */
    @POST("/readUserById.action")
    void getUserById(
            // 平台
            @Query("plat") String plat,
            // 用户id
            @Query("uid") String uid,
            // 标志
            @Query("uuid") String uuid,
            Callback<UserProfile> callback
    );

    /**
     * 注册。
     *
     * @param params   注册的参数
     * @param spId     id码
     * @param callback 回调
     */
    @POST("/register.action")
    void register(
            // 注册的参数
            @Query("params") String params,
            // id码
            @Query("spId") String spId,
            Callback<UserProfile> callback
    );

    /**
     * 更新用户的信息。
     *
     * @param params   params
     * @param callback 回调
     */
    @POST("/updateUserInfo.action")
    void updateUserInfo(
            @Query("params") String params,
            Callback<ErrorMessage> callback
    );

    /**
     * 上传图片。
     *
     * @param file     头像的文件
     * @param plat     平台
     * @param uid      用户id
     * @param uuid     标志
     * @param callback 回调
     */
    @Multipart
    @POST("/avatarUpdate.action")
    void uploadAvatar(
            // 头像的文件
            @Part("avatar") TypedFile file,
            // 平台
            @Part("plat") String plat,
            // 用户id
            @Part("uid") String uid,
            // 标志
            @Part("uuid") String uuid,
            Callback<ErrorMessage> callback
    );

    /**
     * 举报的方法。
     *
     * @param id       id码
     * @param msg      举报的缘由
     * @param uuid     标志
     * @param callback 回调
     */
    @POST("/report.action")
    void reportMessage(
            // id码
            @Query("id") String id,
            // 举报的缘由
            @Query("msg") String msg,
            // 标志
            @Query("uuid") String uuid,
            Callback<ErrorMessage> callback);

    /**
     * 登入。
     *
     * @param params   params
     * @param spId     id码
     * @param callback 回调
     */
    @POST("/loginIn.action")
    void login(
            // 参数
            @Query("params") String params,
            @Query("spId") String spId,
            Callback<UserProfile> callback
    );

    /**
     * 验证邮箱。
     *
     * @param params   params
     * @param callback 回调
     */
    @POST("/verifyEmail.action")
    void verifyEmail(
            @Query("params") String params,
            Callback<ErrorMessage> callback
    );

    /**
     * 发送验证码。
     *
     * @param spId     服务Id
     * @param token    授权id
     * @param callback 回调
     */
    @POST("/user/sendVerifyCode.action")
    void sendVerifyCode(
            //服务Id
            @Query("spId") String spId,
            //授权id
            @Query("token") String token,
            Callback<ErrorMessage> callback
    );

    /**
     * 更新设备id。
     *
     * @param spId     服务Id
     * @param token    授权id
     * @param callback 回调
     */
    @POST("/user/updatePushId.action")
    void updatePushId(
            //服务Id
            @Query("spId") String spId,
            //授权id
            @Query("token") String token,
            Callback<ErrorMessage> callback
    );

    /**
     * 快速登录。
     *
     * @param token    标志
     * @param spId     id码
     * @param callback 回调
     */
    @POST("/quickLogin.action")
    void quickLogin(
            // 标志
            @Query("token") String token,
            // id码
            @Query("spId") String spId,
            Callback<UserProfile> callback
    );

    /**
     * Like login, the params string is sent in the query of a POST rather than as a form field,
     * and the result comes back through the callback as a UserProfile. Unlike login, register and
     * quickLogin, no spId is sent here, so the server receives only params.
     */
    @POST("/thirdPartyLoginIn.action")
    void thirdPartyLogin(
            // 参数
            @Query("params") String params,
            Callback<UserProfile> callback
    );

    // ------------- 充值相关接口  -------------
    /**
     * 获取用户充值的相关信息。
     *
     * @param uuid     用户标志
     * @param callback 回调
     */
    @GET("/readRechargeStandard.action?plat=a")
    void getRechargeStandard(
            // 用户标志
            @Query("uuid") String uuid,
            Callback<RechargePage> callback
    );

}
