/*
 * Adapts the Program items of one category to a RecyclerView whose row 0 is a
 * ClassificationHeaderView and whose later rows are program items. The header receives the
 * category id, type, keyword and the needLoad flag, and the flag is cleared after the header's
 * first bind; setNeedLoad can set it again. Binding the last position calls the listener's
 * onLoadMore, so scrolling to the end drives paging. Taps on items go to a
 * ClassificationItemClickListener that carries the row position.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.model.Program;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.galdeza.education.ui.view.ClassificationHeaderView;
import com.galdeza.education.util.VipLabelUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClassificationAdapter extends BaseListAdapter<Program> {
    ClassificationItemListener callback;
    private String categoryId;
    private String keyword;
    /**
     * True until the header is first bound; its value is passed to loadCategories.
     */
    boolean needLoad;
    /**
     * These hold 1 for the header and 2 for items, the same values as the literals used in
     * getItemViewType and in the switch statements.
     */
    private final int viewTypeHeader;
    private final int viewTypeItem;
    private String type;

    public ClassificationAdapter(Context context, String categoryId, ClassificationItemListener callback, String type, String keyword) {
        super(context);
        this.viewTypeHeader = 1;
        this.viewTypeItem = 2;
        this.needLoad = true;
        this.categoryId = categoryId;
        this.callback = callback;
        this.type = type;
        this.keyword = keyword;
    }

    public void setNeedLoad(boolean needLoad) {
        this.needLoad = needLoad;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch(viewType) {
            // The header view is built in code, not inflated, so parent is not used for this type.
            case 1: {
                holder = new ClassificationHeaderHolder(new ClassificationHeaderView(this.context));
                return holder;
            }
            case 2: {
                holder = new ClassificationItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.list_item_program, parent, false));
                return holder;
            }
            // getItemViewType returns only 1 or 2, so no position reaches this branch.
            default: {
                holder = null;
                return holder;
            }

        }


    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header; for example, position 3 is an item of type 2.
        return position == 0 ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(this.getItemViewType(position)) {
            // The header receives needLoad, and then the flag is cleared: the first bind passes
            // true, and later rebinds of row 0 pass false until setNeedLoad(true) is called.
            case 1: {
                ((ClassificationHeaderHolder)holder).headerView.loadCategories(this.categoryId, this.needLoad, this.type,this.keyword);
                this.needLoad = false;
                break;
            }
            case 2: {
                ClassificationItemViewHolder viewHolder = (ClassificationItemViewHolder)holder;
                final Program item = this.getItem(position);
                viewHolder.title.setText(item.getTitle());
                viewHolder.image.setImageURI(Uri.parse(TextUtils.isEmpty(item.getImg())?"":item.getImg()));
                VipLabelUtils.setLabel(item.getVipFlag(),item.getType(),viewHolder.image);
                viewHolder.sub_title.setText(item.getSubTitle());
                // The catalog section of this shared item layout is always hidden in category
                // lists.
                viewHolder.catalog.setVisibility(View.GONE);
                // A new listener is created on each bind so that it carries the current position.
                viewHolder.itemLayout.setOnClickListener(new ClassificationItemClickListener(this, position));

                break;
            }
            default:
                break;
        }

        // reaching the last item asks for the next page
        if(position == this.items.size() - 1) {
            // This also runs for the header when it is the last position: with a list of size 1,
            // binding row 0 requests a page. Each rebind of the last row calls onLoadMore again,
            // so the listener must handle repeated calls.
            this.callback.onLoadMore();
        }
    }

    /**
     * onItemClick receives the tapped row position; onLoadMore is called each time the last row is
     * bound.
     */
    public interface ClassificationItemListener {
        void onItemClick(int position);

        void onLoadMore();
    }

    /**
     * Holds the header view directly and uses no ButterKnife bindings.
     */
    public class ClassificationHeaderHolder extends RecyclerView.ViewHolder {
        ClassificationHeaderView headerView;

        public ClassificationHeaderHolder(ClassificationHeaderView view) {
            super(view);
            this.headerView = view;
        }
    }

    public class ClassificationItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.catalog)
        LinearLayout catalog;
        @Bind(R.id.image)
        SimpleDraweeView image;
        @Bind(R.id.item_layout)
        LinearLayout itemLayout;
        @Bind(R.id.sub_title)
        TextView sub_title;
        @Bind(R.id.title)
        TextView title;

        public ClassificationItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
