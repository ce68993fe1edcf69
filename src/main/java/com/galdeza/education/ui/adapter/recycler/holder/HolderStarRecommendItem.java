/*
 * Cell for one related program. bind loads the program's picture, applies a VIP label to that
 * image through VipLabelUtils, and shows the title and description.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.model.Program;
import com.galdeza.education.util.VipLabelUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class HolderStarRecommendItem extends RecyclerView.ViewHolder {

    @Bind(R.id.image)
    SimpleDraweeView image;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.message)
    TextView message;
    private Program program;
    private Context context;

    public HolderStarRecommendItem(View itemView) {
        super(itemView);
        // Binds itself because it extends RecyclerView.ViewHolder directly, not
        // BaseRecyclerHolder.
        ButterKnife.bind(this, itemView);
        context = itemView.getContext().getApplicationContext();
    }

    public void bind(Program program) {
        this.program = program;
        // A null or empty image address becomes an empty string before parsing, so Uri.parse is
        // never given null.
        image.setImageURI(Uri.parse(TextUtils.isEmpty(program.getImg()) ? "" : program.getImg()));
        VipLabelUtils.setLabel(program.getVipFlag(),program.getType(),image);
        title.setText(program.getTitle());
        // A missing description clears the text, so a recycled cell does not keep the previous
        // program's description.
        if (program.getDocDescription() != null) {
            message.setText(program.getDocDescription());
        } else {
            message.setText("");
        }
    }
}
