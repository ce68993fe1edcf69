/*
 * Declares four Retrofit GET probes that report app starts, playback duration, playback errors and
 * playback events. Each call returns at once and passes a raw Response to its callback, so the
 * reply body is never converted to a model.
 */
package com.galdeza.education.api;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 统计的web服务：启动、播放、播放时长、播放错误。
 */
public interface StatsApi {

    /**
     * deviceId has encodeValue false, so Retrofit puts it into the query exactly as given, and a
     * caller must pass a value already encoded for a URL. firstTime, appVersion and uid are
     * primitives, so they are always sent.
     */
    @GET("/probe/app")
    void probeApp(@Query("ver") String ver, @Query("appId") String appId, @Query("firstTime") long firstTime,
                  @Query("channel") String channel, @Query("spId") String spId, @Query("app") String app,
                  @Query("appVersion") int appVersion, @Query("versionName") String versionName,
                  @Query(value = "deviceId", encodeValue = false) String deviceId, @Query("uid") int uid, @Query("plat") String plat,
                  Callback<Response> callback);

    /**
     * Retrofit leaves null string values such as lid or url out of the query, while uid and dur,
     * being int, are always present.
     */
    @GET("/probe/mediaDur")
    void probeMediaDur(@Query("ver") String ver, @Query("appId") String appId, @Query("app") String app,
                       @Query("player") String player, @Query("vid") String vid, @Query("lid") String lid,
                       @Query("url") String url, @Query("uid") int uid, @Query("dur") int dur,
                       @Query("plat") String plat, Callback<Response> callback);

    /**
     * errcode is inserted without encoding too, in the same way as deviceId in probeApp.
     */
    @GET("/probe/mediaError")
    void probeMediaError(@Query("ver") String ver, @Query("appId") String appId, @Query("app") String app,
                         @Query("player") String player, @Query("vid") String vid,
                         @Query(value = "errcode", encodeValue = false) String errcode, @Query("url") String url,
                         @Query("uid") int uid, @Query("errid") int errid, @Query("plat") String plat,
                         @Query("appVersion") int appVersion, Callback<Response> callback);

    /**
     * time is a boxed Long, so passing null leaves it out of the query, unlike the int fields
     * appVersion, uid and prdId, which always go out.
     */
    @GET("/probe/media")
    void probeMedia(@Query("ver") String ver, @Query("appId") String appId, @Query("time") Long time,
                    @Query("channel") String channel, @Query("spId") String spId, @Query("app") String app,
                    @Query("appVersion") int appVersion, @Query("tab") String tab, @Query("player") String player,
                    @Query("source") String source, @Query("vid") String vid, @Query("lid") String lid,
                    @Query("uid") int uid, @Query("liveTitle") String liveTitle, @Query("prdTitle") String prdTitle,
                    @Query("prdId") int prdId, @Query("cp") String cp, @Query("cpId") String cpId,
                    @Query("columnId") String columnId, @Query("columnTitle") String columnTitle,
                    @Query("columnName") String columnName, @Query("plat") String plat, @Query("url") String url,
                    Callback<Response> callback);
}
