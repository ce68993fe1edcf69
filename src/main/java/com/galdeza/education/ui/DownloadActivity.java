package com.galdeza.education.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.model.eventbus.EventUpdateDownloadState;
import com.galdeza.education.ui.adapter.DownloadPagerAdapter;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.fragment.DownloadCachedFragment;
import com.galdeza.education.util.BooleanResultListener;

import de.greenrobot.event.EventBus;

/**
 * My downloads: the cached page (finished files) and the caching page (downloads in progress)
 * under tabs. The edit item switches the page on show into edit mode for select and delete; it
 * shows only while that page has items, and leaves edit mode when the page changes. A download
 * that finishes reloads the cached page.
 */
public class DownloadActivity extends BaseActivity2 {

    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager)
    ViewPager mPager;

    DownloadPagerAdapter pagerAdapter;
    MenuItem editMenuItem;
    boolean isEditing = false;
    private DownloadPageChangeListener pageChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        setToolbarTitle("我的下载");
        EventBus.getDefault().register(this);
        pagerAdapter = new DownloadPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);
        pageChangeListener = new DownloadPageChangeListener(this);
        mPager.addOnPageChangeListener(pageChangeListener);
        tabs.setupWithViewPager(mPager);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The pages have reloaded in their onResume: the edit item follows the page on show.
        if (editMenuItem != null) {
            pageChangeListener.onPageSelected(mPager.getCurrentItem());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        // As in the favourites, menu_login's action_register is the edit toggle.
        editMenuItem = menu.findItem(R.id.action_register);
        pageChangeListener.onPageSelected(mPager.getCurrentItem());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_register) {
            isEditing = !isEditing;
            editMenuItem.setTitle(isEditing ? "完成" : "编辑");
            ((BooleanResultListener) pagerAdapter.getItem(mPager.getCurrentItem())).onResult(isEditing);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A page reports whether it still has items after a load or a delete; the edit mode ends.
     */
    public void onEvent(EventUpdateDownloadState state) {
        // A download that finished on the caching page belongs on the cached page now.
        DownloadCachedFragment cached = (DownloadCachedFragment) pagerAdapter.getItem(0);
        if (cached.getView() != null) {
            cached.loadDownloads();
        }
        isEditing = state.isEditStatus();
        if (editMenuItem != null) {
            editMenuItem.setTitle(isEditing ? "完成" : "编辑");
        }
        setEditEnabled(state.isHasCount());
    }

    void setEditEnabled(boolean enabled) {
        if (editMenuItem != null) {
            editMenuItem.setVisible(enabled);
        }
    }
}
