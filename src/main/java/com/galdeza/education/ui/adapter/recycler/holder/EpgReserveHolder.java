/*
 * Shows one programme-guide row with a reserve checkbox. The checkbox state is read from
 * preferences under a key built from the media id, programme name and time. Taps go to a
 * ReserveClickListener that writes the same key and updates the stored alerts.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.dao.LiveAlertDao;
import com.galdeza.education.model.TVLiveEPGItem;
import com.galdeza.education.util.PreferenceHelper;

public class EpgReserveHolder extends HolderEpg {

    String mediaId;
    String channelName;
    String docId;

    private View.OnClickListener onCheckClickListener = new ReserveClickListener(this);

    /**
     * Field initializers run after super(view) returns, so these use the context field inherited
     * from HolderEpg.
     */
    PreferenceHelper prefs = PreferenceHelper.getInstance(context);
    LiveAlertDao alertDao = GreenDaoHelper.getInstance(context).getLiveAlertDao();


    public EpgReserveHolder(View view, String mediaId, String channelName, String docId) {
        super(view);

        this.mediaId = mediaId;
        this.channelName = channelName;
        this.docId = docId;
    }

    @Override
    public void bindData(TVLiveEPGItem epgItem) {

        time.setText(epgItem.getTime());
        title.setText(epgItem.getName());

        checkbox.setTag(epgItem);
        checkbox.setOnClickListener(onCheckClickListener);

        // The key must match ReserveClickListener's exactly, e.g. media "m1", name "News", time
        // "19:00" gives "live_customize_m1_item_News19:00"; unreserved programmes default to
        // false.
        boolean checked = prefs.getBooleanWithDefault("live_customize_" + mediaId
                + "_item_" + epgItem.getName() + epgItem.getTime(), false);
        checkbox.setChecked(checked);
        checkbox.setText(checked ? "取消" : "预约");
    }
}
