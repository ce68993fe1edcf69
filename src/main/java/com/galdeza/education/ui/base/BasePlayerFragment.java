/*
 * Player base fragment that replaces the generic empty and retry states with player-specific ones,
 * shown only while data is null. The empty state shows an animated loading image with its button
 * hidden. The retry state picks images and texts by whether a network is present, puts the player
 * into its error state and wires the retry button.
 */
package com.galdeza.education.ui.base;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.ui.widget.player.CNBaseMediaPlayer;
import com.galdeza.education.util.ConnectivityChangeReceiver;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 播放器抽象fragment
 *
 */
public abstract class BasePlayerFragment<T extends ErrorMessage> extends BaseLoadPlayerFragment<T> {

	/**
	 * Built once when the class loads and shared by every instance.
	 */
	private static DraweeController emptyImageController;

	@Bind(R.id.empty_image)
	protected SimpleDraweeView empty_image;
	@Bind(R.id.empty_text_tag)
	protected TextView empty_text2;


	static {
		Uri emptyImgUri = Uri.parse("res://com.galdeza.education/" + R.drawable.state_loading);
		emptyImageController = Fresco.newDraweeControllerBuilder().setUri(emptyImgUri).setAutoPlayAnimations(true).build();
	}

	/**
	 * 加载数据为空时的操作
	 */
	@Override
	protected void showLoadingEmpty(String text) {
		if (getActivity() != null) {
			if (data == null) {
				if (mEmptyView != null) {
					mEmptyView.setVisibility(View.VISIBLE);
				}
				if (empty_text2 != null) {
					empty_text2.setText(R.string.player_empty_fail_none);
				}
				if (mEmptyButton != null) {
					mEmptyButton.setVisibility(View.GONE);
				}
				if (empty_image != null) {
					empty_image.setController(emptyImageController);
				}
				if (mEmptyText != null) {
					mEmptyText.setText(R.string.player_empty_loading);
				}
			}
		}
	}

	@Override
	protected void showRetryButton(String text) {
		if (getActivity() == null) {
			return;
		}
		if (data == null) {
			if (mEmptyView != null) {
				mEmptyView.setVisibility(View.VISIBLE);
			}
			// Network type 0 counts as no network: it selects state_wifi and the fail_text1 and
			// fail_text2 strings; any other type selects state_fail, player_empty_try and
			// player_empty_fail_none.
			boolean hasNetwork = (ConnectivityChangeReceiver.getNetworkType(getActivity()) != 0);
			if (empty_image != null) {
				empty_image.setImageResource(hasNetwork ? R.drawable.state_fail : R.drawable.state_wifi);
			}
			if (mEmptyText != null) {
				mEmptyText.setText(hasNetwork ? R.string.player_empty_try : R.string.player_empty_fail_text1);
			}
			if (empty_text2 != null) {
				empty_text2.setText(hasNetwork ? R.string.player_empty_fail_none : R.string.player_empty_fail_text2);
			}

			if (mMediaPlayer != null) {
				// The player is moved to its Error state with an empty message.
				mMediaPlayer.onStateChanged(CNBaseMediaPlayer.PlayerState.Error, "");
			}

			if (mEmptyButton != null) {
				mEmptyButton.setVisibility(View.VISIBLE);
				mEmptyButton.setOnClickListener(retryListener);
			}
		}
	}
}
