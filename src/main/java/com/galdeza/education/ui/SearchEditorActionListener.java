/*
 * Starts a search when the keyboard's search action is pressed, passing the input text and true to
 * applyQuery.
 */
package com.galdeza.education.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false for other actions leaves them to default handling; returning true marks
        // the search action as consumed.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        activity.applyQuery(activity.search_input.getText().toString(), true);
        return true;
    }
}
