/*
 * Shows two programs side by side, each as a half-width cover with a title and description, and
 * opens the one that is tapped. The cover width is computed once in the constructor and reused for
 * both columns. showPrograms stores the item's array for the click handler, fills the first column
 * every time and fills the second only when its slot is non-null, hiding it otherwise. The live
 * flag switches the text to the current and next broadcast when both are present.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.Program;
import com.galdeza.education.ui.adapter.recycler.item.ProgramArrayItem;
import com.galdeza.education.util.ActivityLauncher;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ScreenUtil;
import com.galdeza.education.util.VipLabelUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class HolderProgramTwo extends BaseRecyclerHolder<ProgramArrayItem> {

    @Bind(R.id.view_1)
    protected SimpleDraweeView view_1;
    @Bind(R.id.view_2)
    protected SimpleDraweeView view_2;
    @Bind(R.id.title_1)
    protected TextView title_1;
    @Bind(R.id.title_2)
    protected TextView title_2;
    @Bind(R.id.desc_1)
    protected TextView desc_1;
    @Bind(R.id.desc_2)
    protected TextView desc_2;
    @Bind(R.id.layout_2)
    protected LinearLayout layout_2;

    /**
     * Expected to have at least two slots with the first non-null: showPrograms reads index 0
     * without a check and reads index 1 only for a null test.
     */
    private Program[] programs;

    private int itemWidth = 0;
    /**
     * Persists across binds; the one-argument showPrograms reuses the last value set, or false by
     * default.
     */
    private boolean live = false;

    public HolderProgramTwo(View itemView) {
        super(itemView);
        // Half of the screen width less 20dp, minus 3dp per column. With a 1080px screen, 20dp as
        // 60px and 3dp as 9px: (1080 - 60) / 2 - 9 = 501.
        itemWidth = (ScreenUtil.getScreenWidth(context) - CommonUtils.dip2px(context, 20)) / 2 - CommonUtils.dip2px(context, 3);
    }

    public void showPrograms(ProgramArrayItem item, boolean live) {
        this.live = live;
        showPrograms(item);
    }

    public void showPrograms(ProgramArrayItem item) {
        programs = item.getPrograms();
        view_1.setImageURI(Uri.parse(TextUtils.isEmpty(programs[0].getImg()) ? "" : programs[0].getImg()));
        VipLabelUtils.setLabel(programs[0].getVipFlag(), programs[0].getType(), view_1);
        setCoverSize(view_1);
        if (live) {
            if (!TextUtils.isEmpty(programs[0].getCurrentPlay()) && !TextUtils.isEmpty(programs[0].getNextPlay())) {
                title_1.setText("正在直播：" + programs[0].getCurrentPlay());
                desc_1.setText("即将直播：" + programs[0].getNextPlay());
            } else {
                title_1.setText(programs[0].getTitle());
                desc_1.setText(programs[0].getSubTitle());
            }
            title_1.setTextSize(12);
            desc_1.setTextSize(10);
        } else {
            title_1.setText(programs[0].getTitle());
            desc_1.setText(programs[0].getSubTitle());
        }

        if (programs[1] != null) {
            view_2.setImageURI(Uri.parse(TextUtils.isEmpty(programs[1].getImg()) ? "" : programs[1].getImg()));
            VipLabelUtils.setLabel(programs[1].getVipFlag(), programs[1].getType(), view_2);
            setCoverSize(view_2);
            if (live) {
                if (!TextUtils.isEmpty(programs[1].getCurrentPlay()) && !TextUtils.isEmpty(programs[1].getNextPlay())) {
                    title_2.setText("正在直播：" + programs[1].getCurrentPlay());
                    desc_2.setText("即将直播：" + programs[1].getNextPlay());
                } else {
                    title_2.setText(programs[1].getTitle());
                    desc_2.setText(programs[1].getSubTitle());
                }
                title_2.setTextSize(12);
                desc_2.setTextSize(10);
            } else {
                title_2.setText(programs[1].getTitle());
                desc_2.setText(programs[1].getSubTitle());
            }
            layout_2.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the second column's space in the layout, so the row
            // keeps its two-column shape.
            layout_2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 按半屏宽度设置封面尺寸
     */
    private void setCoverSize(View view) {
        view.getLayoutParams().width = itemWidth;
        // Fixed height ratio of 0.657; for an itemWidth of 501 this gives (int) 329.157 = 329.
        view.getLayoutParams().height = (int) (itemWidth * 0.657);
    }

    @OnClick(value = {R.id.view_1, R.id.view_2})
    protected void onClick(View view) {
        // Both covers share this handler: the id picks the slot, and the null checks skip a tap on
        // an empty second column.
        switch (view.getId()) {
            case R.id.view_1:
                if (programs[0] != null) {
                    ActivityLauncher.startProgram(context, programs[0]);
                }
                break;
            case R.id.view_2:
                if (programs[1] != null) {
                    ActivityLauncher.startProgram(context, programs[1]);
                }
                break;
        }
    }
}
