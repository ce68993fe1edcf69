package com.galdeza.education.ui.base;

import de.greenrobot.event.EventBus;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.aj;
import android.support.v4.app.n;
import android.support.v4.app.v;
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

/**
 * Base loading fragment with a media player
 */
public abstract class BaseLoadPlayerFragment<T extends ErrorMessage> extends BaseLoadFragment<T> {

	/**
	 * Bound optionally, so a layout without R.id.mediaplayer leaves this null; every use below
	 * checks for null first.
	 */
	@Bind(R.id.mediaplayer)
	public CNMediaPlayer mMediaPlayer;
	@Bind(R.id.other)
	protected View mOtherView;

	private Handler handler;
	private Runnable orientationRunnable;
	protected OrientationSensor playerHelper;
	private OrientationSensor.OrientationListener playerListener = new PlayerVisibilityListener(this);
	/**
	 * Starts as portrait and otherwise changes only when OrientationRunnable applies a request, so
	 * it trails the sensor by the 800 ms delay.
	 */
	protected int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

	protected int portraitHeight;
	protected int landscapeHeight;
	protected int screenWidth;

	private View rootView;

	public boolean isFullScreenEnabled() {
		return false;
	}

	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		handler = new Handler();
		playerHelper = new OrientationSensor(j());
		playerHelper.setOrientationListener(playerListener);
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.a(inflater, container, savedInstanceState);
		return rootView;
	}

	public void onEvent(EventShowPlayerWeb event) {
		if (event == null || event.getItem() == null) {
			return;
		}

		XMPPItem topItem = event.getItem();
		boolean isLogin = false;
		if (topItem instanceof XMPPADItem && ((XMPPADItem) topItem).isNeedLogin()) {
			isLogin = true;
		}
		// Portrait puts the web panel in interaction_layout through m(); any other orientation
		// puts it over the player through l().
		boolean isGravityEnabled = (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		String url = null;
		String type = topItem.getType();
		// The casts depend on the type string: "ad" must be an XMPPADItem and "market" an
		// ADMarketItem, or a ClassCastException follows. Any other type gives no url and the event
		// is dropped.
		if ("ad".equals(type)) {
			url = ((XMPPADItem) topItem).getClickUrl();
		} else if ("market".equals(type)) {
			url = ((ADMarketItem) topItem).getUrl();
		}
		if (DateUtils.isEmpty(url)) {
			return;
		}
		// 登录检测
		if (isLogin && AccountSession.getInstance(j()).getProfile().getUid() == 0) {
			a(new Intent(j(), UserLoginActivity.class));
		} else {
			v fm = isGravityEnabled ? m() : l();
			aj ft = fm.a();

			if (isGravityEnabled) {
				// If a panel already occupies the container, the event is ignored instead of
				// stacking a second panel.
				if (fm.a(R.id.interaction_layout) != null) {
					return;
				}
				ft.a(R.id.interaction_layout, LotterryH5Fragment.newInstance2(url));
			} else {
				if (fm.a(R.id.mediaplayer_interaction_layout) != null) {
					return;
				}
				ft.a(R.id.mediaplayer_interaction_layout, PlayerH5Fragment.newInstance3(url));
			}

			ft.a((String) null);
			ft.a();
		}
	}

	public void onEvent(EventScreenLandscape event) {
		requestOrientation(event.getOrientation());
	}

	public void onEvent(EventNetStateChange event) {
		// Only state 2 shows a warning; every other state is ignored.
		if (event.getState() == 2) {
			NetworkTipHelper.showNetworkWarning(j(), 2);
		}
	}

	public void onOrientationChanged(int direction) {
		v fragmentManager = l();
		n fragment = null;
		// Sensor turns are followed only when d() returns 0 and the fragment in R.id.main is a
		// player fragment.
		if (fragmentManager == null || fragmentManager.d() != 0) {
			return;
		}
		fragment = fragmentManager.a(R.id.main);
		if (fragment == null || !(fragment instanceof BaseLoadPlayerFragment)) {
			return;
		}
		requestOrientation(direction);
	}

	/**
	 * Each call cancels the pending request, and a new one is posted only if it differs from the
	 * applied orientation. For example, with portrait applied, a landscape call and then a
	 * portrait call within 800 ms leave nothing pending.
	 */
	protected void requestOrientation(int orientation) {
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
			// A player that is not playing is resized at once. A playing one waits for the next
			// layout pass, when the new size is known.
			if (!mMediaPlayer.mVideoView.isPlaying()) {
				resetPlayerLayout(null);
				return;
			}
			// The listener removes itself on its first callback, so each change fires exactly one
			// reset.
			rootView.addOnLayoutChangeListener(new PlayerLayoutChangeListener());
		}
	}

	protected void resetPlayerLayout(PlayerLayoutChangeListener layoutListener) {
		// Uses requestedOrientation rather than the new configuration, so the layout follows the
		// last applied request.
		boolean isPortrait = (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if (layoutListener != null) {
			rootView.removeOnLayoutChangeListener(layoutListener);
		}
		onTouchUp(isPortrait);
		if (mOtherView != null) {
			mOtherView.setVisibility(isPortrait ? View.VISIBLE : View.GONE);
		}
		updatePlayerHeight(isPortrait);
	}

	public void onPlayerIdle() {
	}

	private void onTouchUp(boolean isPortrait) {
		if (j() != null) {
			if (isPortrait) {
				// 退出全屏
				j().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			} else {
				j().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}
	}

	protected void updatePlayerHeight(boolean isPortrait) {
		// Needs both views bound. Without mOtherView the height stays as it was, even when the
		// player exists.
		if (mMediaPlayer != null && mOtherView != null) {
			// Portrait uses landscapeHeight and other orientations use portraitHeight, the same
			// mapping as a(View, Bundle); keep both in step.
			mMediaPlayer.getLayoutParams().height = isPortrait ? landscapeHeight : portraitHeight;
			mMediaPlayer.setLayoutParams(mMediaPlayer.getLayoutParams());
			mMediaPlayer.onFullscreenChanged(isPortrait);
		}
	}

	@Override
	public void a(View view, Bundle savedInstanceState) {
		super.a(view, savedInstanceState);
		// This registration is undone in f().
		EventBus.getDefault().register(this);

		// The full-screen flag and player height follow the activity's requested orientation when
		// the view is created.
		boolean isPortrait = j().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		onTouchUp(isPortrait);

		// Read once per view; later size changes are not picked up.
		landscapeHeight = ScreenUtil.getLandscapeHeight(j());
		portraitHeight = ScreenUtil.getPortraitHeight(j());
		screenWidth = ScreenUtil.getScreenWidth(j());

		if (mMediaPlayer != null) {
			mMediaPlayer.getLayoutParams().height = isPortrait ? landscapeHeight : portraitHeight;
		}
	}

	public void playProgram(Program program) {
		NetworkTipHelper.showNetworkWarning(j(), ConnectivityChangeReceiver.getNetworkType(j()));
		if (mMediaPlayer != null) {
			mMediaPlayer.setVideoProgram(program);
		}
	}

	@Override
	public void s() {
		super.s();
		if (mMediaPlayer != null) {
			mMediaPlayer.onUserPause();
		}
		if (playerHelper != null) {
			playerHelper.stop();
		}
	}

	@Override
	public void r() {
		super.r();
		if (mMediaPlayer != null) {
			mMediaPlayer.onUserResume();
		}
		if (playerHelper != null) {
			playerHelper.start();
		}
	}

	@Override
	public void f() {
		EventBus.getDefault().unregister(this);
		if (mMediaPlayer != null) {
			mMediaPlayer.stopPlayback();
		}
		super.f();
	}

	/**
	 * Any status other than "1" shows a toast, finishes j() and returns false. A null status
	 * throws NullPointerException.
	 */
	protected boolean checkProgramStatus(String status) {
		boolean isValid = true;
		if (!status.equals("1")) {
			isValid = false;
			ToastUtils2.makeToast(j(), "抱歉，该节目已下线！");
			j().finish();
		}
		return isValid;
	}

	public void stopPlayer() {
		if (mMediaPlayer != null) {
			mMediaPlayer.refreshVip();
		}
	}

	/**
	 * Added on each configuration change while playing. It resets the layout on the first layout
	 * pass and then detaches itself.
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
