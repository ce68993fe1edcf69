/*
 * Runs the sign-in flow in one container. It starts on UserLoginFragment, and the register menu
 * item swaps in RegisterByMobileFragment. Each back stack change retitles the screen and shows the
 * register item only on the login fragment. Back is handled per fragment. finish always sets
 * result 107 and, when the profile uid is not 0, posts EventUserLogin with the callback extra.
 */
package com.galdeza.education.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.galdeza.education.R;
import com.galdeza.education.auth.AccountAuthActivity;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.eventbus.EventUserLogin;
import com.galdeza.education.ui.fragment.RegisterByMobileFragment;
import com.galdeza.education.ui.fragment.UserFastAccessFragment;
import com.galdeza.education.ui.fragment.UserFastAccessPasswordFragment;
import com.galdeza.education.ui.fragment.UserLoginFragment;

import de.greenrobot.event.EventBus;

public class UserLoginActivity extends AccountAuthActivity {

    private MenuItem registerMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setCustomTitle("登录");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, UserLoginFragment.newInstance(R.id.container))
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        // Kept so onBackStackChanged can hide or show it; it stays null until the menu exists,
        // hence the null checks there.
        registerMenuItem = menu.findItem(R.id.action_register);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_register) {
            replaceFragment(R.id.container, RegisterByMobileFragment.newInstance());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackStackChanged() {
        Fragment fragment;
        // The fragment now in the container decides the title and menu state. The four checks are
        // independent, and any other fragment, or none, leaves both unchanged.
        fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null && fragment instanceof UserLoginFragment) {
            if (registerMenuItem != null)
                registerMenuItem.setVisible(true);
            setCustomTitle("登录");
        }
        if (fragment != null && fragment instanceof RegisterByMobileFragment) {
            if (registerMenuItem != null)
                registerMenuItem.setVisible(false);
            setCustomTitle("注册");
        }
        if (fragment != null && fragment instanceof UserFastAccessFragment) {
            if (registerMenuItem != null)
                registerMenuItem.setVisible(false);
            setCustomTitle(getString(R.string.string_fast_access));
        }
        if (fragment != null && fragment instanceof UserFastAccessPasswordFragment) {
            if (registerMenuItem != null)
                registerMenuItem.setVisible(false);
            setCustomTitle(getString(R.string.string_fast_access));
        }
    }

    @Override
    public void onBackPressed() {
        Fragment frg = findFragment(R.id.container);
        if (frg instanceof RegisterByMobileFragment) {
            // The register fragment decides whether to leave: if confirmExit returns false, Back
            // is swallowed, and if it returns true, the base class handles it.
            if (((RegisterByMobileFragment) frg).confirmExit())
                super.onBackPressed();
            return;
        }
        if (frg instanceof UserFastAccessPasswordFragment) {
            // From the password fragment, Back closes the whole activity instead of returning to
            // an earlier fragment.
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // The result is set on every finish, signed in or not, and carries the starting intent
        // back unchanged.
        setResult(107,getIntent());
        // Signed in, the page that sent the user here loads its callback signed.
        if (AccountSession.getInstance(this).getProfile().getUid() != 0) {
            EventBus.getDefault().post(new EventUserLogin(getIntent().getStringExtra("callback")));
        }
        super.finish();
    }
}
