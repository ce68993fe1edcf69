package com.galdeza.education.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter that keeps its rows in a mutable list. The list is public and returned as is by
 * getItems, so callers who change it directly must notify the adapter themselves.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> items;

    public Context context;

    public BaseListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * 添加一项数据
     *
     * @param item 添加的数据，为空时忽略
     */
    public void addItem(T item) {
        // A null item is ignored. Otherwise the item is appended after the current last row.
        if (null != item) {
            items.add(items.size(), item);
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * 添加多项数据
     *
     * @param list 传入的集合
     */
    public void addItems(List<T> list) {
        // A null list does nothing. An empty list still triggers a full refresh.
        if (list != null) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns <tt>true</tt> if the current Item collection contains all of the given Items
     *
     * @param list A list of Items
     * @return boolean
     */
    public boolean containsItems(List<T> list) {
        // The list must not be null, because containsAll throws NullPointerException on null. An
        // empty list returns true.
        return items.containsAll(list);
    }

    /**
     * 设置该位置的数据
     *
     * @param item     新设置的数据
     * @param position 位置
     */
    public void setItem(T item, int position) {
        // The position must be within 0 to size-1, or set throws IndexOutOfBoundsException. A null
        // item leaves the slot unchanged.
        if (null != item) {
            items.set(position, item);
            notifyItemChanged(position);
        }
    }

    /**
     * 用新数据替代之前加入的所有数据
     *
     * @param list 传入的集合
     */
    public void replaceItems(List<T> list) {
        if (list != null) {
            // Do not pass getItems() here. The list is cleared before copying, so it would end up
            // empty.
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 清楚所有数据
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the item of a given position.
     *
     * @param position the position
     * @return the item at that position
     */
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // items is assigned in the constructor, so it is null only if the public field is
        // reassigned.
        return items == null ? 0 : items.size();
    }
}
