/*
 * Binds the holder's textview to the emojicon_icon view and fails if that view is missing. It also
 * sets a HolderEmojiClickListener on the same view so clicks reach clickItem. unbind clears only
 * the field and leaves the listener in place.
 */
package com.galdeza.education.ui.widget.emoj;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderEmoji$$ViewBinder<T extends HolderEmoji> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.emojicon_icon, "field 'textview' and method 'clickItem'");
		target.textview = (EmojiconTextView) finder.castView(view, R.id.emojicon_icon, "field 'textview'");
		view.setOnClickListener(new HolderEmojiClickListener(this, target));
	}

	@Override
	public void unbind(T target) {
		target.textview = null;
	}
}
