/*
 * Builds the signed parameter maps sent to a payment service for several kinds of purchase. Each
 * builder draws a fresh order number from createOrderId, fills a LinkedHashMap in a fixed order,
 * and finally stores the result of signParams under "sign". signParams sorts a copy of the map by
 * key, joins the non-empty pairs into a query-style string, appends the key, passes the string
 * through EncryptUtils.encrypt and upper-cases the result. Every builder shares the same provider
 * id, platform and signing constants, so changing any of them affects all order types.
 */
package com.galdeza.education.util;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.galdeza.education.model.ProductInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PayOrderUtils {
    /**
     * Appended to the signing string as "&key=" plus this value, and never itself placed in the
     * parameter map.
     */
    private static final String KEY = "YOUR_SIGN_KEY";
    private static final String SPID = "003_011";
    private static final String PLAT = "a";


    /**
     * 生成订单号：sp_id + frmId + 日期(yyyyMMdd) + 当前毫秒数后8位 + 随机数(0-998)
     */
    public static String createOrderId(String productId) {

        // Example: currentTimeMillis 1712345678901 gives the suffix "45678901". The random tail is
        // 0 to 998 and is not zero-padded, so the id length varies by up to two characters. Each
        // call also shows the id in a toast.
        StringBuilder sb = new StringBuilder();
        String millisStr = String.valueOf(System.currentTimeMillis());
        sb.append(SPID + productId).append(DateFormat.format("yyyyMMdd", new Date()).toString())
                .append(millisStr.substring(millisStr.length() - 8))
                .append((int) (Math.random() * 999));
        ToastUtils.showToast("order id:" + sb.toString());
        return sb.toString();
    }

    /**
     * 创建视频订单参数
     *
     * @param userAccount 帐号
     * @param userId      sid
     * @param productId   frmId
     * @param productInfo 产品信息
     * @param payType     支付类型
     * @param version     版本
     * @return 签名后的参数
     */
    public static Map<String, String> buildPayParams(String userAccount, String userId, String productId,
                                                     ProductInfo productInfo, String payType, String version) {
        // Each call draws a new order number, so calling a builder twice for one purchase yields
        // two different out_trade_no values and two different signatures.
        String orderIdCode = createOrderId(productId);
        Map<String, String> params = new LinkedHashMap<>();
        // account is left out rather than sent empty; joinParams would skip an empty value anyway,
        // so the signature comes out the same either way.
        if (!TextUtils.isEmpty(userAccount)) {
            params.put("account", userAccount);
        }
        params.put("attach.plat", PLAT);
        params.put("attach.prdId", productInfo.getPrdId());
        params.put("attach.version", version);
        // String.valueOf on a String turns null into the text "null", which is then signed and
        // sent.
        params.put("attach.sid", String.valueOf(userId));
        params.put("attach.spId", SPID);
        params.put("body", productInfo.getTitle());
        params.put("frmId", productId);
        params.put("notify_url", "http://apps.pay.example/upappnotify/notify/orderForVideo");
        params.put("out_trade_no", orderIdCode);
        params.put("sp_id", SPID);
        params.put("total_fee", String.valueOf(productInfo.getRmb()));
        params.put("type", payType);
        // sign is computed over the entries above before it is added, so it covers every other
        // parameter.
        params.put("sign", signParams(params, KEY));
        return params;
    }

    /**
     * Unlike the other builders, this one takes the notify URL from the caller, sends no type, and
     * repeats productId and userId as attach.frmId and user_id.
     */
    public static Map<String, String> buildOrderParams(String userId, String productId,
                                                       ProductInfo productInfo, String srvOrderId, String notifyUrl) {
        String orderIdCode = createOrderId(productId);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("attach.frmId", productId);
        params.put("attach.plat", PLAT);
        params.put("attach.prdId", productInfo.getPrdId());
        params.put("attach.sid", String.valueOf(userId));
        params.put("attach.spId", SPID);
        params.put("attach.srvOrderId", srvOrderId);
        params.put("body", productInfo.getTitle());
        params.put("frmId", productId);
        params.put("notify_url", notifyUrl);
        params.put("out_trade_no", orderIdCode);
        params.put("sp_id", SPID);
        params.put("total_fee", String.valueOf(productInfo.getRmb()));
        params.put("user_id", String.valueOf(userId));
        params.put("sign", signParams(params, KEY));
        return params;
    }

    public static Map<String, String> buildPackageParams(String account, String userId, String productId,
                                                         ProductInfo productInfo, String payType, int days, String renewal, String version) {
        String orderIdCode = createOrderId(productId);
        Map<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(account)) {
            params.put("account", account);
        }
        // days is formatted as decimal text, so for example 30 becomes "30".
        params.put("attach.days", days + "");
        params.put("attach.plat", PLAT);
        params.put("attach.prdId", productInfo.getPrdId());
        params.put("attach.version", version);
        params.put("attach.renewal", renewal);
        params.put("attach.sid", String.valueOf(userId));
        params.put("attach.spId", SPID);
        params.put("body", productInfo.getTitle());
        params.put("frmId", productId);
        params.put("notify_url", "http://apps.pay.example/upappnotify/notify/orderPackage");
        params.put("out_trade_no", orderIdCode);
        params.put("sp_id", SPID);
        params.put("total_fee", String.valueOf(productInfo.getRmb()));
        params.put("type", payType);
        params.put("sign", signParams(params, KEY));
        return params;
    }

    /**
     * 购买课币
     *
     * @param uid    帐号
     * @param id     sid
     * @param frmId  frmId
     * @param pricee 产品信息（名称、价格）
     * @param type   渠道
     * @return 获取参数
     */
    public static Map<String, String> buildCoinParams(String uid, String id, String frmId,
                                                      ProductInfo pricee, String type) {
        // The product title is sent both as attach.value and, with a suffix, as body; this builder
        // sends no attach.spId.
        String orderId = createOrderId(frmId);
        Map<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(uid)) {
            params.put("account", uid);
        }
        params.put("attach.plat", PLAT);
        params.put("attach.sid", String.valueOf(id));
        params.put("attach.value", pricee.getTitle());
        params.put("body", pricee.getTitle() + "积分");
        params.put("frmId", frmId);
        params.put("notify_url", "http://apps.pay.example/upappnotify/notify/updateCnCoin");
        params.put("out_trade_no", orderId);
        params.put("sp_id", SPID);
        params.put("total_fee", String.valueOf(pricee.getRmb()));
        params.put("type", type);
        params.put("sign", signParams(params, KEY));
        return params;
    }

    /**
     * 发红包
     *
     * @param uid 	帐号
     * @param id 		sid
     * @param frmId frmId
     * @param price 红包信息（直播间、留言、个数、金额）
     * @param type 	支付渠道
     * @return 返回参数
     */
    public static Map<String, String> buildRedPacketParams(String uid, String id, String frmId, ProductInfo price, String type) {
        String orderId = createOrderId(frmId);
        Map<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(uid)) {
            params.put("account", uid);
        }
        params.put("attach.plat", PLAT);
        params.put("attach.sid", String.valueOf(id));
        params.put("attach.spId", SPID);
        // The room id, message and packet count come from the ProductInfo; a null value here is
        // skipped during signing but stays in the returned map.
        params.put("attach.roomId", price.getRoomId());
        params.put("attach.descript", price.getRedPackageMsg());
        params.put("attach.packages", String.valueOf(price.getRedPackageCount()));
        params.put("body", "发红包");
        params.put("frmId", frmId);
        params.put("notify_url", "http://apps.pay.example/upappnotify/notify/sendRedPackage");
        params.put("out_trade_no", orderId);
        params.put("sp_id", SPID);
        params.put("total_fee", String.valueOf(price.getRmb()));
        params.put("type", type);
        params.put("sign", signParams(params, KEY));
        return params;
    }

    //签名
    public static String signParams(Map<String, String> map, String key) {
        // sortParams works on a copy, so removing "sign" never changes the caller's map; the
        // removal only matters when an already-signed map is passed in again.
        Map<String, String> infoMap = sortParams(map);
        String sign = "";
        if (infoMap.containsKey("sign"))
            infoMap.remove("sign");
        String urlStr = joinParams(infoMap, true, false);
        // Example: {b=2, a=1, c=""} becomes "a=1&b=2&key=" followed by the key, because keys are
        // sorted and empty values are dropped.
        String waitSignStr = urlStr.concat("&key=").concat(key);
        sign = EncryptUtils.encrypt(waitSignStr);
        // The digest is upper-cased using the device's default locale.
        sign = sign.toUpperCase(Locale.getDefault());
        return sign;
    }

    private static Map<String, String> sortParams(Map<String, String> params) {
        Map<String, String> sortedMap = new LinkedHashMap<>();
        List<Map.Entry<String, String>> list = new ArrayList<>(params.entrySet());
        // KeyComparator sorts keys in String order, so "attach.sid" precedes "body", and any
        // upper-case key would precede all lower-case ones.
        Collections.sort(list, new KeyComparator());

        for (int i = 0; i < list.size(); ++i) {
            Map.Entry<String, String> entry = list.get(i);
            // Inserting into a LinkedHashMap keeps the sorted order for joinParams to iterate.
            sortedMap.put(entry.getKey(), entry.getValue());
        }
        return sortedMap;
    }

    private static String joinParams(Map<String, String> infoMap, boolean containKV, boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (String key : infoMap.keySet()) {
            // A null or empty value drops the whole pair, key included.
            if (infoMap.get(key) != null && !"".equals(infoMap.get(key))) {
                try {
                    // With encode true, values are UTF-8 percent-encoded and spaces become "%20"
                    // instead of "+"; signParams passes false, so the raw values are what gets
                    // signed.
                    sb.append(key).append("=").append(encode ? URLEncoder.encode(infoMap.get(key), "utf-8").replace("+", "%20") : infoMap.get(key)).append("&");
                } catch (UnsupportedEncodingException e) {
                    // If encoding fails, the error is logged and that pair is left out of the
                    // result.
                    ToastUtils.logError("PAY:" + e.getMessage(), e);
                }
            }
        }
        // Removes the trailing "&"; an empty map yields "".
        if (sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);
        // The joined string is shown in a toast on every call.
        ToastUtils.showToast("PAY:" + sb.toString());
        return sb.toString();
    }


}
