/*
 * Search screen with a text box, a search button and a clear icon above a container. The container
 * starts with SearchFragment and can be switched to SearchResultFragment. The button and public
 * callers go through applyQuery, which writes the query into the box and hands it to whichever
 * fragment is in the container. An empty query shows a toast or closes the screen, depending on
 * the isManual flag.
 */
package com.galdeza.education.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.fragment.SearchFragment;
import com.galdeza.education.ui.fragment.SearchResultFragment;
import com.galdeza.education.util.ToastUtils2;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class SearchActivity extends BaseActivity2 implements View.OnClickListener {

    @Bind(R.id.search_input)
    EditText search_input;
    @Bind(R.id.search_btn)
    TextView search_btn;
    @Bind(R.id.clear_search)
    ImageView clear_search;

    /**
     * Receives this activity; attached to the input in bindListeners.
     */
    private TextWatcher textWatcher = new SearchTextWatcher(this);

    public static String stripInvalidChars(String path) throws PatternSyntaxException {

        // Removes slash, colon, star, question mark, angle brackets, pipe, double quote, newline
        // and tab, then trims: "a/b: c " becomes "ab c". The escaped colon in the class is just a
        // colon, so backslashes are kept.
        return Pattern.compile("[/\\:*?<>|\"\n\t]").matcher(path).replaceAll("").trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Listeners go on before the fragment is added, so prefilling the placeholder text already
        // passes through the text watcher.
        bindListeners();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, SearchFragment.newInstance()).commit();
    }

    private void bindListeners() {
        search_input.addTextChangedListener(textWatcher);
        if (getIntent().hasExtra("placeHolder")) {
            setInitialQuery(getIntent().getStringExtra("placeHolder"));
        }
        search_input.setOnEditorActionListener(new SearchEditorActionListener(this));
        search_btn.setOnClickListener(this);
        clear_search.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                // The button calls search, which passes isManual false, so an empty box closes the
                // activity instead of showing a toast.
                search(search_input.getText().toString());
                break;
            case R.id.clear_search:
                // Only empties the box; the fragment in the container is left as is.
                search_input.setText("");
                break;
        }
    }

    public void showSearchResult(String query) {
        // Swaps the container's content for a results fragment built from the query.
        replaceFragment(R.id.container, SearchResultFragment.newInstance(query));
    }

    public void search(String query) {
        applyQuery(query, false);
    }

    public void applyQuery(String query, boolean isManual) {
        // query.length() needs a non-null query here, because the text is set and the cursor moved
        // to its end before the checks below.
        search_input.setText(query);
        search_input.setSelection(query.length());
        Fragment fragment = findFragment(R.id.container);
        if (search_input != null) {
            // Whitespace-only text counts as empty, as trim() leaves length 0.
            if (query == null || query.trim().length() <= 0) {
                if (isManual) {
                    ToastUtils2.makeToast(this, "请输入搜索关键字");
                } else {
                    finish();
                }
            } else if (fragment instanceof SearchFragment) {
                SearchFragment searchFragment = (SearchFragment) fragment;
                searchFragment.saveAndSearch(query);
            } else if (fragment instanceof SearchResultFragment) {
                SearchResultFragment searchResultFragment = (SearchResultFragment) fragment;
                searchResultFragment.search(query);
            }
        }
    }

    private void setInitialQuery(String placeHolder) {
        // A placeholder equal to the literal "搜索" leaves the box empty; any other placeholder is
        // prefilled with the cursor at its end.
        if (!placeHolder.equals("搜索")) {
            search_input.setText(placeHolder);
            search_input.setSelection(placeHolder.length());
        }
    }
}
