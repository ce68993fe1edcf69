package com.galdeza.education.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;

import com.galdeza.education.R;

import com.galdeza.education.model.UserProfile;
import com.galdeza.education.util.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountSessionTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AccountSession.instance = null;
        PreferenceHelper.instance = null;
    }

    @Test
    public void profileSavedAtLoginIsReadBackAfterRestart() {
        UserProfile profile = new UserProfile();
        profile.setUid(42);
        profile.setNickname("Tom");
        profile.setRedPackage(3);
        profile.setLiveStatuts(true);
        assertTrue(AccountSession.getInstance(context).login("tom", "secret", profile));

        AccountSession.instance = null;
        UserProfile read = AccountSession.getInstance(context).getProfile();
        assertEquals(42, read.getUid());
        assertEquals("Tom", read.getNickname());
        assertEquals(3, read.getRedPackage());
        assertTrue(read.isLiveStatuts());

        profile.setNickname("Thomas");
        AccountSession.getInstance(context).saveProfile(profile);
        assertEquals("Thomas", AccountSession.getInstance(context).getProfile().getNickname());
    }

    @Test
    public void logoutLeavesABlankProfile() {
        UserProfile profile = new UserProfile();
        profile.setUid(7);
        AccountSession session = AccountSession.getInstance(context);
        session.login("ann", "secret", profile);
        session.logout();
        assertEquals(0, session.getProfile().getUid());
    }

    @Test
    public void authenticatorServiceBindsOnlyForTheAuthenticatorActionAndAddingAnAccountOpensTheSignIn() throws Exception {
        UserAccountService service = Robolectric.setupService(UserAccountService.class);
        IBinder binder = service.onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT));
        assertNotNull(binder);
        assertNull(service.onBind(new Intent(Intent.ACTION_VIEW)));

        // Settings → Accounts → add: the system asks the authenticator, whose answer opens the sign-in screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        List<String> heard = new ArrayList<>();
        Bundle[] answer = new Bundle[1];
        IAccountAuthenticator.Stub.asInterface(binder).addAccount(new IAccountAuthenticatorResponse.Stub() {
            public void onResult(Bundle result) { answer[0] = result; }
            public void onRequestContinued() { heard.add("continued"); }
            public void onError(int code, String message) { heard.add(message); }
        }, context.getString(R.string.ACCOUNT_TYPE), null, null, null);
        Intent intent = answer[0].getParcelable(AccountManager.KEY_INTENT);
        ActivityInfo screen = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
        Activity login = Robolectric.buildActivity(Class.forName(screen.name).asSubclass(Activity.class), intent).setup().get();
        assertNotNull(login.findViewById(R.id.btn_login));
        assertEquals(Arrays.asList("continued"), heard);
    }
}
