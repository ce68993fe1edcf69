package com.galdeza.education.api;

import com.galdeza.education.model.ChinaCoinDetailPage;
import com.galdeza.education.model.CommentErrorMessage;
import com.galdeza.education.model.CommentList;
import com.galdeza.education.model.ActivePage;
import com.galdeza.education.model.ClassificationProgramList;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.FavoritePage;
import com.galdeza.education.model.HistoryPage;
import com.galdeza.education.model.IsFavorite;
import com.galdeza.education.model.MyMessagePage;
import com.galdeza.education.model.MyNewMessage;
import com.galdeza.education.model.MyWalletPage;
import com.galdeza.education.model.ProgramSupport;
import com.galdeza.education.model.ShakeResult;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;

/**
 * 用户个人信息的web服务。
 */

public interface UserMessageService {
    /**
     * 获取评论的方法。
     *
     * @param id       视频或者频道的id
     * @param page     页数
     * @param spId     服务id
     * @param pageSize 每页多少条信息
     * @param appKey   应用标志
     * @return CommentList 评论列表
     */
    @GET("/services/commentForHd/readAllComment")
    CommentList getComments(
            // 视频id
            @Query("id") String id,
            // 页数
            @Query("page") int page,
            // 服务id
            @Query("spId") String spId,
            // 每一页的条数
            @Query("pageSize") int pageSize,
            @Query("appKey") String appKey
    );

    /**
     * 获取评论的方法。
     *
     * @param id       视频或者频道的id
     * @param page     页数
     * @param spId     服务id
     * @param pageSize 每页多少条信息
     * @param appKey   应用标志
     * @param callback 回调
     */
    @GET("/services/commentForHd/readAllComment")
    void fetchComments(
            // 视频id
            @Query("id") String id,
            // 页数
            @Query("page") int page,
            // 服务id
            @Query("spId") String spId,
            // 每一页的条数
            @Query("pageSize") int pageSize,
            @Query("appKey") String appKey,
            Callback<CommentList> callback
    );

    /**
     * 设置消息已读。
     *
     * @param spId     服务id
     * @param plat     平台
     * @param uuid     标志
     * @param sid      会话id
     * @param msgId    消息号
     * @param callback 回调
     */
    @POST("/my/readMyMessage.action")
    void readMessage(
            // 服务id
            @Query("spId") String spId,
            // 平台
            @Query("plat") String plat,
            // 标志
            @Query("uuid") String uuid,
            // 会话id
            @Query("sid") int sid,
            // 消息号
            @Query("msgId") String msgId,
            Callback<ErrorMessage> callback
    );

    /**
     * 获得我的消息。
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @GET("/my/getMyMessages.action")
    void getMyMessages(
            // 服务id
            @Query("spId") String spId,
            // 授权标志
            @Query("token") String token,
            Callback<MyMessagePage> callback
    );

    /**
     * 申请领取礼包
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @POST("/my/applyForMyGift.action")
    void applyGift(
            // 服务id
            @Query("spId") String spId,
            // 授权标志
            @Query("token") String token,
            Callback<ErrorMessage> callback
    );

    /**
     * 获得中华币详情。
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @GET("/my/getMyCnCoinDetail.action")
    void getCoinDetail(
            // 服务id
            @Query("spId") String spId,
            // 授权标志
            @Query("token") String token,
            Callback<ChinaCoinDetailPage> callback
    );

    /**
     * 获得红包详情。
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @GET("/my/getMyBonusDetail.action")
    void getBonusDetail(
            // 服务id
            @Query("spId") String spId,
            // 授权标志
            @Query("token") String token,
            Callback<ChinaCoinDetailPage> callback
    );

    /**
     * 领取自己的红包。
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @POST("/my/drawRedPackage.action")
    void drawRedPackage(
            // 服务id
            @Query("spId") String spId,
            // 授权标志
            @Query("token") String token,
            Callback<ErrorMessage> callback
    );

    /**
     * 获取历史纪录。
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @GET("/my/getMyPlayRecord.action")
    void getPlayRecord(
            // 服务id
            @Query("spId") String spId,
            // 授权标志
            @Query("token") String token,
            Callback<HistoryPage> callback
    );

    /**
     * 更新播放纪录。
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @POST("/my/updateMyPlayRecord.action")
    void updatePlayRecord(
            // 服务id
            @Query("spId") String spId,
            // 授权标志
            @Query("token") String token,
            Callback<ErrorMessage> callback
    );

    /**
     * 看是否是已经收藏了。
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @GET("/my/inMyCollection.action")
    void isFavorite(
            // 服务id
            @Query("spId") String spId,
            // 授权标志
            @Query("token") String token,
            Callback<IsFavorite> callback
    );

    /**
     * 获得收藏列表。
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @GET("/my/getMyCollection.action")
    void getFavorites(
            // 服务id
            @Query("spId") String spId,
            // 授权标志
            @Query("token") String token,
            Callback<FavoritePage> callback
    );

    /**
     * 更新我的收藏。
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @POST("/my/updateMyCollection.action")
    void updateFavorite(
            // 服务id
            @Query("spId") String spId,
            // 授权标志
            @Query("token") String token,
            Callback<ErrorMessage> callback
    );

    /**
     * 分享。
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @POST("/share.action")
    void share(
            // 服务id
            @Query("spId") String spId,
            // 授权标志
            @Query("token") String token,
            Callback<ErrorMessage> callback
    );

    /**
     * 插入评论。
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @FormUrlEncoded
    @POST("/services/commentForHd/insertComment")
    void insertComment(
            // 服务id
            @Field("spId") String spId,
            // 授权标志
            @Field("token") String token,
            Callback<CommentErrorMessage> callback
    );

    /**
     * 点赞。
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @FormUrlEncoded
    @POST("/services/commentForHd/praiseComment")
    void praiseComment(
            // 服务id
            @Field("spId") String spId,
            // 授权标志
            @Field("token") String token,
            Callback<ErrorMessage> callback
    );

    /**
     * 是否中奖。
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @POST("/lottery/draw.action")
    void drawLottery(
            // 服务id
            @Query("spId") String spId,
            // 授权标志
            @Query("token") String token,
            Callback<ErrorMessage> callback
    );

    /**
     * 获取钱包。
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @POST("/my/getMyWallet.action")
    void getWallet(
            // 服务id
            @Query("spId") String spId,
            // 授权标志
            @Query("token") String token,
            Callback<MyWalletPage> callback
    );

    /**
     * 新消息。
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @POST("/my/getMyNewMessage.action")
    void getNewMessage(
            // 服务id
            @Query("spId") String spId,
            // 授权标志
            @Query("token") String token,
            Callback<MyNewMessage> callback
    );

    /**
     * 预发送红包。
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @POST("/my/preSendRedPackage.action")
    void preSendRedPackage(
            // 服务id
            @Query("spId") String spId,
            // 授权标志
            @Query("token") String token,
            Callback<ErrorMessage> callback
    );

    /**
     * 摇一摇。
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @POST("/my/shake.action")
    void shake(
            // 服务id
            @Query("spId") String spId,
            // 授权标志
            @Query("token") String token,
            Callback<ShakeResult> callback
    );

    /**
     * 投票。
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @POST("/voteFor.action")
    void vote(
            // 服务id
            @Query("spId") String spId,
            // 授权标志
            @Query("token") String token,
            Callback<ErrorMessage> callback
    );

    /**
     * 节目的点赞数。
     *
     * @param spId     服务id
     * @param id       节目id
     * @param plat     平台
     * @param callback 回调
     */
    @GET("/getProgramSupport.action")
    void getProgramSupport(
            // 服务id
            @Query("spId") String spId,
            // 节目id
            @Query("id") String id,
            // 平台
            @Query("plat") String plat,
            Callback<ProgramSupport> callback
    );

    /**
     * 给节目点赞。
     *
     * @param spId     服务id
     * @param token    授权标志
     * @param callback 回调
     */
    @POST("/postProgramSupport.action")
    void postProgramSupport(
            // 服务id
            @Query("spId") String spId,
            // 授权标志
            @Query("token") String token,
            Callback<ErrorMessage> callback
    );

    /**
     * 活动列表。
     *
     * @param params   公共参数
     * @param callback 回调
     */
    @GET("/getActivities.action")
    void getActivePage(@QueryMap Map<String, String> params, Callback<ActivePage> callback);

    /**
     * 分类筛选的节目。
     *
     * @param params   公共参数、分类id、页码与筛选条件
     * @param callback 回调
     */
    @GET("/getClassificationPrograms.action")
    void getClassificationPrograms(@QueryMap Map<String, String> params, Callback<ClassificationProgramList> callback);
}
