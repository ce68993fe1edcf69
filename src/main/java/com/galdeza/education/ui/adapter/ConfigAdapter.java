/*
 * Shows the settings list: a profile header row and icon rows grouped under letter headings, all
 * drawn from the ConfigContent items that BaseListAdapter holds. getItemViewType returns each
 * item's own type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * row. Type 0 is filled from the AccountSession profile and type 1 from the item itself. Each
 * row's click goes to a ConfigItemClickListener built from this adapter and the item name.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.ConfigContent;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class ConfigAdapter extends BaseListAdapter<ConfigContent> {


    ConfigItemListener listener;


    public ConfigAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which is the item's getItemType, so only types 0
        // and 1 have a layout here.
        View view = null;
        switch (viewType) {
            case 0: // profile header
                view = LayoutInflater.from(context).inflate(R.layout.list_item_config_header, parent, false);
                break;
            case 1: // config entry
                view = LayoutInflater.from(context).inflate(R.layout.list_item_config, parent, false);
                break;
        }

        return new ConfigViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // itemName is captured before the switch so that the click listener at the end gets it for
        // either row type.
        ConfigContent configContent = getItems().get(position);
        final String itemName = configContent.getItemName();
        ConfigViewHolder viewHolder = (ConfigViewHolder) holder;
        switch (configContent.getItemType()){
            case 0:
                UserProfile profile = AccountSession.getInstance(context).getProfile();

                // A uid of 0 is treated as signed out: the header shows a login prompt and an
                // empty avatar URI in place of the profile data.
                if (profile.getUid() != 0){
                    // An empty avatar is replaced by the empty string so that Uri.parse always
                    // receives a non-null string.
                    viewHolder.headImg.setImageURI(Uri.parse(TextUtils.isEmpty(profile.getAvatar())?"":profile.getAvatar()));
                    viewHolder.tvNickname.setText(profile.getNickname());
                    viewHolder.point.setText("积分："+profile.getChina_coin());
                }else {
                    viewHolder.tvNickname.setText("点击登录");
                    viewHolder.point.setText("登录后可享受云同步及更多福利哦！");
                    viewHolder.headImg.setImageURI(Uri.parse(""));
                }

                break;
            case 1:
                viewHolder.img.setImageResource(configContent.getItemIcon());
                viewHolder.title.setText(configContent.getItemName());
                // The heading shows only on the first row of each letter group; for example,
                // letters A, A, B at positions 1 to 3 hide it at 2 and show it at 3. This reads
                // position - 1, so a type 1 item can't sit at position 0; the header item occupies
                // that slot.
                String catalog = getItems().get(position - 1).getItemLetter();
                if (configContent.getItemLetter().equals(catalog)) {
                    viewHolder.catalog.setVisibility(View.GONE);
                } else {
                    viewHolder.catalog.setVisibility(View.VISIBLE);
                }

                // Only the last row shows the bottom divider; for example, with 8 items only
                // position 7 does.
                if (position ==getItemCount() -1){
                    viewHolder.bottom_divider.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.bottom_divider.setVisibility(View.GONE);
                }

                // Entries are matched by their display text, so changing that text in the data
                // stops the description from showing. The else branch is needed because holders
                // are reused between rows.
                if (configContent.getItemName().equals("我的钱包")){
                    viewHolder.desc.setVisibility(View.VISIBLE);
                    viewHolder.desc.setText(context.getString(R.string.my_config_money_desc));
                }else {
                    viewHolder.desc.setVisibility(View.GONE);
                }
                // Only the entry with this name can show the red dot, driven by isShowRedPoint;
                // every other row hides it so that a reused holder drops a dot left from its last
                // row.
                if (configContent.getItemName().equals("我的消息")){
                    viewHolder.redPoint.setVisibility(configContent.isShowRedPoint()?View.VISIBLE:View.GONE);
                }else {
                    viewHolder.redPoint.setVisibility(View.GONE);
                }


                break;

        }

        // Both row types get a click listener; itemLayout is bound in both layouts.
        viewHolder.itemLayout.setOnClickListener(new ConfigItemClickListener(this,itemName));
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getItemType();
    }

    /**
     * Holds fields for both layouts; the binder uses optional lookups, so fields for views the
     * inflated layout lacks stay null.
     */
    public class ConfigViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.redPoint)
        View redPoint;
        @Bind(R.id.bottom_divider)
        View bottom_divider;
        @Bind(R.id.item_layout)
        RelativeLayout itemLayout;
        //header

        @Bind(R.id.head_img)
        SimpleDraweeView headImg;
        @Bind(R.id.tv_nickname)
        TextView tvNickname;
        @Bind(R.id.point)
        TextView point;

        //content

        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.desc)
        TextView desc;
        @Bind(R.id.catalog)
        LinearLayout catalog;


        public ConfigViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the display name of the clicked config row.
     */
    public  interface ConfigItemListener {
        void onItemSelected(String itemName);
    }

    /**
     * Stored in a package-visible field.
     */
    public void setListener( ConfigItemListener listener){
        this.listener = listener;
    }
}
