/*
 * Declares the live interaction endpoints at API_URL. Reads return an Interaction wrapping the
 * item's data, and submissions return ErrorMessage. Several pairs map to one path (vote and
 * submitVote, guess and submitGuess, answer and submitQa), and the reads repeat paths declared in
 * ApiService, so a path change must be made in every copy. spId and token always go in the query
 * string; the POSTs carry no body and rely on ApiClient's client adding an empty one.
 */
package com.galdeza.education.api;

import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.Interaction;
import com.galdeza.education.model.InteractionCheckData;
import com.galdeza.education.model.InteractionRadioData;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 直播互动的web服务：投票、竞猜、问答、打赏、下注、送礼。token 为加密的请求参数。
 */
public interface InteractionService {

    // ------------- 查询 -------------
    @GET("/interaction/getVote.action")
    void fetchVote(@Query("spId") String spId, @Query("token") String token,
                   Callback<Interaction<InteractionRadioData>> callback);

    /**
     * Same model as fetchVote, on the guess path.
     */
    @GET("/interaction/getGuess.action")
    void fetchGuess(@Query("spId") String spId, @Query("token") String token,
                    Callback<Interaction<InteractionRadioData>> callback);

    /**
     * Same model as fetchVote, on the question-and-answer path.
     */
    @GET("/interaction/getQa.action")
    void fetchQa(@Query("spId") String spId, @Query("token") String token,
                 Callback<Interaction<InteractionRadioData>> callback);

    /**
     * A POST even though it reads; its answer is parsed as InteractionCheckData.
     */
    @POST("/interaction/getAwardCheck.action")
    void getAwardCheck(@Query("spId") String spId, @Query("token") String token,
                       Callback<Interaction<InteractionCheckData>> callback);

    /**
     * A GET with the same model as getAwardCheck.
     */
    @GET("/interaction/getBetCheck.action")
    void getBetCheck(@Query("spId") String spId, @Query("token") String token,
                     Callback<Interaction<InteractionCheckData>> callback);

    // ------------- 提交 -------------
    @POST("/interaction/submitVote.action")
    void vote(@Query("spId") String spId, @Query("token") String token, Callback<ErrorMessage> callback);

    /**
     * Same path as vote; either name sends the same request.
     */
    @POST("/interaction/submitVote.action")
    void submitVote(@Query("spId") String spId, @Query("token") String token, Callback<ErrorMessage> callback);

    @POST("/interaction/guess.action")
    void guess(@Query("spId") String spId, @Query("token") String token, Callback<ErrorMessage> callback);

    /**
     * Same path as guess; either name sends the same request.
     */
    @POST("/interaction/guess.action")
    void submitGuess(@Query("spId") String spId, @Query("token") String token, Callback<ErrorMessage> callback);

    @POST("/interaction/answer.action")
    void answer(@Query("spId") String spId, @Query("token") String token, Callback<ErrorMessage> callback);

    /**
     * Same path as answer; either name sends the same request.
     */
    @POST("/interaction/answer.action")
    void submitQa(@Query("spId") String spId, @Query("token") String token, Callback<ErrorMessage> callback);

    /**
     * Each of the last three submissions has its own path and takes the same two query parameters.
     */
    @POST("/interaction/sendGift.action")
    void sendGift(@Query("spId") String spId, @Query("token") String token, Callback<ErrorMessage> callback);

    @POST("/interaction/reward.action")
    void reward(@Query("spId") String spId, @Query("token") String token, Callback<ErrorMessage> callback);

    @POST("/interaction/bet.action")
    void bet(@Query("spId") String spId, @Query("token") String token, Callback<ErrorMessage> callback);
}
