/*
 * Handles the server's reply to a vote sent by VoteClickListener. Error code "0" counts as
 * success: it shows a centred "+1" toast and, when the adapter shows support counts, rewrites the
 * vote button's text. Any other reply, or a network failure, shows a centred error toast.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.Gravity;
import android.widget.Toast;

import com.galdeza.education.model.ErrorMessage;

import java.text.DecimalFormat;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class VoteCallback implements Callback {

	final VoteClickListener clickListener;

	VoteCallback(VoteClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void success(Object o, Response response) {
		handleVoteResult((ErrorMessage) o, response);
	}

	public void handleVoteResult(ErrorMessage result, Response response) {
		// A null result is treated as a failure and gets the fixed retry message.
		if (result != null && result.getErrorCode().equals("0")) {
			if (clickListener.adapter.showSupport) {
				// Reads the item's stored support value at reply time; Integer.parseInt throws on
				// a non-numeric string.
				int support = Integer.parseInt(clickListener.adapter.getItem(clickListener.position).getSupport());
				String num;
				// Counts of 10000 or more are shown in units of 10000 with one decimal: 12345
				// becomes "1.2" plus the unit character, while 9999 stays "9999".
				if (support >= 10000) {
					num = new DecimalFormat("0.0").format(support / 10000f) + "万";
				} else {
					num = String.valueOf(support);
				}
				((HolderInteractionItem) clickListener.holder).button.setText(num);
			}
			Toast mToast = Toast.makeText(clickListener.adapter.context, "+1", Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.CENTER,0,0);
			mToast.show();
		} else {
			// Uses the server's error message when there is a result, otherwise the same text as a
			// network failure.
			Toast mToast = Toast.makeText(clickListener.adapter.context, result != null ? result.getErrorMessage() : "请检查网络后重试，支持失败", Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.CENTER,0,0);
			mToast.show();
		}
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		Toast mToast = Toast.makeText(clickListener.adapter.context, "请检查网络后重试，支持失败", Toast.LENGTH_SHORT);
		mToast.setGravity(Gravity.CENTER,0,0);
		mToast.show();
	}
}
