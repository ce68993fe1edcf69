/*
 * RecyclerView adapter over a fixed array of Emojicon items. It inflates one list_item_emojicon
 * view per cell and hands each item to a HolderEmoji, which displays it and handles clicks.
 */
package com.galdeza.education.ui.widget.emoj;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.galdeza.education.ui.widget.emoj.model.Emojicon;

import java.util.Arrays;

public class EmojiconsAdapter extends BaseListAdapter<Emojicon> {
	private boolean useSystemDefaults = false;
	private LayoutInflater inflater;

	public EmojiconsAdapter(Context context, Emojicon[] data, boolean useSystemDefaults) {
		super(context);
		// Arrays.asList gives a fixed-size list backed by the given array, so items cannot be
		// added or removed through it.
		super.items = Arrays.asList(data);
		this.useSystemDefaults = useSystemDefaults;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View item = inflater.inflate(R.layout.list_item_emojicon, viewGroup, false);
		return new HolderEmoji(item);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

		// The cast below holds because onCreateViewHolder only ever creates HolderEmoji instances.
		Emojicon emoji = getItem(position);

		((HolderEmoji) viewHolder).bind(emoji);
	}


}
