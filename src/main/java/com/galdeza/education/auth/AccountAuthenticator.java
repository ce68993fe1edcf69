/*
 * Answers the Android account framework for this app's account type. Adding an account does not
 * create one here. Instead it returns an intent that the framework starts, carrying the response
 * object so the started screen can report back. Property editing and token requests throw.
 * Credential checks and updates return null, and every feature query answers no.
 */
package com.galdeza.education.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galdeza.education.ui.UserLoginActivity;

/**
 * The authenticator of the app's account type, bound by UserAccountService. Accounts are added by
 * AccountSession with the password the user signed in with; adding one from the system settings
 * opens the sign-in screen (UserLoginActivity, an AccountAuthActivity). No auth tokens are issued.
 */
public class AccountAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Kept for building the sign-in intent in addAccount, and the constructor passes the same
     * context to the base class.
     */
    private final Context context;

    public AccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        Intent intent = new Intent(context, UserLoginActivity.class);
        // The response object travels inside the intent under the framework's key, so the screen
        // it opens can send the result or a cancel back to the AccountManager caller.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle bundle = new Bundle();
        // A bundle holding KEY_INTENT tells AccountManager to launch that intent rather than treat
        // the account as already added.
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // Any request to edit properties throws at once.
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) {
        // Token requests throw, so any AccountManager.getAuthToken call for this type fails.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        // Every feature check answers false, so a lookup that requires any feature finds no
        // account of this type.
        Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
