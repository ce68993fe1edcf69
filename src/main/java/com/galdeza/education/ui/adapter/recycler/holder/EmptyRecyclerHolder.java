/*
 * Holder for rows that show only their inflated layout and carry no item, adding nothing to
 * RecyclerView.ViewHolder.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item 里不需要数据的情况
 */
public class EmptyRecyclerHolder extends RecyclerView.ViewHolder {
    public EmptyRecyclerHolder(View itemView) {
        super(itemView);
    }
}
