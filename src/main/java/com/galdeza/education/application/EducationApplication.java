/*
 * Sets up process-wide libraries once when the app process starts: Crashlytics through Fabric, the
 * Fresco image pipeline over an OkHttp client, Vitamio's default library and the shared default
 * Danmaku context that danmaku views start from. attachBaseContext installs MultiDex before
 * onCreate runs, so classes in secondary dex files can be loaded when onCreate uses them. The
 * public static fields act as shared mutable state. For example, AccountSession writes currentUid
 * when it starts and sets it back to 0 whenever an account lookup fails. onTerminate releases the
 * AdUrlConfig singleton.
 */
package com.galdeza.education.application;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.belvaren.library.AdUrlConfig;
import com.galdeza.education.ui.widget.player.BorderStyleDrawer;
import com.galdeza.education.util.ToastUtils;
import com.crashlytics.android.Crashlytics;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.squareup.okhttp.OkHttpClient;

import io.fabric.sdk.android.Fabric;
import io.vov.vitamio.Vitamio;

import java.util.HashMap;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class EducationApplication extends MultiDexApplication {

    /**
     * Logged-in user id; 0 means no account was found. AccountSession overwrites it, so read it
     * only after AccountSession.getInstance has run.
     */
    public static int currentUid = 0;

    public static long lastActiveTime = 0;
    public static boolean hasPendingSync = false;

    public static String currentTab = "index";

    @Override
    public void onCreate() {
        super.onCreate();

        // 配置日志输出
        ToastUtils.configureLogging();

        // 初始化Crashlytics崩溃分析工具
        Fabric.with(this, new Crashlytics());

        // 利用外部Okhttp请求库
        OkHttpClient okHttpClient = new OkHttpClient();
        // Fresco loads images through this OkHttpClient, and Fresco.initialize must run before any
        // Drawee view is inflated.
        ImagePipelineConfig imagePipelineConfig = OkHttpImagePipelineConfigFactory.newBuilder(this, okHttpClient).build();
        Fresco.initialize(this, imagePipelineConfig);

        // 初始化vitamio视频库
        Vitamio.setVitamioDefaultLib(71);

        // 弹幕配置
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // Both maps are keyed by danmaku type: only key 1 gets a line cap of 5, while keys 1 and 5
        // allow overlapping.
        maxLinesPair.put(1, 5);
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);
        DanmakuContext.DEFAULT.setDanmakuStyle(2, 3.0f).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
                .setCacheStuffer(new BorderStyleDrawer()).setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair);
    }

    @Override
    public void onTerminate() {
        AdUrlConfig.getInstance().release(getApplicationContext());
        super.onTerminate();
    }

    /**
     * Android calls this before onCreate, so MultiDex is installed before any code in onCreate
     * runs.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
