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

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (i3 > 0) {
            activity.search_btn.setText("搜索");
            activity.clear_search.setVisibility(View.VISIBLE);
            String obj = activity.search_input.getText().toString();
            String stripInvalidChars = SearchActivity.stripInvalidChars(obj);
            if (!obj.equals(stripInvalidChars)) {
                activity.search_input.setText(stripInvalidChars);
                activity.search_input.setSelection(stripInvalidChars.length());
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
