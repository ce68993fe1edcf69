/*
 * Checks that AccountSession keeps the profile given at login beyond its own instance, that
 * saveProfile replaces it, and that logout leaves a profile with default fields. setUp clears both
 * the AccountSession and the PreferenceHelper singletons, so each test starts without a cached
 * session or preferences object.
 */
package com.galdeza.education.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.galdeza.education.model.UserProfile;
import com.galdeza.education.util.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

        // Nulling the singleton acts as a restart: the new instance can know the profile only from
        // what login stored.
        AccountSession.instance = null;
        UserProfile read = AccountSession.getInstance(context).getProfile();
        assertEquals(42, read.getUid());
        assertEquals("Tom", read.getNickname());
        assertEquals(3, read.getRedPackage());
        assertTrue(read.isLiveStatuts());

        // The same object is changed and saved again, and reading it back gives the new nickname.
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
        // After logout, getProfile still returns an object rather than null, with uid back at 0.
        assertEquals(0, session.getProfile().getUid());
    }
}
