/*
 * Shows one program as a screen-wide cover with a title and subtitle, and opens that program when
 * the cover is tapped. showProgram keeps the program for the click handler, loads the cover, adds
 * the VIP label and sizes the cover. It then picks the text: live rows show the current and next
 * broadcast when both are known, and other rows show the plain title and subtitle.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.Program;
import com.galdeza.education.ui.adapter.recycler.item.ProgramDetailItem;
import com.galdeza.education.util.ActivityLauncher;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ScreenUtil;
import com.galdeza.education.util.VipLabelUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class HolderProgramSingle extends BaseRecyclerHolder<ProgramDetailItem> {

    @Bind(R.id.view_1)
    protected SimpleDraweeView view_1;
    @Bind(R.id.title)
    protected TextView title;
    @Bind(R.id.subTitle)
    protected TextView subTitle;

    private Program program;
    /**
     * Kept across binds: the one-argument showProgram uses whatever the last two-argument call
     * set, or false if there was none.
     */
    private boolean live = false;


    public HolderProgramSingle(View itemView) {
        super(itemView);
    }

    public void showProgram(ProgramDetailItem item, boolean live) {
        this.live = live;
        showProgram(item);
    }

    public void showProgram(ProgramDetailItem item) {
        program = item.getProgram();
        view_1.setImageURI(Uri.parse(TextUtils.isEmpty(program.getImg()) ? "" : program.getImg()));
        VipLabelUtils.setLabel(program.getVipFlag(), program.getType(), view_1);
        // 1 / 2.0 is a double division giving 0.5; written as 1 / 2 it would be integer 0 and the
        // height would collapse to 0.
        setCoverSize(view_1, 1 / 2.0);

        if (live) {
            // Both strings must be non-empty for the live labels; if either is missing, the normal
            // title and subtitle are shown.
            if (!TextUtils.isEmpty(program.getCurrentPlay()) && !TextUtils.isEmpty(program.getNextPlay())) {
                title.setText("正在直播：" + program.getCurrentPlay());
                subTitle.setText("即将直播：" + program.getNextPlay());
            } else {
                title.setText(program.getTitle());
                subTitle.setText(program.getSubTitle());
            }
            title.setTextSize(12);
            subTitle.setTextSize(10);
        } else {
            title.setText(program.getTitle());
            subTitle.setText(program.getSubTitle());
        }

    }

    /**
     * 按屏幕宽度和宽高比设置封面尺寸
     */
    private void setCoverSize(View view, double ratio) {
        // With a 1080px screen and 20dp as 60px, the width is 1020 and, at ratio 0.5, the height
        // is 510.
        int width = ScreenUtil.getScreenWidth(context) - CommonUtils.dip2px(context, 20);
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = (int) (width * ratio);
    }

    @OnClick(value = R.id.view_1)
    protected void onClick() {
        // program is set only by showProgram, so a tap opens whichever program was bound last.
        ActivityLauncher.startProgram(context, program);
    }
}
