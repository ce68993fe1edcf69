/*
 * Text input field that sizes emoji at 1.2 times a base size and installs an EmojiconInputFilter,
 * so typed "[hex]" codes become characters. The static helper does the reverse: it turns each code
 * point found in EmojiChecker.EMOJI_MAP back into its "[hex]" code.
 */
package com.galdeza.education.ui.widget.emoj;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import com.galdeza.education.R;

import java.nio.charset.Charset;
import java.util.Set;

public class EmojiconEditText extends EditText {
	private static final String TAG = EmojiconEditText.class.getName();

	private int emojiconSize;
	private InputFilter emojiFilter;

	public EmojiconEditText(Context context) {
		super(context);
		init(null);
	}

	public EmojiconEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	/**
	 * All three constructors share this method. attrs is null only from the one-argument
	 * constructor, and in that case the current text size is the base.
	 */
	private void init(AttributeSet attrs) {
		if (attrs == null) {
			emojiconSize = (int)getTextSize();
		} else {
			TypedArray typedArray = getContext().obtainStyledAttributes(
				attrs,R.styleable.Emojicon);
			// If emojiconSize is absent the current text size is used.
			emojiconSize = (int)typedArray.getDimension(
				R.styleable.Emojicon_emojiconSize, getTextSize());
			// This returns the TypedArray to the framework's pool, so it must not be read after
			// this call.
			typedArray.recycle();
		}
		// Example: a base of 20 px gives (int)(20 * 1.2F) = 24.
		emojiconSize = (int)(emojiconSize * 1.2F);
		emojiFilter = new EmojiconInputFilter(this);

		// setFilters replaces the whole filter array, so after init this filter is the only one
		// installed.
		setFilters(new InputFilter[] { emojiFilter });
	}

	/**
	 * Replaces every known emoji code point with its "[hex]" code; other characters are kept.
	 */
	@TargetApi(9)
	public static String filterEmojicons(String text) {
		try {
			byte[] bytes = text.getBytes();
			String decoded = new String(bytes, Charset.forName("UTF-8"));
			Set<String> emojisSet = EmojiChecker.EMOJI_MAP.keySet();

			StringBuffer buffer = new StringBuffer();
			char[] chars = decoded.toCharArray();
			int length = chars.length;
			// i advances by charCount. A supplementary code point stored as a surrogate pair, such
			// as 0x1f604 with a charCount of 2, is therefore read once and matched as "[1f604]".
			for (int i = 0; i < length;) {
				int codePoint = Character.codePointAt(chars, i);

				String code = "[" + Integer.toHexString(codePoint) + "]";
				if (emojisSet.contains(code)) {
					buffer.append(code);
				} else {
					buffer.append(text.substring(i, i + Character.charCount(codePoint)));
				}
				i += Character.charCount(codePoint);
			}
			return buffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is reached only when an exception was caught above, so callers must handle a null
		// result.
		return null;
	}
}
