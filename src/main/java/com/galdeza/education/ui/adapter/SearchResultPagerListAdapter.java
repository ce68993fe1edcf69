/*
 * Lists search result Program items using a single row layout and reads them directly from the
 * backing list by position. onCreateViewHolder inflates the program row whatever the view type is,
 * and onBindViewHolder fills the title, subtitle, image and VIP label. Row clicks go to a
 * SearchResultClickListener that holds this adapter and the position. Binding the final position
 * calls the listener from setListener, so that listener must be set before binding reaches the
 * end.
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
import com.galdeza.education.util.VipLabelUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 搜索结果内页面的adapter
 */
public class SearchResultPagerListAdapter extends BaseListAdapter<Program> {

    SearchResultActionListener listener;

    public SearchResultPagerListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_program, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        Program program = items.get(position);
        myHolder.title.setText(program.getTitle());
        myHolder.subTitle.setText(program.getSubTitle());
        // A null or empty image string becomes an empty string, so Uri.parse is never handed null.
        myHolder.image.setImageURI(Uri.parse(TextUtils.isEmpty(program.getImg()) ? "" : program.getImg()));
        VipLabelUtils.setLabel(program.getVipFlag(), program.getType(), myHolder.image);
        myHolder.item_layout.setOnClickListener(new SearchResultClickListener(this, position));

        //监听到最后一个时，通知监听器
        if(position == items.size() - 1){
            // Counts against items.size(): with 20 results, binding position 19 fires the
            // callback. Rows re-bind on scroll, so the callback can repeat for the same last row.
            listener.onLastItemReached();
        }

        // Only the first row shows the catalog header. The others hide it explicitly, so a view
        // recycled from position 0 does not carry the header down the list.
        if (position == 0) {
            myHolder.catalog.setVisibility(View.VISIBLE);
        } else {
            myHolder.catalog.setVisibility(View.GONE);
        }
    }

    public void setListener(SearchResultActionListener listener){
        this.listener = listener;
    }


    /**
     * onBindViewHolder calls only onLastItemReached. onItemClick takes the Program itself rather
     * than a position.
     */
    public interface SearchResultActionListener{
        public void onItemClick(Program program);
        public void onLastItemReached();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image)
        SimpleDraweeView image;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.sub_title)
        TextView subTitle;
        @Bind(R.id.item_layout)
        LinearLayout item_layout;
        @Bind(R.id.catalog)
        LinearLayout catalog;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
