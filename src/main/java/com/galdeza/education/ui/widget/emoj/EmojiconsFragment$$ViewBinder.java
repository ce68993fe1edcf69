/*
 * Binds and clears the fragment's recyclerView field. bind looks up the Emoji_GridView view in
 * source, fails if that view is absent, and casts it to RecyclerView. unbind sets the field back
 * to null.
 */
package com.galdeza.education.ui.widget.emoj;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class EmojiconsFragment$$ViewBinder<T extends EmojiconsFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.Emoji_GridView, "field 'recyclerView'");
		target.recyclerView = (RecyclerView) finder.castView(view, R.id.Emoji_GridView, "field 'recyclerView'");
	}

	@Override
	public void unbind(T target) {
		target.recyclerView = null;
	}
}
