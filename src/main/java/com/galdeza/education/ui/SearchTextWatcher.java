/*
 * Keeps SearchActivity's controls in step with the search text. With text present the button reads
 * search and the clear icon shows; with no text the button reads cancel and the icon hides.
 * Inserted text is also filtered through stripInvalidChars.
 */
package com.galdeza.education.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int count) {
        // Only edits that insert characters are checked, so deletions never run the filter.
        if (count > 0) {
            activity.search_btn.setText("搜索");
            activity.clear_search.setVisibility(View.VISIBLE);
            String input = activity.search_input.getText().toString();
            String stripped = SearchActivity.stripInvalidChars(input);
            // The text is rewritten only when stripping changed it. The setText below fires this
            // method again, and this check stops that second pass. The cursor is then moved to the
            // end of the cleaned text.
            if (!input.equals(stripped)) {
                activity.search_input.setText(stripped);
                activity.search_input.setSelection(stripped.length());
            }
        }
    }

    public void afterTextChanged(Editable editable) {
        if (editable.toString().length() > 0) {
            activity.search_btn.setText("搜索");
            activity.clear_search.setVisibility(View.VISIBLE);
            return;
        }
        activity.search_btn.setText("取消");
        activity.clear_search.setVisibility(View.GONE);
    }
}
