/*
 * Declares for Retrofit 1 the content endpoints at API_URL, as ApiClient builds them. Methods
 * ending in a Callback run asynchronously and deliver the parsed model to it on Retrofit's
 * callback executor, which on Android is the main thread. The three that return a value directly
 * block the calling thread and throw RetrofitError on failure, so they must run off the main
 * thread. Each path starts with "/" and is appended to the endpoint, so checkVersion requests
 * API_URL followed by "/checkVersion.action?plat=a", and a null @Query value is left out of the
 * url.
 */
package com.galdeza.education.api;

import com.galdeza.education.model.ADMarketData;
import com.galdeza.education.model.AdSplash;
import com.galdeza.education.model.BarragePage;
import com.galdeza.education.model.ChannelPage;
import com.galdeza.education.model.ChannelTabList;
import com.galdeza.education.model.ClassificationHeaderPage;
import com.galdeza.education.model.ClassificationProgramList;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.Interaction;
import com.galdeza.education.model.InteractionCheckData;
import com.galdeza.education.model.InteractionGiftItem;
import com.galdeza.education.model.InteractionRadioData;
import com.galdeza.education.model.LiveBottomData;
import com.galdeza.education.model.LiveMoreProgramPage;
import com.galdeza.education.model.MLiveDetail;
import com.galdeza.education.model.MVodDetail;
import com.galdeza.education.model.NewsChannelPage;
import com.galdeza.education.model.StarDetailPage;
import com.galdeza.education.model.UploadVideo;
import com.galdeza.education.model.UploadedVideoPage;
import com.galdeza.education.model.VersionInfo;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * 应用内容的web服务：频道、节目、直播、资讯、明星、互动详情、版本与开屏。
 */
public interface ApiService {

    // ------------- 应用 -------------
    @GET("/checkVersion.action?plat=a")
    void checkVersion(Callback<VersionInfo> callback);

    /**
     * plat=a is fixed in the path and equals AppConstants.PLATFORM; id is added as a further query
     * parameter.
     */
    @GET("/getSplash.action?plat=a")
    void getSplashAds(@Query("id") String id, Callback<AdSplash> callback);

    @GET("/getAdMarket.action?plat=a")
    void getAdMarketData(Callback<ADMarketData> callback);

    /**
     * Takes no parameters; the answer is parsed as ErrorMessage.
     */
    @GET("/getChatRandomId.action")
    void getChatRandomId(Callback<ErrorMessage> callback);

    // ------------- 频道与节目 -------------
    /**
     * 频道的内容（parent 为上级频道）。
     */
    @GET("/getChannel.action")
    void getChannel(@Query("cid") String cid, @Query("parent") String parent, Callback<ChannelPage> callback);

    /**
     * 同一接口，parent 为空时返回首页的频道列表。
     */
    @GET("/getChannel.action")
    void getChannelTabs(@Query("cid") String cid, @Query("parent") String parent, Callback<ChannelTabList> callback);

    /**
     * path 以 "/" 结尾时是频道页（如 "zb/"），否则 params 是加密的请求参数。
     */
    @GET("/page/{path}")
    void request(@Path(value = "path", encode = false) String path, @Query("params") String params,
                 Callback<ChannelPage> callback);

    /**
     * page and pageSize are ints and are always sent; order and channel are dropped when null.
     */
    @GET("/getPrograms.action")
    void requestPrograms(@Query("cid") String cid, @Query("page") int page, @Query("pageSize") int pageSize,
                         @Query("order") String order, @Query("channel") String channel,
                         Callback<LiveMoreProgramPage> callback);

    /**
     * lat and lng are primitive doubles and always sent as their decimal text, so 31.2 goes out as
     * "31.2".
     */
    @GET("/getNearbyPrograms.action")
    void getNearbyPrograms(@Query("lat") double lat, @Query("lng") double lng, @Query("type") String type,
                           Callback<LiveMoreProgramPage> callback);

    /**
     * The answer is parsed as ClassificationHeaderPage; cid and type are dropped when null.
     */
    @GET("/getCategories.action")
    void requestCategories(@Query("cid") String cid, @Query("type") String type,
                           Callback<ClassificationHeaderPage> callback);

    /**
     * Paged like requestPrograms, with appKey sent as a query parameter next to the page values.
     */
    @GET("/getChannelNews.action")
    void getChannelNews(@Query("cid") String cid, @Query("page") int page, @Query("pageSize") int pageSize,
                        @Query("appKey") String appKey, Callback<NewsChannelPage> callback);

    // ------------- 点播与直播 -------------
    @GET("/vod/{head}/{tail}/{mediaId}")
    void fetchDetail(@Path("head") String head, @Path("tail") String tail, @Path("mediaId") String mediaId,
                     @Query("appKey") String appKey, Callback<MVodDetail> callback);

    /**
     * Synchronous: returns the list itself, and the docId argument goes out under the query name
     * "id".
     */
    @GET("/getRelated.action")
    List<MVodDetail> fetchRelated(@Query("id") String docId, @Query("appKey") String appKey);

    /**
     * Synchronous like fetchRelated; recent and replay programs share the
     * ClassificationProgramList model.
     */
    @GET("/getRecentPrograms.action")
    ClassificationProgramList fetchRecentPrograms(@Query("id") String docId, @Query("appKey") String appKey);

    /**
     * Synchronous; same parameters and model as fetchRecentPrograms, on its own path.
     */
    @GET("/getReplayPrograms.action")
    ClassificationProgramList fetchReplayPrograms(@Query("id") String docId, @Query("appKey") String appKey);

    /**
     * The answer for a live item is parsed as MLiveDetail.
     */
    @GET("/getLiveDetail.action")
    void getLiveDetail(@Query("mediaId") String mediaId, @Query("type") String type, Callback<MLiveDetail> callback);

    /**
     * Sends the device uuid along with the live item and activity ids; the answer is parsed as
     * LiveBottomData.
     */
    @GET("/getLivePlugins.action")
    void getLiveBottom(@Query("mediaId") String mediaId, @Query("activeId") String activeId,
                       @Query("uuid") String uuid, Callback<LiveBottomData> callback);

    /**
     * The answer is parsed as BarragePage.
     */
    @GET("/getBarrage.action")
    void fetchBarrage(@Query("spId") String spId, @Query("token") String token, Callback<BarragePage> callback);

    /**
     * The starId argument goes out under the query name "id", next to appId.
     */
    @GET("/getStarDetail.action")
    void getStarDetail(@Query("id") String starId, @Query("appId") String appId, Callback<StarDetailPage> callback);

    // ------------- 互动 -------------
    @GET("/interaction/getGiftList.action")
    void getGiftList(@Query("spId") String spId, @Query("token") String token,
                     Callback<Interaction<List<InteractionGiftItem>>> callback);

    /**
     * A POST with only query parameters and no body, which relies on ApiClient's client adding an
     * empty body; it has the same path as InteractionService.getAwardCheck.
     */
    @POST("/interaction/getAwardCheck.action")
    void post(@Query("spId") String spId, @Query("token") String token,
              Callback<Interaction<InteractionCheckData>> callback);

    /**
     * Same path and model as InteractionService.getBetCheck.
     */
    @GET("/interaction/getBetCheck.action")
    void get(@Query("spId") String spId, @Query("token") String token,
             Callback<Interaction<InteractionCheckData>> callback);

    /**
     * Same path and model as InteractionService.fetchVote.
     */
    @GET("/interaction/getVote.action")
    void getVoteDetail(@Query("spId") String spId, @Query("token") String token,
                       Callback<Interaction<InteractionRadioData>> callback);

    /**
     * Same path and model as InteractionService.fetchGuess.
     */
    @GET("/interaction/getGuess.action")
    void getGuessDetail(@Query("spId") String spId, @Query("token") String token,
                        Callback<Interaction<InteractionRadioData>> callback);

    /**
     * Same path and model as InteractionService.fetchQa.
     */
    @GET("/interaction/getQa.action")
    void getQaDetail(@Query("spId") String spId, @Query("token") String token,
                     Callback<Interaction<InteractionRadioData>> callback);

    /**
     * 与 UserMessageService.share 同一接口。
     */
    @POST("/share.action")
    void reportUserAction(@Query("spId") String spId, @Query("token") String token, Callback<ErrorMessage> callback);

    /**
     * 使用免费券购买单片。
     */
    @FormUrlEncoded
    @POST("/useVideoFreeCoupon.action")
    void getProductUser(@Field("token") String token, @Field("spId") String spId, Callback<ErrorMessage> callback);

    // ------------- 录制直播 -------------
    @GET("/requestUploadUrl")
    void requestUploadUrl(@Query("appKey") String appKey, @Query("appSecret") String appSecret,
                          @Query("type") int type, Callback<UploadVideo> callback);

    @FormUrlEncoded
    @POST("/createLive")
    void createLive(@Field("streamName") String streamName, @Field("title") String title,
                    @Field("appKey") String appKey, @Field("appSecret") String appSecret,
                    @Field("accessKey") String accessKey, @Field("customArgs") String customArgs,
                    @Field("userId") String userId, @Field("tag") String tag, @Field("description") String description,
                    @Field("direct") int direct, @Field("type") int type, @Field("state") int state,
                    @Field("relationId") String relationId, @Field("uuid") String uuid, @Field("plat") String plat,
                    Callback<UploadVideo> callback);

    /**
     * Reports the end of a recorded live; the state, type and code ints are always sent in the
     * form body.
     */
    @FormUrlEncoded
    @POST("/submitLiveEnd")
    void submitLiveEnd(@Field("appSecret") String appSecret, @Field("videoUuid") String videoUuid,
                       @Field("appKey") String appKey, @Field("state") int state, @Field("type") int type,
                       @Field("code") int code, Callback<UploadVideo> callback);

    /** 用户上传过的视频，按页取；下一页见 next_cursor。 */
    @GET("/getVideoList")
    void getVideoList(@Query("appKey") String appKey, @Query("appSecret") String appSecret,
                      @Query("userId") String userId, @Query("page") int page,
                      Callback<UploadedVideoPage> callback);

    /** 删除视频，videoUuids 以逗号分隔。 */
    @FormUrlEncoded
    @POST("/deleteVideo")
    void deleteVideo(@Field("appKey") String appKey, @Field("appSecret") String appSecret,
                     @Field("videoUuids") String videoUuids, Callback<ErrorMessage> callback);
}
