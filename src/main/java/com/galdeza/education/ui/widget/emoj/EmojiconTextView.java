/*
 * Text view that passes every non-null text through EmojiChecker.encodeEmojis and then
 * decodeEmojis, using the view's context, before the text is displayed.
 */
package com.galdeza.education.ui.widget.emoj;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiconTextView extends TextView {

	public EmojiconTextView(Context context) {
		super(context);
	}

	public EmojiconTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
	}

	@Override
	public void setText(CharSequence text,TextView.BufferType type) {
		// A null text is ignored, so the view keeps whatever it showed before.
		if (text != null) {
			super.setText(EmojiChecker.decodeEmojis(getContext(), EmojiChecker.encodeEmojis(text.toString())), type);
		}
	}
}
