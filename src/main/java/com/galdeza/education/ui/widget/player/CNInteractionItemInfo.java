/*
 * Banner in the player that shows one interaction or ad item as an icon, a title and an action
 * button. It inflates the vertical layout in portrait and the horizontal one otherwise. The
 * setData overloads cache the text, icon and action type so refreshViews can refill the views
 * after updateOrientation rebuilds them. A tap either posts the ad item on the EventBus or opens
 * the topic on the parent player's controller, then hides the banner.
 */
package com.galdeza.education.ui.widget.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.ADMarketItem;
import com.galdeza.education.model.XMPPADItem;
import com.galdeza.education.model.XMPPItem;
import com.galdeza.education.model.eventbus.EventPlayerInteractionInfo;
import com.galdeza.education.model.eventbus.EventShowPlayerWeb;
import com.galdeza.education.ui.fragment.DetailHostFragment;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class CNInteractionItemInfo extends LinearLayout
{

    /**
     * 垂直布局
     * 水平布局
     */
    public final static int[] layouts = {R.layout.cnplayer_interaction_item_info_vertical, R.layout.cnplayer_interaction_item_info_horizontal};

    /**
     * Picked by a type's position in DetailHostFragment.HOST_TYPES, so both lists must keep the
     * same order.
     */
    public final static String[] labels = {"打赏", "博彩", "投票", "竞猜", "问答", "参与"};

    @Bind(R.id.icon)
    protected SimpleDraweeView vImage;

    @Bind(R.id.message)
    protected TextView vTitle;

    @Bind(R.id.click_view)
    protected TextView vClickView;

    private String title;
    private String iconUrl;
    private String actionText;
    private String actionType;
    private XMPPItem item;

    public CNInteractionItemInfo(Context context)
    {
        this(context, null);
    }

    public CNInteractionItemInfo(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CNInteractionItemInfo(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView()
    {
        // The context must be an Activity, and the layout is inflated before bind so the binder
        // finds the new children.
        setControllerInteration(((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
    }

    private void setControllerInteration(boolean vertical)
    {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(vertical ? layouts[0] : layouts[1], this);
    }

    public void updateOrientation(boolean portrait)
    {
        // Fields are unbound before removeAllViews and bound again after the new inflation, then
        // refilled from the cached data.
        ButterKnife.unbind(this);
        setControllerInteration(portrait);
        ButterKnife.bind(this);
        refreshViews();
        setInteractionItemInfoWidth(portrait);
    }

    protected void setData(EventPlayerInteractionInfo info)
    {
        // item keeps any value set by an earlier ad, but the interaction tag stops onClick from
        // using it.
        title = info.getItem().getTitle();
        iconUrl = info.getIcon();
        String type = info.getItem().getType();
        actionText = labels[DetailHostFragment.HOST_TYPES.indexOf(type)];
        actionType = "interaction";
        refreshViews();
    }

    protected void setData(XMPPItem item)
    {
        title = item.getTitle();
        iconUrl = null;
        this.item = item;
        // Only XMPPADItem and ADMarketItem supply an icon; any other item leaves iconUrl null.
        if (item instanceof XMPPADItem)
        {
            iconUrl = ((XMPPADItem)item).getImageUrl();
        }
        else if (item instanceof ADMarketItem)
        {
            iconUrl = ((ADMarketItem)item).getImg();
        }
        actionText = "抽奖";
        actionType = "ad";
        refreshViews();
    }

    protected void setInteractionItemInfoWidth(boolean vertical)
    {
        // Height is 38dp in portrait and 53dp otherwise; the view needs layout params from its
        // parent.
        getLayoutParams().height = vertical ? CommonUtils.dip2px(getContext(), 38) : CommonUtils.dip2px(getContext(), 53);
        if (vTitle != null && vClickView != null)
        {
            // Portrait: two thirds of the screen width, minus 70dp, minus the button width.
            // Example: 1080px wide, 70dp as 210px and a 150px button give 720 - 210 - 150 = 360px.
            // Landscape uses half the screen height, minus 94dp and the button width.
            vTitle.setMaxWidth(vertical ? ScreenUtil.getScreenWidth(getContext()) * 2 / 3 - CommonUtils.dip2px(getContext(), 70) - vClickView.getWidth()
                            : ScreenUtil.getScreenHeight(getContext()) / 2 - CommonUtils.dip2px(getContext(), 94) - vClickView.getWidth());
            setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    private void refreshViews()
    {
        vTitle.setText(title);
        vImage.setImageURI(Uri.parse(TextUtils.isEmpty(iconUrl) ? "" : iconUrl));
        vClickView.setText(actionText);
        vClickView.setTag(actionType);
    }

    /**
     * The parent must be a CNMediaPlayer, or the cast fails.
     */
    private CNMediaPlayer getMediaPlayer()
    {
        return (CNMediaPlayer) getParent();
    }

    @OnClick(R.id.click_view)
    protected void onClick(View view)
    {
        // refreshViews set the tag to "ad" or "interaction". The banner hides after every click,
        // even an ad click with no item.
        String actionType = view.getTag().toString();
        if (actionType.equals("ad") && item != null)
        {
            EventBus.getDefault().post(new EventShowPlayerWeb(item));
        }
        else if (actionType.equals("interaction"))
        {
            getMediaPlayer().getController().showTopic();
        }
        setVisibility(GONE);
    }

}
