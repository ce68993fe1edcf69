/*
 * Shows one program poster cell. The constructor binds the poster view and keeps the application
 * context. setData sets up the load-failure visuals, loads the program image and applies the VIP
 * label.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.model.Program;
import com.galdeza.education.util.VipLabelUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class HolderProgramVerticalItem extends RecyclerView.ViewHolder {
    @Bind(R.id.image)
    protected SimpleDraweeView imageview;
    private Context context;

    public HolderProgramVerticalItem(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext().getApplicationContext();

    }

    public void setData(Program program) {
        // Drawee shows the failure image if loading fails, and the same drawable set as background
        // sits behind the image view.
        imageview.getHierarchy().setFailureImage(R.drawable.list_item_image_load_fail);
        imageview.setBackgroundResource(R.drawable.list_item_image_load_fail);
        imageview.setScaleType(ImageView.ScaleType.FIT_XY);
        // A null or empty URL is passed on as an empty Uri.
        imageview.setImageURI(Uri.parse(TextUtils.isEmpty(program.getImg()) ? "" : program.getImg()));
        VipLabelUtils.setLabel(program.getVipFlag(), program.getType(), imageview);

    }
}
