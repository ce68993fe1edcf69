/*
 * Shows one program row in an album list and keeps its playing highlight up to date. bindProgram
 * copies the program's image, VIP label, title and subtitle onto the views and registers the
 * holder as the program's play-state listener. Later stateChange calls can then recolour the texts
 * and toggle the playing icon without a rebind. Tapping the row posts a partial refresh event that
 * carries the bound program.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.ItemPlayStateChangeListener;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.eventbus.EventBusRefreshPlayerContent;
import com.galdeza.education.util.VipLabelUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class HolderAlbumItem extends RecyclerView.ViewHolder implements ItemPlayStateChangeListener {
    @Bind(R.id.image) SimpleDraweeView image;
    @Bind(R.id.title) TextView title;
    @Bind(R.id.message) TextView message;
    @Bind(R.id.state_play) ImageView state_play;
    private Program program;
    private Context context;
    private Resources resources;

    public HolderAlbumItem(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Keeps the application context rather than the item view's own context, and reads the
        // resources from it once here.
        context = itemView.getContext().getApplicationContext();
        resources = context.getResources();
    }

    public void bindProgram(Program program) {
        this.program = program;
        // Each rebind points the new program's listener at this holder, so stateChange reaches
        // whichever row currently shows that program.
        program.setPlayStateChangeListener(this);
        // A null or empty image path is parsed as an empty URI instead of being handed to
        // Uri.parse as null.
        image.setImageURI(Uri.parse(TextUtils.isEmpty(program.getImg()) ? "" : program.getImg()));// 加载图片
        VipLabelUtils.setLabel(program.getVipFlag(), program.getType(), image);//设置VIP专属
        title.setText(program.getTitle());
        message.setText(program.getSubTitle());
        title.setTextColor(resources.getColor(program.isPlaying() ? R.color.star_support_color : R.color.config_black_color));
        message.setTextColor(resources.getColor(program.isPlaying() ? R.color.star_support_color : R.color.config_gray_color));
        state_play.setVisibility(program.isPlaying() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.item_layout)
    public void onItemClick(View view) {
        // Carries REFRESH_PART and the program from the last bindProgram call; before any bind,
        // program is still null.
        EventBus.getDefault().post(new EventBusRefreshPlayerContent(EventBusRefreshPlayerContent.REFRESH_PART, program));
    }

    @Override
    public void stateChange(boolean isPlaying) {
        // Applies the same colour and visibility rules as bindProgram, but takes the flag passed
        // in instead of program.isPlaying().
        Resources resources = context.getResources();
        title.setTextColor(resources.getColor(isPlaying ? R.color.star_support_color : R.color.config_black_color));
        message.setTextColor(resources.getColor(isPlaying ? R.color.star_support_color : R.color.config_gray_color));
        state_play.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
    }
}
