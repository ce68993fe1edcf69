/*
 * Click handler for a star entry in HolderInteraction's adapter. It opens StarDetailActivity with
 * the item's doc id as "starId" and its title as "starName".
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Intent;
import android.view.View;

import com.galdeza.education.ui.StarDetailActivity;

class StarClickListener implements View.OnClickListener {
	final HolderInteraction.ProgramAdapter adapter;
	final int position;

	StarClickListener(HolderInteraction.ProgramAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, StarDetailActivity.class);
		// CLEAR_TOP closes activities above an existing StarDetailActivity in the task, and
		// NEW_TASK lets the start work when adapter.context is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The item is read at click time, using the position captured when the listener was
		// created.
		intent.putExtra("starId", adapter.getItem(position).getDocID());
		intent.putExtra("starName", adapter.getItem(position).getTitle());
		adapter.context.startActivity(intent);
	}
}
