/*
 * Android service that gives the account framework the binder of a lazily created
 * AccountAuthenticator; it returns it for ACTION_AUTHENTICATOR_INTENT and null for any other
 * action.
 */
package com.galdeza.education.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UserAccountService extends Service {

	private AccountAuthenticator authenticator;

	@Override
	public IBinder onBind(Intent intent) {
		if (intent.getAction().equals(android.accounts.AccountManager.ACTION_AUTHENTICATOR_INTENT)) {
			return getAuthenticator().getIBinder();
		}

		return null;
	}

	private AccountAuthenticator getAuthenticator() {
		if (authenticator == null) authenticator = new AccountAuthenticator(this);

		return authenticator;
	}
}
