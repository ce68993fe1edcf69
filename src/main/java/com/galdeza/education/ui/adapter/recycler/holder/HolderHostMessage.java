/*
 * Shows one host interaction entry. The avatar URL and user name come from the constructor, so
 * they are the same for every item this holder binds. The title, relative time, description and
 * two visibility flags come from the bound item's XMPPHostItem. A tap posts an
 * EventOpenInteractionFragment on the default EventBus, and whatever subscribes to that event
 * reacts to it.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.XMPPHostItem;
import com.galdeza.education.model.eventbus.EventOpenInteractionFragment;
import com.galdeza.education.ui.adapter.recycler.item.HostItem;
import com.galdeza.education.ui.widget.emoj.EmojiconTextView;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.PreferenceHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class HolderHostMessage extends BaseRecyclerHolder<HostItem> {
    @Bind(R.id.icon)
    protected SimpleDraweeView icon;//头像
    @Bind(R.id.name)
    protected TextView name;//姓名
    @Bind(R.id.time)
    protected TextView time;//更新时间
    @Bind(R.id.message)
    protected EmojiconTextView message;
    @Bind(R.id.list_more)
    protected View list_more;
    @Bind(R.id.participate)
    protected View participate;
    @Bind(R.id.description)
    protected TextView description;

    /**
     * Fixed for the holder's lifetime. prefs is fetched once in the constructor and reused on
     * every bind.
     */
    private final String userName;
    private final String iconUrl;
    private final PreferenceHelper prefs;


    public HolderHostMessage(View itemView, String name, String iconUrl) {
        super(itemView);
        this.userName = name;
        this.iconUrl = iconUrl;
        prefs = PreferenceHelper.getInstance(context);
    }

    public void bindData(HostItem data) {
        // onItemClick reads the stored item, so a tap before the first bindData would find data
        // unset.
        this.data = data;

        final XMPPHostItem host = data.getHost();
        final String mediaType = host.getType();
        // A null icon URL becomes "", so Uri.parse is never passed null.
        icon.setImageURI(Uri.parse(iconUrl == null ? "" : iconUrl));
        name.setText(userName);
        message.setText(host.getTitle());
        time.setText(CommonUtils.formatRelativeTime(host.getDate()));

        final int userId = AccountSession.getInstance(context).getProfile().getUid();
        // The participated flag is stored per host and per user. Host id 7 and uid 42 read
        // "interaction_id_7_uid_42", and a missing key counts as false, which hides participate.
        final boolean isParticipated = prefs.getBooleanWithDefault("interaction_id_" + host.getId()+"_uid_"+userId,false);
        participate.setVisibility(isParticipated ? View.VISIBLE : View.GONE);

        description.setText(host.getDescription());

        // Only the type "message" hides list_more. host.getType must be non-null, since equals is
        // called on it.
        list_more.setVisibility(mediaType.equals("message") ? View.GONE : View.VISIBLE);

    }

    @OnClick(R.id.listiteam)
    protected void onItemClick() {
        // The event carries the constructor's icon URL and the host of the last bound item.
        EventOpenInteractionFragment event = new EventOpenInteractionFragment(iconUrl, this.data.getHost());
        EventBus.getDefault().post(event);
    }

}
