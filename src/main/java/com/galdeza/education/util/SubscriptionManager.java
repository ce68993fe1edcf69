/*
 * Stores subscription items in a greenDAO table keyed by cid. saveAll replaces the stored set with
 * the given list, numbering each item's order and marking every item selected and shown. The
 * queries return items filtered by the selected flag in order, all items, or a single item by cid
 * or title. getInstance keeps one shared manager built on the application context, although the
 * constructor is also public.
 */
package com.galdeza.education.util;

import android.content.Context;

import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.dao.SubscriptionItem;
import com.galdeza.education.dao.SubscriptionItemDao;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.query.WhereCondition;

public class SubscriptionManager {
    private static SubscriptionManager instance;
    private Context context;
    public SubscriptionManager(Context context) {
        this.context = context;
    }
    public static synchronized SubscriptionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SubscriptionManager(context.getApplicationContext());
        }
        return instance;
    }
    
    private SubscriptionItemDao getDao(){
    	// The DAO is fetched from GreenDaoHelper on every call. Nothing is cached here.
    	return GreenDaoHelper.getInstance(context).getSubscriptionDao();
    }

    private void saveOrUpdate(SubscriptionItem item){
    	// The empty WhereCondition array fills the varargs parameter. When the cid already exists,
    	// delete(item) removes by the primary key of the passed entity, not by the matched cid,
    	// before the insert.
    	if(getDao().queryBuilder().where(SubscriptionItemDao.Properties.Cid.eq(item.getCid()),new WhereCondition[0]).count()>0L){
    		getDao().delete(item);
    	}
        getDao().insert(item);
    }
    private void delete(SubscriptionItem item){
        getDao().delete(item);
    }
    public List<SubscriptionItem> getSelectedItems(boolean selected) {
    	// Sorted ascending by the order field, which saveAll sets from list position.
    	return getDao().queryBuilder().where(SubscriptionItemDao.Properties.Selected.eq(selected),new WhereCondition[0]).orderAsc(SubscriptionItemDao.Properties.Order).list();
    }
    
    public SubscriptionItem findByCid(String cid) {
        // greenDAO's unique() returns null when nothing matches and throws when more than one row
        // matches.
        return getDao().queryBuilder().where(SubscriptionItemDao.Properties.Cid.eq(cid),new WhereCondition[0]).unique();
    }
    
    public SubscriptionItem findByTitle(String title) {
        // Titles are not kept unique here, so duplicate titles make this throw.
        return getDao().queryBuilder().where(SubscriptionItemDao.Properties.Title.eq(title),new WhereCondition[0]).unique();
    }

    public List<SubscriptionItem> getAll(){
        return getDao().queryBuilder().list();
    }
    
    public void update(SubscriptionItem item){
        getDao().update(item);
    }

    /**
     * The list order becomes each item's order field. For example, [a, b, c] is stored with orders
     * 0, 1 and 2, and all three are selected and shown.
     */
    public void saveAll(List<SubscriptionItem> items) {
        List<String> cids = new ArrayList<>();
        int order=0;
        for (SubscriptionItem item : items) {
            item.setOrder(order);
            item.setSelected(true);
            item.setShow(true);
            saveOrUpdate(item);
            cids.add(item.getCid());
            order++;
        }
        // After saving, any stored row whose cid is not in the given list is deleted, so the table
        // ends up holding exactly the given items. indexOf scans the list once per stored row.
        for(SubscriptionItem item:getAll()){
            if(cids.indexOf(item.getCid())==-1){
                delete(item);
            }
        }
    }

}
