package com.galdeza.education.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.galdeza.education.R;
import com.galdeza.education.ui.adapter.VideoPagerAdapter;
import com.galdeza.education.ui.base.BaseActivity;
import com.galdeza.education.ui.fragment.VideoUploadedFragment;

/**
 * 我的视频：正在上传与已上传两页。编辑按钮只在已上传页、且有视频时出现。
 */
public class MyVideoActivity extends BaseActivity {

    VideoPagerAdapter pagerAdapter;
    MenuItem editMenuItem;
    boolean editing;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        setCustomTitle("我的视频");

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pagerAdapter = new VideoPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new MyVideoPageListener(this));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_video, menu);
        editMenuItem = menu.findItem(R.id.action_edit);
        showEditButton(viewPager.getCurrentItem() != 0
                && ((VideoUploadedFragment) pagerAdapter.fragments.get(1)).hasVideos());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            editing = !editing;
            editMenuItem.setTitle(editing ? "完成" : "编辑");
            updateEditState();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void updateEditState() {
        ((VideoUploadedFragment) pagerAdapter.fragments.get(1)).setEditMode(editing);
    }

    public void showEditButton(boolean show) {
        if (editMenuItem != null) {
            editMenuItem.setVisible(show);
        }
        if (!show && editing) {
            editing = false;
            if (editMenuItem != null) {
                editMenuItem.setTitle("编辑");
            }
            updateEditState();
        }
    }
}
