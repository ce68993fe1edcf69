/*
 * Fragment that shows the EmojiconData set in a six-column grid. newInstance stores the
 * system-defaults flag in the arguments, onCreate reads it back, and onViewCreated attaches a
 * layout manager and an EmojiconsAdapter to the bound recyclerView. A static helper inserts an
 * emoji's text into an edit field.
 */
package com.galdeza.education.ui.widget.emoj;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseLayoutFragment;
import com.galdeza.education.ui.widget.emoj.model.Emojicon;
import com.galdeza.education.ui.widget.emoj.model.EmojiconData;

public class EmojiconsFragment extends BaseLayoutFragment {

	@Bind(R.id.Emoji_GridView)
	protected RecyclerView recyclerView;
	private boolean useSystemDefaults = false;
	private Emojicon[] emojicons = EmojiconData.EMOJICONS;

	public static EmojiconsFragment newInstance(boolean useSystemDefault) {
		EmojiconsFragment fragment = new EmojiconsFragment();
		Bundle args = new Bundle();
		// This key must match the one read in onCreate, or the flag falls back to whatever
		// getBooleanArg returns for a missing key.
		args.putBoolean("useSystemDefaults", useSystemDefault);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useSystemDefaults = getBooleanArg("useSystemDefaults");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_emojicon_grid;
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// With the 24 entries of EmojiconData, six columns give four full rows.
		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(new EmojiconsAdapter(view.getContext(), emojicons, useSystemDefaults));
	}


	public static void insertEmojicon(EditText editText, Emojicon emojicon) {
		if ((editText == null) || (emojicon == null)) {
			return;
		}
		int start = editText.getSelectionStart();
		int end = editText.getSelectionEnd();
		// A negative selection start means the field has no cursor, so the text is added at the
		// end.
		if (start < 0) {
			editText.append(emojicon.getText());
		} else {
			// min and max put the bounds in order because a selection can run backward. A
			// selection from 5 to 2 replaces chars 2 to 5, and an empty selection just inserts at
			// the cursor.
			editText.getText().replace(Math.min(start, end),Math.max(start, end),emojicon.getText(),0,emojicon.getText().length());
		}
	}
}
