package com.galdeza.education.util;

import android.content.Context;

import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.dao.SubscriptionItem;
import com.galdeza.education.dao.SubscriptionItemDao;

import java.util.ArrayList;
import java.util.List;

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
    	return GreenDaoHelper.getInstance(context).getSubscriptionDao();
    }

    private void saveOrUpdate(SubscriptionItem item){
    	if(getDao().queryBuilder().a(SubscriptionItemDao.Properties.Cid.a(item.getCid()),new c.a.a.d.h[0]).e()>0L){
    		getDao().delete(item);
    	}
        getDao().insert(item);
    }
    private void delete2(SubscriptionItem item){
        getDao().delete(item);
    }
    public List<SubscriptionItem> getSelectedItems(boolean show) {
    	return getDao().queryBuilder().a(SubscriptionItemDao.Properties.Selected.a(show),new c.a.a.d.h[0]).a(SubscriptionItemDao.Properties.Order).c();
    }
    
    public SubscriptionItem findByCid(String cid) {
        return getDao().queryBuilder().a(SubscriptionItemDao.Properties.Cid.a(cid),new c.a.a.d.h[0]).d();
    }
    
    public SubscriptionItem findByTitle(String title) {
        return getDao().queryBuilder().a(SubscriptionItemDao.Properties.Title.a(title),new c.a.a.d.h[0]).d();
    }

    public List<SubscriptionItem> getAll(){
        return getDao().queryBuilder().c();
    }
    
    public void update2(SubscriptionItem item){
        getDao().update(item);
    }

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
        for(SubscriptionItem item:getAll()){
            if(cids.indexOf(item.getCid())==-1){
                delete2(item);
            }
        }
    }

}
