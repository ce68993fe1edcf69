/*
 * Lets the user pick a channel from a three-column grid or rearrange channels in a drag view.
 * editMode decides which of the two is visible, and the menu item flips it, saving the dragged
 * order when leaving edit mode. Back first leaves edit mode without saving. Otherwise it finishes
 * with result 102, carrying the chosen cid and name. A click on a grid item records it and goes
 * through the same Back path.
 */
package com.galdeza.education.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.dao.SubscriptionItem;
import com.galdeza.education.ui.adapter.SubscriptionAdapter;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.view.DragChannelView;
import com.galdeza.education.util.SubscriptionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理
 */
public class SubscriptionsActivity extends BaseActivity2 implements SubscriptionAdapter.OnSubscriptionItemListener {
    @Bind(R.id.listView_all)
    RecyclerView listView_all;
    @Bind(R.id.edit_layout)
    ScrollView edit_layout;
    @Bind(R.id.drag_view)
    DragChannelView dragChannelView;
    private SubscriptionAdapter adapter;

    private List<SubscriptionItem> channelList;

    /**
     * These hold the last clicked channel and are returned as extras even if nothing was clicked.
     */
    private String selectedCid = "";
    private String selectedName;
    private MenuItem editMenuItem;
    private boolean editMode = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_edit);
        setCustomTitle("频道");
        initList();
    }

    protected void initList() {
        listView_all.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter has to exist before refreshView, which fills it.
        listView_all.setAdapter(adapter = new SubscriptionAdapter(this));
        channelList = new ArrayList<>();
        adapter.setItemListener(this);
        refreshView(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        editMenuItem = menu.findItem(R.id.action_register);
        // The login menu's action_register item is reused as the manage toggle. editMenuItem is
        // set here before editMode can become true, since only a click on this item flips it, so
        // onBackPressed can safely retitle it.
        editMenuItem.setTitle("管理");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_register) {
            editMode=!editMode;
            item.setTitle(editMode?"完成":"管理");
            refreshView(true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if(editMode){
            editMode=!editMode;
            editMenuItem.setTitle(editMode?"完成":"管理");
            // Passing false skips saveOrder, so leaving edit mode with Back does not save the drag
            // view's order.
            refreshView(false);
        }else {
            // The extras are put on the intent that started this activity, which is then handed
            // back as the result.
            Intent data = getIntent();
            data.putExtra("cid", selectedCid);
            data.putExtra("name",selectedName);
            setResult(102, data);
            finish();
        }
    }


    @Override
    public void onItemClick(int index) {
        selectedCid = adapter.getItem(index).getCid();
        selectedName = adapter.getItem(index).getTitle();
        onBackPressed();
    }

    /**
     * order is true only from the menu toggle, so only that path calls saveOrder. In normal mode,
     * the grid is rebuilt: channelList is cleared, filled with getSelectedItems(true) followed by
     * getSelectedItems(false), and handed to the adapter. In edit mode, the drag view reloads its
     * items instead.
     */
    private void refreshView(boolean order){
        setCustomTitle(editMode?"频道管理":"频道");
        listView_all.setVisibility(editMode ? View.GONE:View.VISIBLE);
        edit_layout.setVisibility(editMode ? View.VISIBLE:View.GONE);
        if(!editMode){
            if(order&&dragChannelView!=null){
                dragChannelView.saveOrder();
            }
            if(channelList!=null&&channelList.size()>0){
                channelList.clear();
            }
            channelList.addAll(SubscriptionManager.getInstance(this).getSelectedItems(true));
            channelList.addAll(SubscriptionManager.getInstance(this).getSelectedItems(false));
            adapter.replaceItems(channelList);
        }else{
            if(dragChannelView!=null) dragChannelView.loadItems();
        }
    }
}
