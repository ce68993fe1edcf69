/*
 * Vote button handler for HolderInteraction's adapter. A logged-in user (uid not 0) sends an
 * encrypted vote request whose reply VoteCallback handles; anyone else is sent to
 * UserLoginActivity. VoteCallback later reads the position and holder captured here to update the
 * button.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galdeza.education.AppConstants;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.ui.UserLoginActivity;
import com.galdeza.education.util.DesUtils;

class VoteClickListener implements View.OnClickListener {
	final HolderInteraction.ProgramAdapter adapter;
	final int position;
	final RecyclerView.ViewHolder holder;

	VoteClickListener(HolderInteraction.ProgramAdapter adapter, int position, RecyclerView.ViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		if (AccountSession.getInstance(adapter.context).getProfile().getUid()!=0){
			int uid = AccountSession.getInstance(adapter.context).getProfile().getUid();
			// The query string holds the platform flag, AppConstants.uuid, the item's doc id and
			// the uid, with the item's vote rule appended as is. DesUtils.encrypt turns it into
			// the single parameter that is sent.
			String para = DesUtils.encrypt(String.format("plat=a&uuid=%s&id=%s&sid=%s&%s",
					AppConstants.uuid, adapter.getItem(position).getDocID(), uid, adapter.getItem(position).getVoteRule()),"YOUR_KEY");
			ApiClient.getApi().vote("003_011", para, new VoteCallback(this));
		} else {
			// NEW_TASK lets the login screen start even when adapter.context is not an activity.
			adapter.context.startActivity(new Intent(adapter.context, UserLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

}
