/*
 * Hosts a new MyGaldeZaFragment in the topic-list layout, with the bar titled by the optional
 * title extra.
 */
package com.galdeza.education.ui;

import android.os.Bundle;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.fragment.MyGaldeZaFragment;

/**
 * 我的CNlive，专题精选更多
 */
public class MyGaldeZaActivity extends BaseActivity2{
    /**
     * Stays null when the intent has no title extra, and is passed to setCustomTitle as is.
     */
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);
        //获取传递过来的bar标题
        if (getIntent().hasExtra("title")){
            title = getIntent().getStringExtra("title");
        }
        setCustomTitle(title);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, MyGaldeZaFragment.newInstance())
                .commit();
    }
}
