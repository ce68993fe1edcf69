/*
 * Row holder for a news entry. showNews fills the two text lines with fixed strings, sets a
 * failure drawable on the image and loads the image from the item's caption. The share button is
 * wired to onShare through the binder.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.ui.adapter.recycler.item.CaptionItem;
import com.facebook.drawee.view.SimpleDraweeView;

public class HolderProgramNews extends BaseRecyclerHolder<CaptionItem> {

    @Bind(R.id.image)
    protected SimpleDraweeView imageview;
    @Bind(R.id.msg_1)
    protected TextView msg_1;
    @Bind(R.id.msg_2)
    protected TextView msg_2;
    @Bind(R.id.share)
    protected Button share;

    public HolderProgramNews(View itemView) {
        super(itemView);
    }

    public void showNews(CaptionItem captionItem) {
        msg_1.setText("男子打伤女子后，潜逃");
        msg_2.setText("都没人管吗，还有没有王法了？");
        imageview.getHierarchy().setFailureImage(R.drawable.list_item_image_load_fail);
        imageview.setScaleType(ImageView.ScaleType.FIT_XY);
        // A null or empty caption becomes an empty string first, since TextUtils.isEmpty covers
        // both and Uri.parse is then never given null.
        imageview.setImageURI(Uri.parse(TextUtils.isEmpty(captionItem.getCaption()) ? "" : captionItem.getCaption()));
    }

    @OnClick(R.id.share)
    protected void onShare() {

    }
}
