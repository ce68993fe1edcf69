/*
 * Keeps the logged-in user in Android's AccountManager. There is one account of the app's account
 * type per username, each profile field is stored as string user data, and the name of the active
 * account is saved in preferences under "defaultAccount". A single instance, built on the
 * application context, is shared across the process. login creates or reuses the account,
 * remembers it, writes the profile and binds the push alias. getProfile reads the profile back,
 * and logout removes the account and the preference. currentAccount caches the most recent lookup
 * and is shared by saveProfile, setAvatar and setGender.
 */
package com.galdeza.education.auth;

import com.orhanobut.logger.Logger;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.galdeza.education.R;
import com.galdeza.education.application.EducationApplication;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.util.PreferenceHelper;
import com.igexin.sdk.PushManager;

public class AccountSession {

	// 保存默认账号名的偏好键
	private final String defaultAccountKey = "defaultAccount";

	// 用户资料字段名称, 不要修改
	private final String uidKey = "uid";
	private final String unameKey = "uname";
	private final String nicknameKey = "nickname";
	private final String avatarKey = "avatar";
	private final String ctrealnameKey = "ctrealname";
	private final String ctaddressKey = "ctaddress";
	private final String ctmobileKey = "ctmobile";
	private final String genderKey = "gender";
	private final String emailKey = "email";
	private final String mobileKey = "mobile";
	private final String chinaCoinKey = "china_coin";
	private final String redPackageKey = "redPackage";
	private final String typeKey = "type";
	private final String openIdKey = "openId";
	private final String liveStatusKey = "liveStatuts";

	private Context context;
	private PreferenceHelper preferences;
	private AccountManager accountManager;
	private Account currentAccount;
	/**
	 * Stays null until the first getInstance call builds the session.
	 */
	public static AccountSession instance = null;

	/**
	 * Looks up the remembered account and then publishes its uid. If no account is found,
	 * getProfile returns an empty UserProfile and its getUid value is used.
	 */
	private AccountSession(Context context) {
		this.context = context;
		preferences = PreferenceHelper.getInstance(context);

		accountManager = AccountManager.get(context);
		findDefaultAccount();
		EducationApplication.currentUid = getProfile().getUid();
	}

	/**
	 * Keeps only the application context, so a caller's activity is never held by the singleton.
	 */
	public static synchronized AccountSession getInstance(Context context) {
		if (instance == null) {
			instance = new AccountSession(context.getApplicationContext());
		}

		return instance;
	}

	private boolean hasDefaultAccount() {
		return findDefaultAccount() != null;
	}

	/**
	 * Also overwrites currentAccount, even with null, so every call refreshes the cached account.
	 */
	private Account findDefaultAccount() {
		Account account = findAccountByUsername(preferences.getString(defaultAccountKey));

		currentAccount = account;

		return account;
	}

	// 记住最近使用的帐号
	private void rememberAccount(Account account) {
		// The saved name becomes the account that findDefaultAccount picks on later lookups,
		// including after the process restarts.
		preferences.putString(defaultAccountKey, account.name);

		Account[] accounts = accountManager.getAccounts();
		boolean found = false;
		for (int i = 0; i < accounts.length && !found; i++) {
			if (accounts[i].name.equals(account.name)) found = true;
		}
	}

	/**
	 * Runs a fresh lookup each time through hasDefaultAccount; with no remembered account it
	 * returns a new, unfilled UserProfile.
	 */
	public UserProfile getProfile() {
		if (hasDefaultAccount()) {
			return readProfile(currentAccount);
		}
		else {
			return new UserProfile();
		}
	}

	/**
	 * Reuses an existing account with the same name without changing its password; only a new
	 * account is added with the given password and no extra data.
	 */
	private Account getOrCreateAccount(String username, String password) {
		Account account = findAccountByUsername(username);
		if (account == null) {
			account = new Account(username, context.getString(R.string.ACCOUNT_TYPE));
			accountManager.addAccountExplicitly(account, password, null);
		}

		currentAccount = account;

		return account;
	}

	/**
	 * A null profile returns false and changes nothing. Otherwise the account is created before it
	 * is remembered and written to, and the push alias is the uid as text, e.g. uid 42 binds alias
	 * "42".
	 */
	public boolean login(String username, String password, UserProfile userProfile) {
		boolean success = false;

		if (userProfile != null) {
			// login to AccountManager
			Account account = getOrCreateAccount(username, password);
			if (account != null) {
				rememberAccount(account);
				writeProfile(account, userProfile);
				// 绑定推送别名
				PushManager.getInstance().bindAlias(context, String.valueOf(userProfile.getUid()));
				success = true;
			}
		}

		return success;
	}

	// AccountManager -> UserProfile
	private UserProfile readProfile(Account account) {
		UserProfile userProfile = new UserProfile();

		// Integer.parseInt throws NumberFormatException when the stored text is null or not a
		// number. writeProfile stores it with String.valueOf, so values written there always
		// parse.
		userProfile.setUid(Integer.parseInt(accountManager.getUserData(account, uidKey)));
		userProfile.setUname(accountManager.getUserData(account, unameKey));
		userProfile.setNickname(accountManager.getUserData(account, nicknameKey));
		userProfile.setAvatar(accountManager.getUserData(account, avatarKey));
		userProfile.setCtaddress(accountManager.getUserData(account, ctaddressKey));
		userProfile.setCtmobile(accountManager.getUserData(account, ctmobileKey));
		userProfile.setCtrealname(accountManager.getUserData(account, ctrealnameKey));
		userProfile.setGender(accountManager.getUserData(account, genderKey));
		userProfile.setEmail(accountManager.getUserData(account, emailKey));
		userProfile.setMobile(accountManager.getUserData(account, mobileKey));
		userProfile.setChina_coin(accountManager.getUserData(account, chinaCoinKey));
		userProfile.setRedPackage(Integer.parseInt(accountManager.getUserData(account, redPackageKey)));
		userProfile.setType(accountManager.getUserData(account, typeKey));
		userProfile.setOpenId(accountManager.getUserData(account, openIdKey));
		// Boolean.valueOf returns true only for "true", ignoring case; a missing value reads as
		// false.
		userProfile.setLiveStatuts(Boolean.valueOf(accountManager.getUserData(account, liveStatusKey)));

		return userProfile;
	}

	/**
	 * Looks up the account only when none is cached, then writes to whatever account is cached.
	 */
	public void saveProfile(UserProfile userProfile) {
		if (currentAccount == null) findDefaultAccount();
		writeProfile(currentAccount, userProfile);
	}

	// UserProfile -> AccountManager
	private void writeProfile(Account account, UserProfile profile) {
		accountManager.setUserData(account, uidKey, String.valueOf(profile.getUid()));
		accountManager.setUserData(account, unameKey, profile.getUname());
		accountManager.setUserData(account, nicknameKey, profile.getNickname());
		accountManager.setUserData(account, avatarKey, profile.getAvatar());
		accountManager.setUserData(account, ctrealnameKey, profile.getCtrealname());
		accountManager.setUserData(account, ctmobileKey, profile.getCtmobile());
		accountManager.setUserData(account, ctaddressKey, profile.getCtaddress());
		accountManager.setUserData(account, genderKey, profile.getGender());
		accountManager.setUserData(account, emailKey, profile.getEmail());
		accountManager.setUserData(account, mobileKey, profile.getMobile());
		accountManager.setUserData(account, chinaCoinKey, profile.getChina_coin());
		accountManager.setUserData(account, redPackageKey, String.valueOf(profile.getRedPackage()));
		accountManager.setUserData(account, typeKey, profile.getType());
		accountManager.setUserData(account, openIdKey, profile.getOpenId());
		accountManager.setUserData(account, liveStatusKey, String.valueOf(profile.isLiveStatuts()));
	}

	/**
	 * Writes to the cached account without a lookup, so it relies on an earlier login, getProfile
	 * or saveProfile having set currentAccount.
	 */
	public void setAvatar(String avatar) {
		accountManager.setUserData(currentAccount, avatarKey, avatar);
	}

	public void setGender(String gender) {
		accountManager.setUserData(currentAccount, genderKey, gender);
	}

	private Account findAccountByUsername(String username) {
		Logger.d("tab", "findAccountByUsername, username: " + username);
		// An empty username skips the search and falls through to the miss path.
		if (username.length() > 0) {
			Account[] accounts = accountManager.getAccountsByType(context.getString(R.string.ACCOUNT_TYPE));
			for (Account a : accounts) {
				Logger.d("tab", "findAccountByUsername, a.name: " + a.name);
				if (a.name.equals(username)) {
					return a;
				}
			}
		}
		// Any lookup that finds no account resets the global uid to 0, including the lookup made
		// by logout.
		EducationApplication.currentUid = 0;
		return null;
	}

	/**
	 * Does nothing when no account is remembered. Otherwise it starts account removal with no
	 * callback, then clears the preference and the cached account.
	 */
	public void logout() {
		Account account = findDefaultAccount();
		if (account != null) {
			accountManager.removeAccount(account, null, null);
			preferences.remove(defaultAccountKey);
			currentAccount = null;
		}
	}
}
