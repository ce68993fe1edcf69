/*
 * Keeps play history either in the local HistoryDao table, when uid is 0, or on the server for any
 * other uid, choosing per call through isRemoteMode. Loads and deletes report back as
 * EventLocalUpdate events on EventBus: local work posts directly, remote work goes through
 * HistoryPageCallback and DeleteHistoryCallback. Adds go through AddHistoryCallback. syncHistory
 * uploads every local row in one request, and the table is cleared only after the server accepts
 * it.
 */
package com.galdeza.education.util;

import android.content.Context;
import android.text.TextUtils;

import com.galdeza.education.api.ApiClient;
import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.dao.History;
import com.galdeza.education.dao.HistoryDao;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.eventbus.EventLocalUpdate;

import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

public class HistoryManager {
    /**
     * uid 0 reads the local table and ignores cursor. Any other uid asks the server for the page
     * at cursor.
     */
    public static void loadHistory(Context context, int uid, int cursor) {
        if (isRemoteMode(uid)) {
            // The cursor is used only here, in remote mode.
            ApiClient.getService().getPlayRecord("003_011", ApiUrlBuilder.buildRecordParams(uid, cursor), new HistoryPageCallback());
        } else {
            List<History> histories = queryAllHistory(context);
            Collections.reverse(histories); // 倒序
            // -1 fills the next-cursor slot because a local read returns every row at once.
            EventBus.getDefault().post(new EventLocalUpdate(EventLocalUpdate.PULL, EventLocalUpdate.FLAG_BACK_SUCCESS, histories, -1));
        }
    }

    private static List<History> queryAllHistory(Context context) {
        return GreenDaoHelper.getInstance(context).getHistoryDao().queryBuilder().list();
    }

    public static void deleteHistory(Context context, int uid, List<History> targets) {
        StringBuilder mediaId = new StringBuilder();
        for (int i = 0; i < targets.size(); i++) {
            if (isRemoteMode(uid)) {
                // In remote mode the ids are joined with "__", so "a", "b", "c" become "a__b__c".
                // In local mode each row is deleted right away by its media id key.
                mediaId.append(targets.get(i).getMediaId()).append(i != targets.size() - 1 ? "__" : "");
            } else {
                GreenDaoHelper.getInstance(context).getHistoryDao().deleteByKey(targets.get(i).getMediaId());
            }
        }
        // 远程删除
        if (!TextUtils.isEmpty(mediaId.toString())) {
            ApiClient.getService().updatePlayRecord("003_011", ApiUrlBuilder.buildActionParams(uid, "del", mediaId.toString(), "", "0:0"), new DeleteHistoryCallback());
        } else {
            EventBus.getDefault().post(new EventLocalUpdate(EventLocalUpdate.DELETE, EventLocalUpdate.FLAG_BACK_SUCCESS));
        }

    }

    public static void addHistory(Context context, Program program, int uid, String position) {
        // 无效mediaId不记录
        if (TextUtils.isEmpty(program.getMediaId())) return;
        if (isRemoteMode(uid)) {
            uploadHistory(context, program.getMediaId(), program.getType(), uid, position, false);
        } else {
            saveHistoryLocally(context, program);
        }
    }

    private static void uploadHistory(Context context, String mediaId, String type, int uid, String position, boolean clearAfterSuccess) {
        // 远程同步
        ApiClient.getService().updatePlayRecord("003_011", ApiUrlBuilder.buildActionParams(uid, "add", mediaId, type, position), new AddHistoryCallback(clearAfterSuccess, context));
    }

    private static void saveHistoryLocally(Context context, Program program) {
        HistoryDao dao = GreenDaoHelper.getInstance(context).getHistoryDao();
        // An existing row for the same media id is removed and inserted again, so replaying an
        // item adds no duplicate and leaves the count unchanged.
        if (dao.queryBuilder().where(HistoryDao.Properties.MediaId.eq(program.getMediaId())).count() > 0) {
            // 存在则先删除
            dao.deleteByKey(program.getMediaId());
        } else if (dao.queryBuilder().count() >= 25) {
            dao.deleteByKey(dao.queryBuilder().limit(1).list().get(0).getMediaId());
        }
        // 插入数据库
        dao.insert(new History(program.getMediaId(), program.getDocID(), program.getTitle(), program.getSubTitle(), program.getType(), program.getRoomId(), program.getVipFlag(), program.getImg(), "", "0:0"));
    }

    /**
     * 是否使用远程记录
     * */
    public static boolean isRemoteMode(int uid) {
        // Only uid 0 means local. Any other value uses the server.
        return uid != 0;
    }

    public static void syncHistory(Context context, int uid) {
        List<History> histories = queryAllHistory(context);
        // An empty table sends nothing, so there is no callback and no clear.
        if (histories != null && histories.size() > 0) {
            StringBuilder mediaId = new StringBuilder();
            StringBuilder type = new StringBuilder();
            StringBuilder position = new StringBuilder();
            for (int i = 0; i < histories.size(); i++) {
                // The three lists line up by index: rows (m1,t1,p1) and (m2,t2,p2) give "m1__m2",
                // "t1__t2" and "p1__p2".
                mediaId.append(histories.get(i).getMediaId()).append(i != histories.size() - 1 ? "__" : "");
                type.append(histories.get(i).getType()).append(i != histories.size() - 1 ? "__" : "");
                position.append(histories.get(i).getPosition()).append(i != histories.size() - 1 ? "__" : "");
            }
            // 远程添加成功后清空本地记录
            uploadHistory(context, mediaId.toString(), type.toString(), uid, position.toString(), true);
        }
    }

    /**
     * Package-private; AddHistoryCallback calls it after a sync upload succeeds.
     */
    static void clearHistory(Context context) {
        GreenDaoHelper.getInstance(context).getHistoryDao().deleteAll();
    }

}
