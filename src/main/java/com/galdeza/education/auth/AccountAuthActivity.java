/*
 * Carries an AccountManager authenticator request through this activity's lifetime. onCreate takes
 * the response from the intent and reports that the request continues,
 * setAccountAuthenticatorResult stores a bundle, and finish sends that bundle, or a cancel error
 * if none was set.
 */
package com.galdeza.education.auth;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;

import com.galdeza.education.ui.base.BaseActivity2;

public class AccountAuthActivity extends BaseActivity2 {

	private AccountAuthenticatorResponse accountResponse = null;
	private Bundle resultBundle = null;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		accountResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
		if (accountResponse != null) {
			accountResponse.onRequestContinued();
		}
	}

	/** The result that finish() reports to the AccountManager caller. */
	public final void setAccountAuthenticatorResult(Bundle result) {
		resultBundle = result;
	}

	@Override
	public void finish() {
		if (accountResponse != null) {
			if (resultBundle != null) {
				accountResponse.onResult(resultBundle);
			}
			else {
				accountResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
			}

			// Clearing the response means a second finish call reports nothing again.
			accountResponse = null;
		}

		super.finish();
	}
}
