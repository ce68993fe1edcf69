/*
 * Header for the search page: a two-column grid of saved keywords from SearchHistoryManager, its
 * title row and divider, and a hot-search title. updateHotTitle sets the hot title's visibility.
 * It then runs updateTitleVisibility, which shows or hides the history title and divider and calls
 * updateHistoryGrid to reload the keywords and size the grid to its rows. Deleting all history
 * clears the store and runs the same refresh, and tapping a keyword posts an EventSearchItemClick.
 */
package com.galdeza.education.ui.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.SearchHistoryManager;

/**
 * 搜索页面行头要显示的内容View
 */
public class SearchHeaderView extends RelativeLayout {
    @Bind(R.id.search_history_title_layout)
    RelativeLayout searchHistoryTitleLayout;
    @Bind(R.id.search_hot_title)
    TextView searchHotTitle;
    @Bind(R.id.history_grid_view)
    RecyclerView historyGridView;
    @Bind(R.id.history_divider)
    View history_divider;
    private HistoryAdapter historyAdapter;
    /**
     * Height in dp of one grid row, used to size the grid.
     */
    private final int itemHeightDp = 50;
    private final int spanCount = 2;

    public SearchHeaderView(Context context) {
        this(context, null);
    }

    public SearchHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_search_header, this);
        ButterKnife.bind(this, this);
        // The grid needs its layout manager before it can lay out items; spanCount gives two
        // columns.
        historyGridView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        historyGridView.setAdapter(historyAdapter = new HistoryAdapter(getContext()));
    }

    @OnClick(R.id.history_delete)
    void historyDeleteAllClick() {
        // Clearing comes first so the refresh finds no keywords and hides the title, divider and
        // grid rows.
        new SearchHistoryManager(getContext()).clearAll();
        updateTitleVisibility();
    }

    private void updateHistoryGrid() {
        historyAdapter.replaceItems(new SearchHistoryManager(getContext()).getKeywords());
        // Rows are the ceiling of count / 2: 5 keywords give 2 rows plus 1, so 3 × 50 dp; no
        // keywords give height 0.
        int rows = historyAdapter.getItemCount() / spanCount;
        if (historyAdapter.getItemCount() % spanCount > 0) {
            rows++;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                rows * CommonUtils.dip2px(getContext(), itemHeightDp));
        historyGridView.setLayoutParams(params);
    }

    private void updateTitleVisibility() {
        if (new SearchHistoryManager(getContext()).getKeywords().size() > 0) {
            searchHistoryTitleLayout.setVisibility(VISIBLE);
            history_divider.setVisibility(View.VISIBLE);
        } else {
            searchHistoryTitleLayout.setVisibility(GONE);
            history_divider.setVisibility(View.GONE);
        }
        updateHistoryGrid();
    }

    public void updateHotTitle(int length) {
        // The hot title is hidden only when length is exactly 1.
        searchHotTitle.setVisibility(length == 1 ? GONE : VISIBLE);
        updateTitleVisibility();
    }

    class HistoryAdapter extends BaseListAdapter<String> {

        public HistoryAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyGridViewViewHodler(LayoutInflater.from(SearchHeaderView.this.getContext()).inflate(R.layout.list_item_search_history, parent, false));
        }

        /**
         * Shows the keyword at position and gives the row a listener that reads the same index
         * from items when clicked.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ((MyGridViewViewHodler) holder).historyItem.setText(items.get(position));
            ((MyGridViewViewHodler) holder).itemLayout.setOnClickListener(new SearchItemClickListener(this, position));
        }
    }

    class MyGridViewViewHodler extends RecyclerView.ViewHolder {
        @Bind(R.id.item_layout)
        LinearLayout itemLayout;
        @Bind(R.id.history_item)
        TextView historyItem;

        public MyGridViewViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
