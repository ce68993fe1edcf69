/*
 * Hosts the home screen's channel tabs: a TabLayout over a HomeViewPager with one page per
 * selected subscription. loadData shows the cached subscriptions at once when a tab version is
 * stored, then always requests the tab list. handleTabList saves the server's channels through
 * SubscriptionManager and rebuilds only when the version changes. Both paths pass a ChannelTabList
 * to setData2, and onDataReceived hands it to showTabs. Between onResume and onPause the fragment
 * handles EventBus events for recommended-channel jumps, full-screen toggling and pager swipe
 * locking. The settings screen opens with request 101; a result of 102 reloads the tabs and can
 * jump to a channel.
 */
package com.galdeza.education.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.dao.SubscriptionItem;
import com.galdeza.education.model.ChannelTabList;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.eventbus.EventHomeChangeScreen;
import com.galdeza.education.model.eventbus.EventHomeItemChange;
import com.galdeza.education.model.eventbus.EventHomePagerChange;
import com.galdeza.education.model.eventbus.EventHomeViewPagerScroll;
import com.galdeza.education.ui.HomeChannelActivity;
import com.galdeza.education.ui.SubscriptionsActivity;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.ui.base.FragmentListPagerAdapter;
import com.galdeza.education.ui.view.HomeViewPager;
import com.galdeza.education.util.DateUtils;
import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.util.StatsUtils;
import com.galdeza.education.util.SubscriptionManager;

import java.util.List;

import de.greenrobot.event.EventBus;
import retrofit.client.Response;

public class HomeFragment extends BaseLoadFragment implements ViewPager.OnPageChangeListener {
    @Bind(R.id.tab_layout) protected TabLayout tabLayout;
    @Bind(R.id.view_pager)
    protected HomeViewPager viewPager;
    @Bind(R.id.home_toolbar)
    protected LinearLayout home_toolbar;
  private FragmentListPagerAdapter<SubscriptionItem> pagerAdapter;
  private SubscriptionManager subscriptionManager;
  private List<SubscriptionItem> subscriptions;
  private PreferenceHelper configStore;
    /**
     * Starts at -1, becomes 0 in onCreate, then follows the selected page; showTabs sends the
     * first tab's start stats only while it is 0.
     */
    private int currentPosition =-1;
  @Override
  protected void onDataReceived(ErrorMessage data) {
    showTabs((ChannelTabList)data);
  }

  /**
   * Error and success replies both go to handleTabList, which tells them apart by the error code.
   */
  @Override public void handleResult(ErrorMessage error, Response response) {
    handleTabList((ChannelTabList) error, response);
  }

  @Override
  public void success(Object data, Response response) {
    handleTabList((ChannelTabList) data, response);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    subscriptionManager = SubscriptionManager.getInstance(getActivity());
    configStore = PreferenceHelper.getInstance(getActivity());
        currentPosition=0;
    }

  @Override public void onResume() {
    super.onResume();
    EventBus.getDefault().register(this);
  }

  @Override public void onPause() {
    super.onPause();
    EventBus.getDefault().unregister(this);
  }

  public void onEvent(EventHomeItemChange event) {
    if (event.getFromFlag().equals("HOME_RECOMMEND")) {
      selectOrOpenChannel(event.getCid(), event.getName());
    }
  }

  /**
   * The first subscription with a matching cid wins, and its list index is used as the page index.
   * This relies on the pager being built from the same getSelectedItems(true) list.
   */
  private void selectOrOpenChannel(String cid, String name) {
    List<SubscriptionItem> subscribed = subscriptionManager.getSelectedItems(true);
    boolean channelSelected = false;
    for (int i = 0; i < subscribed.size(); i++) {   //检查指定cid的频道是否在首页
      if (subscribed.get(i).getCid().equals(cid)) {
        viewPager.setCurrentItem(i);
        tabLayout.setScrollPosition(i, 0, true);
        channelSelected = true;
        break;
      }
    }
    // Channels that are not on the home tabs open in their own HomeChannelActivity instead.
    if (!channelSelected) {   //未找到指定的频道，跳转到频道详情页
      Intent intent = new Intent(getActivity(), HomeChannelActivity.class);
      intent.putExtra("cid", cid);
      intent.putExtra("name", name);
      startActivity(intent);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 101 && resultCode == 102) {
      // Tabs are reloaded before selecting, so the pager already reflects the edited subscriptions
      // when selectOrOpenChannel looks up the index.
      loadCachedTabs();
      // Jumps only when a "cid" extra exists and either the cid or the name is non-empty.
      if (data.hasExtra("cid") && (!TextUtils.isEmpty(data.getStringExtra("cid")) || !TextUtils.isEmpty(data.getStringExtra("name")))) {
        selectOrOpenChannel(data.getStringExtra("cid"), data.getStringExtra("name"));
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_home;
  }

  @Override
  protected void loadData() {
    // The spinner appears only when there is no usable cache; the network request goes out either
    // way.
    if(!loadCachedTabs()){
      showLoadingState();
    }
    ApiClient.getInstance(getActivity())
        .getChannelTabs(AppConstants.HOME_CID,null,this);
  }

  protected boolean loadCachedTabs() {
    boolean refreshed = false;
    List<SubscriptionItem> channels = subscriptionManager.getSelectedItems(true);
    String version = configStore.getString("tab_version");
    // A cache counts only with both a stored "tab_version" and at least one selected channel; only
    // then does this show tabs and return true.
    if (version != null && channels != null && channels.size() > 0) {
      ChannelTabList temp = new ChannelTabList();
      temp.setChannels(channels);
      temp.setVersion(version);
      setData2(temp);
      refreshed = true;
    }
    return refreshed;
  }

  public void handleTabList(ChannelTabList tabList, Response response) {
    // Called first so the refresh indicator stops whether the reply succeeded or failed.
    stopRefreshing();
    if (tabList.getErrorCode().equals("0")) {
      tabList.setVersion(configStore.getString("cha_ver"));   //把cha_ver作为缓存版本号
      String version = configStore.getString("tab_version");
      // Rebuilds only when no version is stored or it differs: with "5" stored and a cha_ver of
      // "5", the cached tabs stay as they are; a cha_ver of "6" saves the channels, stores "6" and
      // shows the new list.
      if (DateUtils.isEmpty(version) || !version.equals(tabList.getVersion())) {
        subscriptionManager.saveAll(tabList.getChannels());
        //返回带选择状态的列表
        List<SubscriptionItem> localList = subscriptionManager.getSelectedItems(true);
        tabList.setChannels(localList);
        configStore.putString("tab_version", tabList.getVersion());
        setData2(tabList);
      }
    } else {
      showNetworkError();
    }
  }

  protected void showTabs(ChannelTabList tabList) {
    List<SubscriptionItem> channels = tabList.getChannels();
    // Null or empty channels show the reload prompt and leave the pager untouched.
    if (channels == null || channels.isEmpty()) {
      showReloadButton("暂时没有数据，点击重新加载");
      return;
    }
    hideEmptyView();
    setupPagerAdapter(channels);
    try {
      // Old listeners are cleared first, so repeated calls do not add this fragment twice.
      viewPager.clearOnPageChangeListeners();
      viewPager.addOnPageChangeListener(this);
      pagerAdapter.bindToPager(viewPager);
      viewPager.setAdapter(pagerAdapter);
      tabLayout.setupWithViewPager(viewPager);
        if(currentPosition==0){
          String cid = subscriptions.get(0).getCid();
          // The stats key falls back to the tab title when the first tab has an empty cid.
          StatsUtils.sendStartStats(getActivity(),"1100", TextUtils.isEmpty(cid)? subscriptions.get(0).getTitle():cid);
        }
    }catch (NullPointerException e){
      Log.e("HomeFragment", "", e);
    }
  }

  @OnClick(R.id.channel_seting) protected void onChannelSeting() {
      startActivityForResult(new Intent(getActivity(), SubscriptionsActivity.class), 101);
  }

  private void setupPagerAdapter(List<SubscriptionItem> subscriptions) {
    // Kept so onPageSelected can look up the cid and title by page index.
    this.subscriptions = subscriptions;
    pagerAdapter = new HomeFragmentPagerAdapter(this,getChildFragmentManager(), subscriptions);
  }

  public void onEvent(EventHomeChangeScreen event){
      if(event.isFullScreen()){
        home_toolbar.setVisibility(View.GONE);
      }else{
        home_toolbar.setVisibility(View.VISIBLE);
      }
  }

  public void onEvent(EventHomeViewPagerScroll event){
      // Lets other screens lock or unlock swiping between tabs.
      viewPager.setScrollable(event.isCanScroll());
  }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages that are HomeNewsListFragment instances get no EventHomePagerChange; every
        // selection still records the position and sends start stats, falling back to the title
        // when the cid is empty.
        if(!(pagerAdapter.getItem(position) instanceof HomeNewsListFragment)){
            EventBus.getDefault().post(new EventHomePagerChange(position));
        }
        String cid = subscriptions.get(position).getCid();
        currentPosition =position;
        StatsUtils.sendStartStats(getActivity(),"1100", TextUtils.isEmpty(cid)? subscriptions.get(position).getTitle():cid);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
