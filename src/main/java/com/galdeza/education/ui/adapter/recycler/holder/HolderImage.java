/*
 * Shows a program as a full-width image with an optional title. bindData keeps the Program so that
 * a tap on the image can launch it through ActivityLauncher. The image is stretched with FIT_XY
 * into a box whose height is half its width.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.Program;
import com.galdeza.education.ui.adapter.recycler.item.ProgramItem;
import com.galdeza.education.util.ActivityLauncher;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class HolderImage extends BaseRecyclerHolder<ProgramItem> {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.image)
    protected SimpleDraweeView imageview;
    private Program program;

    public HolderImage(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(ProgramItem data) {
        program = data.getProgram();

        imageview.setScaleType(ImageView.ScaleType.FIT_XY);
        // An empty or null image URL becomes "", so Uri.parse always gets a non-null string.
        final String imageUrl = TextUtils.isEmpty(program.getImg()) ? "" : program.getImg();
        imageview.setImageURI(Uri.parse(imageUrl));

        // The title is hidden when empty but still set, so a recycled holder never keeps a
        // previous program's title.
        title.setVisibility(TextUtils.isEmpty(program.getTitle()) ? View.GONE : View.VISIBLE);
        title.setText(program.getTitle());

        setImageSize(imageview, 0.5);
    }

    /**
     * The width is the screen width minus 20dp, and the height is width times ratio. With a 1080px
     * screen and dip2px returning 60, the width is 1020 and the height 510 at ratio 0.5. The
     * existing layout params are changed in place.
     */
    private void setImageSize(View child, double ratio) {
        int width = ScreenUtil.getScreenWidth(context)- CommonUtils.dip2px(context, 20.0F);
        child.getLayoutParams().width = width;
        child.getLayoutParams().height = (int) (width * ratio);
    }

    /**
     * Launches the program stored by the most recent bindData.
     */
    @OnClick(R.id.image)
    protected void onClick() {
        ActivityLauncher.startProgram(context, program);
    }
}
