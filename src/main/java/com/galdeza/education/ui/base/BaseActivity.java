/*
 * Base activity that binds an optional toolbar when a layout is set, stacks fragments into
 * containers with slide animations on the back stack, and retitles the toolbar as the fragment in
 * the foreground container changes. setContentView must run before any fragment method, since it
 * is where fragmentManager is assigned. onResume and onStop share static fields on
 * EducationApplication: a resume that finds hasPendingSync false records the start time, sets the
 * flag and sends one stats event. A stop while StatsUtils reports the app not in the foreground
 * clears the flag and sends another event with the elapsed milliseconds.
 */
package com.galdeza.education.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.application.EducationApplication;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.ui.fragment.RegisterByMobileFragment;
import com.galdeza.education.ui.fragment.UserFastAccessFragment;
import com.galdeza.education.ui.fragment.UserFastAccessPasswordFragment;
import com.galdeza.education.ui.fragment.UserLoginFragment;
import com.galdeza.education.util.StatsUtils;

public abstract class BaseActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    @Bind(R.id.toolbar_title)
    TextView customTitle;

    protected FragmentManager fragmentManager;
    private MenuItem loginMenuItem;

    @Bind(R.id.toolbar)
    Toolbar toobar;


    /**
     * Order matters: the layout must be inflated before ButterKnife.bind can find the toolbar, and
     * setupToolbar reads the bound field.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        setupToolbar();
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * Returns an empty string when the intent has no extra under key.
     */
    protected String getExtraString(String key) {
        return getIntent().hasExtra(key) ? getIntent().getStringExtra(key) : "";
    }

    protected void setupToolbar() {
        if (toobar != null) {
            setSupportActionBar(toobar);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    public void setCustomTitle(String title) {
        if (customTitle != null) {
            customTitle.setText(title);
        }
    }

    public Toolbar getToolbar() {
        return toobar;
    }
    @Override
    public void onResume() {
        super.onResume();
        // hasPendingSync stays true while the app stays in the foreground, so moving between
        // activities does not resend the start event; a resume after onStop has cleared it sends
        // again.
        if (!EducationApplication.hasPendingSync) {
            EducationApplication.hasPendingSync = true;
            EducationApplication.lastActiveTime = System.currentTimeMillis();
            StatsUtils.sendStartStats(this, "1300", "");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Elapsed time is measured from the lastActiveTime set in onResume; for example, resumed
        // at 1000 ms and stopped at 61000 ms sends "60000".
        if (!StatsUtils.isAppInForeground(this)) {
            EducationApplication.hasPendingSync = false;
            StatsUtils.sendStartStats(this, "1311", String.valueOf(System.currentTimeMillis() - EducationApplication.lastActiveTime));
        }
    }

    /**
     * Subclasses get handleKeyEvent only while getSupportFragmentManager().getBackStackEntryCount() is zero. A true return consumes the event;
     * otherwise default dispatch follows.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // 返回栈中有fragment时不触发自定义的按键处理
            return super.dispatchKeyEvent(event);
        } else {
            return handleKeyEvent(event.getKeyCode(), event)
                    || super.dispatchKeyEvent(event);
        }
    }

    /**
     * The default consumes nothing, so dispatchKeyEvent falls through to normal handling.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    public void replaceFragment(int resView, Fragment fragment) {
        replaceFragmentWithAnim(resView, fragment, R.anim.slide_right_in,
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out);
    }


    /**
     * anim must hold at least four ids, used as enter, exit, pop-enter and pop-exit. The current
     * fragment is hidden rather than removed, so popping shows it again with its state.
     * executePendingTransactions applies the change at once, so findFragment sees the new fragment
     * immediately.
     */
    public void replaceFragmentWithAnim(int resView, Fragment fragment, int... anim) {
        Fragment oldFrag = fragmentManager.findFragmentById(resView);
        FragmentTransaction transaction =fragmentManager.beginTransaction();
        transaction.setCustomAnimations(anim[0], anim[1], anim[2], anim[3]);
        if (oldFrag != null) {
            transaction.hide(oldFrag);
        }
        transaction.add(resView, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
        // Registers this activity so that onBackStackChanged runs on later pushes and pops.
        fragmentManager.addOnBackStackChangedListener(this);
        fragmentManager.executePendingTransactions();

    }

    public Fragment findFragment(int resId) {
        return fragmentManager.findFragmentById(resId);
    }


    /**
     * Only the fragment in R.id.foreground is inspected. The login and fast-access screens pop
     * themselves once the profile uid is non-zero; otherwise each screen sets its title and the
     * visibility of the login menu item.
     */
    @Override
    public void onBackStackChanged() {
        if(fragmentManager.getBackStackEntryCount()>0){
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.foreground);
            if(fragment!=null && fragment instanceof UserLoginFragment){
                if (AccountSession.getInstance(this).getProfile().getUid() != 0){
                    goBack();
                } else{
                    if (loginMenuItem != null) {
                        loginMenuItem.setVisible(true);
                    }
                    setCustomTitle("登录");
                }

            }

            if(fragment!=null && fragment instanceof RegisterByMobileFragment){
                if (loginMenuItem != null) {
                    loginMenuItem.setVisible(false);
                }
                setCustomTitle("注册");
            }

            if(fragment!=null && fragment instanceof UserFastAccessFragment){
                if (AccountSession.getInstance(this).getProfile().getUid() != 0){
                    goBack();
                } else{
                    if (loginMenuItem != null) {
                        loginMenuItem.setVisible(false);
                    }
                    setCustomTitle(getString(R.string.string_fast_access));
                }

            }

            // There is no uid check here, unlike the fast-access screen: the password step keeps
            // its title whatever the session state.
            if(fragment!=null && fragment instanceof UserFastAccessPasswordFragment){
                if (loginMenuItem != null) {
                    loginMenuItem.setVisible(false);
                }
                setCustomTitle(getString(R.string.string_fast_access));
            }
        }
    }

    /**
     * Steps back once while fragmentManager.getBackStackEntryCount() is positive, otherwise finishes the activity.
     */
    public void goBack() {
        if(fragmentManager.getBackStackEntryCount()>0){
            // popBackStack is asynchronous; onBackStackChanged fires once the pop is applied.
            fragmentManager.popBackStack();
        }else{
            finish();
        }

    }

}
