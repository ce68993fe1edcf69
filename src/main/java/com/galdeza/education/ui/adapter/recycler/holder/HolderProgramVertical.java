/*
 * Renders one row of up to three program posters with titles and opens a program when its slot is
 * tapped. setData reads a three-slot Program array into the programs field, fills each non-null
 * slot, sizes its poster and sets its title. onClick later reads the same array to choose which
 * program to launch. Live mode is set through setDataLive, which stores the flag and then runs
 * setData. The flag persists for later plain setData calls on the same holder.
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

public class HolderProgramVertical extends BaseRecyclerHolder<ProgramArrayItem> {
    @Bind(R.id.image_1)
    protected SimpleDraweeView image_1;
    @Bind(R.id.image_2)
    protected SimpleDraweeView image_2;
    @Bind(R.id.image_3)
    protected SimpleDraweeView image_3;
    @Bind(R.id.title_1)
    protected TextView title_1;
    @Bind(R.id.title_2)
    protected TextView title_2;
    @Bind(R.id.title_3)
    protected TextView title_3;
    @Bind(R.id.layout_2)
    protected LinearLayout layout_2;
    @Bind(R.id.layout_3)
    protected LinearLayout layout_3;
    /**
     * The code indexes this array 0 to 2 without a length check, so the array from getPrograms
     * must have at least three elements. Null elements mark empty slots.
     */
    private Program[] programs;
    private boolean isLiveMode = false;
    /**
     * Computed once as a field initializer, after the superclass constructor has run, so context
     * must be set by then. Example at 1080 px width and density 3: (1080 − 42) / 3 ≈ 346, minus 18
     * gives about 328 px per poster.
     */
    private int itemImageWidth = (int) (((ScreenUtil.getScreenWidth(context) - CommonUtils.dip2px(context, 14F)) / 3) - CommonUtils.dip2px(context, 6f));


    public HolderProgramVertical(View itemView) {
        super(itemView);

    }

    public void setDataLive(ProgramArrayItem data, boolean isLiveMode) {
        this.isLiveMode = isLiveMode;
        setData(data);
    }

    @Override
    public void setData(ProgramArrayItem data) {
        programs = data.getPrograms();

        if (programs[0] != null) {
            // TextUtils.isEmpty is also true for null, so a missing image URL becomes an empty Uri
            // rather than a null argument.
            image_1.setImageURI(Uri.parse(TextUtils.isEmpty(programs[0].getImg()) ? "" : programs[0].getImg()));
            VipLabelUtils.setLabel(programs[0].getVipFlag(), programs[0].getType(), image_1);
            sizeImageView(image_1);

            if (isLiveMode) {
                // In live mode, the currently playing show is shown behind a fixed live prefix
                // when present; otherwise the plain title is used.
                if (!TextUtils.isEmpty(programs[0].getCurrentPlay())) {
                    title_1.setText("正在直播：" + programs[0].getCurrentPlay());
                } else {
                    title_1.setText(programs[0].getTitle());
                }
                // Size 12 is in sp, the unit setTextSize(float) uses. The non-live branch leaves
                // the size as it is.
                title_1.setTextSize(12);
            } else {
                title_1.setText(programs[0].getTitle());
            }

        }

        if (programs[1] != null) {
            image_2.setImageURI(Uri.parse(TextUtils.isEmpty(programs[1].getImg()) ? "" : programs[1].getImg()));
            VipLabelUtils.setLabel(programs[1].getVipFlag(), programs[1].getType(), image_2);
            sizeImageView(image_2);

            if (isLiveMode) {
                if (!TextUtils.isEmpty(programs[1].getCurrentPlay())) {
                    title_2.setText("正在直播：" + programs[1].getCurrentPlay());
                } else {
                    title_2.setText(programs[1].getTitle());
                }
                title_2.setTextSize(12);
            } else {
                title_2.setText(programs[1].getTitle());
            }
            layout_2.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the remaining posters
            // keep their positions in the row. The first slot is never hidden.
            layout_2.setVisibility(View.INVISIBLE);
        }

        if (programs[2] != null) {
            image_3.setImageURI(Uri.parse(TextUtils.isEmpty(programs[2].getImg()) ? "" : programs[2].getImg()));
            VipLabelUtils.setLabel(programs[2].getVipFlag(), programs[2].getType(), image_3);
            sizeImageView(image_3);

            if (isLiveMode) {
                if (!TextUtils.isEmpty(programs[2].getCurrentPlay())) {
                    title_3.setText("正在直播：" + programs[2].getCurrentPlay());
                } else {
                    title_3.setText(programs[2].getTitle());
                }
                title_3.setTextSize(12);
            } else {
                title_3.setText(programs[2].getTitle());
            }
            layout_3.setVisibility(View.VISIBLE);
        } else {
            layout_3.setVisibility(View.INVISIBLE);
        }
    }

    // Sizes the poster to a third of the row, keeping its portrait aspect ratio
    private void sizeImageView(View view) {
        view.getLayoutParams().width = itemImageWidth;
        // With the 328 px example width, the height is 328 × 1.3556 ≈ 444.6, which the int cast
        // truncates to 444 px.
        view.getLayoutParams().height = (int) (itemImageWidth * 1.3556);
    }

    @OnClick({R.id.layout_2, R.id.layout_3, R.id.layout_1})
    protected void onClick(View view) {
        // Each layout id maps to the slot at the same position; a tap on an empty slot does
        // nothing.
        switch (view.getId()) {
            case R.id.layout_1:
                if (programs[0] != null) {
                    ActivityLauncher.startProgram(context, programs[0]);
                }
                break;
            case R.id.layout_2:
                if (programs[1] != null) {
                    ActivityLauncher.startProgram(context, programs[1]);
                }
                break;
            case R.id.layout_3:
                if (programs[2] != null) {
                    ActivityLauncher.startProgram(context, programs[2]);
                }
                break;
        }
    }
}
