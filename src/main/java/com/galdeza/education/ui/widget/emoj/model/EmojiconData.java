/*
 * Fixed set of 24 emoji items shown by EmojiconsFragment. Each is built with Emojicon.create, so
 * its code and text are the same "[hex]" string.
 */
package com.galdeza.education.ui.widget.emoj.model;

public class EmojiconData {
    /**
     * Array order is grid order: with six columns, entries 0 to 5 fill the first row. "[270c]" is
     * the only four-digit code, so EmojiconInputFilter converts it by a direct char cast, while
     * every other entry must match an EMOJI_MAP key.
     */
    public static final Emojicon[] EMOJICONS = new Emojicon[]{
            Emojicon.create("[1f604]"),
            Emojicon.create("[1f637]"),
            Emojicon.create("[1f602]"),
            Emojicon.create("[1f61d]"),
            Emojicon.create("[1f632]"),
            Emojicon.create("[1f633]"),
            Emojicon.create("[1f631]"),
            Emojicon.create("[1f614]"),
            Emojicon.create("[1f609]"),
            Emojicon.create("[1f60c]"),
            Emojicon.create("[1f612]"),
            Emojicon.create("[1f47f]"),
            Emojicon.create("[1f60d]"),
            Emojicon.create("[1f60e]"),
            Emojicon.create("[1f46b]"),
            Emojicon.create("[1f44f]"),
            Emojicon.create("[1f4aa]"),
            Emojicon.create("[1f44d]"),
            Emojicon.create("[270c]"),
            Emojicon.create("[1f388]"),
            Emojicon.create("[1f44e]"),
            Emojicon.create("[1f48a]"),
            Emojicon.create("[1f48b]"),
            Emojicon.create("[1f436]")
    };
}
