/*
 * Manages a user's favorite programs in one of two stores, chosen by user id: any nonzero id goes
 * to the favorite service over the API, and 0 uses the local GreenDao favorite table. Local reads
 * and toggles answer at once, through an EventBus EventLocalUpdate or a RefreshCallback. Remote
 * calls answer later, through the callback objects passed to the service. uploadLocalFavorites
 * copies the whole local table to the server as one add request, and clearFavorites empties that
 * table.
 */
package com.galdeza.education.util;

import android.content.Context;
import android.text.TextUtils;

import com.galdeza.education.api.ApiClient;
import com.galdeza.education.dao.Favorite;
import com.galdeza.education.dao.FavoriteDao;
import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.eventbus.EventLocalUpdate;

import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 用户关注.
 */
public class FavoriteHelper {
	
	/**
	 * A nonzero uid fetches the list from the server. 0 reads the local table and sends it in
	 * reverse query order.
	 */
	public static void refreshFavorites(final Context context,
			int uid, int page) {
		if (isRemoteAction(uid)) {
			String params = ApiUrlBuilder.buildCourseParams(uid, page);
			ApiClient.getFavoriteService().getFavorites("003_011", params,
					new FavoritePageCallback());
		} else {
			List<Favorite> favorites = queryFavorites(context);
			Collections.reverse(favorites);
			EventBus.getDefault().post(new EventLocalUpdate(
					EventLocalUpdate.PULL, EventLocalUpdate.FLAG_BACK_SUCCESS,favorites,-1));
		}
	}

	private static List<Favorite> queryFavorites(final Context context) {
		return GreenDaoHelper.getInstance(context).getFavoriteDao()
				.queryBuilder().list();
	}

	public static void removeFavorites(final Context context, int uid,
			List<Favorite> selectedList) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < selectedList.size(); i++) {
			// Remote mode joins the ids with __ and no trailing separator, so ids a, b and c
			// become a__b__c. Local mode deletes each row at once, using the media id as the table
			// key.
			if (isRemoteAction(uid)) {
				sb.append(selectedList.get(i).getMediaId()).append(
						(i != selectedList.size() - 1) ? "__" : "");
			} else {
				GreenDaoHelper.getInstance(context).getFavoriteDao()
						.deleteByKey(selectedList.get(i).getMediaId());
			}
		}
		// An empty list, or local mode, leaves the builder empty. No request is sent, and the
		// EventLocalUpdate(DELETE, FLAG_BACK_SUCCESS) branch runs instead.
		if (!TextUtils.isEmpty(sb.toString())) {
			// The delete request sends del with the joined ids and an empty type.
			String params = ApiUrlBuilder.buildMediaActionParams(uid,
					"del", sb.toString(), "");
			ApiClient.getFavoriteService().updateFavorite("003_011", params,
					new FavoriteDeleteCallback());
		} else {
			EventBus.getDefault().post(new EventLocalUpdate(
					EventLocalUpdate.DELETE, EventLocalUpdate.FLAG_BACK_SUCCESS));
		}
	}

	private static void checkFavorite(final Context context,
			final String mediaId, final RefreshCallback callback) {
		// True when at least one local row has this media id. The answer is given synchronously,
		// and with a null callback the check has no effect.
		boolean isFav = GreenDaoHelper.getInstance(context).getFavoriteDao()
				.queryBuilder()
				.where(FavoriteDao.Properties.MediaId.eq(mediaId))
				.count() > 0;
		if (callback != null) {
			callback.onLoadComplete(isFav);
		}
	}

	private static void checkFavoriteRemote(final Context context,
			final String mediaId, int uid, final RefreshCallback callback) {
		String params = ApiUrlBuilder.buildMediaIdsParams(uid, mediaId);
		ApiClient.getFavoriteService().isFavorite("003_011", params,
				new FavoriteStatusCallback(callback));
	}
	
	/**
	 * Only uid 0 is answered from the local table. Any other value asks the server and
	 * answers later.
	 */
	public static void queryFavoriteState(final Context context,
			final String mediaId,int uid, final RefreshCallback favoriteStateCallback) {
		if (uid == 0) {
			checkFavorite(context, mediaId, favoriteStateCallback);
		} else {
			checkFavoriteRemote(context, mediaId,uid, favoriteStateCallback);
		}
	}

	/**
	 * userId picks the path. A nonzero value sends "addOrDel" to the server and is passed on as the
	 * user id. 0 toggles the local row.
	 */
	public static void toggleFavorite(final Context context,
			final Program program,int userId, final RefreshCallback callback) {
		if (isRemoteAction(userId)) {
			// needRefresh is false here, unlike the upload path.
			sendFavoriteRequest(context, "addOrDel", program.getMediaId(),
					program.getType(), userId, false, callback);
		} else {
			toggleLocalFavorite(context, program, callback);
		}
	}

	private static void sendFavoriteRequest(final Context context,
			String addType, String mediaId, String type, int uid,
			boolean needRefresh, final RefreshCallback callback) {

		String userInfo = ApiUrlBuilder.buildMediaActionParams(uid,
				addType, mediaId, type);
		ApiClient
				.getFavoriteService()
				.updateFavorite("003_011", userInfo,
						new AddFavoriteCallback(addType, context, callback,
								needRefresh));
	}

	private static void toggleLocalFavorite(final Context context,
			final Program program, final RefreshCallback callback) {
		
		final FavoriteDao dao = GreenDaoHelper.getInstance(context)
				.getFavoriteDao();

		// 之前不存在收藏，就添加
		if (dao.queryBuilder()
				.where(FavoriteDao.Properties.MediaId.eq(program.getMediaId()))
				.count() <= 0) {
			Favorite favorite = new Favorite(program.getMediaId(),
					program.getDocID(), program.getTitle(),
					program.getSubTitle(), program.getType(),
					program.getRoomId(), program.getVipFlag(),
					program.getImg(), "");
			dao.insert(favorite);
			CommonUtils.showToast(context, "收藏成功，可在我的收藏中快速找到");
			if (callback != null) {
				callback.onRefresh();
			}
		} else {
			dao.deleteByKey(program.getMediaId());
			if (callback != null) {
				callback.onRefresh();
			}
		}
	}

	public static void uploadLocalFavorites(final Context context,
			int uid) {
		List<Favorite> favorites = queryFavorites(context);
		// An empty table sends no request at all.
		if (favorites != null && favorites.size() > 0) {
			StringBuilder mediaId = new StringBuilder();
			StringBuilder type = new StringBuilder();

			for (int i = 0; i < favorites.size(); i++) {
				// Ids and types are joined in the same order, so rows (m1, t1) and (m2, t2) give
				// m1__m2 and t1__t2, and the nth type belongs to the nth id.
				mediaId.append(favorites.get(i).getMediaId()).append(
						(i != favorites.size() - 1) ? "__" : "");
				type.append(favorites.get(i).getType()).append(
						(i != favorites.size() - 1) ? "__" : "");
			}
			sendFavoriteRequest(context, "add", mediaId.toString(), type
					.toString(), uid, true, null);
		}
	}

	static void clearFavorites(final Context context) {
		// Deletes every local row without touching the server.
		GreenDaoHelper.getInstance(context).getFavoriteDao().deleteAll();
	}

	public static boolean isRemoteAction(int uid) {
		// True for every nonzero uid, negatives included, so only 0 selects the local table.
		return !(uid == 0);
	}

}
