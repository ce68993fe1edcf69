/*
 * Click listener that forwards each click to the holder's clickItem. The DebouncingOnClickListener
 * base from ButterKnife calls doClick and filters out rapid repeat clicks.
 */
package com.galdeza.education.ui.widget.emoj;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HolderEmojiClickListener extends DebouncingOnClickListener {
	final HolderEmoji$$ViewBinder binder;
	final HolderEmoji holder;

	HolderEmojiClickListener(HolderEmoji$$ViewBinder binder, HolderEmoji holder) {
		this.binder = binder;
		this.holder = holder;
	}

	@Override
	public void doClick(View view) {
		this.holder.clickItem();
	}
}
