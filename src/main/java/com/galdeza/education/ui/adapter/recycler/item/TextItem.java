/*
 * Holds a text and a single listener; setText stores the text before telling the listener, so a
 * listener that reads getText sees the new value.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

/**
 * The line under a comment list (type 61). A new text reaches the row that shows it at once.
 */
public class TextItem extends RecyclerItem {
    private String text;
    private TextChangeListener listener;

    public TextItem() {
        super(61);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        if (listener != null) {
            listener.onTextChanged(text);
        }
    }

    /**
     * Replaces any earlier listener and does not replay the current text; a null listener stops
     * notifications.
     */
    public void setListener(TextChangeListener listener) {
        this.listener = listener;
    }

    public interface TextChangeListener {
        void onTextChanged(String text);
    }
}
