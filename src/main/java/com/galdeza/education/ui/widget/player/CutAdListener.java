/*
 * Handles cut-in ad events for the player. A red-package click by a logged-out user pauses the ad
 * and opens login. Other ads request points on click or when they finish. A lottery click sends an
 * encrypted draw request, and CutAdCallback returns its result to the player.
 */
package com.galdeza.education.ui.widget.player;

import android.content.Intent;

import com.galdeza.education.AppConstants;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.ui.UserLoginActivity;
import com.galdeza.education.util.DesUtils;
import com.belvaren.galdeza.bean.AdCut;
import com.belvaren.galdeza.cutad.CutAdView;

class CutAdListener
        implements CutAdView.OnCutAdListener {
    final CNMediaPlayer player;

    CutAdListener(CNMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onAdClick(AdCut cutAd, int position) {
        // A red-package click by a logged-in user does nothing here; a uid of 0 means no user is
        // logged in.
        if ("redPackage".equals(cutAd.getType())) {
            if (player.getUid() == 0) {
                player.vCutAd.pause();
                Intent intent = new Intent(player.getContext(), UserLoginActivity.class);
                player.getContext().startActivity(intent);
            }
        } else if (cutAd.getJifen() > 0) {
            player.requestPoint(cutAd.getJifen(),"101");
        }
    }

    @Override
    public void onLotteryClick(AdCut cutAd) {
        String arg_params = "plat=a&uuid=%s&activityId=%s&lotteryId=%s&sid=%s";
        // The app key, the program's activity id, the ad id and the uid are formatted into one
        // query string, which is encrypted before it is sent.
        arg_params = String.format(arg_params, AppConstants.appKey, player.program.getActivityId(), cutAd.getId(), player.getUid());
        String str = DesUtils.encrypt(arg_params, "YOUR_KEY");
        ApiClient.getActivityApi().drawLottery("003_011",str,new CutAdCallback(this));
    }

    @Override
    public void onAdFinished(AdCut cutAd) {
        // Finishing an ad earns points only for non-red-package ads with a positive award; this
        // call uses the same second argument as the click path.
        if (!"redPackage".equals(cutAd.getType())) {
            if (cutAd.getAward() > 0) {
                player.requestPoint(cutAd.getAward(),"101");
            }
        }
    }

    @Override
    public void onAdClose() {

    }
}
