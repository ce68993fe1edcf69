/*
 * Builds Retrofit 1 service proxies for three base addresses. Each address passes through
 * AppConstants.backendUrl when the proxy is created, and all proxies share one OkClient. create
 * makes a new RestAdapter and proxy on every call. The many named getters are aliases that pick
 * one of four interface and address pairs, so getVoteService and getQuizService return separate
 * but identical InteractionService instances.
 */
package com.galdeza.education.api;

import android.content.Context;

import com.galdeza.education.AppConstants;

import java.io.IOException;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedString;

/**
 * Retrofit 客户端：按地址创建web服务，以及各服务的默认地址。
 * 每个地址都经过 AppConstants.backendUrl，设置了 galdeza.backend 时改指向该服务器。
 */
public class ApiClient {

    /** 应用内容与互动的默认地址。 */
    public static final String API_URL = "http://app.edu.galdeza.com/edu/api";
    /** 用户个人信息的默认地址。 */
    public static final String USER_URL = "http://mobile.service.example/MobileApi/json";
    /** 支付与VIP的默认地址。 */
    public static final String PAY_URL = "https://pay.example";

    /** OkHttp 2 sends no POST without a body: those with only query parameters get an empty one. */
    private static final OkClient CLIENT = new OkClient() {
        @Override
        public Response execute(Request request) throws IOException {
            // Only a bodiless POST is rebuilt, keeping its url and headers and adding an empty
            // text body; every other request passes through unchanged.
            if (request.getBody() == null && "POST".equals(request.getMethod())) {
                request = new Request("POST", request.getUrl(), request.getHeaders(), new TypedString(""));
            }
            return super.execute(request);
        }
    };

    public static <T> T create(String baseUrl, Class<T> service) {
        // The endpoint is fixed when the proxy is built, so a later change to galdeza.backend
        // reaches only proxies created afterwards.
        return new RestAdapter.Builder()
                .setEndpoint(AppConstants.backendUrl(baseUrl))
                .setClient(CLIENT)
                .build()
                .create(service);
    }

    public static <T> T createService(String baseUrl, Class<T> service) {
        // Same as create; both names lead to the same construction.
        return create(baseUrl, service);
    }

    // ------------- 应用内容 -------------
    public static ApiService getInstance() {
        // Every ApiService getter below ends here, so all of them use API_URL, and the Context
        // that some of them take is not read.
        return create(API_URL, ApiService.class);
    }

    public static ApiService getInstance(Context context) {
        return getInstance();
    }

    public static ApiService with(Context context) {
        return getInstance();
    }

    public static ApiService getNewsApi(Context context) {
        return getInstance();
    }

    public static ApiService getVersionService() {
        return getInstance();
    }

    public static ApiService getSplashService() {
        return getInstance();
    }

    public static ApiService getAdMarketService() {
        return getInstance();
    }

    public static ApiService getLiveService() {
        return getInstance();
    }

    public static ApiService getPluginService() {
        return getInstance();
    }

    public static ApiService getProgramApi() {
        return getInstance();
    }

    public static ApiService getVodApi() {
        return getInstance();
    }

    public static ApiService getBarrageApi() {
        return getInstance();
    }

    public static ApiService getRelatedApi() {
        return getInstance();
    }

    public static ApiService getFeaturedApi() {
        return getInstance();
    }

    public static ApiService getMainApi() {
        return getInstance();
    }

    // ------------- 互动 -------------
    public static InteractionService getInteractionService() {
        // Uses the same API_URL as ApiService; several read paths are declared in both interfaces.
        return create(API_URL, InteractionService.class);
    }

    public static InteractionService getQuizService() {
        return getInteractionService();
    }

    public static InteractionService getQueryService() {
        return getInteractionService();
    }

    public static InteractionService getVoteService() {
        return getInteractionService();
    }

    public static InteractionService getAnswerService() {
        return getInteractionService();
    }

    // ------------- 用户 -------------
    public static UserMessageService getService() {
        // Every user, message, favorite, comment and activity getter returns this same interface
        // at USER_URL.
        return create(USER_URL, UserMessageService.class);
    }

    public static UserMessageService getUserService() {
        return getService();
    }

    public static UserMessageService getMessageService() {
        return getService();
    }

    public static UserMessageService getFavoriteService() {
        return getService();
    }

    public static UserMessageService getUserApi() {
        return getService();
    }

    public static UserMessageService getUserAccountService() {
        return getService();
    }

    public static UserMessageService getApi() {
        return getService();
    }

    public static UserMessageService getCommentApi() {
        return getService();
    }

    public static UserMessageService getActivityApi() {
        return getService();
    }

    // ------------- 支付 -------------
    public static PaymentService getPaymentApi() {
        // Payment and VIP both go to PAY_URL; getVipApi is an alias.
        return create(PAY_URL, PaymentService.class);
    }

    public static PaymentService getVipApi() {
        return getPaymentApi();
    }
}
