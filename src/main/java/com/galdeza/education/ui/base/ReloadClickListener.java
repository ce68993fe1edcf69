/*
 * Click handler that calls refreshData() on the BaseLoadFragment given at construction.
 */
package com.galdeza.education.ui.base;

import android.view.View;

/**
 * Reload Click Listener
 *
 */
class ReloadClickListener implements View.OnClickListener {
	final BaseLoadFragment fragment;

	ReloadClickListener(BaseLoadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.refreshData();
	}
}
