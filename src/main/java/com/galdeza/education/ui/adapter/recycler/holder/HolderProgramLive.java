/*
 * Row holder for a live entry with an image and two message lines. showLive writes fixed texts
 * into both lines, sets a failure drawable and loads the image from the item's title string.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.ui.adapter.recycler.item.TitleItem;
import com.facebook.drawee.view.SimpleDraweeView;

public class HolderProgramLive extends BaseRecyclerHolder<TitleItem> {

    @Bind(R.id.image)
    protected SimpleDraweeView imageview;
    @Bind(R.id.msg_1)
    protected TextView msg_1;
    @Bind(R.id.msg_2)
    protected TextView msg_2;

    public HolderProgramLive(View itemView) {
        super(itemView);
    }

    public void showLive(TitleItem titleItem) {
        msg_1.setText("正在直播：《雪豹》第20集");
        msg_2.setText("即将直播：《雪豹》第21集");
        imageview.getHierarchy().setFailureImage(R.drawable.list_item_image_load_fail);
        imageview.setScaleType(ImageView.ScaleType.FIT_XY);
        // TextUtils.isEmpty also catches null, so Uri.parse is never handed a null title.
        imageview.setImageURI(Uri.parse(TextUtils.isEmpty(titleItem.getTitle()) ? "" : titleItem.getTitle()));
    }
}
