/*
 * Builds a personal profile list from PersonalContent entries, where each entry's getItemType
 * picks the row: 0 is a header with an image, 1 is a labelled item, and 2 is a logout button. All
 * three layouts share PersionalViewHolder, so each bind touches only the views its row type has.
 * Item rows are grouped by getItemLetter, and the catalog, divider and bottom line are switched by
 * comparing letters with the neighbouring entries. Taps go to a PersonalItemClickListener or a
 * LogoutClickListener holding this adapter.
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
import com.galdeza.education.model.PersonalContent;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class PersonalAdapter extends BaseListAdapter<PersonalContent> {

    OnPersonalItemClickListener listener;

    public PersonalAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // The view type is the item type from getItemViewType, so these three cases match the
        // three row kinds handled in onBindViewHolder.
        switch (viewType) {
            case 0://item_header
                view = LayoutInflater.from(context).inflate(R.layout.list_item_persional_header, parent, false);
                break;
            case 1://item
                view = LayoutInflater.from(context).inflate(R.layout.list_item_persional, parent, false);
                break;
            case 2://item_logout
                view = LayoutInflater.from(context).inflate(R.layout.user_logout_layout, parent, false);
                break;
        }
        return new PersionalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PersonalContent personalContent = getItems().get(position);
        PersionalViewHolder viewHolder = (PersionalViewHolder) holder;

        // A logout row binds only btn_logout, so it skips the name, bottom line and layout code
        // that the other two types need.
        if (personalContent.getItemType() == 2) {//item_logout
            viewHolder.btn_logout.setOnClickListener(new LogoutClickListener(this));
        } else {
            viewHolder.name.setText(personalContent.getItemName());

            switch (personalContent.getItemType()) {
                case 0://item_header
                    // For the header, the item content holds an image URI; null or empty becomes
                    // an empty string because Uri.parse throws on null.
                    Uri uri = Uri.parse(TextUtils.isEmpty(personalContent.getItemContent()) ? "" : personalContent.getItemContent());
                    viewHolder.headImg.setImageURI(uri);
                    break;
                case 1://item
                    viewHolder.content.setText(personalContent.getItemContent());

                    int currentIndex = position;
                    String currentLetter = personalContent.getItemLetter();

                    // Reads the entry before this one, so a type 1 entry needs some entry ahead of
                    // it in the list.
                    PersonalContent preContent = getItems().get(currentIndex - 1);
                    String preLetter = preContent.getItemLetter();
                    // Example: letters A, A, B at positions 1 to 3 give position 2 no catalog and
                    // a visible divider, while position 3 shows the catalog for B and hides the
                    // divider. currentLetter must be non-null for this equals call.
                    if (currentLetter.equals(preLetter)) {
                        viewHolder.catalog.setVisibility(View.GONE);
                        viewHolder.divider.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.catalog.setVisibility(View.VISIBLE);
                        viewHolder.divider.setVisibility(View.GONE);
                    }
                    break;
            }

            // The last row always shows the bottom line; any other row shows it only when the next
            // entry's letter differs, closing its letter group. With A, A, B the line appears
            // under positions 2 and 3.
            if (position == getItemCount() - 1) {
                viewHolder.configBottomLine.setVisibility(View.VISIBLE);
            } else {

                String nextLetter = getItems().get(position + 1).getItemLetter();
                // equals is called on this entry's letter, so header and item entries need a
                // non-null letter; a null letter on the next entry simply counts as different.
                if (!personalContent.getItemLetter().equals(nextLetter)) {
                    viewHolder.configBottomLine.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.configBottomLine.setVisibility(View.GONE);
                }
            }
            // The listener gets the PersonalContent itself rather than a position.
            viewHolder.itemLayout.setOnClickListener(new PersonalItemClickListener(this,personalContent));
        }

    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getItemType();
    }

    public class PersionalViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_layout)
        View itemLayout;
        @Bind(R.id.head_img)
        SimpleDraweeView headImg;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.divider)
        View divider;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.config_bottom_line)
        View configBottomLine;
        @Bind(R.id.catalog)
        LinearLayout catalog;
        @Bind(R.id.btn_logout)
        TextView btn_logout;


        public PersionalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(OnPersonalItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnPersonalItemClickListener {
        void onItemClick(String itemName);
    }
}
