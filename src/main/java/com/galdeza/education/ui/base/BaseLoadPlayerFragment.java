/*
 * Base loading fragment for screens with a media player: it keeps the player and the view beside
 * it sized and shown for the current orientation, and follows orientation from the sensor and from
 * events. Requests from OrientationSensor, through PlayerVisibilityListener, and from
 * EventScreenLandscape all go through requestOrientation(), which applies them after a delay via
 * OrientationRunnable, the code that sets requestedOrientation. onEvent and resetPlayerLayout read
 * that field. It receives EventBus events between onViewCreated and onDestroyView, opens web
 * panels for ad and market items, and pauses and resumes the player and the sensor along with the
 * fragment.
 */
package com.galdeza.education.ui.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.ADMarketItem;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.XMPPADItem;
import com.galdeza.education.model.XMPPItem;
import com.galdeza.education.model.eventbus.EventNetStateChange;
import com.galdeza.education.model.eventbus.EventScreenLandscape;
import com.galdeza.education.model.eventbus.EventShowPlayerWeb;
import com.galdeza.education.ui.UserLoginActivity;
import com.galdeza.education.ui.fragment.LotterryH5Fragment;
import com.galdeza.education.ui.fragment.PlayerH5Fragment;
import com.galdeza.education.ui.widget.player.CNMediaPlayer;
import com.galdeza.education.ui.widget.player.OrientationSensor;
import com.galdeza.education.util.ConnectivityChangeReceiver;
import com.galdeza.education.util.DateUtils;
import com.galdeza.education.util.NetworkTipHelper;
import com.galdeza.education.util.ScreenUtil;
import com.galdeza.education.util.ToastUtils2;

import de.greenrobot.event.EventBus;

/**
 * Base loading fragment with a media player
 */
public abstract class BaseLoadPlayerFragment<T extends ErrorMessage> extends BaseLoadFragment<T> {

	/**
	 * Bound with an optional lookup, so it stays null in layouts without R.id.mediaplayer; every
	 * use below checks for null.
	 */
	@Bind(R.id.mediaplayer)
	public CNMediaPlayer mMediaPlayer;
	/**
	 * Shown in portrait and hidden otherwise by resetPlayerLayout(); may also be null.
	 */
	@Bind(R.id.other)
	protected View mOtherView;

	/**
	 * Created in onCreate; it posts delayed OrientationRunnables, and orientationRunnable holds
	 * the latest one so it can be cancelled.
	 */
	private Handler handler;
	private Runnable orientationRunnable;
	protected OrientationSensor playerHelper;
	private OrientationSensor.OrientationListener playerListener = new PlayerVisibilityListener(this);
	/**
	 * Last orientation applied by OrientationRunnable; portrait until a request has run.
	 */
	protected int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

	/**
	 * Filled in onViewCreated from ScreenUtil.
	 */
	protected int portraitHeight;
	protected int landscapeHeight;
	protected int screenWidth;

	/**
	 * Kept so layout-change listeners can be added to and removed from the fragment's view.
	 */
	private View rootView;

	public boolean handleBackPress() {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		// Started in onResume and stopped in onPause.
		playerHelper = new OrientationSensor(getActivity());
		playerHelper.setOrientationListener(playerListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}

	public void onEvent(EventShowPlayerWeb event) {
		if (event == null || event.getItem() == null) {
			return;
		}

		XMPPItem topItem = event.getItem();
		boolean isLogin = false;
		// Login is required only for an XMPPADItem whose isNeedLogin() is true.
		if (topItem instanceof XMPPADItem && ((XMPPADItem) topItem).isNeedLogin()) {
			isLogin = true;
		}
		// Portrait puts the web panel in interaction_layout through getChildFragmentManager(); any
		// other orientation puts it over the player through getFragmentManager().
		boolean isPortrait = (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		String url = null;
		String type = topItem.getType();
		// The type string picks the cast: "ad" reads the click URL of an XMPPADItem, "market" the
		// URL of an ADMarketItem; any other type leaves url null and returns below.
		if ("ad".equals(type)) {
			url = ((XMPPADItem) topItem).getClickUrl();
		} else if ("market".equals(type)) {
			url = ((ADMarketItem) topItem).getUrl();
		}
		if (DateUtils.isEmpty(url)) {
			return;
		}
		// 登录检测
		if (isLogin && AccountSession.getInstance(getActivity()).getProfile().getUid() == 0) {
			startActivity(new Intent(getActivity(), UserLoginActivity.class));
		} else {
			FragmentManager fm = isPortrait ? getChildFragmentManager() : getFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();

			if (isPortrait) {
				// At most one panel per container: if one is already there, the begun transaction
				// is dropped uncommitted.
				if (fm.findFragmentById(R.id.interaction_layout) != null) {
					return;
				}
				ft.add(R.id.interaction_layout, LotterryH5Fragment.newInstance2(url));
			} else {
				if (fm.findFragmentById(R.id.mediaplayer_interaction_layout) != null) {
					return;
				}
				ft.add(R.id.mediaplayer_interaction_layout, PlayerH5Fragment.newInstance3(url));
			}

			// On the back stack so Back removes the panel; in landscape this is
			// getFragmentManager()'s stack, which also makes onOrientationChanged ignore the
			// sensor until the panel is gone, while a portrait panel sits on the child manager's
			// stack and does not.
			ft.addToBackStack(null);
			ft.commit();
		}
	}

	public void onEvent(EventScreenLandscape event) {
		requestOrientation(event.getOrientation());
	}

	public void onEvent(EventNetStateChange event) {
		// Only the G234 state shows a warning; other states are ignored.
		if (event.getState() == ConnectivityChangeReceiver.G234) {
			NetworkTipHelper.showNetworkWarning(getActivity(), ConnectivityChangeReceiver.G234);
		}
	}

	public void onOrientationChanged(int direction) {
		FragmentManager fragmentManager = getFragmentManager();
		Fragment fragment = null;
		// Sensor turns are followed only when the back stack is empty and the fragment in
		// R.id.main is a player fragment.
		if (fragmentManager == null || fragmentManager.getBackStackEntryCount() != 0) {
			return;
		}
		fragment = fragmentManager.findFragmentById(R.id.main);
		if (fragment == null || !(fragment instanceof BaseLoadPlayerFragment)) {
			return;
		}
		requestOrientation(direction);
	}

	protected void requestOrientation(int orientation) {
		// Cancel first so only the newest request within the 800 ms wait is applied. Example:
		// requestedOrientation is portrait, the sensor reports landscape and then portrait 300 ms
		// later; the first posts a runnable, the second cancels it and, matching the current
		// value, posts nothing, so the screen stays portrait.
		handler.removeCallbacks(orientationRunnable);
		if (requestedOrientation != orientation) {
			handler.postDelayed(orientationRunnable = new OrientationRunnable(this, orientation), 800);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (mMediaPlayer != null) {
			mMediaPlayer.hideController();
			// When not playing, the layout is reset at once; while playing it waits for the next
			// layout change of rootView, whose listener removes itself in resetPlayerLayout().
			if (!mMediaPlayer.mVideoView.isPlaying()) {
				resetPlayerLayout(null);
				return;
			}
			rootView.addOnLayoutChangeListener(new PlayerLayoutChangeListener());
		}
	}

	protected void resetPlayerLayout(PlayerLayoutChangeListener layoutListener) {
		// Reads requestedOrientation, not newConfig, so the layout follows the last request
		// OrientationRunnable applied.
		boolean isPortrait = (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if (layoutListener != null) {
			rootView.removeOnLayoutChangeListener(layoutListener);
		}
		// Window full-screen flag first, then the side view, then the player height.
		updateFullScreenFlag(isPortrait);
		if (mOtherView != null) {
			mOtherView.setVisibility(isPortrait ? View.VISIBLE : View.GONE);
		}
		updatePlayerHeight(isPortrait);
	}

	public void onPlayerIdle() {
	}

	private void updateFullScreenFlag(boolean isPortrait) {
		if (getActivity() != null) {
			if (isPortrait) {
				// 退出全屏
				getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			} else {
				getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}
	}

	protected void updatePlayerHeight(boolean isPortrait) {
		if (mMediaPlayer != null && mOtherView != null) {
			// Portrait uses landscapeHeight and other orientations use portraitHeight, the same
			// mapping as onViewCreated; keep both in step.
			mMediaPlayer.getLayoutParams().height = isPortrait ? landscapeHeight : portraitHeight;
			// Setting the same params again makes the view request a new layout with the changed
			// height.
			mMediaPlayer.setLayoutParams(mMediaPlayer.getLayoutParams());
			mMediaPlayer.onFullscreenChanged(isPortrait);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// This registration is undone in onDestroyView().
		EventBus.getDefault().register(this);

		// Reads the activity's requested orientation here, not the requestedOrientation field.
		boolean isPortrait = getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		updateFullScreenFlag(isPortrait);

		landscapeHeight = ScreenUtil.getLandscapeHeight(getActivity());
		portraitHeight = ScreenUtil.getPortraitHeight(getActivity());
		screenWidth = ScreenUtil.getScreenWidth(getActivity());

		if (mMediaPlayer != null) {
			mMediaPlayer.getLayoutParams().height = isPortrait ? landscapeHeight : portraitHeight;
		}
	}

	public void playProgram(Program program) {
		// Shows the network warning for the current network type before handing the program to the
		// player.
		NetworkTipHelper.showNetworkWarning(getActivity(), ConnectivityChangeReceiver.getNetworkType(getActivity()));
		if (mMediaPlayer != null) {
			mMediaPlayer.setVideoProgram(program);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mMediaPlayer != null) {
			mMediaPlayer.onUserPause();
		}
		if (playerHelper != null) {
			playerHelper.stop();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mMediaPlayer != null) {
			mMediaPlayer.onUserResume();
		}
		if (playerHelper != null) {
			playerHelper.start();
		}
	}

	@Override
	public void onDestroyView() {
		// Matches the registration in onViewCreated(); the player is stopped before
		// super.onDestroyView() runs.
		EventBus.getDefault().unregister(this);
		if (mMediaPlayer != null) {
			mMediaPlayer.stopPlayback();
		}
		super.onDestroyView();
	}

	/**
	 * Any status other than "1" shows a toast, finishes the activity and returns false. A null status
	 * throws NullPointerException.
	 */
	protected boolean checkProgramStatus(String status) {
		boolean isValid = true;
		if (!status.equals("1")) {
			isValid = false;
			ToastUtils2.makeToast(getActivity(), "抱歉，该节目已下线！");
			getActivity().finish();
		}
		return isValid;
	}

	/**
	 * Calls refreshVip() on the player when one is bound.
	 */
	public void stopPlayer() {
		if (mMediaPlayer != null) {
			mMediaPlayer.refreshVip();
		}
	}

	/**
	 * Added to rootView by onConfigurationChanged() while playing; its first layout change resets
	 * the layout and removes this listener.
	 */
	public class PlayerLayoutChangeListener implements View.OnLayoutChangeListener {

		protected PlayerLayoutChangeListener() {
		}

		@Override
		public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
			resetPlayerLayout(this);
		}
	}
}
