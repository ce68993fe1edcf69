/*
 * Lists hot search keywords under a header: position 0 is a SearchHeaderView, and every later
 * position is a ranked keyword row. getItemViewType returns the position itself, so
 * onCreateViewHolder maps type 0 to the header and every other value to a keyword row, and
 * onBindViewHolder branches on the position in the same way. The list entry at index 0 is never
 * shown as text because the header takes that slot. Each keyword row displays its position as its
 * rank number.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.galdeza.education.ui.view.SearchHeaderView;

public class SearchFragmentAdapter extends BaseListAdapter<String> {

    public SearchFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the view type equals the position, only position 0 gets a header. Every row
        // position also has its own type, so a keyword row holder is pooled and reused only for
        // that same position.
        if (viewType == 0) {
            return new HeaderViewHolder(new SearchHeaderView(context));
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_search_hot, parent, false);
            return new SearchHotViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header receives getItemCount, which includes the slot held by index 0. For example,
        // with 11 entries it receives 11 while 10 keyword rows are shown, at positions 1 to 10.
        if (position == 0) {
            ((HeaderViewHolder) holder).headerView.updateHotTitle(getItemCount());
        } else {
            ((SearchHotViewHolder) holder).hotKeyName.setText(items.get(position));
            ((SearchHotViewHolder) holder).hotKeyNum.setText("" + position);
            ((SearchHotViewHolder) holder).itemLayout.setOnClickListener(new SearchItemClickListener(this, position));
            // Ranks 1 to 3 get their own badge and white text. Later ranks share one badge with
            // gray text. Every branch sets both values, so a recycled view never keeps an old
            // style.
            if (position == 1) {
                applyHotNumStyle(((SearchHotViewHolder) holder).hotKeyNum, R.drawable.search_hot_num_1, Color.WHITE);
            } else if (position == 2) {
                applyHotNumStyle(((SearchHotViewHolder) holder).hotKeyNum, R.drawable.search_hot_num_2, Color.WHITE);
            } else if (position == 3) {
                applyHotNumStyle(((SearchHotViewHolder) holder).hotKeyNum, R.drawable.search_hot_num_3, Color.WHITE);
            } else {
                // Position 4 and above share the search_hot_num_4 badge. Their gray color is
                // resolved from resources on every bind.
                applyHotNumStyle(((SearchHotViewHolder) holder).hotKeyNum, R.drawable.search_hot_num_4, context.getResources().getColor(R.color.config_gray_color));
            }
        }
    }
    /**
     * Takes an already resolved color int, not a resource id, which is why the gray branch calls
     * getColor before passing it in.
     */
    private void applyHotNumStyle(TextView view,int background,int textColor){
        view.setBackgroundResource(background);
        view.setTextColor(textColor);
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the raw position is what makes 0 the only header type. For example, position 5
        // gets type 5 and a keyword row.
        return position;
    }

    /**
     * Wraps a SearchHeaderView built in code rather than inflated, so it has no view binding. The
     * typed field gives onBindViewHolder direct access to updateHotTitle.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        SearchHeaderView headerView;

        public HeaderViewHolder(SearchHeaderView headerView) {
            super(headerView);
            this.headerView = headerView;
        }
    }

    class SearchHotViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.hot_key_name)
        TextView hotKeyName;
        @Bind(R.id.hot_key_num)
        TextView hotKeyNum;
        @Bind(R.id.item_layout)
        RelativeLayout itemLayout;

        public SearchHotViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
