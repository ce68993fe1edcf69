/*
 * Base for row holders that carry one typed item. The constructor binds the annotated views
 * through ButterKnife and keeps the application context. Subclasses store the row's item in data
 * through bindData or setData.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

public abstract class  BaseRecyclerHolder<T extends RecyclerItem> extends RecyclerView.ViewHolder {
    protected T data;
    protected Context context;

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // This field holds the application context, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK. getContext returns the view's own context instead.
        context = itemView.getContext().getApplicationContext();
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /**
     * Shows the row's item; the holders override this one or setData, as their adapters call them.
     */
    public void bindData(T data) {
        this.data = data;
    }

    /**
     * Same effect as bindData; it only stores the item.
     */
    public void setData(T data) {
        this.data = data;
    }
}
