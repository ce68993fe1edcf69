/*
 * EmojiconEditText installs this filter. Returning null from filter leaves the inserted source
 * unchanged, so only bracketed input is rewritten.
 */
package com.galdeza.education.ui.widget.emoj;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Turns typed "[hex]" emoji codes into their characters.
 */
class EmojiconInputFilter implements InputFilter {
	final EmojiconEditText editText;

	EmojiconInputFilter(EmojiconEditText editText) {
		this.editText = editText;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

		String input = source.toString();
		if (input.length() > 2
				&& input.substring(0, 1).equals("[")
				&& input.substring(input.length() - 1, input.length()).equals("]")) {

			String code = input.substring(1, input.length() - 1);

			// A six-character input holds four hex digits, such as "[270c]", and is cast straight
			// to one char with no map lookup. Longer codes such as "[1f604]" are converted only if
			// they are EMOJI_MAP keys.
			if (input.length() == 6) {
				try {
					return Character.toString((char) Integer.parseInt(code, 16));
				} catch (NumberFormatException e) {
					return null;
				}
			} else if (EmojiChecker.EMOJI_MAP.keySet().contains(input)) {
				return EmojiChecker.toEmojiString(Integer.parseInt(code, 16));
			}
		}

		return null;
	}
}
