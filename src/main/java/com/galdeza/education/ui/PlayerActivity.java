/*
 * Hosts the player screen: onCreate picks the page from the "type" extra and puts it in R.id.main
 * once, and later events and screen results are routed to that page. The activity listens on the
 * default EventBus from onCreate until onDestroy. EventShowInput stacks the input over the page in
 * R.id.minor on the fragment back stack, and in landscape onBackPressed pops that stack before
 * anything else. Each result looks up the page in R.id.main again by its container id, so it
 * always reaches the page shown at that moment.
 */
package com.galdeza.education.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galdeza.education.R;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.eventbus.EventScreenLandscape;
import com.galdeza.education.model.eventbus.EventSelectionSeries;
import com.galdeza.education.model.eventbus.EventShowInput;
import com.galdeza.education.ui.base.BaseLoadPlayerFragment;
import com.galdeza.education.ui.fragment.DetailInputFragment;
import com.galdeza.education.ui.fragment.PlayerLiveFragment;
import com.galdeza.education.ui.fragment.PlayerProgramFragment;

import de.greenrobot.event.EventBus;

/**
 * 播放器: the program page (PlayerProgramFragment) for programs and series, the live page
 * (PlayerLiveFragment) for live, album and freeview, in R.id.main. The comment and chat input
 * comes over it in R.id.minor, with the emoji panel that needs an EmojiInputActivity.
 */
public class PlayerActivity extends EmojiInputActivity {
    /**
     * The live program's description: EpgAdapter sets it to the live row's name as it binds it,
     * PlayerLiveFragment clears it when its page opens, and the live detail title and the share
     * read it.
     */
    public static String liveDescription = "";

    /** Matches the requestCode of CNVipView's login and exchange-code screens. */
    private static final int REQUEST_VIP = 1;

    /** The input slides in from the bottom and out when popped; 0 means no animation. */
    private int[] animations = new int[]{R.anim.slide_bottom_in, 0, 0, R.anim.slide_bottom_out};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // Pairs with the unregister in onDestroy; greenrobot EventBus delivers EventShowInput to
        // onEvent only while the activity is registered.
        EventBus.getDefault().register(this);
        // After a recreation the fragment manager restores the page in R.id.main by itself, so the
        // page is built only on a fresh start; replacing it again would throw away the restored
        // page and its state.
        if (savedInstanceState == null) {
            String type = getExtraString("type");
            Fragment fragment;
            // Any other type, a program or a series alike, gets the program page; type "series",
            // for example, passes docID, mediaID and title.
            if (type.equals("live") || type.equals("album") || type.equals("freeview")) {
                fragment = PlayerLiveFragment.newInstance(getExtraString("roomID"), getExtraString("mediaID"));
            } else {
                fragment = PlayerProgramFragment.newInstance(getExtraString("docID"), getExtraString("mediaID"), getExtraString("title"));
            }
            // replace rather than add, so R.id.main never holds two pages.
            getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();
        }
    }

    public void onEvent(EventShowInput event) {
        // Signed-out users go to login instead.
        if (AccountSession.getInstance(this).getProfile().getUid() != 0) {
            // add keeps the page under the input running, and addToBackStack lets back or
            // popBackStack take the input away again with the slide-out animation.
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(animations[0], animations[1], animations[2], animations[3])
                    .add(R.id.minor, DetailInputFragment.newInstance(event.getMsgType(), event.isShowExpression()))
                    .addToBackStack(null)
                    .commit();
        } else {
            startActivity(new Intent(this, UserLoginActivity.class));
        }
    }

    /**
     * Back in landscape closes the panel that the page laid over the video, or else asks for portrait. In portrait
     * the page closes its own panels first (handleBackPress answers whether it did); otherwise the activity goes back.
     */
    @Override
    public void onBackPressed() {
        // Null before the page is committed; the instanceof test below is then false and back
        // falls through to the activity.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main);
        // Any requested orientation other than portrait, landscape or unspecified alike, takes
        // this branch.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                EventBus.getDefault().post(new EventScreenLandscape(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
            }
        } else if (!(fragment instanceof BaseLoadPlayerFragment) || !((BaseLoadPlayerFragment) fragment).handleBackPress()) {
            super.onBackPressed();
        }
    }

    /**
     * Back from a program list (its pick's mediaId and flag), the pick plays; from the series list (106 with
     * the position), the episode plays; from login or the exchange code, the paywall asks again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main);
        // Checked first, so a result that carries mediaId plays even when its resultCode is 106;
        // only the program page can play it, and on the live page such a result falls through to
        // the later checks.
        if (data != null && data.hasExtra("mediaId") && fragment instanceof PlayerProgramFragment) {
            ((PlayerProgramFragment) fragment).playMedia(data.getStringExtra("mediaId"), data.getIntExtra("flag", 1));
        } else if (resultCode == 106) {
            // The position is 0 when the extra is missing; the subscriber of EventSelectionSeries
            // switches to that episode.
            EventBus.getDefault().post(new EventSelectionSeries(data.getIntExtra("position", 0)));
        } else if (requestCode == REQUEST_VIP && fragment instanceof BaseLoadPlayerFragment) {
            ((BaseLoadPlayerFragment) fragment).stopPlayer();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops event delivery before the fragments are torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
