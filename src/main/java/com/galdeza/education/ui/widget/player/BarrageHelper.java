/*
 * Links the danmaku (scrolling comment) overlay to the player controls. createDanmakuParser turns
 * a stream into a parser. syncBarrageSwitch copies the switch state into the stored
 * "barrage_switch" preference. applyBarrageState goes the other way, from the preference to the
 * switch and its icon button.
 */
package com.galdeza.education.ui.widget.player;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.util.ToastUtils2;

import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.android.BiliDanmukuParser;

public class BarrageHelper {
	/**
	 * Shared ButterKnife setter that fades and slides whole control bars in or out rather than
	 * toggling them at once.
	 */
	protected static final ButterKnife.Setter<View,Integer> VISIBILITY_SETTER = new VisibilityAnimator();

    protected static BaseDanmakuParser createDanmakuParser(InputStream is) {
        // With no stream, the parser yields an empty collection, so the overlay can still start
        // with nothing to show.
        if (is == null) {
            return new EmptyDanmakuParser();
        }

        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);
        try {
            loader.load(is);
        }
        catch (IllegalDataException e) {
            e.printStackTrace();
        }

        BaseDanmakuParser parser = new BiliDanmukuParser();
        parser.load(loader.getDataSource());
        return parser;
    }

    protected static void syncBarrageSwitch(Context context, SwitchCompat bSwitch, ImageButton iButton) {
        boolean newVal = bSwitch.isChecked();
        boolean oldVal = isBarrageEnabled(context);

		// The icon button shows only when barrage is on and the switch itself is visible.
		if(iButton != null) iButton.setVisibility((newVal && (bSwitch.getVisibility() == View.VISIBLE))? View.VISIBLE : View.GONE);

        // Toast and save run only on a real change, so calling this again with the same state is
        // silent.
        if (newVal == oldVal) {
            return;
        }

        String toastMsg = newVal ? "已开启弹幕" : "已关闭弹幕";
        ToastUtils2.makeToast(context, toastMsg );

        PreferenceHelper.getInstance(context).putBoolean("barrage_switch", newVal);
    }

    protected static void applyBarrageState(Context context, SwitchCompat barrageSwitch, ImageButton iButton) {
        if (context == null) {
            return;
        }

        // A hidden or missing switch means barrage is unavailable, so the icon hides and the
        // switch is left untouched.
        if (barrageSwitch == null || (barrageSwitch.getVisibility() == View.GONE)) {
			if(iButton != null) iButton.setVisibility(View.GONE);
            return;
        }

        boolean enabled = isBarrageEnabled(context);
		if(iButton != null) iButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        barrageSwitch.setChecked(enabled);
    }

    protected static boolean isBarrageEnabled(Context context) {
        // An unset preference counts as enabled.
        return PreferenceHelper.getInstance(context).getBooleanWithDefault
                ("barrage_switch", true);
    }
}
