/*
 * Shows shake history rows whose title and content are fixed text, not read from the RecyclerItem
 * list. getItemCount returns 2 whatever the list holds, so two rows appear, each inflated from
 * shake_item and filled with the same strings. Tapping a row's shake_item_to_info view shows a
 * toast.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;
import com.galdeza.education.ui.adapter.recycler.holder.BaseRecyclerHolder;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.galdeza.education.util.ToastUtils2;

public class ShakeHistoryAdapter extends BaseListAdapter<RecyclerItem> {

    public ShakeHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout params on the root of shake_item are not
        // built against the RecyclerView parent.
        View view = LayoutInflater.from(context).inflate(R.layout.shake_item, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).text_title.setText("唯你懂我心");
        ((Holder) holder).text_content
                .setText("阳光缓缓弥漫整个午后  仰起头陪你看暖暖晴空  听我唱歌你可以放轻松  把眼睛闭着心里就会懂");
    }

    @Override
    public int getItemCount() {
        // Fixed at 2, so adding or removing list items does not change how many rows appear.
        return 2;
    }

    class Holder extends BaseRecyclerHolder<RecyclerItem> {
        @Bind(R.id.shake_item_image)
        ImageView mImageView;
        @Bind(R.id.shake_item_title)
        TextView text_title;
        @Bind(R.id.shake_item_content)
        TextView text_content;

        public Holder(View view) {
            super(view);
        }

        /**
         * Bound to the shake_item_to_info view. The toast uses the outer adapter's context.
         */
        @OnClick(R.id.shake_item_to_info)
        public void onClick(View v) {
            ToastUtils2.makeToast(ShakeHistoryAdapter.this.context,"what do you want to go?");
        }
    }
}
