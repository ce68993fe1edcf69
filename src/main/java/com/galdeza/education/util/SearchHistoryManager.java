/*
 * Keeps a short list of recent search keywords in the greenDAO search-history table through
 * GreenDaoHelper. A repeated keyword is moved to the newest position, and the table is held at
 * about ten rows.
 */
package com.galdeza.education.util;

import android.content.Context;

import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.dao.Search_history;
import com.galdeza.education.dao.Search_historyDao;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryManager {
    private static final String TAG = SearchHistoryManager.class
            .getSimpleName();
    private Context context;

    public SearchHistoryManager(Context context) {
        this.context = context;
    }

    public List<String> getKeywords() {
        List<String> keywords = new ArrayList<>();
        // Ordering by Id descending puts the most recently inserted keyword first.
        List<Search_history> list = GreenDaoHelper.getInstance(context).getSearchHistoryDao().queryBuilder().orderDesc(Search_historyDao.Properties.Id).list();
        for (Search_history sh : list) {
            keywords.add(sh.getKeyword());
        }
        return keywords;
    }

    public void clearAll() {
        GreenDaoHelper.getInstance(context).getSearchHistoryDao().deleteAll();
    }

    public void saveKeyword(String key) {
        Search_historyDao dao = GreenDaoHelper.getInstance(context).getSearchHistoryDao();
        List<Search_history> list = dao.queryBuilder().list();
        List<Search_history> same = dao.queryBuilder().where(Search_historyDao.Properties.Keyword.eq(key)).list();
        // A repeated keyword has its first matching row deleted and is inserted again below, so it
        // gets a new id and becomes the newest. Otherwise, with 10 or more rows, the first row
        // returned by the plain query is deleted, which keeps the count at 10 after the insert.
        if (same.size() > 0) {
            dao.delete(same.get(0));
        } else if (list.size() >= 10) {
            dao.delete(list.get(0));
        }
        Search_history history = new Search_history();
        history.setKeyword(key);
        dao.insert(history);
    }

}
