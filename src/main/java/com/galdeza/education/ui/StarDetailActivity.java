/*
 * Hosts a StarDetailFragment for the starId extra and reacts to EventBus events while alive,
 * registering in onCreate and unregistering in onDestroy before the base teardown. Scroll updates
 * arrive as a LinearLayoutManager event that sets the title and the divider. An EventShowInput
 * event opens the input fragment, or the login screen when no uid is set.
 */
package com.galdeza.education.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.eventbus.EventShowInput;
import com.galdeza.education.ui.fragment.DetailInputFragment;
import com.galdeza.education.ui.fragment.StarDetailFragment;

import de.greenrobot.event.EventBus;

public class StarDetailActivity extends ToolbarActivity{
    @Bind(R.id.little_line)
    View view;

    private String starId;
    /**
     * The enter, exit, pop-enter and pop-exit animations for the input fragment. It slides in from
     * the bottom when added and out again on Back, while the zeros leave the fragment beneath
     * unanimated.
     */
    private int[] animations = new int[]{R.anim.slide_bottom_in, 0, 0, R.anim.slide_bottom_out};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_detail);
        EventBus.getDefault().register(this);
        // The title starts blank, matching the state shown while the header is at the top.
        if(getSupportActionBar()!=null) getSupportActionBar().setTitle("");
        starId = getIntent().getStringExtra("starId");

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, StarDetailFragment.newInstance(starId))
                .commit();
    }

    /**
     * The title is blank while the first visible item is the header (position 0) and the starName
     * extra otherwise. The divider is hidden while the top of the first child is at 0.
     */
    public void onEvent(android.support.v7.widget.LinearLayoutManager event) {
        if(event.findFirstVisibleItemPosition()==0) {
            setCustomTitle("");
            Log.d("StarDetailActivity", "onEvent: " + event.findFirstVisibleItemPosition());
        }
        else{
            setCustomTitle(getIntent().getStringExtra("starName"));
        }
        // Reads the first attached child, so the layout manager must hold at least one child when
        // the event arrives.
        if(event.getChildAt(0).getTop()==0){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
        }

    }

    protected boolean isLoggedIn(){
        // True when the session profile's uid is anything other than 0.
        return 0 != AccountSession.getInstance(StarDetailActivity.this).getProfile().getUid();
    }

    public void onEvent(EventShowInput event) {
        if(isLoggedIn()) {
            // The input fragment is added into R.id.minor on top of the current content and put on
            // the back stack, so Back removes it again.
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(animations[0], animations[1], animations[2], animations[3])
                    .add(R.id.minor, DetailInputFragment.newInstance(event.getMsgType(), false))
                    .addToBackStack(null)
                    .commit();
        }else{
            startActivity(new Intent(this,UserLoginActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);

    }
}
