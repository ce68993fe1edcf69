package com.galdeza.education.ui.adapter;

import android.util.Log;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List-backed base adapter. Subclasses supply getView and read rows from items.
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {
    protected List<T> items = new ArrayList<T>();

    private int lastPosition = 0;

    public ArrayListAdapter() {
    }

    public ArrayListAdapter(List<T> items) {
        if (items != null) {
            addItems(items);
        }
    }

    public int getCount() {
        // A null or empty list counts as zero rows.
        return items == null || items.size() <= 0 ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The id is the row position, so ids are not stable when rows are added or removed.
        return position;
    }


    /**
     * Returns the live backing list, not a copy.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Empties the caller's collection after copying it, whenever that collection supports clear.
     */
    public void addItems(Collection<T> items) {
        addItemsOptionallyClearing(items, true);
    }

    /**
     * Adds the given items. The provided {@link Collection} is cleared afterwards when
     * {@code attemptToClear} is set and the collection supports {@link Collection#clear clear}.
     *
     * @param items          A {@code Collection} to add to the existing items.
     * @param attemptToClear Whether to attempt to clear the source {@link Collection} if possible.
     */
    public void addItemsOptionallyClearing(Collection<T> items, boolean attemptToClear) {
        // A null or empty source adds nothing, but notifyDataSetChanged still runs.
        if (items != null && !items.isEmpty()) {
            for (T t : items) {
                this.items.add(t);
            }

            if (attemptToClear) {
                try {
                    items.clear();
                }
                catch (UnsupportedOperationException e) {  // e.g. Arrays.asList(..) can't be cleared
                    Log.w(getClass().getSimpleName(), "UnsupportedOperationException", e);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void replaceItems(Collection<T> items, boolean attemptToClear) {
        // Clearing first means a null or empty source leaves the adapter with no rows.
        this.items.clear();
        addItemsOptionallyClearing(items, attemptToClear);
    }
}
