package com.galdeza.education.api;

import com.galdeza.education.model.CheckVideoPage;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.OrderPage;
import com.galdeza.education.model.ProductInfo;
import com.galdeza.education.model.RedPackage;
import com.galdeza.education.model.UnifyPayMessage;
import com.galdeza.education.model.VipDetailPage;
import com.galdeza.education.model.VipListPage;
import com.galdeza.education.model.VipPage;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;

public interface PaymentService {
    /**
     * <h2>
     * 购买资源接口
     * </h2>
     * @param spId 运营商的id
     * @param prdId 商品的id
     * @param uuid 标志
     * @param callback 回调
     */
    @FormUrlEncoded
    @POST("/getProduct.action?plat=a")
    void getProduct(
            @Field("spId") String spId,
            @Field("prdId") String prdId,
            @Field("uuid") String uuid,
            Callback<ProductInfo> callback);

    /**
     * <h2>
     * VIP套餐接口
     * </h2>
     * @param token token
     * @param spId 服务id
     * @param callback 回调
     */
    @POST("/getVipPackagesByUser.action")
    void getVipPackages(
            @Query("token") String token,
            @Query("spId") String spId,
            Callback<VipListPage> callback);

    /**
     * All query parameters come from the map, so the caller must supply every key the server
     * expects. Unlike the other paths, this one has no ".action" suffix.
     */
    @GET("/prepay")
    void prepay(@QueryMap Map<String,String> params,
                Callback<UnifyPayMessage> callback
    );

    /**
     * <h2>
     * 获取购买资源界面的数据
     * </h2>
     * @param spId 运营商的id
     * @param mamNodeId 	栏目或直播ID
     * @param uuid 标志
     * @param callback 回调
     */
    @GET("/getVipPackagesByVideo.action?plat=a")
    void getVipPackagesByVideo(@Query("spId") String spId,
                         @Query("mamNodeId") String mamNodeId,
                         @Query("uuid") String uuid,
                         Callback<VipPage> callback );

    /**
     * <h2>
     * 套餐详情接口
     * </h2>
     * @param token 登录授权
     * @param spId 服务id
     * @param callback 回调
     */

    @POST("/getVipPackageByUser.action")
    void getVipPackage(
            @Query("token") String token,
            @Query("spId") String spId,
            Callback<VipDetailPage> callback
    );

    /**
     * Takes the same token and spId pair as getVipPackage, sent as query parameters of a POST.
     */
    @POST("/getOrderByType.action")
    void getOrders(
            @Query("token") String token,
            @Query("spId") String spId,
            Callback<OrderPage> callback
    );

    /**
     *  查看当前用户是否在观看
     * @param token 登录授权
     * @param spId  服务id
     * @param callback 回调
     */
    @FormUrlEncoded
    @POST("/checkVideo.action")
    void checkVideo(
            @Field("token") String token,
            @Field("spId") String spId,
            Callback<CheckVideoPage> callback
    );

    /**
     * 使用视频免费券
     * @param token 标志
     * @param spId 服务id
     * @param callback 回调
     */
    @FormUrlEncoded
    @POST("/useVideoFreeCoupon.action")
    void useVideoFreeCoupon(
            @Field("token") String token,
            @Field("spId") String spId,
            Callback<ErrorMessage> callback
    );

    /**
     * 订阅或购买VIP通过优惠券或推广码
     * @param token 登录授权
     * @param spId 服务id
     * @param callback 回调
     */
    @FormUrlEncoded
    @POST("/orderForPromCode.action")
    void orderForPromCode(
            @Field("token") String token,
            @Field("spId") String spId,
            Callback<ErrorMessage> callback
    );


    /**
     * 获取红包结果
     * @param outTradeNo 商户订单号
     * @param spId  项目id
     * @param callback 回调
     */
    @GET("/upappnotify/notify/sendRedPackage/result")
    void getRedPackageResult(
            @Query("out_trade_no") String outTradeNo,
            @Query("sp_id") String spId,
            Callback<RedPackage> callback
    );
}
