/*
 * Adapts a list of Program items to RecyclerView rows. Each row inflates list_item_active, and its
 * holder resolves its views through ButterKnife. The row shows the title, subtitle, status text
 * and an image with a VIP label, and only the first row shows a catalog header. Taps are wrapped
 * in an ActiveListClickListener that carries the row position; the external
 * ActiveItemClickListener is kept in a package-visible field set through setItemClickListener.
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

public class ActiveListAdapter extends BaseListAdapter<Program> {
    /**
     * Package-private, and null until setItemClickListener is called.
     */
    ActiveItemClickListener itemClickListener;

    public ActiveListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActiveListViewHolder(LayoutInflater.from(this.context).inflate(R.layout.list_item_active, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every position except 0 hides the catalog, which also resets a holder
        // that previously showed it.
        int visibility = View.GONE;
        ActiveListViewHolder viewHolder = (ActiveListViewHolder)holder;
        Program item = this.getItem(position);
        viewHolder.title.setText(item.getTitle());
        viewHolder.subTitle.setText(item.getSubTitle());
        viewHolder.status.setText(item.getStatusText());
        // Status 1 selects the status view and any other value clears it, so a recycled holder
        // never keeps the selected state of an earlier row.
        if(item.getStatus().intValue() == 1) {
            viewHolder.status.setSelected(true);
        }else {
            viewHolder.status.setSelected(false);
        }
        // A null or empty image URL is replaced by an empty string, so Uri.parse always receives a
        // non-null argument.
        viewHolder.image.setImageURI(Uri.parse(TextUtils.isEmpty(item.getImg())?"":item.getImg()));
        VipLabelUtils.setLabel(item.getVipFlag(),item.getType(),viewHolder.image);
        // A new listener is created on every bind so that it carries the position of this bind,
        // not the one from the view's earlier use.
        viewHolder.itemLayout.setOnClickListener(new ActiveListClickListener(this, position));
        // only the first item shows the catalog header
        LinearLayout catalog=viewHolder.catalog;
        if(position==0){
            visibility=View.VISIBLE;

        }
        catalog.setVisibility(visibility);
    }

    public void setItemClickListener(ActiveItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callers implement this to receive the position of the tapped row.
     */
    public interface ActiveItemClickListener {
        void onItemClick(int position);
    }

    public class ActiveListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.catalog)
        LinearLayout catalog;
        @Bind(R.id.image)
        SimpleDraweeView image;
        @Bind(R.id.item_layout)
        LinearLayout itemLayout;
        @Bind(R.id.status)
        TextView status;
        @Bind(R.id.subTitle)
        TextView subTitle;
        @Bind(R.id.title)
        TextView title;

        public ActiveListViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means each holder resolves its views once, when inflated,
            // and then reuses them across binds.
            ButterKnife.bind(this, itemView);
        }
    }
}
