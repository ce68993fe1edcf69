/*
 * List adapter base that keeps items in an ArrayList and refreshes bound views after each add or
 * remove.
 */
package com.galdeza.education.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter<T> extends BaseAdapter {

	protected List<T> items = new ArrayList<T>();

	public void addItems(List<T> items) {
		// Appends in order; a null list throws NullPointerException.
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	public void removeItem(T item) {
		// Removes only the first equal item; notifyDataSetChanged() runs even when nothing
		// matched.
		items.remove(item);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift after removeItem.
		return position;
	}

}
