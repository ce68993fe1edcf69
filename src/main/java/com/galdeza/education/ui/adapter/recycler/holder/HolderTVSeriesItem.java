/*
 * Episode button in a series list. bind colours the number by whether the episode has a video and
 * whether its position matches the saved selection. onClick either hands the position back to the
 * calling activity in select mode or posts an EventSelectionSeries. Select mode is switched on
 * only through bindSelectable; bind keeps whatever mode was set before.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.SeriesItem;
import com.galdeza.education.model.eventbus.EventSelectionSeries;
import com.galdeza.education.ui.base.BaseActivity;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.util.ScreenUtil;

import de.greenrobot.event.EventBus;

public class HolderTVSeriesItem extends RecyclerView.ViewHolder{
    private Context context;
    private int number;
    @Bind(R.id.title)
    protected TextView title;
    private boolean selectMode;
    private SeriesItem series;
    private String mediaId;
    /**
     * Saved selection for this mediaId, read from preferences under "TV_Series_" plus the id. It
     * is compared with the layout position, not with the episode number.
     */
    private int selectedIndex;

    public HolderTVSeriesItem(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this,itemView);
    }

    public void bind(SeriesItem item,String mediaId){
        this.mediaId = mediaId;
        series = item;
        number = item.getNumber();
        selectedIndex = PreferenceHelper.getInstance(context).getInt("TV_Series_"+mediaId);
        // Order matters: an episode without a video is greyed even when it sits at the selected
        // position.
        if(!item.getVideoPath().hasPath()){
            title.setTextColor(Color.rgb(200, 200, 200));
        }else if(getLayoutPosition() == selectedIndex){
            title.setTextColor(Color.rgb(255, 128, 128));
        }else{
            title.setTextColor(context.getResources().getColor(R.color.search_cancel_text_color));
        }

        if(selectMode){
            // Five buttons share the screen width minus 4dp. If dip2px gives 12 for 4dp and 48 for
            // 16dp, a 1080px screen yields (1080-12)/5 = 213 and a 165px square.
            int width = (ScreenUtil.getScreenWidth(context) - CommonUtils.dip2px(context, 4.0F))/5;
            int size = width - CommonUtils.dip2px(context, 16.0F);
            title.getLayoutParams().width = size;
            title.getLayoutParams().height = size;
        }
        // Appending an empty string makes the number text; passing the int alone would be read as
        // a string resource id.
        title.setText(item.getNumber()+"");
    }
    public void bindSelectable(SeriesItem item,String mediaId,boolean select){
        this.selectMode = select;
        bind(item,mediaId);
    }

    @OnClick(R.id.title)
    protected void onClick(View view){
        // Taps on the already selected position, or on an episode with no video, do nothing.
        if(selectedIndex == getLayoutPosition() || !series.getVideoPath().hasPath()) return;
        if(selectMode){
            //选集模式：把所选位置返回给上一个页面并关闭
            BaseActivity baseActivity = (BaseActivity) view.getContext();
            // Returns result code 106 with the position added to the activity's own intent as
            // "position"; finish then delivers it to the caller.
            baseActivity.setResult(106,
                    baseActivity.getIntent().putExtra("position",getLayoutPosition()));
            baseActivity.finish();
        }else{
            // Outside select mode, the position goes to subscribers of EventSelectionSeries on the
            // default bus.
            EventBus.getDefault().post(new EventSelectionSeries(getLayoutPosition()));
        }
    }

}
