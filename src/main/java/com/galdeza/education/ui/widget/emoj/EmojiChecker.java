/*
 * Three directions share EMOJI_MAP and CODE. encodeEmojis turns characters into bracket codes,
 * convertEmoji turns codes back into characters, and decodeEmojis draws codes as images while the
 * text keeps the codes. containsEmoji and filterEmoji test code point ranges and never consult the
 * map. Only codes that are keys of EMOJI_MAP are changed; any other bracket text passes through.
 */
package com.galdeza.education.ui.widget.emoj;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.galdeza.education.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds emoji in text typed by the user, and writes the emoji of the panel (EmojiconData) as
 * their "[hex]" codes, the form they travel in through the chat, and back as their images.
 */
public class EmojiChecker {

    /** The panel's emoji by their code, lowercase hex in brackets, each with the image shown for it. */
    public static final Map<String, Integer> EMOJI_MAP = new LinkedHashMap<>();

    /**
     * Matches brackets around one or more lowercase hex digits. "[1F604]" in capitals is not
     * matched, and "[abc]" is matched but left alone because it is not a key.
     */
    private static final Pattern CODE = Pattern.compile("\\[[0-9a-f]+\\]");

    static {
        EMOJI_MAP.put("[1f604]", R.drawable.emoji_1f604);
        EMOJI_MAP.put("[1f637]", R.drawable.emoji_1f637);
        EMOJI_MAP.put("[1f602]", R.drawable.emoji_1f602);
        EMOJI_MAP.put("[1f61d]", R.drawable.emoji_1f61d);
        EMOJI_MAP.put("[1f632]", R.drawable.emoji_1f632);
        EMOJI_MAP.put("[1f633]", R.drawable.emoji_1f633);
        EMOJI_MAP.put("[1f631]", R.drawable.emoji_1f631);
        EMOJI_MAP.put("[1f614]", R.drawable.emoji_1f614);
        EMOJI_MAP.put("[1f609]", R.drawable.emoji_1f609);
        EMOJI_MAP.put("[1f60c]", R.drawable.emoji_1f60c);
        EMOJI_MAP.put("[1f612]", R.drawable.emoji_1f612);
        EMOJI_MAP.put("[1f47f]", R.drawable.emoji_1f47f);
        EMOJI_MAP.put("[1f60d]", R.drawable.emoji_1f60d);
        EMOJI_MAP.put("[1f60e]", R.drawable.emoji_1f60e);
        EMOJI_MAP.put("[1f46b]", R.drawable.emoji_1f46b);
        EMOJI_MAP.put("[1f44f]", R.drawable.emoji_1f44f);
        EMOJI_MAP.put("[1f4aa]", R.drawable.emoji_1f4aa);
        EMOJI_MAP.put("[1f44d]", R.drawable.emoji_1f44d);
        EMOJI_MAP.put("[270c]", R.drawable.emoji_270c);
        EMOJI_MAP.put("[1f388]", R.drawable.emoji_1f388);
        EMOJI_MAP.put("[1f44e]", R.drawable.emoji_1f44e);
        EMOJI_MAP.put("[1f48a]", R.drawable.emoji_1f48a);
        EMOJI_MAP.put("[1f48b]", R.drawable.emoji_1f48b);
        EMOJI_MAP.put("[1f436]", R.drawable.emoji_1f436);
    }

    /** True when the text holds a pictograph, dingbat or emoji variation selector. */
    public static boolean containsEmoji(String text) {
        if (text == null) return false;
        // codePointAt joins a surrogate pair, so a character above U+FFFF is tested as one value
        // and the step is two chars.
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            // Example: 'A' (0x41) falls in no range, while 0x270C falls in 0x2600-0x27BF and makes
            // the result true.
            if ((cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF)
                    || (cp >= 0x2300 && cp <= 0x23FF) || cp == 0xFE0F) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    public static String toEmojiString(int codePoint) {
        // Gives two chars for a code point above 0xFFFF and one below; toChars rejects an invalid
        // code point.
        return new String(Character.toChars(codePoint));
    }

    /** The text with each emoji of EMOJI_MAP written as its code, e.g. U+1F604 as "[1f604]". */
    public static String encodeEmojis(String text) {
        StringBuilder buffer = new StringBuilder();
        // Unlike containsEmoji, this does not accept a null text, because length() is called on
        // it.
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            // toHexString gives lowercase digits without leading zeros, the keys' form. 0x1F604
            // builds "[1f604]", a key; 'A' builds "[41]", not a key, so 'A' is copied as it is.
            String code = "[" + Integer.toHexString(cp) + "]";
            buffer.append(EMOJI_MAP.containsKey(code) ? code : text.substring(i, i + Character.charCount(cp)));
            i += Character.charCount(cp);
        }
        return buffer.toString();
    }

    /** A chat message as it is sent: its emoji as codes. */
    public static String encode(String text) {
        return encodeEmojis(text);
    }

    /** The text without the emoji characters that containsEmoji finds; codes are kept. */
    public static String filterEmoji(String text) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            // Each code point is tested alone. A code such as "[1f604]" is plain ASCII, so it is
            // always kept.
            if (!containsEmoji(toEmojiString(cp))) {
                buffer.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return buffer.toString();
    }

    /** The text with each code of EMOJI_MAP written as its emoji, e.g. "[1f604]" as U+1F604; other text is kept. */
    public static String convertEmoji(String text) {
        StringBuffer buffer = new StringBuffer();
        Matcher matcher = CODE.matcher(text);
        while (matcher.find()) {
            // Example: "[270c]" loses its brackets, "270c" parses in base 16 to 0x270C, and the
            // code becomes that one character. A code not in the map replaces itself.
            String code = matcher.group();
            // quoteReplacement makes the replacement literal; otherwise appendReplacement would
            // read $ and backslash in it as group references and escapes.
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(!EMOJI_MAP.containsKey(code) ? code
                    : toEmojiString(Integer.parseInt(code.substring(1, code.length() - 1), 16))));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    /** A chat message as it runs in the barrage: its codes as the emoji themselves. */
    public static CharSequence parseEmoji(String text) {
        return convertEmoji(text);
    }

    /** The text as a String, "" for none. */
    public static String toPlainText(CharSequence text) {
        return text == null ? "" : text.toString();
    }

    /** The text with each code of EMOJI_MAP shown as its image; other text is kept. */
    public static CharSequence decodeEmojis(Context context, String text) {
        // The string stays as it is, so the result's length and toString still hold the codes;
        // only drawing changes.
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = CODE.matcher(text);
        while (matcher.find()) {
            Integer image = EMOJI_MAP.get(matcher.group());
            if (image != null) {
                // Exclusive on both ends, so text typed right before or after a code is not drawn
                // as part of its image.
                spannable.setSpan(new ImageSpan(context, image), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
