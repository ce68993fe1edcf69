/*
 * Declares three Retrofit GET endpoints for search, which are hot keys, tabs for a keyword, and a
 * paged result list. Each endpoint sends the same plat, version, app and appId query values plus
 * its own parameters. Each returns nothing and hands the parsed body to the given Callback later.
 */
package com.galdeza.education.api;

import com.galdeza.education.model.SearchHotKey;
import com.galdeza.education.model.SearchResult;
import com.galdeza.education.model.SearchResultList;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 搜索的web服务：热词、结果分类、分页结果。
 */
public interface SearchService {

    /**
     * Hot keys take only the shared parameters, and no keyword is sent.
     */
    @GET("/hotKeys.action")
    void getHotKeys(@Query("plat") String plat, @Query("version") String version, @Query("app") String app,
                    @Query("appId") String appId, Callback<SearchHotKey> callback);

    @GET("/searchTabs.action")
    void getSearchTabs(@Query("plat") String plat, @Query("version") String version, @Query("app") String app,
                       @Query("keyword") String keyword, @Query("sort") String sort, @Query("appId") String appId,
                       Callback<SearchResult> callback);

    /**
     * page and pageSize travel as strings, so the caller formats the numbers, and nothing here
     * checks their range.
     */
    @GET("/search.action")
    void getSearchList(@Query("plat") String plat, @Query("version") String version, @Query("app") String app,
                       @Query("keyword") String keyword, @Query("page") String page, @Query("pageSize") String pageSize,
                       @Query("cid") String cid, @Query("appId") String appId, Callback<SearchResultList> callback);
}
