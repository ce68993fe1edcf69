/*
 * Builds the encrypted query strings the app's API calls carry, with one static method per call.
 * Each method formats a fixed set of key=value pairs joined by &, always including plat=a and the
 * device uuid from AppConstants, then passes the plaintext to DesUtils.encrypt with the one shared
 * KEY and returns the result. The methods share no mutable state. Some take sid as an argument,
 * while the Context overloads read it from the logged-in profile in AccountSession, so a profile
 * must exist before they are called.
 */
package com.galdeza.education.util;

import android.content.Context;

import com.galdeza.education.AppConstants;
import com.galdeza.education.auth.AccountSession;

/**
 * 接口加密地址拼接工具类
 */
public class ApiUrlBuilder {

    /**
     * Sent as spId only by the product, list, order, product-user and base builders; the other
     * builders leave the key out entirely.
     */
    private static final String SPID = "003_011";
    private static final String PLATFORM = "plat=a";
    /**
     * Every paged builder sends this fixed pageSize, so changing it changes the page length of
     * every list request at once.
     */
    private static final int PAGE_SIZE = 15;
    /**
     * The same KEY encrypts every builder's output, so changing it changes the ciphertext of every
     * request at once.
     */
    private static final String KEY = "DES_KEY_PLACEHOLDER";

    /**
     * Example: tag "A1" and sid 7 give spId=003_011&plat=a&prdId=A1&sid=7&uuid=<device uuid>
     * before encryption; the tag is sent under the prdId key.
     */
    public static String buildProductParams(String tag, int sid) {
        final String params = String.format("spId=%s&%s&prdId=%s&sid=%s&uuid=%s",
                SPID, PLATFORM, tag,sid, AppConstants.uuid);
        return DesUtils.encrypt(params, KEY);
    }

    /**
     * The tag is sent as the type field, and page is passed through unchanged next to the fixed
     * pageSize.
     */
    public static String buildListParams(String tag, int sid, int page) {
        final String params = String.format("spId=%s&%s&type=%s&sid=%s&page=%s&pageSize=%s&uuid=%s",
                SPID, PLATFORM, tag, sid, page, PAGE_SIZE, AppConstants.uuid);
        return DesUtils.encrypt(params, KEY);
    }

    /**
     * The sid field is taken from the current profile's uid rather than from a parameter, so this
     * call needs a logged-in session.
     */
    public static String buildOrderParams(Context context, String prdId, String mamNodeId, String vipProductFlag) {
        final String params = String.format("spId=%s&%s&prdId=%s&mamNodeId=%s&sid=%s&vipProductFlag=%s&uid=%s&uuid=%s",
                SPID, PLATFORM, prdId, mamNodeId, AccountSession.getInstance(context).getProfile().getUid(),
                vipProductFlag, AppConstants.uuid,AppConstants.uuid
                );
        return DesUtils.encrypt(params, KEY);
    }

    /**
     * Unlike most builders, the string starts directly with plat=a and carries no spId; sid again
     * comes from the profile uid.
     */
    public static String buildPromoParams(Context context, String prdId,String promCode) {
        final String params = String.format("%s&prdId=%s&promCode=%s&sid=%s&uuid=%s",
                PLATFORM, prdId, promCode, AccountSession.getInstance(context).getProfile().getUid(), AppConstants.uuid);
        return DesUtils.encrypt(params, KEY);
    }

    public static String buildProductUserParams(Context context, String prdId) {
        final String params = String.format("%s&prdId=%s&spId=%s&sid=%s&uuid=%s",
                PLATFORM, prdId, SPID, AccountSession.getInstance(context).getProfile().getUid(), AppConstants.uuid);
        return DesUtils.encrypt(params, KEY);
    }

    public static String buildPagedParams(int sid, int page) {
        final String params = String.format("%s&sid=%s&page=%s&pageSize=%s&uuid=%s",
                PLATFORM, sid, page, PAGE_SIZE, AppConstants.uuid);
        return DesUtils.encrypt(params, KEY);
    }

    /**
     * Contact, phone and address text go into the plaintext exactly as given, with no escaping, so
     * a value containing & or = adds extra separators; String.format writes a null as the text
     * "null".
     */
    public static String buildAddressParams(int sid, String giftId, String contact,String mp, String address) {
        final String params = String.format("%s&sid=%s&giftId=%s&contact=%s&mp=%s&address=%s&uuid=%s",
                PLATFORM, sid, giftId, contact, mp, address, AppConstants.uuid);
        return DesUtils.encrypt(params, KEY);
    }

    public static String buildUserParams(int sid) {
        // Example: sid 42 gives plat=a&sid=42&uuid=<device uuid> before encryption.
        final String params = String.format("%s&sid=%s&uuid=%s", PLATFORM, sid, AppConstants.uuid);
        return DesUtils.encrypt(params, KEY);
    }

    /**
     * Same fields as buildUserParams but with uuid before sid, so the plaintext and therefore the
     * ciphertext differ; keep each builder's key order as it is.
     */
    public static String buildUserQueryParams(int sid) {
        final String params = String.format("%s&uuid=%s&sid=%s", PLATFORM, AppConstants.uuid, sid);
        return DesUtils.encrypt(params, KEY);
    }

    /**
     * amount and packages are strings inserted unformatted, so any number formatting has to happen
     * before this call.
     */
    public static String buildRoomPackageParams(String roomId, String descript, String amount, String packages, int sid) {
        final String params = String.format("%s&uuid=%s&roomId=%s&descript=%s&amount=%s&packages=%s&sid=%s",
                PLATFORM, AppConstants.uuid, roomId, descript, amount, packages, sid);
        return DesUtils.encrypt(params, KEY);
    }

    /**
     * buildPagedParams, buildHistoryParams, buildFavoriteParams, buildRecordParams and
     * buildCourseParams produce identical plaintext for the same sid and page; they differ only in
     * name.
     */
    public static String buildHistoryParams(int sid,int page){
        final String params = String.format("%s&sid=%s&page=%s&pageSize=%s&uuid=%s",
                PLATFORM, sid, page, PAGE_SIZE, AppConstants.uuid);
        return DesUtils.encrypt(params, KEY);
    }

    public static String buildBaseParams(int sid){
        final String params = String.format("spId=%s&%s&sid=%s&uuid=%s",
                SPID, PLATFORM, sid, AppConstants.uuid);
        return DesUtils.encrypt(params, KEY);
    }

    public static String buildFavoriteParams(int sid,int page){
        final String params = String.format("%s&sid=%s&page=%s&pageSize=%s&uuid=%s",
                PLATFORM, sid, page, PAGE_SIZE, AppConstants.uuid);
        return DesUtils.encrypt(params, KEY);
    }

    /**
     * amount is an int, so it is written as a whole number with no decimal point; for example, 100
     * becomes amount=100.
     */
    public static String buildWithdrawParams(int sid,String openid,int amount){
        final String params = String.format("%s&sid=%s&openid=%s&amount=%s&uuid=%s",
                PLATFORM,sid,openid,amount,AppConstants.uuid);
        return DesUtils.encrypt(params,KEY);
    }

    /**
     * The position key comes before type in the plaintext, although the parameter list has type
     * first.
     */
    public static String buildActionParams(int sid,String action,String mediaID,String type,String position){
        final String params = String.format("%s&sid=%s&action=%s&mediaID=%s&position=%s&type=%s&uuid=%s",
                PLATFORM,sid,action,mediaID,position,type,AppConstants.uuid);
        return DesUtils.encrypt(params,KEY);
    }

    public static String buildRecordParams(int sid,int page){
        final String params = String.format("%s&sid=%s&page=%s&pageSize=%s&uuid=%s",
                PLATFORM, sid, page, PAGE_SIZE, AppConstants.uuid);
        return DesUtils.encrypt(params, KEY);
    }

    public static String buildMediaIdsParams(int sid,String ids){
        final String params = String.format("%s&sid=%s&mediaIDs=%s&uuid=%s",
                PLATFORM,sid,ids,AppConstants.uuid);
        return DesUtils.encrypt(params,KEY);
    }

    public static String buildMediaActionParams(int sid,String action,String mediaID,String type){
        final String params = String.format("%s&sid=%s&action=%s&mediaID=%s&type=%s&uuid=%s",
                PLATFORM,sid,action,mediaID,type,AppConstants.uuid);
        return DesUtils.encrypt(params,KEY);
    }

    public  static String buildCourseParams(int sid,int page){
        final String params = String.format("%s&sid=%s&page=%s&pageSize=%s&uuid=%s",
                PLATFORM,sid,page,PAGE_SIZE,AppConstants.uuid);
        return DesUtils.encrypt(params,KEY);
    }

    public static String buildMediaActivityParams(String mediaId,String activityId,int sid){
        final String params = String.format("%s&sid=%s&mediaId=%s&activityId=%s&uuid=%s",
                PLATFORM,sid,mediaId,activityId,AppConstants.uuid);
        return DesUtils.encrypt(params,KEY);
    }

    /**
     * Reads sid from the profile uid into a local first; the comment text is embedded unescaped
     * next to it.
     */
    public static String buildCommentParams(Context context, String id, String comment) {
        final int sid = AccountSession.getInstance(context).getProfile().getUid();
        final String params = String.format("%s&sid=%s&id=%s&comment=%s&uuid=%s",
                PLATFORM, sid, id, comment, AppConstants.uuid );
        return DesUtils.encrypt(params, KEY);
    }

    /**
     * Same shape as buildCommentParams with commentId in place of comment, so both send the item
     * id plus the profile uid as sid.
     */
    public static String buildCommentDeleteParams(Context context, String id, String commentId) {
        final int sid = AccountSession.getInstance(context).getProfile().getUid();
        final String params = String.format("%s&sid=%s&id=%s&commentId=%s&uuid=%s",
                PLATFORM, sid, id, commentId, AppConstants.uuid );
        return DesUtils.encrypt(params, KEY);
    }
}
