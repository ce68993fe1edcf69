/*
 * Handles a tap on a programme's reserve checkbox. It saves the new checked state in preferences
 * and relabels the box. It then adds or removes matching LiveAlert rows and reschedules alarms
 * from the stored alerts. All state comes from the owning EpgReserveHolder and from the programme
 * stored in the checkbox tag.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;
import android.widget.CheckBox;

import com.galdeza.education.dao.LiveAlert;
import com.galdeza.education.dao.LiveAlertDao;
import com.galdeza.education.model.TVLiveEPGItem;
import com.galdeza.education.util.AlarmReceiver;

import java.util.List;

class ReserveClickListener implements View.OnClickListener {

    final EpgReserveHolder holder;

    ReserveClickListener(EpgReserveHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        CheckBox buttonView = (CheckBox) view;
        // A CheckBox toggles itself before calling its click listener, so this is the state after
        // the tap.
        boolean isChecked = buttonView.isChecked();
        TVLiveEPGItem epgItem = (TVLiveEPGItem) buttonView.getTag();

        holder.prefs.putBoolean("live_customize_" + holder.mediaId + "_item_" + epgItem.getName() + epgItem.getTime(), isChecked);
        holder.checkbox.setText(isChecked ? "取消" : "预约");

        if (isChecked) {
            // AlarmReceiver derives the alert time from the programme's time string, and the same
            // derivation is used to find the row again on cancel.
            LiveAlert alert = new LiveAlert(null,
                    holder.channelName,
                    holder.mediaId,
                    epgItem.getTime(),
                    holder.docId,
                    epgItem.getName(),
                    AlarmReceiver.parseAlertTime(epgItem.getTime()));

            holder.alertDao.insert(alert);
        } else {
            // remove the stored alerts matching this programme
            List<LiveAlert> alerts = holder.alertDao.queryBuilder()
                    .where(LiveAlertDao.Properties.MediaId.eq(holder.mediaId))
                    .where(LiveAlertDao.Properties.Alert_time.eq(AlarmReceiver.parseAlertTime(epgItem.getTime())))
                    .where(LiveAlertDao.Properties.Name.eq(epgItem.getName()))
                    .list();

            if (alerts.size() > 0) {
                holder.alertDao.deleteInTx(alerts);
            }
        }

        // reschedule alarms after the stored alerts changed
        AlarmReceiver.scheduleAlarm(buttonView.getContext());
    }
}
