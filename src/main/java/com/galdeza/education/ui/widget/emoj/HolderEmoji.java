/*
 * Holder for one emoji cell. bind stores the item and shows its code in an EmojiconTextView, and a
 * click passes the stored item to the hosting activity.
 */
package com.galdeza.education.ui.widget.emoj;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.ui.EmojiInputActivity;
import com.galdeza.education.ui.widget.emoj.model.Emojicon;

public class HolderEmoji extends RecyclerView.ViewHolder {

	private Context context;
	@Bind(R.id.emojicon_icon)
	protected EmojiconTextView textview;
	private Emojicon emojicon;

	public HolderEmoji(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		context = itemView.getContext();
	}

	public void bind(Emojicon emoji) {
		this.emojicon = emoji;
		textview.setText(emoji.getCode());
	}
	/**
	 * The item view's context must be an EmojiInputActivity, otherwise the cast throws. The
	 * emojicon inserted is the one set by the most recent bind call.
	 */
	@OnClick(R.id.emojicon_icon)
	protected void clickItem(){
		((EmojiInputActivity)context).insertEmojicon(emojicon);
	}
}
