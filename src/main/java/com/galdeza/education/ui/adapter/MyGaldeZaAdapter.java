/*
 * Shows a mixed list of RecyclerItem entries, where each item's getType value is also its
 * RecyclerView view type. Type 3 rows are titles drawn by HolderTitle from a ProfileItem, and type
 * 12 rows are programs drawn by ProgramListViewHolder from a ProgramDetailItem. onCreateViewHolder
 * and onBindViewHolder switch on the same two numbers, so an item's type and its concrete class
 * must agree, or the casts during binding fail.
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
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;
import com.galdeza.education.ui.adapter.recycler.holder.HolderTitle;
import com.galdeza.education.ui.adapter.recycler.item.ProfileItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramDetailItem;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.galdeza.education.util.VipLabelUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyGaldeZaAdapter extends BaseListAdapter<RecyclerItem> {

    public MyGaldeZaAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // Only types 3 and 12 are inflated here, so every item must report one of them.
        switch (viewType) {
            case 3://title
                view = inflater.inflate(R.layout.recycler_item_title, parent, false);
                holder = new HolderTitle(view);
                break;
            case 12://program
                view = inflater.inflate(R.layout.list_item_program, parent, false);
                holder = new ProgramListViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 3:
                ((HolderTitle) holder).bind((ProfileItem) getItem(position));
                break;
            case 12:
                ((ProgramListViewHolder) holder).bindProgram(position,(ProgramDetailItem) getItem(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An item whose getType returns 12 is created as a ProgramListViewHolder and then bound as
        // a ProgramDetailItem.
        return getItem(position).getType();
    }

    public class ProgramListViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.sub_title)
        TextView subTitle;
        @Bind(R.id.image)
        SimpleDraweeView image;
        @Bind(R.id.item_layout)
        LinearLayout itemLayout;
        @Bind(R.id.catalog)
        LinearLayout catalog;
        final MyGaldeZaAdapter adapter = MyGaldeZaAdapter.this;

        public ProgramListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindProgram(int adapterPosition,ProgramDetailItem item) {
            Program program = item.getProgram();
            title.setText(program.getTitle());

            // The catalog header in the program layout is always hidden in this list.
            catalog.setVisibility(View.GONE);
            // Falls back to the description when the subtitle is null or empty, since
            // TextUtils.isEmpty is true for both.
            subTitle.setText(TextUtils.isEmpty(program.getSubTitle()) ? program.getDesc() : program.getSubTitle());
            // A missing image path becomes an empty string so that Uri.parse, which throws on
            // null, always gets a string.
            Uri uri = Uri.parse(TextUtils.isEmpty(program.getImg()) ? "" : program.getImg());
            image.setImageURI(uri);
            VipLabelUtils.setLabel(program.getVipFlag(), program.getType(), image);
            // The listener gets this holder and the ProgramDetailItem, not a position, so it keeps
            // the item bound at this moment.
            itemLayout.setOnClickListener(new ProgramItemClickListener(this,item));
        }
    }
}
