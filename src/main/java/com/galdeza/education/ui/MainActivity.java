/*
 * Runs the app's main tabbed screen and its background loops. onCreate checks the signature,
 * starts the ad SDK's splash in welcomeAdView and registers for bus events. Only when the video
 * library check passes does it build the four tabs, start push, create the handler and
 * preferences, preload splash config, check for updates, start two handler loops and start the
 * upload service. Handler message 2 polls ad market data and message 3 posts a show-next event
 * every five seconds, and onDestroy stops both. When the splash finishes or a new intent arrives,
 * a stored notification is opened, and each resume asks for the unread-message flag.
 */
package com.galdeza.education.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.application.EducationApplication;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.dao.NotificationMessage;
import com.galdeza.education.model.ADMarketData;
import com.galdeza.education.model.AdSplashProbeFreq;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.VideoPath;
import com.galdeza.education.model.eventbus.EventHomeChangeScreen;
import com.galdeza.education.model.eventbus.EventNetStateChange;
import com.galdeza.education.model.eventbus.EventScreenLandscape;
import com.galdeza.education.model.eventbus.EventShowNext;
import com.galdeza.education.service.UploadVideoService;
import com.galdeza.education.ui.base.BaseActivity;
import com.galdeza.education.ui.fragment.ConfigFragment;
import com.galdeza.education.ui.fragment.DiscoveryFragment;
import com.galdeza.education.ui.fragment.HomeFragment;
import com.galdeza.education.ui.fragment.LiveFragment;
import com.galdeza.education.ui.widget.ad.AdMarketStore;
import com.galdeza.education.util.ActivityLauncher;
import com.galdeza.education.util.ApiUrlBuilder;
import com.galdeza.education.util.AppUtils;
import com.galdeza.education.util.NetworkTipHelper;
import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.util.SignatureVerifier;
import com.galdeza.education.util.StatsUtils;
import com.galdeza.education.util.ToastUtils;
import com.galdeza.education.util.ToastUtils2;
import com.galdeza.education.util.UpdateChecker;
import com.belvaren.ad.cache.ResultCallback;
import com.belvaren.library.AdUrlConfig;
import com.belvaren.view.WelcomeAdLayout;
import com.igexin.sdk.PushManager;

import io.vov.vitamio.LibsChecker;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements the ad SDK's ResultCallback so that onFinished runs when the splash ad ends.
 */
public class MainActivity extends BaseActivity implements ResultCallback {
	PreferenceHelper preferences;
	private MainHandler mainHandler;
	@Bind(android.R.id.tabhost)
	FragmentTabHost mTabHost;
	@Bind(R.id.guide_pager)
	ViewPager guidePager;
	/**
	 * Static, so the double-back timing carries across activity instances; it is 0 until the first
	 * back press.
	 */
	private static long lastBackPressTime;
	Dialog dialog;
	@Bind(R.id.welcomeAdView)
	WelcomeAdLayout welcomeAdView;
	/**
	 * Receives the ad market poll; failures are ignored, so the five-minute message queued by
	 * handleMessage remains as the next poll.
	 */
	private class AdMarketCallback implements Callback<ADMarketData> {

		@Override
		public void success(ADMarketData adMarketData, Response response) {
			handleAdData(adMarketData,response);
		}

		@Override
		public void failure(RetrofitError error) {
		}

		/**
		 * Acts only on errorCode "0". It drops any queued poll, and when the interval exceeds the
		 * display duration it re-queues the poll after interval seconds and passes the data to
		 * AdMarketStore; e.g. interval 600 and duration 15 queue message 2 in 600000 ms. When
		 * interval is not above duration, the poll is dropped without being re-queued and the data
		 * is not stored.
		 */
		public void handleAdData(ADMarketData data, Response response) {
			if (data != null && data.getErrorCode().equals("0")) {
				long interval = data.getIntervalBySec();
				long duration = data.getDisplayDurationBySec();
				// mainHandler is null after onDestroy, so a late response cannot restart polling.
				if (mainHandler != null) {
					mainHandler.removeMessages(2);
				}
				if (interval > duration) {
					if (interval > 0 && mainHandler != null) {
						mainHandler.sendEmptyMessageDelayed(2, interval * 1000);
					}
					AdMarketStore.loadMarketData(data);
				}
			}
		}
	}

	/**
	 * Runs two self-repeating loops on the thread that created it; each case re-queues its own
	 * what code, so one initial send starts a loop and removeMessages ends it.
	 */
	private class MainHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 2:
					// Re-queues itself five minutes ahead before fetching, so an unanswered or
					// failed request still leads to another poll; a successful one replaces this
					// with the server interval.
					mainHandler.sendEmptyMessageDelayed(2, 300000L);
					ApiClient.getAdMarketService().getAdMarketData(new AdMarketCallback());
					break;
				case 3:
					// Posts EventShowNext to registered subscribers, then repeats every 5000 ms.
					EventBus.getDefault().post(new EventShowNext());
					mainHandler.sendEmptyMessageDelayed(3, 5000L);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Red dot view inside the config tab's indicator, assigned in initTabs.
	 */
	View redPointView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		if (!SignatureVerifier.isSignatureValid(getApplicationContext())) {
			Log.d("ValidatAppSignature", "onCreate() called with: signature false");
			ToastUtils2.makeToast(this, "签名被串改,请从正规渠道获取本应用.");
			finish();
		}
		// Initialises the ad SDK with a key and a cache folder under external storage, and shows
		// the init result in a toast.
		ToastUtils.showToast("广告初始化成功："+     AdUrlConfig.init(this, "MDAwMDAwMDAwMMqsg6KKfHuYepqnlauc2aGauqOhe56nnn6frWo",
				Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.galdeza.education/adSdk/"));
		// Shows the splash ad in welcomeAdView with this activity as the callback, which leads to
		// onFinished.
		AdUrlConfig.getInstance().showSplashAd(welcomeAdView, this);

		// Paired with the unregister call in onDestroy.
		EventBus.getDefault().register(this);
		// The handler and preferences are created only when this check passes; otherwise both stay
		// null, which the null checks in showGuideOrNotification and onDestroy allow for.
		if (LibsChecker.checkVitamioLibs(this)) {
			if (getSupportActionBar() != null)
				getSupportActionBar().setTitle("");
			// Publishes session state through static fields of the application class: a
			// pending-sync flag, the last active time and the logged-in uid.
			EducationApplication.hasPendingSync = true;
			EducationApplication.lastActiveTime = System.currentTimeMillis();
			EducationApplication.currentUid = AccountSession.getInstance(this).getProfile().getUid();
			StatsUtils.sendStartStats(MainActivity.this, "1300", "");
			initTabs();
			PushManager.getInstance().initialize(this.getApplicationContext());
			// Created before the sends below and before any ad response can arrive, since
			// handleAdData and handleMessage use it.
			mainHandler = new MainHandler();
			preferences = PreferenceHelper.getInstance(this);
//			预加载广告接口数据
			loadSplashConfig();
			checkForUpdate();
			// Each send starts one loop at once: 2 fetches ad data now, 3 posts the first
			// show-next event now.
			mainHandler.sendEmptyMessage(2);	//轮训广告数据
			mainHandler.sendEmptyMessage(3);
			startService(new Intent(this, UploadVideoService.class));
			NetworkTipHelper.networkWarningEnabled = true;
		}
	}

	private void checkForUpdate() {
		UpdateChecker.checkUpdate(this, new VersionCheckAction(this));
	}

	public void loadSplashConfig() {
		ApiClient.getSplashService().getSplashAds(AppConstants.SPLASH_AD_ID,
				new AdSplashCallback(this));
	}

	/**
	 * Ends the guide: hides the pager, clears full screen so the status bar returns, then
	 * processes any stored notification.
	 */
	final void dismissGuide() {
		guidePager.setVisibility(View.GONE);
		setFullScreenWindow(false);
		handleNotificationMessage();
	}

	/**
	 * Splash-ad completion; moves on to the stored notification.
	 */
	@Override
	public void onFinished() {
		showGuideOrNotification();
	}

	/**
	 * Sorts a non-empty list in place with ProbeFreqComparator, then stores it as JSON under
	 * video_probe_freq; an empty list is stored as is.
	 */
	void saveVideoProbeFreq(List<AdSplashProbeFreq> videoProbeFreq) {
		if (videoProbeFreq != null && videoProbeFreq.size() > 0) {
			Collections.sort(videoProbeFreq, new ProbeFreqComparator(this));
		}
		preferences.putString("video_probe_freq", new Gson().toJson(videoProbeFreq));
	}

	/**
	 * Builds four tabs in fixed order, tagged home, media, touch and config, each with its own
	 * inflated indicator and fragment class.
	 */
	public void initTabs() {
		// FragmentTabHost needs setup with the fragment manager and content container before any
		// addTab call.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		// 绑定指示器（indicator）
		View homeIndicator = getLayoutInflater().inflate(R.layout.indicator_main_home,
				null);
		// 绑定指示器
		mTabHost.addTab(
				mTabHost.newTabSpec("home").setIndicator(homeIndicator),
				HomeFragment.class, null);

		// 绑定指示器（indicator）
		View mediaIndicator = getLayoutInflater().inflate(R.layout.indicator_main_media,
				null);
		// 绑定指示器
		mTabHost.addTab(mTabHost.newTabSpec("media").setIndicator(mediaIndicator),
				LiveFragment.class, null);

		// 绑定指示器（indicator）
		View touchIndicator = getLayoutInflater().inflate(R.layout.indicator_main_touch,
				null);
		// 绑定指示器
		mTabHost.addTab(mTabHost.newTabSpec("touch").setIndicator(touchIndicator),
				DiscoveryFragment.class, null);

		// 绑定指示器（indicator）
		View configIndicator = getLayoutInflater().inflate(R.layout.indicator_main_config,
				null);
		// Keeps the config tab's red dot in a field so it can be shown or hidden later.
		redPointView = configIndicator.findViewById(R.id.redPoint);
		// 绑定指示器
		mTabHost.addTab(
				mTabHost.newTabSpec("config")
						.setIndicator(configIndicator), ConfigFragment.class, null);

		// Divider removal and the tab-change listener are applied after all four tabs exist.
		mTabHost.getTabWidget().setDividerDrawable(null);
		mTabHost.setOnTabChangedListener(new MainTabChangeListener(this));
	}

	/**
	 * A new intent delivered to this instance re-runs the stored-notification check.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		showGuideOrNotification();
	}

	/**
	 * Requests the unread flag on every resume, so it is refreshed after returning from other
	 * screens.
	 */
	@Override
	public void onResume() {
		super.onResume();
		loadUnreadMessageFlag();
	}

	/**
	 * 埋点获取消息未读消息数
	 */
	private void loadUnreadMessageFlag() {
		// Sends the current uid's query params; MyNewMessageCallback receives the result.
		ApiClient.getUserService().getNewMessage("003_011",
				ApiUrlBuilder.buildUserQueryParams(AccountSession
						.getInstance(this).getProfile().getUid()),
				new MyNewMessageCallback(this));
	}

	/**
	 * 显示待显示的引导信息
	 */
	private void showGuideOrNotification() {
		int versionCode = AppUtils.getVersionCode(this);
		// preferences is null when the video library check failed, and then nothing happens.
		if (preferences != null) {
			preferences.putBoolean("isGuideShowed", true);
			if (preferences.getBoolean("isGuideShowed")) {
				handleNotificationMessage();
			} else {
				guidePager = (ViewPager) findViewById(R.id.guide_pager);
				guidePager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager()));
				guidePager.setVisibility(View.VISIBLE);
				setFullScreenWindow(true);
				preferences.putBoolean("isGuideShowed", true);
				preferences.putInt("VersionCode",
						versionCode);
			}
		}
	}

	/**
	 * Uses the count and JSON stored in preferences: 0 does nothing; 1 with a parsed message
	 * deletes it from the notification DAO and opens it as a Program; 2 or more opens
	 * NotificationActivity. Whenever the count is non-zero, both keys are reset afterwards, even
	 * if the JSON was empty, so the same notification is not handled twice. Requires preferences
	 * to be set.
	 */
	private void handleNotificationMessage() {
		int notificationAmount = preferences
				.getInt("NotificationAmount");
		if (notificationAmount != 0) {
			String messageJson = preferences
					.getString("NotificationMessageJson");
			if (!TextUtils.isEmpty(messageJson)) {
				NotificationMessage message = new Gson().fromJson(
						messageJson, NotificationMessage.class);
				if (notificationAmount == 1 && message != null) {
					GreenDaoHelper.getInstance(this).getNotificationMessageDao().delete(message);
					ActivityLauncher.startProgram(this, new Program(
							message.getType(), message.getMediaId(), message
							.getDocID(), message.getTitle(), message.getUrl()));
				} else if (notificationAmount >= 2) {
					startActivity(new Intent(this,
							NotificationActivity.class));
				}
			}
			preferences.putInt("NotificationAmount", 0);
			preferences.putString("NotificationMessageJson", "");
		}
	}

	/**
	 * 设置全屏窗口风格，无状态栏
	 *
	 * @param isFullScreen true为全屏，false为非全屏
	 */
	private void setFullScreenWindow(boolean isFullScreen) {
		// FLAG_FULLSCREEN hides the status bar while the guide pages show; clearing it brings the
		// bar back.
		if (isFullScreen) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	/**
	 * Serves one GuidePageFragment per cover image; item ids equal positions.
	 */
	private static class GuidePagerAdapter extends FragmentPagerAdapter {
		public GuidePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Three pages, one per entry in GUIDE_COVERS.
			return GuidePageFragment.GUIDE_COVERS.length;
		}

		@Override
		public Fragment getItem(int index) {
			return GuidePageFragment.newInstance(index);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	}

	public static class GuidePageFragment extends Fragment {
		protected static final int[] GUIDE_COVERS = {
				R.drawable.guide_cover_1, R.drawable.guide_cover_2,
				R.drawable.guide_cover_3};
		private int position = 0;

		/**
		 * Stores the index in position, which selects the cover shown.
		 */
		public static GuidePageFragment newInstance(int index) {
			GuidePageFragment fragment = new GuidePageFragment();
			fragment.position = index;
			return fragment;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.guide_page, container,
					false);
			// If the inflated layout has no guide_image, the page is returned without an image.
			if (rootView.findViewById(R.id.guide_image) != null) {
				ImageView guideImage = (ImageView) rootView
						.findViewById(R.id.guide_image);
				guideImage.setImageResource(GUIDE_COVERS[position]);
				// Only the last page, index 2 of 3, gets a click listener.
				if (position == GUIDE_COVERS.length - 1) {
					guideImage
							.setOnClickListener(new MainTabClickListener(this));
				}
			}
			return rootView;
		}

	}

	@Override
	public void onBackPressed() {
		// Outside portrait, back only posts a request to return to portrait.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			EventBus.getDefault().post(
					new EventScreenLandscape(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
		} else {
			// 单击两下退出应用
			if ((lastBackPressTime + 2000) > System.currentTimeMillis()) {
				super.onBackPressed();
			} else {
				ToastUtils2.showToast(R.string.toast_msg_exit, getBaseContext());
			}
			// Updated on every portrait press, whether it exited or toasted.
			lastBackPressTime = System.currentTimeMillis();
		}
	}

	/**
	 * EventBus delivers to onEvent methods by parameter type; full screen hides the tab bar and
	 * anything else shows it.
	 */
	public void onEvent(EventHomeChangeScreen homeChangeScreen) {
		if (homeChangeScreen.isFullScreen()) {
			mTabHost.setVisibility(View.GONE);
		} else {
			mTabHost.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Lets VideoPath switch its default video to match the new network state.
	 */
	public void onEvent(EventNetStateChange netStateChange) {
		VideoPath.changeDefaultVideo(netStateChange.getState());
	}

	@Override
	protected void onDestroy() {
		// Releases the ad SDK before the base teardown.
		AdUrlConfig.getInstance().release(this);
		super.onDestroy();
		// Resets the shared current-tab marker for the next launch.
		EducationApplication.currentTab = "index";
		EventBus.getDefault().unregister(this);
		// Removing both codes ends the two self-repeating loops; nulling the field also stops
		// handleAdData from re-queueing.
		if (mainHandler != null) {
			mainHandler.removeMessages(2);
			mainHandler.removeMessages(3);
			mainHandler = null;
		}
	}
}
