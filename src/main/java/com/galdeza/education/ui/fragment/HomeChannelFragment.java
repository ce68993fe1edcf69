/*
 * Shows one home channel page as a vertical list. loadData reads the channel id and title from the
 * arguments and asks ApiClient for the page with this fragment as callback; onDataReceived then
 * flattens the ChannelPage into typed RecyclerItems through buildItems, buildChannelItems,
 * buildProgramRows and buildProgramGrid, and fills the category strip and the search hint. The
 * search bar starts above the list, and a scroll listener can move it with animateTranslationY.
 * Between onResume and onPause the fragment is on the EventBus, where item-change events can open
 * this channel and show-next events refresh the banner kept from the last build.
 */
package com.galdeza.education.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.model.ChannelItem;
import com.galdeza.education.model.ChannelPage;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.SearchChannelItem;
import com.galdeza.education.model.eventbus.EventHomeItemChange;
import com.galdeza.education.model.eventbus.EventShowNext;
import com.galdeza.education.ui.SearchActivity;
import com.galdeza.education.ui.adapter.recycler.HomeAdapter;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;
import com.galdeza.education.ui.adapter.recycler.item.BannerItem;
import com.galdeza.education.ui.adapter.recycler.item.MarqueeListItem;
import com.galdeza.education.ui.adapter.recycler.item.ProfileItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramArrayItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramDetailItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramSelectionItem;
import com.galdeza.education.ui.adapter.recycler.item.Refreshable;
import com.galdeza.education.ui.adapter.recycler.item.SearchChannelResultItem;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.util.ActivityLauncher;
import com.galdeza.education.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class HomeChannelFragment extends BaseLoadFragment<ChannelPage> {
  /**
   * Holds every list row; each data delivery replaces all of its items.
   */
  private HomeAdapter channelAdapter;
  String channelId;
  String channelTitle;
  /**
   * Kept so a running slide can be cancelled before the next one starts.
   */
  private ObjectAnimator translationAnimator;
  /**
   * The banner row from the most recent build that had a banner, refreshed on each EventShowNext.
   */
  private Refreshable bannerItem;
  @Bind(R.id.home_list) RecyclerView recyclerView;
  @Bind(R.id.search_layout)
  LinearLayout searchLayout;
  @Bind(R.id.search_text)
  TextView search_text;
  @Bind(R.id.classification_layout)
  protected LinearLayout classification_layout;

  /**
   * Stores the id and title under "cid" and "title", the keys loadData reads back with
   * getStringArg.
   */
  public static HomeChannelFragment newInstance(String cid, String title) {
    HomeChannelFragment fragment = new HomeChannelFragment();
    Bundle bundle = new Bundle();
    bundle.putString("cid", cid);
    bundle.putString("title", title);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_home_channel;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    channelAdapter = new HomeAdapter(getActivity());
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(channelAdapter);
    recyclerView.setHasFixedSize(true);  //列表大小对内容变化是固定的
    // Moves the search bar up by 50dp converted to pixels, so it starts out hidden above its
    // normal place.
    searchLayout.setY(-CommonUtils.dip2px(getActivity(),50.0F));

    // The listener is given this fragment, so it can reach animateTranslationY.
    recyclerView.addOnScrollListener(new HomeChannelAnimListener(this));

  }




  /**
   * Cancelling the previous animator first stops two animations from writing translationY at once;
   * the new one runs for 200 ms from the given offset to the target.
   */
  void animateTranslationY(View target, int from, int to) {
    if (translationAnimator != null) {
      translationAnimator.cancel();
    }
    translationAnimator = ObjectAnimator.ofFloat(target, "translationY", from, to);
    translationAnimator.setDuration(200).start();
  }

  @OnClick(R.id.search_btn)
  protected void onClick(View view) {
    // Only the search button is handled; it passes the current page's placeholder text to
    // SearchActivity as the "placeHolder" extra.
    switch (view.getId()) {
      case R.id.search_btn:
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("placeHolder", data.getPlaceHolder());
        startActivity(intent);
        break;
    }
  }

  @Override public void onResume() {
    super.onResume();
    EventBus.getDefault().register(this);
  }

  @Override public void onPause() {
    super.onPause();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Opens the channel only when the event comes from "HOME", one of the two strings buildItems
   * passes as moreTarget, and names this fragment's own channel id.
   */
  public void onEvent(EventHomeItemChange event) {
    if (event.getFromFlag().equals("HOME") && channelId.equals(event.getCid())) {
      ActivityLauncher.openChannel(getActivity(), channelId, channelTitle);
    }
  }

  /**
   * The loading state is shown before the request, and the id and title are read here so they are
   * set before any rows are built.
   */
  @Override protected void loadData() {
    showLoadingState();
    channelId = getStringArg("cid");
    channelTitle = getStringArg("title");
    ApiClient.getInstance(getActivity())
        .getChannel(channelId, AppConstants.HOME_CID, this);
  }






  @Override protected void onDataReceived(ChannelPage data) {
    hideEmptyView();
    // Rows are built from the fresh page before the optional views below are touched.
    channelAdapter.replaceItems(buildItems(data));
    if(classification_layout!=null) {
      boolean isSearchCategoryList = data.isSearchCategoryList();
      classification_layout.setVisibility(isSearchCategoryList ? View.VISIBLE : View.GONE);
      // Old category views are removed before new ones are added, so a second delivery does not
      // duplicate them; with three search items the strip ends up with exactly three text views.
      classification_layout.removeAllViews();
      if (isSearchCategoryList) {
        for (SearchChannelItem item : data.getSearchColumn() ) {
          TextView textView = (TextView) LayoutInflater.from(getActivity())
              .inflate(R.layout.view_search_channel_item, classification_layout, false);
          textView.setText(item.getName());
          // Each view carries its SearchChannelItem as the tag, which lets one listener class
          // serve every category.
          textView.setTag(item);
          textView.setOnClickListener(new HomeChannelItemClickListener(this));
          classification_layout.addView(textView);
        }
      }
    }
    if(search_text!=null) {
      // A missing placeholder shows as empty text rather than the previous page's hint.
      search_text.setText(data.getPlaceHolder() != null ? data.getPlaceHolder() : "");
    }
  }

  public void onEvent(EventShowNext event) {
    if (bannerItem != null) {
      bannerItem.refresh();
    }
  }

  /**
   * Row order is fixed: the search row (type 0) always comes first, then the banner (1) and the
   * marquee (2) when present, then for each channel a header (type 3) followed by that channel's
   * rows.
   */
  private List<RecyclerItem> buildItems(ChannelPage page) {
    List<RecyclerItem> items = new ArrayList<>();
    items.add(new SearchChannelResultItem(0, page.getSearchColumn(), page.getPlaceHolder(), channelId, channelTitle));
    if (page.getBanner() != null) {
      RecyclerItem bannerItem = new BannerItem();
      ((BannerItem) bannerItem).setBanners(page.getBanner());
      // Remembered so the EventShowNext handler can refresh this banner later.
      this.bannerItem = (Refreshable) bannerItem;
      bannerItem.setType(1);
      items.add(bannerItem);
    }
    if (page.getMarquee() != null) {
      RecyclerItem marqueeItem = new MarqueeListItem();
      ((MarqueeListItem) marqueeItem).setMarquees(page.getMarquee());
      marqueeItem.setType(2);
      items.add(marqueeItem);
    }
    if (page.getChannels() != null && page.getChannels().size() > 0) {
      List<ChannelItem> channels = data.getChannels();

      for (ChannelItem channel : channels) {
        // A channel with a null or empty program list is skipped entirely, its header included.
        if (channel.getPrograms() == null || channel.getPrograms().size() == 0) {
          continue;
        }
        RecyclerItem profileItem = new ProfileItem();
        profileItem.setType(3);
        ((ProfileItem) profileItem).setName(channel.getTitle());
        ((ProfileItem) profileItem).setCid(channel.getCid());
        ((ProfileItem) profileItem).setPageCid(channelId);
        ((ProfileItem) profileItem).setChannelType(channel.getChannelType());
        ((ProfileItem) profileItem).setMoreTarget(channelId.equals("tj/") ? "HOME_RECOMMEND" : "HOME");
        items.add(profileItem);
        items.addAll(buildChannelItems(channel));
      }
    }
    return items;
  }

  private List<RecyclerItem> buildChannelItems(ChannelItem channel) {
    List<RecyclerItem> items=new ArrayList<>();
    // Channel type picks the layout: "H" gives 2-column rows of type 6, "V" 3-column rows of type
    // 51, "M" one selection row of type 11 holding all programs, and "A" one type-4 row per
    // program. Any other type adds no rows, though its header is still added by buildItems.
    switch (channel.getChannelType()) {
      case "H":
        items.addAll(buildProgramRows(channel.getPrograms(), 2, 6));
        break;
      case "V":
        items.addAll(buildProgramRows(channel.getPrograms(), 3, 51));
        break;
      case "M":
        RecyclerItem selection = new ProgramSelectionItem();
        selection.setType(11);
        ((ProgramSelectionItem) selection).setTitle(channel.getTitle());
        ((ProgramSelectionItem) selection).setPrograms(channel.getPrograms());
        items.add(selection);
        break;
      case "A":
        for (int i = 0; i < channel.getPrograms().size(); i++) {
          RecyclerItem programItem = new ProgramItem();
          programItem.setType(4);
          ((ProgramItem) programItem).setProgram(channel.getPrograms().get(i));
          items.add(programItem);
        }
        break;
    }
    return items;
  }

  /**
   * Programs keep their order; a "big" program cuts the run in progress. With 2 columns, [a, b, c,
   * BIG, d] becomes rows [a, b], [c, null], a type-5 detail row for BIG, then [d, null].
   */
  private List<RecyclerItem> buildProgramRows(List<Program> programs, int columns, int itemType) {
    List<Program> tempPrograms = new ArrayList<>();  //临时的节目列表
    List<RecyclerItem> items = new ArrayList<>();     //要显示在列表中的条目
    for (Program program : programs) {
      if ("big".equals(program.getPicType())) {      //大图尺寸单独显示一行
        //把之前已经收集的节目先生成显示条目
        if (tempPrograms.size() > 0) {
          items.addAll(buildProgramGrid(tempPrograms, columns, itemType));
          tempPrograms.clear();
        }
        //构建大图的条目
        ProgramDetailItem programDetailItem = new ProgramDetailItem();
        programDetailItem.setProgram(program);
        programDetailItem.setType(5);
        items.add(programDetailItem);
      } else {
        tempPrograms.add(program);
      }
    }
    //最后把剩余的节目列表生成条目
    if (tempPrograms.size() > 0) {
      items.addAll(buildProgramGrid(tempPrograms, columns, itemType));
      tempPrograms.clear();
    }
    return items;
  }

  private List<RecyclerItem> buildProgramGrid(List<Program> programs, int columns, int itemType) {
    List<RecyclerItem> items = new ArrayList<>();
    int length = programs.size();
    // Ceiling division, so a partial last row is still made: 5 programs in 3 columns give (5 + 2)
    // / 3 = 2 rows, and an empty list gives 0 rows.
    int rows = (length + columns - 1) / columns;
    for (int r = 0; r < rows; r++) {
      Program[] rowPrograms = new Program[columns];
      for (int c = 0; c < columns; c++) {
        int index = r * columns + c;
        // Slots past the end stay null, so the second row of that example is [p3, p4, null].
        rowPrograms[c] = index < length ? programs.get(index) : null;
      }
      ProgramArrayItem arrayItem = new ProgramArrayItem();
      arrayItem.setType(itemType);
      arrayItem.setPrograms(rowPrograms);
      items.add(arrayItem);
    }
    return items;
  }
}
